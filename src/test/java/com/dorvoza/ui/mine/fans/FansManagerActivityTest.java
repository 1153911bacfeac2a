/*
 * Checks the fan-group screens under Robolectric with a fresh backend per test, signed in as user
 * 1. The first test adds a fan to 密友 through the selection screen and then moves it to another
 * group. After each step it reads the tvCount of each group row on the group screen, which stays
 * open under the child screens. The second test edits backend rows before any screen loads and
 * checks where a name without letters sorts. count() and rowOf() find rows by their visible text.
 */
package com.dorvoza.ui.mine.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Fan groups: add a fan of the default group to 密友, then move it on to 好友; counts follow. */
@RunWith(RobolectricTestRunner.class)
public class FansManagerActivityTest {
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
    public void addFanToGroupThenMoveIt() throws Exception {
        Screens.signIn(backend, "1");
        FansManagerActivity groups = Robolectric.buildActivity(FansManagerActivity.class).setup().get();
        View root = groups.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "密友") != null));
        // 密友 starts empty for this user.
        assertEquals("0", count(root, "密友"));

        // The whole RecyclerView item, found by climbing up from the title, is clicked to open
        // that group's member list.
        rowOf(Screens.findText(root, "密友")).performClick();
        FansListAct close = Screens.startNext(FansListAct.class);
        View list = close.getWindow().getDecorView();
        list.findViewById(R.id.llAddFans).performClick();
        FansSelctListAct select = Screens.startNext(FansSelctListAct.class);
        View fans = select.getWindow().getDecorView();
        // only fans still in the default group 粉丝 are offered: 王磊 (李娜 is in 好友)
        assertTrue(Screens.waitFor(() -> Screens.findText(fans, "王磊") != null));
        assertNull(Screens.findText(fans, "李娜"));
        ((CheckBox) rowOf(Screens.findText(fans, "王磊")).findViewById(R.id.cbSelectFans)).setChecked(true);
        // znzNavRightText submits the checked fans; on success a toast shows and the selection
        // screen closes.
        fans.findViewById(R.id.znzNavRightText).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("添加成功")));
        assertTrue(select.isFinishing());
        // Both the member list and the count on the group screen underneath must update, so both
        // are checked in one wait, since either may lag.
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "王磊") != null && "1".equals(count(root, "密友"))));

        // move him on: the sheet offers the other groups (粉丝, 好友)
        rowOf(Screens.findText(list, "王磊")).findViewById(R.id.tvFocus).performClick();
        // Index 1 is the sheet's second entry, which is 好友 when the groups come in the order the
        // comment above names.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("移组成功")));
        // Worked through: 密友 goes from 1 back to 0, and 好友, which already held one fan, goes from
        // 1 to 2; the moved fan also leaves the 密友 list.
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "王磊") == null
                && "0".equals(count(root, "密友")) && "2".equals(count(root, "好友"))));
    }

    @Test
    public void aFanWithoutPinyinIsListedAfterTheLetters() throws Exception {
        Screens.signIn(backend, "1");
        // These edits run before any screen opens, so the first requests already see them. The
        // third user row gets a name with no letter to sort by, and the second follow row is put
        // in fan group "2", which the test then expects under 好友.
        backend.rows("users").get(2).put("name", "007");
        backend.rows("follows").get(1).put("fan_group_id", "2");
        FansManagerActivity groups = Robolectric.buildActivity(FansManagerActivity.class).setup().get();
        View root = groups.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "好友") != null));
        rowOf(Screens.findText(root, "好友")).performClick();
        View list = Screens.startNext(FansListAct.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "李娜") != null && Screens.findText(list, "007") != null));
        View first = rowOf(Screens.findText(list, "李娜")), last = rowOf(Screens.findText(list, "007"));
        RecyclerView rows = (RecyclerView) first.getParent();
        // indexOfChild compares the two rows' places among the RecyclerView's children, which
        // holds while both rows are on screen.
        assertTrue(rows.indexOfChild(first) < rows.indexOfChild(last));
    }

    private static String count(View root, String group) {
        View title = Screens.findText(root, group);
        // Returns null while the group's title is not shown, so inside a wait null just means not
        // yet; otherwise it returns the tvCount text of that title's row.
        return title == null ? null : ((TextView) rowOf(title).findViewById(R.id.tvCount)).getText().toString();
    }

    private static View rowOf(View v) {
        // Climbs to the direct child of the RecyclerView, which is the item view; for a view
        // outside any RecyclerView, the climb fails on a null or non-View parent.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
