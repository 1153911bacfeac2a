/*
 * A Robolectric test of two refusals on the bind screen against a fresh backend. A 7-digit number
 * gets a toast and the backend records no SMS code for it. Then a real code is asked for another
 * number and a different code is typed, so binding is refused, the user stays logged out and no
 * user row is created.
 */
package com.dorvoza.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.znz.compass.znzlibray.common.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Refusals on the bind screen: a wrong phone number and a wrong SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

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
    public void wrongNumberAsksNoCodeAndWrongCodeIsRefusedWithTheBackendsMessage() {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        EditText phone = bind.findViewById(R.id.etPhone);
        phone.setText("1380000");
        Screens.tap(bind.findViewById(R.id.tvCheckCode));
        // The condition is true at once and the result is not asserted.
        Screens.waitFor(() -> true);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastSmsCode("1380000"));

        // Whatever code the backend sent, the typed code is the other of "000000" and "111111", so
        // it never matches.
        String code = Screens.askSmsCode(bind, backend, "13900000077");
        ((EditText) bind.findViewById(R.id.etCode)).setText(code.equals("000000") ? "111111" : "000000");
        Screens.tap(bind.findViewById(R.id.tvBind));
        assertTrue(Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(DataManager.getInstance(RuntimeEnvironment.getApplication()).isLogin());
        assertFalse(bind.isFinishing());
        assertTrue(backend.rows("users").stream().noneMatch(u -> "13900000077".equals(u.getString("mobile"))));
    }
}
