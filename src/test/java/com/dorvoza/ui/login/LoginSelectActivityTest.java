/*
 * Exercises the entry screens against a fresh local backend per test. The splash finishes into
 * LoginSelectActivity. From there the WeChat path leads to BindPhoneActivity and, after the SMS
 * code, signs a seeded user in; a second splash then goes straight home. The other tests cover the
 * hidden server-address switch and the visitor entry, which yields a type 0 account that the bind
 * screen's skip button reuses. Login state lives in DataManager's temp data, which the assertions
 * read directly.
 */
package com.dorvoza.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.db.DbManagerChatUser;
import com.dorvoza.ui.TabHomeActivity;
import com.znz.compass.znzlibray.common.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch → login choice → WeChat → bind the phone with the SMS code; the visitor entry. */
@RunWith(RobolectricTestRunner.class)
public class LoginSelectActivityTest {

    private BackendServer backend;
    private DataManager data;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        data = DataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Runs the splash until it finishes and returns the login choice it started. With no stored
     * login the splash must lead there.
     */
    private LoginSelectActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Screens.waitFor(splash::isFinishing));
        return Screens.startNext(LoginSelectActivity.class);
    }

    @Test
    public void weChatThenPhoneAndSmsCodeSignsAKnownUserInAndTheNextLaunchGoesHome() {
        LoginSelectActivity select = launch();
        Screens.tap(select.findViewById(R.id.tvWeChat));
        // A waitFor whose condition is already true, used only for the pause it gives before the
        // started bind screen is looked up.
        Screens.waitFor(() -> true);
        BindPhoneActivity bind = Screens.startNext(BindPhoneActivity.class);
        // 13800000002 is a seeded account: the sign-in below yields user_id 2 and the name 李娜.
        String code = Screens.askSmsCode(bind, backend, "13800000002");
        // Requesting the code starts the resend countdown, whose label ends in 秒.
        assertTrue(bind.tvCheckCode.getText().toString().endsWith("秒"));
        ((EditText) bind.findViewById(R.id.etCode)).setText(code);
        Screens.tap(bind.findViewById(R.id.tvBind));
        assertTrue(Screens.waitFor(() -> data.isLogin()));
        Screens.startNext(TabHomeActivity.class);
        assertEquals("2", data.readTempData("user_id"));
        assertEquals("李娜", data.readTempData("name"));
        // Users rows are ordered by id, so index 1 is user 2. Binding stored the WeChat openId on
        // that row.
        JSONObject user = backend.rows("users").get(1);
        assertFalse(user.getString("wechat").isEmpty());
        // the chat sign-in keeps the user in the chat users table under the user's id
        assertNotNull(DbManagerChatUser.getInstance(bind).querySingleFromDB("2"));

        // A second launch with the session stored skips the login choice and opens the home tabs.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Screens.waitFor(again::isFinishing));
        Screens.startNext(TabHomeActivity.class);
    }

    @Test
    public void theServerSwitchSavesTheTypedAddressAndSignsOutToTheLoginChoice() {
        LoginSelectActivity select = launch();
        // Marks the session as logged in first, so the sign-out done by the switch can be
        // observed.
        data.saveBooleanTempData("is_login", true);
        // A long click on the app name opens the server-address popup, which Robolectric records
        // as the latest popup window.
        select.findViewById(R.id.tvAppName).performLongClick();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.View pop = popup.getContentView();
        ((EditText) pop.findViewById(R.id.etServiceIP)).setText(backend.baseUrl());
        pop.findViewById(R.id.tvSubmit).performClick();
        assertEquals(backend.baseUrl(), data.readTempData("SERVICE_IP"));
        assertFalse(data.isLogin());
        // After the sign-out the app returns to the login choice.
        Screens.startNext(LoginSelectActivity.class);
    }

    @Test
    public void visitorEntersHomeNotSignedInAndSkipOnBindPhoneReusesTheDevicesVisitorAccount() {
        LoginSelectActivity select = launch();
        Screens.tap(select.findViewById(R.id.tvVisitor));
        // The visitor entry obtains a visitor account and stores its id as user_id without logging
        // in.
        assertTrue(Screens.waitFor(() -> !data.readTempData("user_id").isEmpty()));
        Screens.startNext(TabHomeActivity.class);
        String visitor = data.readTempData("user_id");
        assertFalse(data.isLogin());
        assertEquals("0", backend.rows("users").stream().filter(u -> u.getString("id").equals(visitor))
                .findFirst().get().getString("type"));

        // the bind screen's toolbar "跳过" is the same visitor entry for this device
        data.saveTempData("user_id", "");
        // Built without extras, unlike the WeChat path that passes type and openId.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        android.view.View skip = Screens.findText(bind.getWindow().getDecorView(), "跳过");
        skip.performClick();
        assertTrue(Screens.waitFor(bind::isFinishing));
        Screens.startNext(TabHomeActivity.class);
        assertEquals(visitor, data.readTempData("user_id"));
        assertFalse(data.isLogin());
    }
}
