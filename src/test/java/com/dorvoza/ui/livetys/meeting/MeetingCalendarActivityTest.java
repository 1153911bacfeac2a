package com.dorvoza.ui.livetys.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The week strip, the meetings of the chosen day, the empty state, the meeting tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MeetingCalendarActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        Screens.signIn(backend, "2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aDayListsItsMeetingsAnEmptyDayShowsTheEmptyState() {
        MeetingCalendarActivity act = Robolectric.buildActivity(MeetingCalendarActivity.class).setup().get();
        View root = act.getWindow().getDecorView();
        // today: the seed's meeting at 20:00
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "宏观经济电话会议") != null));
        // the footer is the viewer's own list: user 2 neither hosts this meeting nor signed up
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "暂无会议") != null));
        assertEquals(1, Screens.texts(root).stream().filter("宏观经济电话会议"::equals).count());
        // another day of the week: no meeting
        String other = String.valueOf(DateTime.now().getDayOfWeek() == 1 ? DateTime.now().plusDays(1).getDayOfMonth()
                : DateTime.now().minusDays(1).getDayOfMonth());
        View day = Screens.findText(root.findViewById(R.id.week_calendar), other);
        ((View) day.getParent()).performClick();
        // an empty day: no meeting card, and the footer block (its "暂无会议" note and grid) is hidden
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "宏观经济电话会议") == null));
        // the footer follows with its own request, sent once the day's list has arrived
        Screens.waitFor(() -> Screens.findText(root, "暂无会议") == null);
        assertNull(Screens.findText(root, "暂无会议"));

        Screens.clearStarted();
        root.findViewById(R.id.znzSearchRightImg2).performClick();
        View tabs = Screens.startNext(MeetingTabAct.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(tabs, "最新") != null && Screens.findText(tabs, "宏观经济电话会议") != null
                && Screens.findText(tabs, "电子行业季度电话会议回放") != null));
    }
}
