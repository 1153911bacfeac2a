// Stand-in for the Gensee live/VOD SDK (com.gensee.pdu.PduPage), not the real SDK: one page of a shared document.
package com.gensee.pdu;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class PduPage {
    private final int docId;
    private final int pageIndex;
    private final Bitmap bitmap;
    private byte[] png;

    public PduPage(int docId, int pageIndex, Bitmap bitmap) {
        this.docId = docId;
        this.pageIndex = pageIndex;
        this.bitmap = bitmap;
    }

    public int getDocId() {
        return docId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The page as PNG bytes (empty without an image). */
    public synchronized byte[] getPngData() {
        if (png == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            png = out.toByteArray();
        }
        return png;
    }
}
