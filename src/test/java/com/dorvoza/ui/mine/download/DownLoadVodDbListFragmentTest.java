/*
 * Runs the replay download flow under Robolectric against a backend started for each test: sign
 * in, tap download on a live's detail screen, then follow the copy in 我的下载 from unfinished,
 * through offline playback, to deleted. Replays stored by earlier runs are wiped before the test.
 * Everything produced by a request or by the download is checked through Screens.waitFor, and its
 * result is asserted.
 */
package com.dorvoza.ui.mine.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.db.DbManagerVod;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.mine.MineCommonTabAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A replay downloaded on its detail screen is listed under 我的下载 ▸ 回放, plays offline and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadVodDbListFragmentTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        // The row for id 3 that appears later can then only come from this test's download, and
        // the null check at the end means something.
        DbManagerVod.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void downloadedReplayIsListedPlaysOfflineAndIsDeleted() throws Exception {
        Screens.signIn(backend, "2");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), LiveDetailAct.class).putExtra("id", "3");
        LiveDetailAct live = Robolectric.buildActivity(LiveDetailAct.class, detail).setup().get();
        // The detail fragment in R.id.container appears only after setup, so its view is taken
        // once the wait succeeds.
        assertTrue(Screens.waitFor(() -> live.getSupportFragmentManager().findFragmentById(R.id.container) != null));
        View liveRoot = live.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // Download is tapped only once tvTimeTotal has text, that is, once the detail screen shows
        // the replay's length.
        assertTrue(Screens.waitFor(() -> ((TextView) liveRoot.findViewById(R.id.tvTimeTotal)).length() > 0));
        liveRoot.findViewById(R.id.ivDownload).performClick();
        // A row for id 3 exists as soon as the download is registered, before it completes; its
        // download_state is checked further down.
        assertTrue(Screens.waitFor(() -> DbManagerVod.getInstance(live).querySingleById("3") != null));

        // while the copy is still downloading it is listed as 缓存中 and refused
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MineCommonTabAct.class).putExtra("title", "我的下载");
        // The controller is kept, not just the activity, so the tab screen can be paused and
        // resumed once the download completes.
        ActivityController<MineCommonTabAct> tabs = Robolectric.buildActivity(MineCommonTabAct.class, mine).setup();
        View root = tabs.get().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "缓存中") != null));
        cell(root).performClick();
        // Tapping a copy that is still downloading only shows this toast.
        assertEquals("该回放暂未缓存完成", ShadowToast.getTextOfLatestToast());

        // download_state "1" marks a finished copy.
        assertTrue(Screens.waitFor(() -> "1".equals(DbManagerVod.getInstance(live).querySingleById("3").getDownload_state())));
        // The test relies on pause and resume to make the tab show the copy's new state.
        tabs.pause().resume();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "已缓存") != null));
        Screens.clearStarted();
        cell(root).performClick();
        DownLoadVodDetailActivity offline = Screens.startNext(DownLoadVodDetailActivity.class);
        TextView now = offline.findViewById(R.id.tvTimeNow);
        assertTrue(Screens.waitFor(() -> now.getText().toString().equals("00:00:02")));
        offline.findViewById(R.id.ivDown).performClick();
        // The wait passes whether 00:00:12 comes from the click or from ten more seconds of
        // playback after 00:00:02.
        assertTrue(Screens.waitFor(() -> now.getText().toString().equals("00:00:12")));
        assertNotNull(Screens.findText(offline.getWindow().getDecorView(), "消费电子复苏回放"));

        // 管理 → the delete icon → 确定 removes the cached replay
        Screens.findText(root, "管理").performClick();
        assertTrue(Screens.waitFor(() -> tabs.get().findViewById(R.id.ivDelete).getVisibility() == View.VISIBLE));
        tabs.get().findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checked without a wait, so the delete must be done by the time the dialog's button click
        // returns; only the grid's removal is waited for.
        assertNull(DbManagerVod.getInstance(live).querySingleById("3"));
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "消费电子复苏回放") == null));
    }

    /** The cell (llContainer) of the replay in the 回放 grid. */
    private static View cell(View root) {
        View v = Screens.findText(root, "消费电子复苏回放");
        // When the title is not shown, v is null and getId throws. With no llContainer ancestor,
        // the climb reaches a null or non-View parent and fails, so either case ends the test with
        // an error.
        while (v.getId() != R.id.llContainer) {
            v = (View) v.getParent();
        }
        return v;
    }
}
