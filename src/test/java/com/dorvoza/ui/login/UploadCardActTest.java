/*
 * Follows user 3 from not certified to certified through the personal centre. UploadCardAct
 * refuses to submit without a card, then uploads the picked photo. After that the backend row
 * moves to data_state 3 and the open centre shows 审核中. Setting the row's data_state to 1 makes the
 * next MineAct visit show the 选择偏好 dialog, whose positive button opens FirstAuthAct; a third visit
 * shows no dialog. The data_state values 2, 3 and 1 appear in the centre as 未认证, 审核中 and 已认证.
 */
package com.dorvoza.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.mine.MineAct;
import com.znz.compass.znzlibray.common.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Identity certification uploads a card photo and leaves the account under review, as the
 * personal centre shows; once the review passes, the centre offers the preferences once.
 */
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
    public void aCardUploadPutsTheAccountUnderReviewAndAPassedReviewOffersThePreferencesOnce() throws Exception {
        DataManager data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        // Sign-in stored data_state 2 for user 3, which the centre shows as 未认证.
        assertEquals("2", data.readTempData("DATA_STATE"));
        ActivityController<MineAct> visit = Robolectric.buildActivity(MineAct.class).setup();
        View centre = visit.get().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(centre, "未认证") != null));
        UploadCardAct card = Robolectric.buildActivity(UploadCardAct.class).setup().get();
        Screens.tap(card.findViewById(R.id.tvSubmit));
        // Submit with no card picked is refused with a toast and sends nothing.
        assertEquals("请选择名片", ShadowToast.getTextOfLatestToast());

        Screens.offerPicker();
        Screens.tap(card.findViewById(R.id.llCard));
        Screens.pickPhoto(card);
        Screens.tap(card.findViewById(R.id.tvSubmit));
        assertTrue(Screens.waitFor(card::isFinishing));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // Index 2 of the users rows is user 3.
        JSONObject user = backend.rows("users").get(2);
        assertEquals("3", user.getString("data_state"));
        assertTrue(user.getString("card_img").startsWith(backend.baseUrl() + "files/"));
        // The centre kept open during the upload must switch to the review state.
        assertTrue(Screens.waitFor(() -> Screens.findText(centre, "审核中") != null));
        // Tears the first centre down so the next one is a fresh visit.
        visit.pause().stop().destroy();

        // the staff pass the review: the next visit to the centre offers the preferences
        user.put("data_state", "1");
        // The data_state 1 written into the row just above marks the review as passed; the visit
        // built here must pick it up.
        View again = Robolectric.buildActivity(MineAct.class).setup().get().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择偏好", shadowOf(offer).getTitle().toString());
        // Drops earlier started activities so startNext finds the one the positive button
        // launches.
        Screens.clearStarted();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.startNext(FirstAuthAct.class);
        assertNotNull(Screens.findText(again, "已认证"));
        // and only once
        ShadowAlertDialog.reset();
        // With the first dialog forgotten, the null check below can only see a dialog shown by
        // this third visit.
        View third = Robolectric.buildActivity(MineAct.class).setup().get().getWindow().getDecorView();
        // The balance text marks the centre as loaded, so any dialog would already be showing by
        // now.
        assertTrue(Screens.waitFor(() -> Screens.findText(third, "余额0.00") != null));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
