/*
 * Drives the roadshow tab screen as signed-in user 2, on a tall window so that long lists lay out
 * more of their rows. The first test checks the series section and the two LiveListFrag pages. It
 * takes the pages in the fragment manager's order, treats the first as the latest list and the
 * second as the replay list, and checks that items are split between them. It then follows 全部
 * through a series type, that type's series and that series' lives. The second test opens a
 * charged series' live, submits its purchase popup, and reads is_buy straight from the backend.
 */
package com.dorvoza.ui.livetys.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.series.SeriesListAct;
import com.dorvoza.ui.series.SeriesLiveListAct;
import com.dorvoza.ui.series.SeriesTypeListAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Roadshows: the series and live tabs, a series type's series, a series' lives, a charged series. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LiveTabActTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        // Every test runs as user 2.
        Screens.signIn(backend, "2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void seriesAndLiveTabsThenTypeThenSeriesThenItsLives() {
        LiveTabAct tab = Robolectric.buildActivity(LiveTabAct.class).setup().get();
        View root = tab.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "新能源系列") != null));
        List<String> texts = Screens.texts(root);
        // The collected texts are the failure message, so a failed check shows what the screen
        // held.
        assertTrue(texts.toString(), texts.contains("推荐订阅") && texts.contains("回放") && texts.contains("电子行业深度系列"));
        List<View> pages = new java.util.ArrayList<>();
        // The page order depends on the order getFragments returns, which the indexes below rely
        // on.
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dorvoza.ui.livetys.LiveListFrag) {
                pages.add(f.getView());
            }
        }
        View latest = pages.get(0);
        View replay = pages.get(1);
        assertTrue(Screens.waitFor(() -> Screens.findText(latest, "半导体行业2025年展望") != null
                && Screens.findText(replay, "消费电子复苏回放") != null));
        // A replay item must not appear in the latest list.
        assertNull(Screens.findText(latest, "消费电子复苏回放"));

        // Clears the started-activity record so the startNext calls below match the activities
        // launched by the following clicks.
        Screens.clearStarted();
        root.findViewById(R.id.tvAll).performClick();
        View types = Screens.startNext(SeriesTypeListAct.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(types, "行业研究") != null));
        Screens.clickRow(Screens.findText(types, "行业研究"));
        View series = Screens.startNext(SeriesListAct.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(series, "电子行业深度系列") != null));
        // A series of another type must not appear under 行业研究.
        assertNull(Screens.findText(series, "新能源系列"));
        Screens.clickRow(Screens.findText(series, "电子行业深度系列"));
        View lives = Screens.startNext(SeriesLiveListAct.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(lives, "消费电子复苏回放") != null
                && Screens.findText(lives, "电子行业季度电话会议回放") != null));
        // only the series' own lives, as its card counts them
        assertNull(Screens.findText(lives, "半导体行业2025年展望"));
    }

    @Test
    public void aChargedSeriesOffersItsPurchaseWhichStaysUnpaid() throws Exception {
        LiveTabAct tab = Robolectric.buildActivity(LiveTabAct.class).setup().get();
        View root = tab.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "新能源系列") != null));
        Screens.clearStarted();
        // Here the series card on the tab screen itself is tapped, not one reached through the
        // type list.
        Screens.clickRow(Screens.findText(root, "新能源系列"));
        SeriesLiveListAct act = Screens.startNext(SeriesLiveListAct.class);
        View lives = act.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(lives, "新能源车产业链深度路演") != null));
        Screens.clickRow(Screens.findText(lives, "新能源车产业链深度路演"));
        // Tapping a charged live brings up the purchase popup as the latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        popup.getContentView().findViewById(R.id.tvSubmit).performClick();
        // The result of this wait is not asserted.
        Screens.waitFor(() -> !popup.isShowing());
        // Asks the backend directly for series 2 as seen by user 2, without going through the app.
        JSONObject series = Screens.post(backend, "requestCode=V385003&id=2&login_user_id=2").getJSONObject("object");
        assertEquals("1", series.getString("is_buy"));
    }
}
