/*
 * Publishes as user 1, a certified analyst, so 发布 goes straight to the add form. setUp registers a
 * gallery for the image-pick intent, so the form's cover picker has an activity to launch.
 * pickCover writes a small file and returns it as the picker's result. The first test publishes a
 * roadshow from the tab screen, then a meeting from the meeting calendar. It checks the success
 * screens, the roadshow list and the backend's list of the analyst's own items. fill drives the
 * form's rows by index, and the meeting form adds a guest row. The second test checks the order of
 * validation: the cover is demanded before the theme.
 */
package com.dorvoza.ui.livetys.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.common.IndustrySettingAct;
import com.dorvoza.ui.livetys.live.LiveTabAct;
import com.dorvoza.ui.livetys.meeting.MeetingCalendarActivity;
import com.dorvoza.ui.mine.live.LiveAddSuccessActivity;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A certified analyst publishes a roadshow and a meeting; each is then listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LiveAddActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        // Every test runs as the certified user 1.
        Screens.signIn(backend, "1");
        // The package manager resolves nothing by default; this entry makes the exact GET_CONTENT
        // image intent resolve to a gallery activity.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "gallery";
        info.activityInfo.name = "Gallery";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, info);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void analystPublishesARoadshowAndAMeeting() throws Exception {
        LiveTabAct tab = Robolectric.buildActivity(LiveTabAct.class).setup().get();
        Screens.clearStarted();
        Screens.findText(tab.getWindow().getDecorView(), "发布").performClick();
        LiveAddActivity add = Screens.startNext(LiveAddActivity.class);
        // The roadshow form has no guest row, so guests is null.
        fill(add, "路演新品发布会", null);
        // the success screen, then the list with a cleared stack (the last started comes first)
        View list = Screens.startNext(LiveTabAct.class).getWindow().getDecorView();
        // The success screen receives the theme as its content extra.
        assertEquals("路演新品发布会", Screens.startNext(LiveAddSuccessActivity.class).getIntent().getStringExtra("content"));
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "路演新品发布会") != null));

        MeetingCalendarActivity calendar = Robolectric.buildActivity(MeetingCalendarActivity.class).setup().get();
        Screens.clearStarted();
        Screens.findText(calendar.getWindow().getDecorView(), "发布").performClick();
        // The meeting form, opened from the calendar, has a guest row, so guests are filled.
        fill(Screens.startNext(LiveAddActivity.class), "年度策略电话会", "嘉宾赵敏");
        Screens.startNext(MeetingCalendarActivity.class);
        Screens.startNext(LiveAddSuccessActivity.class);
        // Queries user 1's own items of type 3 directly from the backend and looks for the
        // meeting's theme.
        JSONArray mine = Screens.post(backend, "requestCode=80003&q_t=1&user_id=1&type=3").getJSONArray("object");
        assertTrue(mine.toString(), mine.toString().contains("年度策略电话会"));
    }

    @Test
    public void aRoadshowWithNoThemeIsRefused() throws Exception {
        // The 添加路演 extra opens the roadshow form directly, without the tab screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAddActivity.class).putExtra("from", "添加路演");
        LiveAddActivity add = Robolectric.buildActivity(LiveAddActivity.class, intent).setup().get();
        // Submitting an empty form names the missing cover first.
        Screens.tap(add.findViewById(R.id.tvSubmit));
        assertEquals("添加封面宣传图片", ShadowToast.getTextOfLatestToast());
        pickCover(add);
        Screens.tap(add.findViewById(R.id.tvSubmit));
        // With a cover but no theme, the next refusal is for the theme.
        assertEquals("请填写直播主题", ShadowToast.getTextOfLatestToast());
    }

    /** Cover, theme, time, (guests), intro and tags, then submit. */
    private void fill(LiveAddActivity add, String theme, String guests) throws Exception {
        pickCover(add);
        // Row 0 is the theme and row 1 the time. The guest row, when present, takes index 2 and
        // pushes intro and tags down by one: intro 2 and tags 3 without guests, intro 3 and tags 4
        // with them.
        ZnzRowGroupView rows = add.findViewById(R.id.commonRowGroup);
        Screens.clearStarted();
        rows.getChildAt(0).performClick();
        Screens.editValue(theme);
        rows.getChildAt(1).performClick();
        AlertDialog time = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = time.findViewById(R.id.znzTimeYear);
        // Moves the picker one year ahead, so the chosen time lies in the future.
        year.setValue(year.getValue() + 1);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        int at = 2;
        if (guests != null) {
            rows.getChildAt(at++).performClick();
            Screens.editValue(guests);
        }
        rows.getChildAt(at++).performClick();
        Screens.editValue("一场说明会");
        rows.getChildAt(at).performClick();
        IndustrySettingAct tags = Screens.startNext(IndustrySettingAct.class);
        assertTrue(Screens.waitFor(() -> Screens.findText(tags.getWindow().getDecorView(), "电子") != null));
        // Selects every tag at once.
        Screens.tap(tags.findViewById(R.id.switchAll));
        Screens.tap(tags.findViewById(R.id.tvSubmit));
        assertTrue(Screens.waitFor(tags::isFinishing));
        // Clears earlier toasts, so the wait below passes only on a toast shown after this submit;
        // the failure message shows the latest toast.
        ShadowToast.reset();
        Screens.tap(add.findViewById(R.id.tvSubmit));
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    private static void pickCover(Activity add) throws Exception {
        // A small file in the cache directory stands in for the picked image.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        Screens.tap(add.findViewById(R.id.llAddImage));
        // Waits for the cover tap to request a pick for result; the wait's outcome is not
        // asserted.
        Screens.waitFor(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        // Answers the exact request with RESULT_OK and the file's Uri, as a gallery would.
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Waits for the cover preview to show; this wait is not asserted either.
        Screens.waitFor(() -> add.findViewById(R.id.ivImage).getVisibility() == View.VISIBLE);
    }
}
