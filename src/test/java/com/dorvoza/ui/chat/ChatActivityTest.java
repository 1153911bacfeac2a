/*
 * Runs the private message flow end to end while signed in as user 2. The test opens user 4's
 * profile and starts the chat from its 私信 button, then sends a typed message that must appear;
 * back then finishes the chat. The message list must then show the person and the message. The new
 * chat path picks a followed user and opens a second chat whose history comes from the backend. A
 * small recursive helper finds the first view of a given type.
 */
package com.dorvoza.ui.chat;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.user.UserDetailAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 私信 from a profile: history from the backend, a typed message shows, then 全部私信; 新建私信 with a follow. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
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
    public void privateMessageFromProfileThenAllMessagesAndNewChat() throws Exception {
        Screens.signIn(backend, "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailAct.class).putExtra("id", "4");
        View profile = Robolectric.buildActivity(UserDetailAct.class, intent).setup().get().getWindow().getDecorView();
        // The profile fills in asynchronously, so the button text is searched only after it has
        // appeared.
        assertTrue(Screens.waitFor(() -> Screens.findText(profile, "私信") != null));
        Screens.findText(profile, "私信").performClick();
        ChatActivity chat = Screens.startNext(ChatActivity.class);
        View root = chat.getWindow().getDecorView();
        // The input is located by its type inside the container, not by an id of its own.
        EditText input = find(root.findViewById(R.id.container), EditText.class);
        input.setText("赵老师好，宏观月报很有帮助");
        Screens.findText(root, "发送").performClick();
        // endsWith allows for text shown before the message body in the same view.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).stream().anyMatch(t -> t.endsWith("赵老师好，宏观月报很有帮助"))));
        chat.onBackPressed();
        assertTrue(chat.isFinishing());

        ChatMessageListActivity all = Robolectric.buildActivity(ChatMessageListActivity.class).setup().get();
        View list = all.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "赵敏") != null
                && Screens.findText(list, "赵老师好，宏观月报很有帮助") != null));

        // 新建私信 → 关注 tab → a follow (张伟) → his chat, with the backend's history backfilled
        Screens.findText(list, "新建私信").performClick();
        View add = Screens.startNext(ChatAddTabAct.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(add, "张伟") != null));
        View row = Screens.findText(add, "张伟");
        // Climbs from the name text to the view whose parent is the RecyclerView, so the click
        // lands on the list row as a tap on the row would.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        View chat2 = Screens.startNext(ChatActivity.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(chat2).stream().anyMatch(t -> t.endsWith("你好，请讲。"))));
    }

    /**
     * Depth-first and pre-order: the view itself is checked before its children, the children are
     * visited in index order, and the first match wins. It returns null when nothing matches,
     * including for a non-group view of another type. Example: in a container holding a TextView
     * and then an EditText, the TextView yields null and the EditText is returned. The unchecked
     * cast is preceded by isInstance.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
