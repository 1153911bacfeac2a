/*
 * Walks a WeChat login for a mobile number the backend does not know yet. BindPhoneActivity binds
 * the number with an SMS code, LoginApproveAct collects the profile, and submit signs the user in
 * and opens the home tabs. The backend's users row is then checked field by field, and the stored
 * DATA_STATE is compared with the row's data_state. The second test shows that the avatar is
 * required, while the card only decides whether the account goes under review (data_state 3) or
 * stays at 2.
 */
package com.dorvoza.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.TabHomeActivity;
import com.znz.compass.znzlibray.common.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A new number bound after WeChat completes its profile (avatar, name, company, card) and reaches home. */
@RunWith(RobolectricTestRunner.class)
public class LoginApproveActTest {

    private BackendServer backend;
    private DataManager data;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        data = DataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Opens the bind screen as a WeChat login carrying openId wx-open-1 and enters the SMS code
     * the backend issued for mobile. It returns the LoginApproveAct that is started once the bind
     * stores a user_id. The first test checks that isLogin is still false at that point.
     */
    private LoginApproveAct bindNewNumber(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("type", "登录").putExtra("openId", "wx-open-1");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.etCode)).setText(Screens.askSmsCode(bind, backend, mobile));
        Screens.tap(bind.findViewById(R.id.tvBind));
        assertTrue(Screens.waitFor(() -> !data.readTempData("user_id").isEmpty()));
        return Screens.startNext(LoginApproveAct.class);
    }

    /**
     * Looks up the backend's users row by mobile. get() throws if the bind created no row for that
     * number.
     */
    private JSONObject user(String mobile) {
        return backend.rows("users").stream().filter(u -> mobile.equals(u.getString("mobile"))).findFirst().get();
    }

    @Test
    public void newUserCompletesTheProfileWithACardAndGoesHomeUnderReview() throws Exception {
        LoginApproveAct approve = bindNewNumber("13900000011");
        assertFalse(data.isLogin());
        // offerPicker is called once here and serves both picks that follow: the avatar at
        // ivUserHeader, then the card at llAdd.
        Screens.offerPicker();
        Screens.tap(approve.findViewById(R.id.ivUserHeader));
        Screens.pickPhoto(approve);
        Screens.tap(approve.findViewById(R.id.llAdd));
        Screens.pickPhoto(approve);
        ((EditText) approve.findViewById(R.id.etNickname)).setText("周杰");
        ((EditText) approve.findViewById(R.id.etCompany)).setText("东方证券");
        Screens.tap(approve.findViewById(R.id.tvSubmit));
        // The session only counts as logged in after the profile submit, so this wait covers the
        // whole chain of uploads and the save.
        assertTrue(Screens.waitFor(data::isLogin));
        Screens.startNext(TabHomeActivity.class);

        JSONObject u = user("13900000011");
        assertEquals("周杰", u.getString("name"));
        assertEquals("东方证券", u.getString("company_profile"));
        assertEquals("wx-open-1", u.getString("wechat"));
        // With a card the account goes under review: data_state 3, mirrored in the stored
        // DATA_STATE.
        assertEquals("3", u.getString("data_state"));
        // Both images reached the backend, so their URLs point at its files/ path.
        assertTrue(u.getString("head_img").startsWith(backend.baseUrl() + "files/"));
        assertTrue(u.getString("card_img").startsWith(backend.baseUrl() + "files/"));
        assertEquals("3", data.readTempData("DATA_STATE"));
    }

    @Test
    public void withoutAvatarNothingIsSentAndWithoutCardTheProfileIsNotUnderReview() throws Exception {
        LoginApproveAct approve = bindNewNumber("13900000012");
        ((EditText) approve.findViewById(R.id.etNickname)).setText("吴凡");
        ((EditText) approve.findViewById(R.id.etCompany)).setText("华泰证券");
        Screens.tap(approve.findViewById(R.id.tvSubmit));
        // Submit stops at the missing avatar. The toast appears and the row's name stays empty, so
        // no profile was saved.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        assertEquals("", user("13900000012").getString("name"));

        Screens.offerPicker();
        Screens.tap(approve.findViewById(R.id.ivUserHeader));
        Screens.pickPhoto(approve);
        Screens.tap(approve.findViewById(R.id.tvSubmit));
        assertTrue(Screens.waitFor(data::isLogin));
        Screens.startNext(TabHomeActivity.class);
        assertEquals("吴凡", user("13900000012").getString("name"));
        // No card was picked, so data_state stays 2, the not-yet-certified state also seen in the
        // upload-card test.
        assertEquals("2", user("13900000012").getString("data_state"));
    }
}
