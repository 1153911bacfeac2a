/*
 * Tests the shared search screen reached by tapping the search box of the reads tab; setUp starts
 * the backend and signs in as user 2. A keyword is entered and the search key is fired through the
 * helper, and the grouped results must show every kind. A section header opens the single-kind
 * list, and a result there opens its detail with its id. A new search on either screen replaces
 * the earlier results.
 */
package com.dorvoza.ui.common.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.home.read.ReadDetailAct;
import com.dorvoza.ui.home.read.ReadTabAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search of a list screen: grouped results, each section's "more", an item opened; no match, no results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // tall enough for every result section to be laid out
public class SearchCommonActivityTest {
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

    /**
     * Sets the text and then fires IME_ACTION_SEARCH on the box, as the keyboard's search key
     * would, so the screen's editor action listener runs the search.
     */
    private static void search(View root, String keyword) {
        EditText edit = root.findViewById(R.id.znzSearchEdit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordShowsEachKindAndMoreListsOneKind() {
        ReadTabAct tab = Robolectric.buildActivity(ReadTabAct.class).setup().get();
        // The tab's search box is tapped rather than typed in; the test then expects
        // SearchCommonActivity to be started.
        Screens.tap(tab.findViewById(R.id.znzSearchEdit));
        SearchCommonActivity screen = Screens.startNext(SearchCommonActivity.class);
        View root = screen.getWindow().getDecorView();
        search(root, "电子");
        // 路演 消费电子复苏回放, 电话会议 电子行业季度电话会议回放, 荐读 by its text, 用户 王磊 by his profile
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "王磊") != null));
        // The section headers and one read's body text must all be present; the read is matched by
        // its text, not its title.
        for (String s : new String[]{"路演", "电话会议", "荐读", "用户", "半导体周期拐点已至，关注设备与材料。"}) {
            assertNotNull(s, Screens.findText(root, s));
        }

        Screens.clickRow(Screens.findText(root, "荐读"));
        SearchSingleAct reads = Screens.startNext(SearchSingleAct.class);
        View r = reads.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(r, "半导体周期拐点已至，关注设备与材料。") != null));
        Screens.clickRow(Screens.findText(r, "半导体周期拐点已至，关注设备与材料。"));
        // The detail must receive the read's id as the string extra id.
        assertEquals("1", Screens.startNext(ReadDetailAct.class).getIntent().getStringExtra("id"));

        // The grouped results are still on the search screen's root, so its 路演 header can be
        // tapped after the single-kind list was opened.
        Screens.clickRow(Screens.findText(root, "路演"));
        SearchLiveAct lives = Screens.startNext(SearchLiveAct.class);
        View l = lives.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(l, "消费电子复苏回放") != null));

        // a keyword with no match: no sections
        search(root, "不存在的关键字");
        // The disappearance of 王磊 marks the arrival of the new results; only then are the headers
        // checked to be gone.
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "王磊") == null));
        assertNull(Screens.findText(root, "路演"));
        assertNull(Screens.findText(root, "荐读"));
    }

    @Test
    public void theSearchKeySearchesOneKindAgain() {
        ReadTabAct tab = Robolectric.buildActivity(ReadTabAct.class).setup().get();
        Screens.tap(tab.findViewById(R.id.znzSearchEdit));
        View root = Screens.startNext(SearchCommonActivity.class).getWindow().getDecorView();
        search(root, "电子");
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "荐读") != null));
        Screens.clickRow(Screens.findText(root, "荐读"));
        View r = Screens.startNext(SearchSingleAct.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(r, "半导体周期拐点已至，关注设备与材料。") != null));
        // A search inside the single-kind list replaces its rows: the new match appears and the
        // earlier one goes.
        search(r, "宏观");
        assertTrue(Screens.waitFor(() -> Screens.findText(r, "宏观月报：流动性与估值") != null));
        assertNull(Screens.findText(r, "半导体周期拐点已至，关注设备与材料。"));
    }
}
