package com.dorvoza.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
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

/** J16: identity certification uploads a card photo and leaves the account under review. */
@RunWith(RobolectricTestRunner.class)
public class UploadCardActTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        Screens.signIn(backend, "3");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aCardIsRequiredThenItsUploadPutsTheAccountUnderReview() throws Exception {
        DataManager data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("2", data.readTempData("DATA_STATE"));
        UploadCardAct card = Robolectric.buildActivity(UploadCardAct.class).setup().get();
        Screens.tap(card.findViewById(R.id.tvSubmit));
        assertEquals("请选择名片", ShadowToast.getTextOfLatestToast());

        Screens.offerPicker();
        Screens.tap(card.findViewById(R.id.llCard));
        Screens.pickPhoto(card);
        Screens.tap(card.findViewById(R.id.tvSubmit));
        assertTrue(Screens.waitFor(card::isFinishing));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("3", data.readTempData("DATA_STATE"));
        JSONObject user = backend.rows("users").get(2);
        assertEquals("3", user.getString("data_state"));
        assertTrue(user.getString("card_img").startsWith(backend.baseUrl() + "files/"));
    }
}
