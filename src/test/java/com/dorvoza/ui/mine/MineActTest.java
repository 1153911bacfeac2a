/*
 * Covers the personal centre's message bell for signed-in user 2. Among user 2's messages, 报名成功 is
 * unread and 欢迎加入投研社 is read. The test checks the bell's red dot, the unread row's dot in
 * MessageMenuAct and the detail screen. Reading the message must then clear both dots; the centre
 * and the list stay alive and are checked again after the detail opens. rowOf maps a text view to
 * its RecyclerView row so each row's own dot can be inspected.
 */
package com.dorvoza.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.chat.ChatMessageListActivity;
import com.dorvoza.ui.message.MessageDetailActivity;
import com.dorvoza.ui.message.MessageMenuAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bell's unread dot; the message centre; opening an unread message marks it read and the dot goes. */
@RunWith(RobolectricTestRunner.class)
public class MineActTest {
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
    public void bellShowsUnreadAndReadingClearsIt() throws Exception {
        Screens.signIn(backend, "2");
        MineAct mine = Robolectric.buildActivity(MineAct.class).setup().get();
        View dot = mine.findViewById(R.id.znzRedDot);
        // The unread state arrives asynchronously, so the dot is waited for rather than read at
        // once.
        assertTrue(Screens.waitFor(() -> dot.getVisibility() == View.VISIBLE));

        mine.findViewById(R.id.znzNavRightImg).performClick();
        MessageMenuAct menu = Screens.startNext(MessageMenuAct.class);
        View list = menu.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "报名成功") != null));
        View unread = rowOf(Screens.findText(list, "报名成功"));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.tvRedDot).getVisibility());
        assertEquals(View.GONE, rowOf(Screens.findText(list, "欢迎加入投研社")).findViewById(R.id.tvRedDot).getVisibility());

        unread.performClick();
        View detail = Screens.startNext(MessageDetailActivity.class).getWindow().getDecorView();
        assertNotNull(Screens.findText(detail, "您已成功报名《半导体行业2025年展望》。"));
        // Opening the detail marks the message read, and both the bell dot and the row's dot must
        // go.
        assertTrue(Screens.waitFor(() -> dot.getVisibility() == View.GONE
                && rowOf(Screens.findText(list, "报名成功")).findViewById(R.id.tvRedDot).getVisibility() == View.GONE));

        // The 全部私信 entry in the same list leads to the chat list.
        Screens.findText(list, "全部私信").performClick();
        Screens.startNext(ChatMessageListActivity.class);
    }

    /**
     * Walks up the parents to the view just below the RecyclerView, the row's root. v must sit
     * inside a RecyclerView item.
     */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
