/*
 * Opens user 4's profile as signed-in user 2 on a fresh backend and checks the items listed there.
 * It then follows the user and uses the top-right menu to shield that user's friend
 * recommendations.
 */
package com.dorvoza.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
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

/** A profile shows the user's items; the shield menu asks to follow first, then switches. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailActTest {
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
    public void profileItemsAndShieldAfterFollow() throws Exception {
        Screens.signIn(backend, "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailAct.class).putExtra("id", "4");
        UserDetailAct profile = Robolectric.buildActivity(UserDetailAct.class, intent).setup().get();
        View root = profile.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "宏观月报：流动性与估值") != null));
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "新能源车产业链深度路演") != null
                && Screens.findText(root, "宏观经济电话会议") != null));
        TextView focus = root.findViewById(R.id.tvFocus);
        // The viewer does not follow this user yet.
        assertEquals("+关注", focus.getText().toString());

        // znzNavRightImg is the menu button, used twice below.
        View more = root.findViewById(R.id.znzNavRightImg);
        more.performClick();
        // Before the viewer follows, the menu button only shows this toast.
        assertEquals("请先关注TA", ShadowToast.getTextOfLatestToast());

        focus.performClick();
        assertTrue(Screens.waitFor(() -> "已关注".equals(focus.getText().toString())));
        // Read right after the follow label shows, with no further wait.
        assertEquals("2", ((TextView) root.findViewById(R.id.tvFansCount)).getText().toString());
        root.findViewById(R.id.llFans).performClick();
        // llFans opens the user's fan list, which must already contain an existing fan.
        View fans = Screens.startNext(UserListActivity.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(fans, "李娜") != null));

        more.performClick();
        // The menu is a PopupWindow, so it is read from the application's shadow as the latest one
        // shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView option = menu.getContentView().findViewById(R.id.tvOption2);
        assertEquals("屏蔽TA的好友推荐", option.getText().toString());
        option.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each try reopens the menu and reads the newest popup, so the label comes from a menu
        // built after the shield took effect. Repeated tries leave several popups behind.
        assertTrue(Screens.waitFor(() -> {
            more.performClick();
            PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return "取消屏蔽TA的好友推荐".equals(((TextView) again.getContentView().findViewById(R.id.tvOption2)).getText().toString());
        }));
    }
}
