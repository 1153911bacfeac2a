/*
 * Shows a full-screen launch advert over an activity, with a one-second countdown on a main-thread
 * Handler that removes the overlay when it reaches zero. showSplashView builds the view, picks the
 * cached or default image, wires the taps and starts the tick. updateSplashData runs in the
 * background and stores the link in SharedPreferences and the image in a files-folder file, so a
 * later showSplashView picks both up. Every way of closing the overlay goes through dismiss, which
 * runs at most once.
 */
package com.dorvoza.views;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The launch advert: a full-screen overlay over the activity's content with a countdown "跳过 n"
 * button. It shows the advert image cached by updateSplashData (a file in the app's files folder,
 * present once the temp data SPLASH_IMG_URL is set) or else the default image. A tap on the image
 * reports the cached link through onSplashImageClick; when the countdown ends, or "跳过" is
 * tapped, the overlay goes away and onSplashViewDismiss is called.
 */
public class SplashView extends FrameLayout {
    /**
     * Name of the SharedPreferences file that holds only the advert link, stored under KEY_LINK.
     */
    private static final String PREFS = "splash_view";
    private static final String KEY_LINK = "splash_act_url";
    private static final String IMG_FILE = "splash_img.jpg";

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl);

        void onSplashViewDismiss(boolean initiativeDismiss);
    }

    /**
     * Bound to the main looper, so tick can update tvSkip and remove the view directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView tvSkip;
    private OnSplashViewActionListener listener;
    /**
     * Seconds still left on the countdown; tick decrements it.
     */
    private int seconds;
    /**
     * Set by the first dismiss; it makes later calls do nothing and stops image taps from
     * reporting the link.
     */
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With seconds 3, the first tick shows "跳过 2", the second shows "跳过 1", and the third
            // reaches 0 and dismisses with initiative false.
            seconds--;
            if (seconds <= 0) {
                dismiss(false);
            } else {
                tvSkip.setText("跳过 " + seconds);
                handler.postDelayed(this, 1000);
            }
        }
    };

    private SplashView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.WHITE);
        ImageView ivSplash = new ImageView(activity);
        // The id lets showSplashView find this image again with findViewById.
        ivSplash.setId(android.R.id.icon);
        ivSplash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivSplash, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvSkip = new TextView(activity);
        tvSkip.setTextColor(Color.WHITE);
        tvSkip.setTextSize(13);
        int pad = DipUtil.dip2px(10);
        tvSkip.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#66000000"));
        bg.setCornerRadius(DipUtil.dip2px(15));
        tvSkip.setBackground(bg);
        LayoutParams skipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.topMargin = DipUtil.dip2px(30);
        skipParams.rightMargin = DipUtil.dip2px(15);
        addView(tvSkip, skipParams);
    }

    public static void showSplashView(Activity activity, int seconds, int defaultImgRes, OnSplashViewActionListener listener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        SplashView view = new SplashView(activity);
        view.listener = listener;
        // A count of 0 or less becomes 1, so the overlay stays for at least one tick.
        view.seconds = Math.max(1, seconds);
        ImageView ivSplash = view.findViewById(android.R.id.icon);
        Bitmap cached = null;
        File file = imageFile(activity);
        // The cached image is used only when both the temp flag and the file are present.
        // decodeFile gives null for an unreadable file, and the default image is used instead.
        if (!StringUtil.isBlank(DataManager.getInstance(activity).readTempData("SPLASH_IMG_URL")) && file.exists()) {
            cached = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (cached != null) {
            ivSplash.setImageBitmap(cached);
        } else if (defaultImgRes != 0) {
            ivSplash.setImageResource(defaultImgRes);
        }
        ivSplash.setOnClickListener(v -> {
            if (view.listener != null && !view.dismissed) {
                // The link is read at tap time, so a link saved while the advert is showing is
                // still used.
                view.listener.onSplashImageClick(prefs(activity).getString(KEY_LINK, ""));
            }
        });
        view.tvSkip.setText("跳过 " + view.seconds);
        view.tvSkip.setOnClickListener(v -> view.dismiss(true));
        // Added as the last child of the content frame, so it is drawn over the activity's layout.
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.handler.postDelayed(view.tick, 1000);
    }

    /**
     * Downloads the advert image into the cache file (shown from the next launch) and stores its
     * link.
     */
    public static void updateSplashData(Activity activity, String imgUrl, String actUrl) {
        // The link is stored even when no image URL is given.
        updateSplashActUrl(activity, actUrl);
        if (StringUtil.isBlank(imgUrl)) {
            return;
        }
        File target = imageFile(activity);
        // execute() blocks, so the download runs on its own thread and never on the caller's
        // thread.
        new Thread(() -> {
            // The download goes to a temporary file that only a complete copy renames over the
            // target, so the target file is never left half-written.
            File tmp = new File(target.getPath() + ".tmp");
            try {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(imgUrl).build()).execute();
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        // Returning here still reaches the finally block, which closes the
                        // response.
                        return;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                } finally {
                    response.close();
                }
                // If the rename fails, the partial copy is removed and the previous image stays.
                if (!tmp.renameTo(target)) {
                    tmp.delete();
                }
            } catch (Exception e) {
                // On a network or IO failure the temporary file is removed; the target file is not
                // touched.
                tmp.delete();
            }
        }).start();
    }

    public static void updateSplashActUrl(Activity activity, String actUrl) {
        // apply() writes in the background, and a null link is stored as "".
        prefs(activity).edit().putString(KEY_LINK, actUrl == null ? "" : actUrl).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static File imageFile(Context context) {
        return new File(context.getFilesDir(), IMG_FILE);
    }

    private void dismiss(boolean initiative) {
        // Both the skip tap and tick can get here, so this check makes the listener fire only
        // once.
        if (dismissed) {
            return;
        }
        dismissed = true;
        // Removes the pending tick so the countdown cannot fire after dismissal.
        handler.removeCallbacks(tick);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (listener != null) {
            listener.onSplashViewDismiss(initiative);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When the view is detached from its window, the countdown stops without calling the
        // listener.
        handler.removeCallbacks(tick);
    }
}
