package com.znz.compass.znzlibray.views.imageloder;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Entry to the image loader (Glide 3): {@code ZnzImageLoder.loadHttp(ctx).load(url).into(view)}. */
public class ZnzImageLoder {

    public static RequestManager loadHttp(Context context) {
        return Glide.with(context);
    }
}
