/*
 * Opens the about screen from the 我的 screen as signed-in user 2, with a backend started fresh for
 * the test, and checks the screen's text.
 */
package com.dorvoza.ui.setting;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.mine.MineAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的 ▸ 关于我们 shows the version and the disclaimer. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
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
    public void aboutShowsVersionAndDisclaimer() {
        View centre = Robolectric.buildActivity(MineAct.class).setup().get().getWindow().getDecorView();
        Screens.clickRow(centre, "关于我们");
        AboutUsActivity about = Screens.startNext(AboutUsActivity.class);
        View root = about.getWindow().getDecorView();
        // The version label must match the exact text "版本 1.0".
        assertNotNull(Screens.findText(root, "版本 1.0"));
        // The disclaimer is compared with the Agreement1 string resource, so the test follows
        // whatever text that resource holds.
        assertNotNull(Screens.findText(root, about.getString(com.dorvoza.R.string.Agreement1)));
    }
}
