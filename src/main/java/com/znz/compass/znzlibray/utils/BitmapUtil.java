/*
 * Decodes bitmaps either from a resource id or from a file.
 */
package com.znz.compass.znzlibray.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

/**
 * Bitmap loading.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static Bitmap getResourceBitmap(Context context, int res) {
        // Passes BitmapFactory's result straight back, so this may be null.
        return BitmapFactory.decodeResource(context.getResources(), res);
    }

    public static Bitmap getImageBitmap(File file) throws IOException {
        // Unlike the resource variant, a missing file or undecodable data raises an IOException
        // instead of returning null.
        if (file == null || !file.isFile()) {
            throw new IOException("no such image: " + file);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        return bitmap;
    }
}
