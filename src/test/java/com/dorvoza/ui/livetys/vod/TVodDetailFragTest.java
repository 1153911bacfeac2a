/*
 * Robolectric tests of replay (vod) detail inside LiveDetailAct, each opened by open(id) with an
 * id extra against a fresh backend. setUp also empties the local replay database so an earlier
 * test's download cannot change what a later one sees. Playback position is driven by the main
 * looper's clock, which idle advances. The tests cover play, pause, seek and download for replay
 * 3, playing it again after download, and a charged replay that only creates an unpaid order. They
 * also cover an uncertified user sent to UploadCardAct, and the rating popup that is offered only
 * after five minutes.
 */
package com.dorvoza.ui.livetys.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.db.DbManagerVod;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.login.UploadCardAct;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A replay opened from LiveDetailAct plays, pauses, seeks and downloads. */
@RunWith(RobolectricTestRunner.class)
public class TVodDetailFragTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        // Without this, querySingleById("3") could return a row saved by a previous test and the
        // download waits would pass at once.
        DbManagerVod.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * setup() runs the activity through create, start and resume before it is returned.
     */
    private LiveDetailAct open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailAct.class).putExtra("id", id);
        return Robolectric.buildActivity(LiveDetailAct.class, intent).setup().get();
    }

    @Test
    public void replayPlaysPausesSeeksAndDownloads() throws Exception {
        Screens.signIn(backend, "2");
        LiveDetailAct act = open("3");
        // The fragment is added after the activity is set up, so its view is read only once it is
        // present.
        assertTrue(Screens.waitFor(() -> act.getSupportFragmentManager().findFragmentById(R.id.container) != null));
        View root = act.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        TextView now = root.findViewById(R.id.tvTimeNow);
        // the stand-in player reports its length and then its position each second
        assertTrue(Screens.waitFor(() -> now.getText().toString().equals("00:00:02")));
        // Times are formatted hh:mm:ss; the total is 9 minutes 57 seconds.
        assertEquals("00:09:57", ((TextView) root.findViewById(R.id.tvTimeTotal)).getText().toString());

        // The first play click pauses: three seconds of looper time pass with the position held at
        // 00:00:02. The second click resumes and the position moves to 00:00:03.
        root.findViewById(R.id.ivPlay).performClick();
        idle(3);
        assertEquals("00:00:02", now.getText().toString());
        root.findViewById(R.id.ivPlay).performClick();
        assertTrue(Screens.waitFor(() -> now.getText().toString().equals("00:00:03")));
        // Seeking forward moves the position from 00:00:03 to 00:00:18, a 15-second jump.
        root.findViewById(R.id.ivDown).performClick();
        assertTrue(Screens.waitFor(() -> now.getText().toString().equals("00:00:18")));

        // A finished download must set download_state "1" and a local_path that is an existing
        // file.
        root.findViewById(R.id.ivDownload).performClick();
        assertTrue(Screens.waitFor(() -> {
            LiveBean saved = DbManagerVod.getInstance(act).querySingleById("3");
            return saved != null && "1".equals(saved.getDownload_state());
        }));
        assertTrue(new File(DbManagerVod.getInstance(act).querySingleById("3").getLocal_path()).isFile());
    }

    @Test
    public void aDownloadedReplayPlaysFromItsFileWhenOpenedAgain() throws Exception {
        Screens.signIn(backend, "2");
        LiveDetailAct first = open("3");
        assertTrue(Screens.waitFor(() -> first.getSupportFragmentManager().findFragmentById(R.id.container) != null));
        View firstRoot = first.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The download is started only after the total time is shown, i.e. once the player has
        // reported its length.
        assertTrue(Screens.waitFor(() -> ((TextView) firstRoot.findViewById(R.id.tvTimeTotal)).length() > 0));
        firstRoot.findViewById(R.id.ivDownload).performClick();
        assertTrue(Screens.waitFor(() -> {
            LiveBean saved = DbManagerVod.getInstance(first).querySingleById("3");
            return saved != null && "1".equals(saved.getDownload_state());
        }));

        // A second screen for the same replay; it must start playing and reach 00:00:02 on its
        // own.
        LiveDetailAct again = open("3");
        assertTrue(Screens.waitFor(() -> again.getSupportFragmentManager().findFragmentById(R.id.container) != null));
        TextView now = again.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.tvTimeNow);
        assertTrue(Screens.waitFor(() -> now.getText().toString().equals("00:00:02")));
    }

    @Test
    public void chargedReplayOnlyCreatesAnUnpaidOrder() throws Exception {
        // Edits the backend rows in place so live 3 becomes charged at 49.00, which the pay popup
        // shows at the next step.
        for (JSONObject live : backend.rows("lives")) {
            if (live.getString("id").equals("3")) {
                live.put("is_free", "1");
                live.put("free_money", "49.00");
            }
        }
        Screens.signIn(backend, "4");
        LiveDetailAct act = open("3");
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.texts(popup).contains("需支付 49.00¥"));
        popup.findViewById(R.id.tvSubmit).performClick();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("订单已创建", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The last matching order is kept; if none matches, order stays null and the state check
        // throws.
        JSONObject order = null;
        for (JSONObject o : backend.rows("orders")) {
            if (o.getString("user_id").equals("4") && o.getString("bk_id").equals("3")) {
                order = o;
            }
        }
        // "0" is the unpaid state, and no signup row may exist for user 4 and live 3.
        assertEquals("0", order.getString("state"));
        for (JSONObject s : backend.rows("signups")) {
            assertFalse(s.getString("user_id").equals("4") && s.getString("live_id").equals("3"));
        }
        // Three seconds later the total time is still empty, so playback never started without
        // payment.
        idle(3);
        View root = act.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("", ((TextView) root.findViewById(R.id.tvTimeTotal)).getText().toString());
    }

    @Test
    public void uncertifiedUserOverTheMeetingLimitIsSentToCertify() throws Exception {
        Screens.signIn(backend, "3");
        // The signup count is taken before opening live 5 so the gate can be shown to add no row.
        int signups = backend.rows("signups").size();
        LiveDetailAct act = open("5");
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(act.getString(R.string.remind_vistor_no_count), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button leads to UploadCardAct and finishes the detail screen.
        Screens.startNext(UploadCardAct.class);
        assertTrue(act.isFinishing());
        assertEquals(signups, backend.rows("signups").size());
    }

    @Test
    public void ratingIsOfferedOnlyAfterFiveMinutesOfWatching() throws Exception {
        Screens.signIn(backend, "4");
        // Leaving before the countdown ends finishes the screen at once with no rating popup.
        LiveDetailAct early = open("5");
        assertTrue(Screens.waitFor(() -> early.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && ((TextView) early.findViewById(R.id.tvTimeComment)).length() > 0));
        early.onBackPressed();
        assertTrue(early.isFinishing());

        LiveDetailAct late = open("5");
        TextView comment = late.findViewById(R.id.tvTimeComment);
        assertTrue(Screens.waitFor(() -> comment.getText().toString().startsWith("观看5分钟可评论")));
        // 300 seconds of looper time, the five minutes, turn the countdown label into the comment
        // label; back then keeps the screen and shows the rating popup.
        idle(300);
        assertEquals("评论", comment.getText().toString());
        late.onBackPressed();
        assertFalse(late.isFinishing());
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((SeekBar) popup.findViewById(R.id.seekScore)).setProgress(45);
        // A progress of 45 is stored as live_score "4.5", one tenth of the progress.
        popup.findViewById(R.id.tvSubmit).performClick();
        assertTrue(Screens.waitFor(late::isFinishing));
        JSONObject score = null;
        for (JSONObject s : backend.rows("scores")) {
            if (s.getString("user_id").equals("4") && s.getString("bk_id").equals("5")) {
                score = s;
            }
        }
        assertEquals("4.5", score.getString("live_score"));
    }

    /**
     * Advances Robolectric's main looper clock, running tasks that fall due, without real waiting.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
