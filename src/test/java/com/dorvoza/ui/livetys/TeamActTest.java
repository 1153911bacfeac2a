/*
 * Signs in as user 3 and opens team 2's page, then waits until both the member list inside
 * rvRefresh and a read title are shown. It then checks the order the page enforces. Before
 * following, the title bar's right button only shows a toast. Once the focus label reads 已关注, the
 * same button opens a popup whose first option shields the team's recommendations. That option
 * asks for confirmation, and the positive button leads to 屏蔽成功 and the no-read placeholder.
 */
package com.dorvoza.ui.livetys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A team page lists its members and reads; shield asks to follow first; follow, then shield. */
@RunWith(RobolectricTestRunner.class)
public class TeamActTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test; tearDown stops it.
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void followTeamThenShieldIt() throws Exception {
        Screens.signIn(backend, "3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamAct.class)
                .putExtra("id", "2").putExtra("title", "宏观策略团队");
        TeamAct team = Robolectric.buildActivity(TeamAct.class, intent).setup().get();
        View root = team.getWindow().getDecorView();
        // Member names are searched only inside rvRefresh, while the read title is searched across
        // the whole window.
        View members = root.findViewById(R.id.rvRefresh);
        assertTrue(Screens.waitFor(() -> Screens.findText(members, "赵敏") != null
                && Screens.findText(root, "宏观月报：流动性与估值") != null));
        TextView focus = root.findViewById(R.id.tvFocus);
        // A team the user does not follow starts with the focus label +关注.
        assertEquals("+关注", focus.getText().toString());

        View more = root.findViewById(R.id.znzNavRightImg);
        more.performClick();
        // Read right after the click with no wait.
        assertEquals("请先关注该团队", ShadowToast.getTextOfLatestToast());

        focus.performClick();
        // The label change is polled because following goes through the backend.
        assertTrue(Screens.waitFor(() -> "已关注".equals(focus.getText().toString())));
        more.performClick();
        // The options popup is taken as the application's most recent popup window.
        TextView option = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tvOption1);
        assertEquals("屏蔽来自该团队的推荐", option.getText().toString());
        option.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("屏蔽成功")));
        // After shielding, the placeholder for having no reads is visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.llNoRead).getVisibility());
    }
}
