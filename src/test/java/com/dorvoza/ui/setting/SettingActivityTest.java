/*
 * Exercises the settings screen as user 2. setUp starts a fresh backend, signs in, puts a 2 MiB
 * file in the app's cache directory and opens 设置 from the 我的 screen; it keeps the activity and its
 * decor view in fields for the tests. One test clears the cache and checks the update dialog; the
 * other logs out and checks where the next launch begins.
 */
package com.dorvoza.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.login.SplashActivity;
import com.dorvoza.ui.mine.MineAct;
import com.znz.compass.znzlibray.common.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** 我的 ▸ 设置: clear the cache, check the version, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BackendServer backend;
    private SettingActivity settings;
    private View root;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        Screens.signIn(backend, "2");
        // The file is written before the settings screen opens, so the shown size includes it: 2 *
        // 1024 * 1024 = 2,097,152 bytes, displayed as "2.00M".
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache"))) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        View centre = Robolectric.buildActivity(MineAct.class).setup().get().getWindow().getDecorView();
        Screens.clickRow(centre, "设置");
        settings = Screens.startNext(SettingActivity.class);
        root = settings.getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void clearCacheShowsZeroAndANewerVersionShowsTheUpdateDialog() {
        assertNotNull(Screens.findText(root, "2.00M"));
        Screens.clickRow(root, "清除缓存");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After clearing, the size reads "0M", without the two decimals.
        assertNotNull(Screens.findText(root, "0M"));
        // The whole cache directory must be empty, not just the file written in setUp.
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);

        // This version row is added after the screen has opened. Tapping 当前版本 must then show a
        // dialog whose message is this row's content.
        JSONObject v = new JSONObject();
        v.put("id", "2");
        v.put("type", "2");
        v.put("version_no", "2");
        v.put("state", "2");
        v.put("is_force_update", "1");
        v.put("content", "修复若干问题");
        v.put("path", "files/seed_app.html");
        backend.rows("versions").add(v);
        Screens.clickRow(root, "当前版本");
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        assertEquals("修复若干问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void logoutReturnsToTheLoginChoiceAndTheNextLaunchStartsThere() {
        settings.findViewById(R.id.tvLogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.startNext(LoginSelectActivity.class);
        assertTrue(settings.isFinishing());
        DataManager data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(data.isLogin());
        // After logout, the stored user_id reads as an empty string.
        assertEquals("", data.readTempData("user_id"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock on four seconds so that the splash screen's delayed work
        // runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(Screens.waitFor(splash::isFinishing));
        // With no login left, the fresh launch must go to the login choice.
        Screens.startNext(LoginSelectActivity.class);
    }
}
