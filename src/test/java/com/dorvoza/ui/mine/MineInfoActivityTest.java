/*
 * Signed in as user 2, tests MineInfoActivity, the profile opened from the centre's header. The
 * name is edited through EditValueActivity and must reach both the backend and the still-open
 * centre. The post row opens the same editor with the 职位 hint. Three tests probe the industry
 * panel: it loads the list, refuses to confirm without a choice and closes on a pick; it reopens
 * with one tap after another row closed it; and it keeps its list across toggles. The last test
 * picks an avatar and checks the saved head_img.
 */
package com.dorvoza.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.common.EditValueActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home ▸ 我的 ▸ the header ▸ the profile; the name edited there is saved and shown in the centre. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest {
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
    public void editedNameIsSavedAndShownInTheCentreAndThePostRowOpensItsEditor() {
        MineAct mine = Robolectric.buildActivity(MineAct.class).setup().get();
        View centre = mine.getWindow().getDecorView();
        // A balance of 20.00 marks the centre as loaded for user 2.
        assertTrue(Screens.waitFor(() -> Screens.findText(centre, "余额20.00") != null));
        centre.findViewById(R.id.llMineInfo).performClick();
        MineInfoActivity info = Screens.startNext(MineInfoActivity.class);
        View profile = info.getWindow().getDecorView();
        // Waits for the profile to show user 2's company before editing.
        assertTrue(Screens.waitFor(() -> Screens.findText(profile, "华夏基金") != null));
        info.findViewById(R.id.llUserName).performClick();
        EditValueActivity edit = Screens.startNext(EditValueActivity.class);
        ((EditText) edit.findViewById(R.id.etSingle)).setText("李娜娜");
        edit.findViewById(R.id.znzNavRightText).performClick();
        assertTrue(edit.isFinishing());
        // Index 1 of the users rows is user 2.
        assertTrue(Screens.waitFor(() -> "李娜娜".equals(backend.rows("users").get(1).getString("name"))));
        assertNotNull(Screens.findText(centre, "李娜娜"));

        // Lets a frame pass so the next click is accepted, as in the wallet test's note on
        // debouncing.
        Screens.waitFor(() -> true);
        info.findViewById(R.id.llPost).performClick();
        EditValueActivity post = Screens.startNext(EditValueActivity.class);
        assertEquals("职位", ((EditText) post.findViewById(R.id.etSingle)).getHint().toString());
    }

    @Test
    public void industryPanelOffersTheIndustriesAndNeedsOne() {
        MineInfoActivity info = openProfile();
        View panel = info.findViewById(R.id.llIndustrySelect);
        info.findViewById(R.id.llIndustry).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText(panel, "电子") != null));
        // Confirming with nothing picked is refused with a toast.
        info.findViewById(R.id.tvIndustryConfirm).performClick();
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());
        // Picking 电子 fills the industry row and hides the panel without another confirm.
        Screens.findText(panel, "电子").performClick();
        Screens.waitFor(() -> true);
        assertEquals("电子", ((TextView) info.findViewById(R.id.tvIndustry)).getText().toString());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void industryPanelOpensWithOneTapAfterAnotherRowClosedIt() {
        MineInfoActivity info = openProfile();
        View panel = info.findViewById(R.id.llIndustrySelect);
        info.findViewById(R.id.llIndustry).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        Screens.waitFor(() -> true);
        // The post row closes the open panel, and the single tap on the industry row below must
        // open it again.
        info.findViewById(R.id.llPost).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        Screens.waitFor(() -> true);
        info.findViewById(R.id.llIndustry).performClick();
        Screens.waitFor(() -> true);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void industryPanelOpenedAgainShowsTheSameIndustries() {
        MineInfoActivity info = openProfile();
        View panel = info.findViewById(R.id.llIndustrySelect);
        info.findViewById(R.id.llIndustry).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText(panel, "电子") != null));
        // Two more taps close and reopen the panel, and the list must still hold 电子 afterwards.
        info.findViewById(R.id.llIndustry).performClick();
        Screens.waitFor(() -> true);
        info.findViewById(R.id.llIndustry).performClick();
        Screens.waitFor(() -> true);
        assertNotNull(Screens.findText(panel, "电子"));
    }

    @Test
    public void avatarPickedInThePersonalCentreIsSaved() throws Exception {
        MineInfoActivity info = openProfile();
        Screens.offerPicker();
        info.findViewById(R.id.ivUserHeader).performClick();
        Screens.pickPhoto(info);
        // String.valueOf turns a missing head_img into text so contains does not fail on null. The
        // saved value must contain pick_.
        assertTrue(Screens.waitFor(() -> String.valueOf(backend.rows("users").get(1).getString("head_img")).contains("pick_")));
    }

    /** Home ▸ 我的 ▸ the header: the profile in personal-centre mode. */
    private static MineInfoActivity openProfile() {
        // Nothing waits for the centre to load, since only the header row's click is needed.
        MineAct mine = Robolectric.buildActivity(MineAct.class).setup().get();
        mine.findViewById(R.id.llMineInfo).performClick();
        return Screens.startNext(MineInfoActivity.class);
    }
}
