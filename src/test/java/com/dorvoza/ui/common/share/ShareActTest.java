/*
 * Opens the detail of live 1 as a given user, taps its share entry and returns the view of the
 * ShareFrag page in the ShareAct that starts. The tests tap share targets and read the activity
 * rows the backend logged, checking the user, the type and the target id. Another test checks
 * which controls user 2 is shown. Each test starts a fresh backend, so its activity table holds
 * only what that test causes.
 */
package com.dorvoza.ui.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.livetys.LiveDetailAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A live's 分享 ▸ WeChat through the Umeng stand-in; the share is logged as activity. */
@RunWith(RobolectricTestRunner.class)
public class ShareActTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The view of the shown page, ShareFrag (the QR page is added hidden beside it). */
    private View shareLive(String userId) throws Exception {
        Screens.signIn(backend, userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailAct.class).putExtra("id", "1");
        LiveDetailAct live = Robolectric.buildActivity(LiveDetailAct.class, intent).setup().get();
        View root = live.getWindow().getDecorView();
        // Waits until the share button is both found and shown before it is clicked.
        assertTrue(Screens.waitFor(() -> root.findViewById(R.id.tvShare) != null && root.findViewById(R.id.tvShare).isShown()));
        root.findViewById(R.id.tvShare).performClick();
        ShareAct share = Screens.startNext(ShareAct.class);
        // The fragment manager holds more than one page, so it is scanned for the ShareFrag.
        for (android.support.v4.app.Fragment f : share.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareFrag) {
                return f.getView();
            }
        }
        // Fails the test when no ShareFrag was added.
        throw new AssertionError("no ShareFrag");
    }

    @Test
    public void aLiveSharedToWeChatIsLogged() throws Exception {
        View root = shareLive("1");
        // an analyst may also copy the link or show the QR code of a free live
        assertTrue(root.findViewById(R.id.tvCopy).isShown());
        root.findViewById(R.id.tvShareWeChat).performClick();
        // The share is logged to the backend asynchronously, so the test polls until the activity
        // table has a row.
        assertTrue(Screens.waitFor(() -> !backend.rows("activity").isEmpty()));
        JSONObject logged = backend.rows("activity").get(0);
        assertEquals("1", logged.getString("user_id"));
        // The row must name user 1, type 10 and live 1 as fk_id, all compared as strings.
        assertEquals("10", logged.getString("type"));
        assertEquals("1", logged.getString("fk_id"));
    }

    @Test
    public void theCopiedLinkIsForwardedToWeChatFromTheLinkPage() throws Exception {
        View root = shareLive("1");
        root.findViewById(R.id.tvCopy).performClick();
        // The link page text is searched from the window's root view, not from the fragment's
        // view.
        View sheet = root.getRootView();
        assertTrue(Screens.waitFor(() -> Screens.findText(sheet, "已生成【参与链接】，可以") != null));
        Screens.findText(sheet, "转发到微信").performClick();
        assertTrue(Screens.waitFor(() -> !backend.rows("activity").isEmpty()));
        // Forwarding the copied link logs the same type as a direct share.
        assertEquals("10", backend.rows("activity").get(0).getString("type"));
    }

    @Test
    public void copyAndQrCodeAreForAnalystsOnly() throws Exception {
        View root = shareLive("2");
        // User 2 must see neither the copy control nor the QR control.
        assertTrue(!root.findViewById(R.id.tvCopy).isShown() && !root.findViewById(R.id.tvQRCode).isShown());
    }
}
