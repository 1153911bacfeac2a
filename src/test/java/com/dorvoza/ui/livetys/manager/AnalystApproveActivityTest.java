/*
 * Signs in as the uncertified user 2 and taps 发布 on the roadshow tab screen. This leads through a
 * confirm dialog and the live agreement to the certification form. Before filling anything, the
 * form refuses an empty submit, naming the certificate number first. Then the number, industry,
 * post and intro are filled, each through its own editor or picker screen. After submitting, a
 * success popup closes the form. The backend is then queried for the stored state, and a second
 * tap of the same 发布 view shows the review-pending message.
 */
package com.dorvoza.ui.livetys.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.common.IndustrySettingAct;
import com.dorvoza.ui.livetys.live.LiveTabAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An uncertified user goes through the agreement to the certification form, submits, and is under review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AnalystApproveActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        // User 2 starts uncertified, so 发布 first offers certification.
        Screens.signIn(backend, "2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void uncertifiedUserAppliesAndIsThenUnderReview() throws Exception {
        LiveTabAct tab = Robolectric.buildActivity(LiveTabAct.class).setup().get();
        // Found once and kept, so the same view can be tapped again after the form has finished.
        View publish = Screens.findText(tab.getWindow().getDecorView(), "发布");
        Screens.clearStarted();
        publish.performClick();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveAgreementActivity agreement = Screens.startNext(LiveAgreementActivity.class);
        View agree = agreement.findViewById(R.id.tvSubmit);
        // Polled because the agree button is not enabled right away.
        assertTrue(Screens.waitFor(agree::isEnabled));
        agree.performClick();
        AnalystApproveActivity form = Screens.startNext(AnalystApproveActivity.class);

        Screens.tap(form.findViewById(R.id.tvSubmit));
        // An empty form is refused first for the missing certificate number.
        assertEquals("请填写从业资格证编号", ShadowToast.getTextOfLatestToast());
        Screens.tap(form.findViewById(R.id.llNumber));
        // Types the value into the editor that the tapped row opened.
        Screens.editValue("S1234567890");
        Screens.tap(form.findViewById(R.id.llIndustry));
        IndustrySettingAct industries = Screens.startNext(IndustrySettingAct.class);
        View list = industries.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "电子") != null));
        Screens.findText(list, "电子").performClick();
        Screens.tap(industries.findViewById(R.id.tvSubmit));
        // The industry picker closes itself after its submit.
        assertTrue(Screens.waitFor(industries::isFinishing));
        Screens.tap(form.findViewById(R.id.llPost));
        PostSelectAct post = Screens.startNext(PostSelectAct.class);
        // Picking a post is a tap on its text; the picker's closing is not awaited.
        Screens.findText(post.getWindow().getDecorView(), "分析师").performClick();
        Screens.tap(form.findViewById(R.id.llIntro));
        Screens.editValue("五年消费行业研究");
        Screens.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow success = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the success popup's body finishes the form.
        success.getContentView().findViewById(R.id.llParent).performClick();
        assertTrue(form.isFinishing());
        JSONObject user = Screens.post(backend, "requestCode=10002&user_id=2&login_user_id=2").getJSONObject("object");
        // The backend now holds auth_state "2" and the certificate number as it was typed.
        assertEquals("2", user.getString("auth_state"));
        assertEquals("S1234567890", user.getString("qua_cer"));

        // The tab screen from the start of the test is reused; its 发布 now reports the review in
        // progress.
        publish.performClick();
        assertTrue(Screens.waitFor(() -> Screens.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains("你的直播认证资料正在审核中,请耐心等待")));
    }
}
