package com.znz.compass.znzlibray.views.imageloder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dorvoza.R;

import java.io.File;

/**
 * An ImageView that loads its picture from a URL (or a local file path) with Glide. A blank
 * address shows the placeholder and loads nothing; a failed load shows the placeholder too.
 */
public class HttpImageView extends AppCompatImageView {

    public HttpImageView(Context context) {
        super(context);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HttpImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Round avatar; the default avatar when the address is blank. */
    public void loadHeaderImage(String url) {
        loadHeaderImage(url, true);
    }

    /** Round avatar; useCache false reloads it past the memory cache (a just-changed avatar). */
    public void loadHeaderImage(String url, boolean useCache) {
        loadRound(url, R.drawable.znz_default_header, useCache);
    }

    public void loadCircleImage(String url) {
        loadRound(url, R.drawable.znz_default_header, true);
    }

    public void loadRectImage(String url) {
        loadPlain(url, R.drawable.znz_default_image);
    }

    public void loadSquareImage(String url) {
        loadPlain(url, R.drawable.znz_default_image);
    }

    /** Cover of a live / replay. */
    public void loadLiveImage(String url) {
        loadPlain(url, R.drawable.znz_default_image);
    }

    private void loadPlain(String url, int placeholder) {
        Object model = model(url);
        RequestManager glide = model == null ? null : glide();
        if (glide == null) {
            setImageResource(placeholder);
            return;
        }
        glide.load(model).centerCrop().placeholder(placeholder).error(placeholder).into(this);
    }

    private void loadRound(String url, int placeholder, boolean useCache) {
        Object model = model(url);
        RequestManager glide = model == null ? null : glide();
        if (glide == null) {
            setImageResource(placeholder);
            return;
        }
        glide.load(model).asBitmap().centerCrop().placeholder(placeholder).error(placeholder)
                .skipMemoryCache(!useCache)
                .into(new BitmapImageViewTarget(this) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        round.setCircular(true);
                        getView().setImageDrawable(round);
                    }
                });
    }

    /** The Glide model for an address: URL string, local file, or null when blank. */
    private static Object model(String url) {
        if (url == null || url.trim().isEmpty() || "null".equals(url.trim())) {
            return null;
        }
        url = url.trim();
        if (url.startsWith("/")) {
            return new File(url);
        }
        if (url.startsWith("file:") || url.startsWith("content:")) {
            return Uri.parse(url);
        }
        return url;
    }

    /** Glide for this view's screen, or null when that screen is already destroyed. */
    private RequestManager glide() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity a = (Activity) c;
            if (a.isFinishing() || (Build.VERSION.SDK_INT >= 17 && a.isDestroyed())) {
                return null;
            }
        }
        try {
            return Glide.with(getContext());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
