/*
 * Exercises the live detail screen against a local backend and, where a room is needed, a Gensee
 * RtSdk instance that plays the anchor in the same room. Constants.IS_LOOKING_LIVE is a static
 * flag that the tests poll to learn the viewer has joined, so it is reset before each test. The
 * helpers work together: open launches LiveDetailAct for a live id, frag fetches the fragment in
 * the container, send types a message and fires the keyboard's send action, and tab selects a tab
 * by label and then runs due main-looper tasks. The tests cover watching a free live from home
 * with chat, questions, files and rating, full screen before any slide, a charged live left
 * unpaid, and the free-count gate for visitors and uncertified users.
 */
package com.dorvoza.ui.livetys.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.common.Constants;
import com.dorvoza.ui.TabHomeActivity;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.livetys.TLiveIntroAct;
import com.dorvoza.ui.livetys.ppt.PPTFullAct;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.login.UploadCardAct;
import com.dorvoza.ui.user.UserListActivity;
import com.gensee.pdu.PduDoc;
import com.gensee.room.RtSdk;
import com.gensee.routine.State;
import com.znz.compass.znzlibray.common.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Watch a live roadshow from home; the gates: a charged live stays unpaid, the free-count limit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class TLiveDetailFragTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        // The flag is static and outlives a test, so without this reset a later test's wait for
        // joining could pass at once.
        Constants.IS_LOOKING_LIVE = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static LiveDetailAct open(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveDetailAct.class).putExtra("id", id);
        return Robolectric.buildActivity(LiveDetailAct.class, i).setup().get();
    }

    /**
     * The cast assumes the container holds a TLiveDetailFrag; any other fragment there throws
     * ClassCastException.
     */
    private static TLiveDetailFrag frag(LiveDetailAct act) {
        return (TLiveDetailFrag) act.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The text is set first, because the send action submits whatever the field holds at that
     * moment.
     */
    private static void send(EditText edit, String text) {
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * Every tab whose label matches is selected. String.valueOf turns a null label into "null", so
     * a tab without text does not throw.
     */
    private static void tab(View root, String name) {
        TabLayout tabs = root.findViewById(R.id.commonTabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
        // Runs due tasks so the chosen tab's page is shown before the caller searches it.
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs the tasks that fall due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void watchFreeLive() throws Exception {
        Screens.post(backend, "requestCode=83000&live_id=1&user_id=1");// the anchor starts live 1
        Screens.signIn(backend, "3");
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        View homeRoot = home.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(homeRoot, "半导体行业2025年展望") != null));
        Screens.clickRow(Screens.findText(homeRoot, "半导体行业2025年展望"));
        LiveDetailAct act = Screens.startNext(LiveDetailAct.class);
        View root = act.getWindow().getDecorView();
        // Opening the live asks for sign-up; the positive button signs up, which the 报名成功 toast
        // confirms.
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.waitFor(() -> Constants.IS_LOOKING_LIVE));// joined the room
        act.findViewById(R.id.ivFav).performClick();
        assertTrue(Screens.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        // the anchor's device in the same Gensee room goes live and shares a slide
        RtSdk anchor = new RtSdk();
        // Joins the room as user 1, the same user that started live 1 on the backend.
        anchor.initWithParam("", "domain=127.0.0.1&liveId=10001&userId=1&nickName=anchor", null);
        // Lets initialisation finish before joining.
        idle();
        anchor.join(null);
        anchor.roomPublish(State.S_RUNNING, null);
        // A single 40×30 slide, so the viewer's page counter should read 1/1.
        anchor.getDocModule().openDoc("ppt1", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        assertTrue(Screens.waitFor(() -> "1/1".equals(((TextView) root.findViewById(R.id.tvPageCount)).getText().toString())));

        act.findViewById(R.id.ivFull).performClick();
        // Only the launch of the full-screen slide view is checked; it is closed at once.
        Screens.startNext(PPTFullAct.class).finish();
        act.findViewById(R.id.tvDetail).performClick();
        View intro = Screens.startNext(TLiveIntroAct.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(intro, "解读半导体周期与国产替代机会。") != null));
        act.findViewById(R.id.llPeople).performClick();
        View users = Screens.startNext(UserListActivity.class).getWindow().getDecorView();
        // The participant list's title counts two participants.
        assertTrue(Screens.waitFor(() -> Screens.findText(users, "参与名单(2)") != null));

        tab(root, "互动");
        send(act.findViewById(R.id.etSendChat), "大家好");
        // Chat lines are shown as the sender's nickname, a colon and the text; 王磊 is user 3's
        // nickname.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("王磊: 大家好")));

        tab(root, "提问");
        send(act.findViewById(R.id.etComment), "明年的资本开支如何？");
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "明年的资本开支如何？") != null));

        tab(root, "资料");
        assertNotNull(Screens.findText(root, "半导体展望PPT"));

        // Advances the main looper five minutes, so delayed tasks such as the rating prompt fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(Screens.waitFor(() -> frag(act).llComment.isShown()));// the rating is open now
        act.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();// leave the room
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((SeekBar) popup.getContentView().findViewById(R.id.seekScore)).setProgress(45);
        popup.getContentView().findViewById(R.id.tvSubmit).performClick();
        assertTrue(Screens.waitFor(act::isFinishing));
        // Posts a second rating for live 1 from user 3; the reply says it is already rated, which
        // proves the popup's submit reached the backend.
        assertTrue(Screens.post(backend, "requestCode=84000&type=1&bk_id=1&live_score=3&user_id=3").getString("msg").contains("已评价"));
    }

    @Test
    public void fullScreenBeforeTheFirstSlideSaysNoSlideYet() throws Exception {
        Screens.post(backend, "requestCode=83000&live_id=1&user_id=1");// the anchor starts live 1
        // the anchor's device is live in the Gensee room and shares no slide
        RtSdk anchor = new RtSdk();
        anchor.initWithParam("", "domain=127.0.0.1&liveId=10001&userId=1&nickName=anchor", null);
        idle();
        anchor.join(null);
        // Closes every document the anchor's session holds, so the room has no slide when the
        // viewer joins.
        for (PduDoc doc : anchor.getDocModule().getDocs()) anchor.getDocModule().closeDoc(doc.getDocId());
        anchor.roomPublish(State.S_RUNNING, null);
        // Lets the publish take effect before the viewer opens the live.
        idle();

        Screens.signIn(backend, "3");
        LiveDetailAct act = open("1");
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> Constants.IS_LOOKING_LIVE));// joined the running room
        act.findViewById(R.id.ivFull).performClick();
        // Read right after the tap with no wait.
        assertEquals("当前还没有PPT直播", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chargedLiveOrderStaysUnpaidAndTheScreenCloses() throws Exception {
        Screens.signIn(backend, "2");
        // The free-count value before opening, compared with the value after the order is dropped.
        String count = DataManager.getInstance(RuntimeEnvironment.getApplication()).readTempData("ly_count");
        LiveDetailAct act = open("2");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(Screens.waitFor(() -> app.getLatestPopupWindow() != null));
        app.getLatestPopupWindow().getContentView().findViewById(R.id.tvSubmit).performClick();// 报名
        PopupWindow buy = app.getLatestPopupWindow();
        assertTrue(Screens.waitFor(() -> app.getLatestPopupWindow() != buy));// the pay-way popup
        // Chooses the Alipay option in the pay-way popup; no payment completes, and the screen
        // closes.
        app.getLatestPopupWindow().getContentView().findViewById(R.id.rbAli).performClick();
        assertTrue(Screens.waitFor(act::isFinishing));
        assertEquals(count, DataManager.getInstance(act).readTempData("ly_count"));// the sign-up is not counted
        // The backend lists no sign-ups for live 2, so the unpaid order left no registration.
        assertEquals("0", Screens.post(backend, "requestCode=81009&live_id=2&page=1&limit=10").getJSONObject("page").getString("totalCount"));
    }

    @Test
    public void pastTheFreeCountVisitorsMustSignInAndUncertifiedUsersCertify() throws Exception {
        DataManager data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        Screens.signIn(backend, "5");// the visitor account, as LoginSelectActivity stores it
        // Clears the login flag as a visitor session would have it.
        data.saveBooleanTempData("is_login", false);
        open("1");// the one free try
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog trial = ShadowAlertDialog.getLatestAlertDialog();
        trial.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Using the trial raises the stored count to "1", which gates the next live.
        assertTrue(Screens.waitFor(() -> "1".equals(data.readTempData("ly_count"))));
        LiveDetailAct act = open("2");
        // Compared by identity, so the wait passes only when a new dialog replaces the trial one.
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != trial));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("去登录", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.startNext(LoginSelectActivity.class);
        assertTrue(act.isFinishing());

        // Records live 1's sign-up for user 3 directly on the backend, so this user has already
        // used the free try.
        Screens.post(backend, "requestCode=81000&live_id=1&user_id=3");// an uncertified user who used the try
        Screens.signIn(backend, "3");
        LiveDetailAct second = open("2");
        // Again waits for a dialog that is not the previous one.
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();// 去认证
        Screens.startNext(UploadCardAct.class);
        // Choosing to certify opens UploadCardAct and finishes the detail screen.
        assertTrue(second.isFinishing());
    }
}
