package com.znz.compass.znzlibray.views.blur;

import android.graphics.Bitmap;

/** Blurs a bitmap (two passes of a horizontal + vertical box blur, close to a Gaussian blur). */
public class FastBlur {

    /**
     * Returns the blurred picture: src itself when canReuseInBitmap and src is mutable, else a
     * blurred copy. radius below 1 leaves the picture sharp.
     */
    public static Bitmap doBlur(Bitmap src, int radius, boolean canReuseInBitmap) {
        if (src == null) {
            return null;
        }
        Bitmap bitmap = canReuseInBitmap && src.isMutable() ? src
                : src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            box(pix, tmp, w, h, radius, 1, w);   // rows
            box(tmp, pix, h, w, radius, w, 1);   // columns
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Box blur along lines: {@code lines} lines of {@code len} pixels; pixel i of line j is at
     * j * lineStep + i * step.
     */
    private static void box(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        int div = 2 * r + 1;
        for (int j = 0; j < lines; j++) {
            int base = j * lineStep;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, len) * step];
                sa += p >>> 24; sr += (p >> 16) & 0xFF; sg += (p >> 8) & 0xFF; sb += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (sa / div) << 24 | (sr / div) << 16 | (sg / div) << 8 | (sb / div);
                int o = in[base + clamp(i - r, len) * step];
                int n = in[base + clamp(i + r + 1, len) * step];
                sa += (n >>> 24) - (o >>> 24);
                sr += ((n >> 16) & 0xFF) - ((o >> 16) & 0xFF);
                sg += ((n >> 8) & 0xFF) - ((o >> 8) & 0xFF);
                sb += (n & 0xFF) - (o & 0xFF);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
