package com.znz.compass.znzlibray.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dorvoza.R;
import com.znz.compass.znzlibray.eventbus.BaseEvent;
import com.znz.compass.znzlibray.utils.ActivityStackManager;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.EditTextWithLimit;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * Per-process helper: persistent temp data (SharedPreferences), the login session, and small UI
 * helpers shared by screens and adapters. Holds the application context.
 */
public class DataManager {
    private static final String PREFS = "znz_temp_data";
    private static final String DEVICE_PREFS = "znz_device";
    private static final String KEY_SERVICE_IP = "SERVICE_IP";
    private static volatile DataManager instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DataManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One instance per application object (a new application, as a test runner makes, gets a new one). */
    public static DataManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        DataManager current = instance;
        if (current == null || current.context != app) {
            synchronized (DataManager.class) {
                if (instance == null || instance.context != app) {
                    instance = new DataManager(app);
                }
                current = instance;
            }
        }
        return current;
    }

    /** The instance if one was created, else null (used where no Context is at hand). */
    public static DataManager peekInstance() {
        return instance;
    }

    // ---------------------------------------------------------------- temp data

    /** The saved value, "" when absent (never null). */
    public String readTempData(String key) {
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    public void saveTempData(String key, String value) {
        prefs.edit().putString(key, value == null ? "" : value).commit();
    }

    public boolean readBooleanTempData(String key) {
        return prefs.getBoolean(key, false);
    }

    public void saveBooleanTempData(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    // ---------------------------------------------------------------- session

    public boolean isLogin() {
        return readBooleanTempData("is_login");
    }

    /**
     * Ends the session: clears all temp data except SERVICE_IP, tells running screens (BaseEvent
     * FLAG_LOGOUT), finishes every activity and opens the given screen.
     */
    public void logout(Activity activity, Class<?> target) {
        String serviceIp = readTempData(KEY_SERVICE_IP);
        SharedPreferences.Editor editor = prefs.edit().clear();
        if (!serviceIp.isEmpty()) {
            editor.putString(KEY_SERVICE_IP, serviceIp);
        }
        editor.commit();
        EventBus.getDefault().post(new BaseEvent(BaseEvent.FLAG_LOGOUT));
        ActivityStackManager.getInstance().killAllActivity();
        if (target != null) {
            Intent intent = new Intent(activity != null ? activity : context, target);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            (activity != null ? activity : context).startActivity(intent);
        }
    }

    /** Certified analyst: auth_state "3". */
    public boolean isAnalyst() {
        return "3".equals(readTempData("auth_state"));
    }

    /** A certified (real-name) analyst: auth_state "3". */
    public boolean isApproved() {
        return "3".equals(readTempData("auth_state"));
    }

    /** Identity (business card) review passed: the flag IS_AUTH_PASS. */
    public boolean isApprovedAlready() {
        return readBooleanTempData("IS_AUTH_PASS");
    }

    /** Debuggable build. */
    public boolean isAppDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** A random id made once per installation (kept across logout). */
    public String getDeviceToken() {
        SharedPreferences device = context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        String token = device.getString("device_token", "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            device.edit().putString("device_token", token).commit();
        }
        return token;
    }

    // ---------------------------------------------------------------- views

    public void setValueToView(TextView view, String value) {
        if (view != null) {
            view.setText(value == null ? "" : value);
        }
    }

    /** def when value is blank. */
    public void setValueToView(TextView view, String value, String def) {
        setValueToView(view, StringUtil.isBlank(value) ? def : value);
    }

    /** The trimmed text, "" for none. */
    public String getValueFromView(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    public String getValueFromView(EditTextWithLimit view) {
        return view == null ? "" : getValueFromView(view.getEditText());
    }

    /** VISIBLE or GONE. */
    public void setViewVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Short toast; callable from any thread. */
    public void showToast(final String msg) {
        if (StringUtil.isBlank(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public void setTextDrawableLeft(TextView view, int res) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawable(res), null, null, null);
    }

    public void setTextDrawableRight(TextView view, int res) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable(res), null);
    }

    private Drawable drawable(int res) {
        return res == 0 ? null : ContextCompat.getDrawable(context, res);
    }

    /** Text a in colorA followed by text b in colorB (colors are ARGB values). */
    public void setTextViewColor(TextView view, String a, int colorA, String b, int colorB) {
        a = a == null ? "" : a;
        b = b == null ? "" : b;
        SpannableStringBuilder text = new SpannableStringBuilder(a + b);
        text.setSpan(new ForegroundColorSpan(colorA), 0, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(colorB), a.length(), a.length() + b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
    }

    @SuppressWarnings("deprecation")
    public void setValueHtmlToTextView(TextView view, String html) {
        view.setText(Html.fromHtml(html == null ? "" : html));
    }

    /** text with every occurrence of keyword (case-insensitive) in the highlight color. */
    public CharSequence getSearchLightText(String text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (StringUtil.isBlank(keyword)) {
            return span;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int color = getColor(R.color.znz_highlight);
        for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Cuts input longer than max, toasts "<name>长度不能超过<max>个字" and keeps the cursor at the end. */
    public void addTextLengthLimit(final EditText editText, final int max, final String name) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > max) {
                    showToast(name + "长度不能超过" + max + "个字");
                    s.delete(max, s.length());
                    editText.setSelection(s.length());
                }
            }
        });
    }

    /** true: focus and show the keyboard; false: drop focus and hide it. */
    public void toggleEditTextFocus(EditText editText, boolean focus) {
        InputMethodManager imm = imm();
        if (focus) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            moveCursorEnd(editText);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            editText.clearFocus();
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @SuppressWarnings("deprecation")
    public void toggleInputSoft() {
        imm().toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void toggleOffInputSoft(View view) {
        if (view != null) {
            imm().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void moveCursorEnd(EditText editText) {
        editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
    }

    private InputMethodManager imm() {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public int getDeviceWidth(Context ctx) {
        return metrics(ctx).widthPixels;
    }

    public int getDeviceHeight(Context ctx) {
        return metrics(ctx).heightPixels;
    }

    private DisplayMetrics metrics(Context ctx) {
        return (ctx != null ? ctx : context).getResources().getDisplayMetrics();
    }

    // ---------------------------------------------------------------- outside screens

    /** Opens the url in a browser (ACTION_VIEW). */
    public void openUrl(String url) {
        if (StringUtil.isBlank(url)) {
            return;
        }
        startOutside(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the dialer with the number (commas and # encoded). */
    public void callPhone(Activity activity, String phone) {
        if (StringUtil.isBlank(phone)) {
            return;
        }
        startOutside(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))));
    }

    /** The app's details screen in system settings (to grant permissions). */
    public void openSettingPermissions(Activity activity) {
        startOutside(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    private void startOutside(Context ctx, Intent intent) {
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("没有可以打开的应用");
        }
    }

    /** Full-screen preview of one image; a tap closes it. */
    public void showImagePreviewSingle(Activity activity, String url, View from) {
        if (StringUtil.isBlank(url)) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        Glide.with(activity).load(url).into(image);
        dialog.show();
    }

    /**
     * Picks one image through the system picker (ACTION_GET_CONTENT); the copy's path goes to
     * onSuccess. Without a picker on the device the callback gets onError. Cropping is not done:
     * the picked image is returned as it is.
     */
    public void openPhotoSelectSingle(Activity activity, IPhotoSelectCallback callback, boolean crop) {
        PhotoPicker.pick(activity, callback);
    }

    /** As above; aspectX:aspectY is the wanted crop ratio (not applied, see above). */
    public void openPhotoSelectSingle(Activity activity, int aspectX, int aspectY, IPhotoSelectCallback callback, boolean crop) {
        PhotoPicker.pick(activity, callback);
    }

    /** As above with a PhotoSingleCallBack: getPhotos(path, compress, 200KB) or onFail(message). */
    public void openPhotoSelectSingle(Activity activity, final PhotoSingleCallBack callback, boolean crop) {
        PhotoPicker.pick(activity, new PhotoPicker.Result() {
            @Override
            public void onPicked(String path) {
                callback.getPhotos(path, true, 200f);
            }

            @Override
            public void onNone(String message, boolean cancelled) {
                callback.onFail(message);
            }
        });
    }

    /** Download directory: external storage /dorvoza (created when missing). */
    public String getFilePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "dorvoza");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Folder of the outside documents (演示文档), ending with a separator (created when missing). It
     * sits beside the download folder, not in it: 下载资料 lists the download folder's entries.
     */
    public String getOutPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "dorvoza_out");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Shows the order just created ("order_code", and "fee"/"price" when present). Nothing is paid
     * here: the screen pays through its own pay flow.
     */
    public void showOrder(Activity activity, JSONObject order, View anchor) {
        if (activity == null || activity.isFinishing() || order == null) {
            return;
        }
        String code = order.getString("order_code");
        String fee = StringUtil.isBlank(order.getString("fee")) ? order.getString("price") : order.getString("fee");
        String msg = "订单号：" + (code == null ? "" : code) + (StringUtil.isBlank(fee) ? "" : "\n金额：" + fee);
        new AlertDialog.Builder(activity).setTitle("订单已创建").setMessage(msg).setPositiveButton("确定", null).show();
    }
}
