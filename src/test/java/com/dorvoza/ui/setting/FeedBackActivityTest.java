/*
 * Sends feedback from the 我的 screen as user 2, checking both that a short text is refused and what
 * the backend stores for a longer one.
 */
package com.dorvoza.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.mine.MineAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的 ▸ 意见反馈: shorter than 15 characters is refused, a longer text is sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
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
    public void shortFeedbackIsRefusedAndALongerOneIsSent() {
        View centre = Robolectric.buildActivity(MineAct.class).setup().get().getWindow().getDecorView();
        Screens.clickRow(centre, "意见反馈");
        FeedBackActivity feedback = Screens.startNext(FeedBackActivity.class);
        EditText text = feedback.findViewById(R.id.etEditValueMulti);
        // This text is eleven characters counting the comma, under the 15 that the toast asks for.
        text.setText("回放有点卡顿，十四个字");
        feedback.findViewById(R.id.znzNavRightText).performClick();
        assertEquals("反馈内容不能少于15字", ShadowToast.getTextOfLatestToast());
        // Seventeen characters counting the comma, enough to be sent.
        text.setText("回放有点卡顿，希望能优化一下播放器");
        feedback.findViewById(R.id.znzNavRightText).performClick();
        assertTrue(Screens.waitFor(feedback::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Exactly one stored row shows that the refused attempt sent nothing.
        assertEquals(1, backend.rows("feedback").size());
        String content = backend.rows("feedback").get(0).getString("content");
        // The stored content is the typed text followed by a newline and device details beginning
        // with 设备型号, so only its start is compared.
        assertTrue(content, content.startsWith("回放有点卡顿，希望能优化一下播放器\n设备型号"));
        // The phone field holds the signed-in user's number, not anything typed on this screen.
        assertEquals("13800000002", backend.rows("feedback").get(0).getString("phone"));
    }
}
