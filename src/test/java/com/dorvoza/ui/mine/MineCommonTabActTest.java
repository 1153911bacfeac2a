/*
 * Signed in as user 1, opens 发布管理 from the centre and takes user 1's read down from the 荐读 tab.
 * The toolbar's right text turns on the per-row options. The row's 下架 asks for confirmation, after
 * which the backend stores state 3 on the read. A direct U0032 request as user 2 checks that the
 * public list no longer holds the read, and the row's option turns into 上架.
 */
package com.dorvoza.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowAlertDialog;

/** 我的 ▸ 发布管理 ▸ 管理 takes an own read down; it leaves the public read list. */
@RunWith(RobolectricTestRunner.class)
public class MineCommonTabActTest {
    /**
     * Text of user 1's read, the first reads row. It is used both to find the row on screen and to
     * search the public list.
     */
    private static final String READ = "半导体周期拐点已至，关注设备与材料。";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        Screens.signIn(backend, "1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void manageTakesAReadDownAndItLeavesThePublicList() throws Exception {
        View centre = Robolectric.buildActivity(MineAct.class).setup().get().getWindow().getDecorView();
        // llLive is the centre row that opens 发布管理.
        centre.findViewById(R.id.llLive).performClick();
        MineCommonTabAct tabs = Screens.startNext(MineCommonTabAct.class);
        View root = tabs.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, READ) != null));
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList("荐读", "路演", "电话会议")));
        tabs.findViewById(R.id.znzNavRightText).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "下架") != null));
        View item = Screens.findText(root, READ);
        // Climbs to the row root, as MineActTest's rowOf does, so tvOption is taken from this
        // read's own row.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        TextView option = item.findViewById(R.id.tvOption);
        assertEquals("下架", option.getText().toString());
        option.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // State 3 marks the read as taken down.
        assertTrue(Screens.waitFor(() -> "3".equals(backend.rows("reads").get(0).getString("state"))));
        // Requests the public read list as user 2. The list text doubles as the assertion message
        // if it still holds the read.
        String list = Screens.post(backend, "requestCode=U0032&login_user_id=2").getString("object");
        assertFalse(list, list.contains(READ));
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "上架") != null));
    }
}
