/*
 * Robolectric tests of the phone-meeting detail shown inside LiveDetailAct for live 4, against a
 * backend that is fresh for each test. The signed-in flow goes from the meeting tab list to
 * sign-up, which reveals the dial-in rows. A dial-in row starts a dial intent, and a room
 * broadcast delivered from a non-main thread must still raise a dialog. Leaving asks for
 * confirmation, then a score popup whose submit records the score and closes the screen. The
 * visitor flow never signs in; it sets a free-count value and checks that sign-up is gated to the
 * login choice with no signup row added.
 */
package com.dorvoza.ui.livetys.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.znz.compass.znzlibray.common.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A certified user signs up for the phone meeting, gets its dial-in data, joins its room, hears a broadcast, leaves. */
@RunWith(RobolectricTestRunner.class)
public class TMeetingDetailFragTest {
    /**
     * Created in setUp and stopped in tearDown, so each test reads only the rows its own screens
     * changed.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Walks up to the view whose parent is the RecyclerView so the row itself gets the click; a
     * view outside any RecyclerView makes the loop run past the root and throw.
     */
    private static void clickRow(View inRow) {
        while (!(inRow.getParent() instanceof RecyclerView)) inRow = (View) inRow.getParent();
        inRow.performClick();
    }

    @Test
    public void signUpShowsDialInJoinsRoomShowsBroadcastAndLeavesWithScore() throws Exception {
        Screens.signIn(backend, "2");
        MeetingTabAct tab = Robolectric.buildActivity(MeetingTabAct.class).setup().get();
        View list = tab.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "宏观经济电话会议") != null));
        clickRow(Screens.findText(list, "宏观经济电话会议"));
        LiveDetailAct act = Screens.startNext(LiveDetailAct.class);
        View root = act.getWindow().getDecorView();
        // The sign-up label carries the signup count, 1 of 100 in the seed.
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "立即报名(1/100)") != null));
        assertNull("dial-in data stays hidden before sign-up", Screens.findText(root, "400-800-1234"));

        Screens.findText(root, "立即报名(1/100)").performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "已进入会议室") != null));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The signup must reach the backend as a row for live 4 and user 2, not only as a toast.
        assertTrue(backend.rows("signups").stream().anyMatch(s -> "4".equals(s.getString("live_id")) && "2".equals(s.getString("user_id"))));
        // a dial-in row dials the number, then the room number and its password
        clickRow(Screens.findText(root, "400-800-1234"));
        // The dial intent is started on the application, so it is read from the application's
        // shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data is decoded because '#' is escaped in a tel Uri; commas are dialer pauses, so
        // the number is followed by the room number 8866# and the password 1234#.
        assertEquals("400-800-1234,,8866#,,1234#", Uri.decode(dial.getData().getSchemeSpecificPart()));

        // the room's host broadcasts: the SDK calls back on its own thread
        com.gensee.callback.IRoomCallBack room = (com.gensee.callback.IRoomCallBack)
                act.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment in the container is cast to the SDK callback and called from a new thread;
        // join ensures the call has returned before the dialog is waited for.
        Thread sdk = new Thread(() -> room.onRoomBroadcastMsg("会议五分钟后开始"));
        sdk.start();
        sdk.join();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("会议五分钟后开始", shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // back asks first, then the score popup; submitting it scores the meeting and closes the screen
        act.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出会议吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Submitting without moving the score control must store live_score "10.0" for bk_id 4.
        PopupWindow score = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(score);
        score.getContentView().findViewById(R.id.tvSubmit).performClick();
        assertTrue(Screens.waitFor(act::isFinishing));
        assertTrue(backend.rows("scores").stream().anyMatch(s -> "4".equals(s.getString("bk_id")) && "2".equals(s.getString("user_id"))
                && "10.0".equals(s.getString("live_score"))));
    }

    @Test
    public void aVisitorWithoutFreeSignUpsLeftIsSentToSignInAndNotSignedUp() {
        // No sign-in here: the user is a visitor with hy_count set to "1", which the test name
        // ties to having no free sign-ups left.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("hy_count", "1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveDetailAct.class).putExtra("id", "4");
        LiveDetailAct act = Robolectric.buildActivity(LiveDetailAct.class, open).setup().get();
        View root = act.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "立即报名(1/100)") != null));
        Screens.findText(root, "立即报名(1/100)").performClick();
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(act.getString(R.string.remind_vistor_no_count), shadowOf(gate).getMessage().toString());
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button leads to LoginSelectActivity and finishes the detail screen.
        Screens.startNext(com.dorvoza.ui.login.LoginSelectActivity.class);
        assertTrue(act.isFinishing());
        // Still only one signup for live 4, the one the label counted, so the gate sent nothing.
        assertEquals(1, backend.rows("signups").stream().filter(s -> "4".equals(s.getString("live_id"))).count());
    }
}
