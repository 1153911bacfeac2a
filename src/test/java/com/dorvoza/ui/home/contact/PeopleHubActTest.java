/*
 * Tests the people hub while signed in as user 2. The first test reads the follow count, opens the
 * more-people and more-analysts lists, and follows one analyst from the analyst list. It waits for
 * the hub's count to rise through a reload, then opens the follow tab and that analyst's profile.
 * The second test forces a refresh and an EventRefresh while the people list is loading and checks
 * that the list ends with the number of people the backend returns. text reads a TextView by id,
 * and rowOf climbs to the list row.
 */
package com.dorvoza.ui.home.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.ui.user.FocusTabAct;
import com.dorvoza.ui.user.UserDetailAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The people hub: own counts, recommended analysts, follow one, who then shows under 我的关注. */
@RunWith(RobolectricTestRunner.class)
public class PeopleHubActTest {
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
    public void followARecommendedAnalyst() throws Exception {
        Screens.signIn(backend, "2");
        PeopleHubAct hub = Robolectric.buildActivity(PeopleHubAct.class).setup().get();
        View root = hub.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "宏观策略研究院") != null));
        // Before any follow, user 2 has one follow.
        assertEquals("1", text(root, R.id.tvFocusCount));

        root.findViewById(R.id.llMorePeople).performClick();
        View people = Screens.startNext(LikeUserListAct.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(people, "赵敏") != null));
        Screens.waitFor(() -> true);

        // Taps keep going to the hub's own root after the people list started.
        root.findViewById(R.id.llMoreAnalyst).performClick();
        AnalystListActivity list = Screens.startNext(AnalystListActivity.class);
        View rows = list.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(rows, "赵敏") != null));
        View row = rowOf(Screens.findText(rows, "赵敏"));
        TextView focus = row.findViewById(R.id.tvFocus);
        // The button shows +关注 before the tap, so 赵敏 is not followed yet.
        assertEquals("+关注", focus.getText().toString());
        focus.performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("关注成功")));
        // the hub reloads on the follow: one more follow
        assertTrue(Screens.waitFor(() -> "2".equals(text(root, R.id.tvFocusCount))));

        root.findViewById(R.id.llFocus).performClick();
        FocusTabAct focusTab = Screens.startNext(FocusTabAct.class);
        View follows = focusTab.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(follows, "赵敏") != null));
        rowOf(Screens.findText(follows, "赵敏")).performClick();
        UserDetailAct profile = Screens.startNext(UserDetailAct.class);
        View p = profile.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> "赵敏".equals(text(p, R.id.tvUserName))));
        // After the follow, the profile's fan count is 2.
        assertEquals("2", text(p, R.id.tvFansCount));
    }

    @Test
    public void aReloadWhileTheListLoadsListsEachPersonOnce() throws Exception {
        Screens.signIn(backend, "2");
        // The expected size is read straight from the backend with the U0012 request before the
        // hub is built.
        int people = Screens.post(backend, "requestCode=U0012&user_id=2&login_user_id=2").getJSONArray("object").size();
        PeopleHubAct hub = Robolectric.buildActivity(PeopleHubAct.class).setup().get();
        RecyclerView rows = hub.findViewById(R.id.rvCommonRefresh);
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() == people));
        // refresh tapped, and a follow made elsewhere reloads the hub before the list comes back
        hub.findViewById(R.id.ivRefresh).performClick();
        // Posted straight after the tap, so this second reload starts while the first is still
        // loading.
        EventBus.getDefault().post(new EventRefresh(518));
        // This wait returns early only if the list grows past the expected size; its result is
        // ignored, and the count is then asserted exactly.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() > people);
        assertEquals(people, rows.getAdapter().getItemCount());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list row (child of a RecyclerView) holding this view. */
    static View rowOf(View v) {
        // Stops at the first ancestor whose parent is a RecyclerView; the view must sit inside
        // one.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
