package com.dorvoza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvoza.backend.BackendServer;
import com.dorvoza.utils.PopupWindowManager;
import com.gensee.room.RtSdk;
import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.utils.ActivityStackManager;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test and launch helpers: the backend replacement, the main looper, the view tree, screenshots. */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts the backend replacement on a free loopback port and points SERVICE_IP at it. The test
     * begins as a new process would: the app's singletons of an earlier test in this JVM are gone.
     */
    public static BackendServer startBackend() throws IOException {
        ActivityStackManager.getInstance().killAllActivity();
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(DataManager.class, "instance");
        clearStatic(PopupWindowManager.class, "instance");
        try {
            Field rooms = RtSdk.class.getDeclaredField("ROOMS");
            rooms.setAccessible(true);
            ((Map<?, ?>) rooms.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BackendServer server = BackendServer.start(0);
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("SERVICE_IP", server.baseUrl());
        return server;
    }

    private static void clearStatic(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts a form ("k=v&k=v", plain values) to the backend as the app does; returns the reply envelope. */
    public static com.alibaba.fastjson.JSONObject post(BackendServer server, String form) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "api/post").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (java.io.InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return com.alibaba.fastjson.JSON.parseObject(new String(out.toByteArray(), "UTF-8"));
        }
    }

    /** Signs in as the backend's user with this id, as the sign-in screen stores it (user data, is_login). */
    public static void signIn(BackendServer server, String userId) throws IOException {
        com.dorvoza.bean.UserBean bean = post(server, "requestCode=10002&user_id=" + userId + "&login_user_id=" + userId)
                .getObject("object", com.dorvoza.bean.UserBean.class);
        DataManager data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        com.dorvoza.utils.DorvozaUtils.saveUserData(data, bean);
        data.saveBooleanTempData("is_login", true);
    }

    /** On the started EditValueActivity: types the text into its visible field and taps 保存. */
    public static void editValue(String text) {
        Activity edit = startNext(com.dorvoza.ui.common.EditValueActivity.class);
        for (int id : new int[]{com.dorvoza.R.id.etSingle, com.dorvoza.R.id.etMulti}) {
            TextView field = edit.findViewById(id);
            if (field.getVisibility() == View.VISIBLE) {
                field.setText(text);
            }
        }
        edit.findViewById(com.dorvoza.R.id.znzNavRightText).performClick();
        waitFor(edit::isFinishing);
    }

    /** Clicks, then lets the main looper run (ButterKnife takes the next click only after that). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the activities started so far. */
    public static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop it
        }
    }

    /** Clicks the list row (the child of the RecyclerView) that holds this view. */
    public static void clickRow(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Clicks the row of a ZnzRowGroupView whose title is this text. */
    public static void clickRow(View root, String title) {
        View titleView = findText(root, title);
        if (titleView == null) {
            throw new AssertionError("no row " + title);
        }
        ((View) titleView.getParent().getParent()).performClick();
    }

    /** Runs the main looper, its clock going 20 ms a step, until the condition holds or 10 s of real time pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Starts the activity that the last started one asked for, as the system would. */
    public static <T extends Activity> T startNext(Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Every TextView text shown under the root, in tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The first visible view showing exactly this text, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String dump(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                sb.append(" id=").append(v.getId());
            }
        }
        sb.append(String.format(" [%d,%d %dx%d]", v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()));
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    public static File savePng(View root, File file) throws IOException {
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Lets the system picker (ACTION_GET_CONTENT, image) be found; call before the tap that opens it. */
    public static void offerPicker() {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.documentsui";
        info.activityInfo.name = "Picker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), info);
    }

    /** Answers the screen's pending picker request with a small PNG file. */
    public static void pickPhoto(Activity activity) throws IOException {
        waitFor(() -> true);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        File png = savePng(new View(activity), File.createTempFile("pick", ".png"));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        waitFor(() -> true);
    }

    /** On the bind-phone screen: types the number, asks for the SMS code and waits for the reply; returns the logged code. */
    public static String askSmsCode(Activity bind, BackendServer backend, String mobile) {
        TextView code = bind.findViewById(com.dorvoza.R.id.etCode);
        code.setText("0");
        ((TextView) bind.findViewById(com.dorvoza.R.id.etPhone)).setText(mobile);
        bind.findViewById(com.dorvoza.R.id.tvCheckCode).performClick();
        // the reply fills the code field with its debug echo (empty: the code is only in the log)
        waitFor(() -> backend.lastSmsCode(mobile) != null && code.length() == 0);
        return backend.lastSmsCode(mobile);
    }
}
