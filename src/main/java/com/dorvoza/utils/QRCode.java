/*
 * Draws a QR code into a new bitmap and can stamp a logo in its centre. zxing's QRCodeWriter
 * encodes the content into a BitMatrix using UTF-8, a one-module margin and the highest
 * error-correction level. The module flags are copied into a black-and-white ARGB pixel array,
 * which becomes the bitmap. createQRCodeWithLogo then scales the logo and draws it onto that same
 * bitmap through a Canvas.
 */
package com.dorvoza.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code images (zxing).
 */
public class QRCode {

    private QRCode() {
    }

    /**
     * A size x size QR code of content with the logo drawn in its middle (a fifth of the width);
     * high error correction keeps it readable under the logo. Null when content cannot be encoded.
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        Bitmap qr = createQRCode(content, size);
        // A zero logo width would divide by zero in the height formula below, so any unusable logo
        // just returns the plain code.
        if (qr == null || logo == null || logo.getWidth() == 0 || logo.getHeight() == 0) {
            return qr;
        }
        int logoSize = size / 5;
        // Keeps the logo's aspect ratio: with size 500, logoSize is 100, and a 200x100 logo gets
        // height 100*100/200 = 50. The floor of 1 stops a very wide logo from reaching height 0,
        // which createScaledBitmap rejects.
        int logoHeight = Math.max(1, logoSize * logo.getHeight() / logo.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoHeight, true);
        Canvas canvas = new Canvas(qr);
        // Centres the logo: (500 - 100) / 2 = 200 on each axis for the example above.
        canvas.drawBitmap(scaled, (size - scaled.getWidth()) / 2f, (size - scaled.getHeight()) / 2f, null);
        return qr;
    }

    private static Bitmap createQRCode(String content, int size) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are stored row by row, so (x, y) goes to index y*size + x.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // A stride of size matches that row-by-row layout of the array.
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
