/*
 * Drives the home screen under Robolectric against a local backend that is started fresh for each
 * test and stopped after it. The signed-in test waits for seeded lives and people to render, then
 * changes backend data and fires the swipe refresh listener directly. It then checks the hot list,
 * the recommended list and the mine screen that its taps start. The visitor test clears the login
 * flag and checks that tapping the people entry starts the login choice.
 */
package com.dorvoza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.home.HotLiveListActivity;
import com.dorvoza.ui.live.road.LiveListActivity;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.mine.MineAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Home after sign-in: hot and recommended lives, the people row, refresh, the full lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TabHomeActivityTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test has its own server and its own
     * seeded data.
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

    @Test
    public void homeShowsLivesAndPeopleRefreshesAndOpensTheFullLists() throws Exception {
        Screens.signIn(backend, "2");
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // The home loads asynchronously, so waitFor polls until both a live title and a person's
        // name are on screen before anything else is asserted.
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "新能源车产业链深度路演") != null
                && Screens.findText(root, "赵敏") != null));
        List<String> texts = Screens.texts(root);
        // The full list of texts is the failure message, so a missing title shows what was
        // actually rendered.
        assertTrue(texts.toString(), texts.contains("半导体行业2025年展望") && texts.contains("宏观经济电话会议"));

        // pull to refresh reloads from the replacement: a live taken down leaves home
        Screens.post(backend, "requestCode=83003&live_id=2&up_down=2");
        SwipeRefreshLayout swipe = root.findViewById(R.id.mSwipeRefreshLayout);
        // No swipe gesture is simulated; the listener registered on the layout is read by
        // reflection from its private mListener field and called, which runs the same reload path.
        // This depends on that field name in the support library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "新能源车产业链深度路演") == null
                && Screens.findText(root, "半导体行业2025年展望") != null));

        // Clears recorded activity starts so each startNext below sees only the screen opened by
        // the tap just before it.
        Screens.clearStarted();
        Screens.clickRow(Screens.findText(root, "热门"));
        View hot = Screens.startNext(HotLiveListActivity.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(hot, "半导体行业2025年展望") != null));
        // Taps keep going to the home's view tree, which is still reachable after the hot list
        // started.
        Screens.clickRow(Screens.findText(root, "推荐"));
        LiveListActivity rec = Screens.startNext(LiveListActivity.class);
        // The recommended list is recognised by its page extra, which must be 推荐.
        assertEquals("推荐", rec.getIntent().getStringExtra("page"));
        View recRoot = rec.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(recRoot, "消费电子复苏回放") != null));

        // Only the start of MineAct is checked here, nothing on its screen.
        Screens.findText(root, "我的").performClick();
        Screens.startNext(MineAct.class);
    }

    @Test
    public void visitorTappingPeopleIsSentToTheLoginChoice() throws Exception {
        // Writes the login flag as false into the library's temp data before the activity is
        // built, so the home is created in the visitor state.
        com.znz.compass.znzlibray.common.DataManager.getInstance(RuntimeEnvironment.getApplication()).saveBooleanTempData("is_login", false);
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        Screens.clearStarted();
        Screens.findText(root, "人脉").performClick();
        assertEquals(LoginSelectActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The home stays open behind the login choice instead of finishing.
        assertFalse(home.isFinishing());
    }
}
