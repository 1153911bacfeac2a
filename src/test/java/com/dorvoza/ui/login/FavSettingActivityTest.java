/*
 * Robolectric tests of industry preferences against a fresh backend, each signed in as user 3 with
 * the stored login flag then cleared. The post-login tab screen refuses an empty choice, saves two
 * ticked tags, and sets the login flag before starting the home screen. The preference screen
 * reached from the Mine screen refuses fewer than three industries. It then replaces the stored
 * set with exactly the ticked ones. prefsOf collects the user's ind_id values into a sorted set,
 * so comparisons ignore order and duplicates.
 */
package com.dorvoza.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.TabHomeActivity;
import com.dorvoza.ui.common.IndustrySettingAct;
import com.dorvoza.ui.mine.MineAct;
import com.znz.compass.znzlibray.common.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.TreeSet;

/** The post-login preference tabs, and the preference screen's gate of at least three industries. */
@RunWith(RobolectricTestRunner.class)
public class FavSettingActivityTest {

    private BackendServer backend;
    private DataManager data;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        Screens.signIn(backend, "3");
        // Cleared after signIn so the first test can see isLogin turn true; the second test sets
        // it back before opening the Mine screen.
        data.saveBooleanTempData("is_login", false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Set<String> prefsOf(String user) {
        Set<String> out = new TreeSet<>();
        backend.rows("prefs").stream().filter(p -> user.equals(p.getString("user_id"))).forEach(p -> out.add(p.getString("ind_id")));
        return out;
    }

    @Test
    public void tagsTickedOnTwoTabsAreSavedAndTheSetupEndsSignedInAtHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavSettingActivity.class).putExtra("type", "登录");
        FavSettingActivity fav = Robolectric.buildActivity(FavSettingActivity.class, intent).setup().get();
        View root = fav.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "计算机") != null));
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList("TMT", "消费", "周期")));
        // Submitting with no tag ticked is refused with a toast.
        Screens.tap(fav.findViewById(R.id.tvSubmit));
        assertEquals("请选择偏好", ShadowToast.getTextOfLatestToast());

        Screens.tap(Screens.findText(root, "计算机"));
        Screens.tap(Screens.findText(root, "食品饮料"));
        Screens.tap(fav.findViewById(R.id.tvSubmit));
        assertTrue(Screens.waitFor(data::isLogin));
        Screens.startNext(TabHomeActivity.class);
        // The two ticked tags are saved as industry ids 12 and 21.
        assertEquals(new TreeSet<>(java.util.Arrays.asList("12", "21")), prefsOf("3"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void preferenceSettingNeedsThreeIndustriesThenSavesExactlyTheTickedOnes() {
        data.saveBooleanTempData("is_login", true);
        // 我的 ▸ 偏好选择
        View centre = Robolectric.buildActivity(MineAct.class).setup().get().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(centre, "偏好选择") != null));
        // Started activities are cleared before the row click, so startNext gets the settings
        // screen opened by it.
        Screens.clearStarted();
        Screens.clickRow(centre, "偏好选择");
        IndustrySettingAct set = Screens.startNext(IndustrySettingAct.class);
        View root = set.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "电子") != null));
        Screens.tap(Screens.findText(root, "电子"));
        Screens.tap(Screens.findText(root, "计算机"));
        Screens.tap(set.findViewById(R.id.tvSubmit));
        // Two ticks are refused with the minimum-three toast, and no prefs row is written.
        assertEquals("请至少选择3个", ShadowToast.getTextOfLatestToast());
        assertTrue(prefsOf("3").isEmpty());

        Screens.tap(Screens.findText(root, "食品饮料"));
        Screens.tap(set.findViewById(R.id.tvSubmit));
        assertTrue(Screens.waitFor(set::isFinishing));
        // Three ticks save ids 11, 12 and 21, and the names are also kept locally, comma-joined,
        // under selectFav.
        assertEquals(new TreeSet<>(java.util.Arrays.asList("11", "12", "21")), prefsOf("3"));
        assertEquals("电子,计算机,食品饮料", data.readTempData("selectFav"));

        // the whole choice replaces the stored one: a category left with no tick is dropped
        Screens.clickRow(centre, "偏好选择");
        IndustrySettingAct again = Screens.startNext(IndustrySettingAct.class);
        View root2 = again.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root2, "通信") != null));
        // The screen opens with the previous ticks, so this tap unticks one (21 goes) and the next
        // ticks another (13 comes).
        Screens.tap(Screens.findText(root2, "食品饮料"));
        Screens.tap(Screens.findText(root2, "通信"));
        Screens.tap(again.findViewById(R.id.tvSubmit));
        assertTrue(Screens.waitFor(again::isFinishing));
        assertEquals(new TreeSet<>(java.util.Arrays.asList("11", "12", "13")), prefsOf("3"));
    }
}
