// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.PDFView), not the real library:
// renders the pages with the framework's android.graphics.pdf.PdfRenderer (no pdfium) into a
// vertically scrolling column of images (blank pages where PdfRenderer cannot run).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the real PDFView, which is a RelativeLayout, this stub is a ScrollView whose only child
 * is the page column it adds itself.
 */
public class PDFView extends ScrollView {
    /**
     * At most 100 pages get a view, while getPageCount still reports the renderer's full count;
     * the real library can show every page.
     */
    private static final int MAX_PAGES = 100;
    private static final int DEFAULT_WIDTH = 1080;
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private final LinearLayout pages;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    private void render(File file, final int defaultPage) throws IOException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        pages.removeAllViews();
        pageCount = 0;
        int width = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(fd);
        try {
            pageCount = renderer.getPageCount();
            for (int i = 0; i < Math.min(pageCount, MAX_PAGES); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                try {
                    int w = Math.max(1, page.getWidth());
                    int h = Math.max(1, page.getHeight());
                    Bitmap bmp = Bitmap.createBitmap(width, Math.max(1, width * h / w), Bitmap.Config.ARGB_8888);
                    bmp.eraseColor(Color.WHITE);
                    page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView iv = new ImageView(getContext());
                    iv.setAdjustViewBounds(true);
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    iv.setImageBitmap(bmp);
                    pages.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } finally {
                    page.close();
                }
            }
        } finally {
            renderer.close();
            fd.close();
        }
        if (defaultPage > 0 && defaultPage < pages.getChildCount()) {
            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0, pages.getChildAt(defaultPage).getTop());
                }
            });
        }
    }

    /**
     * Where PdfRenderer cannot run (a host without pdfium, such as a JVM test runner), the pages of
     * the document's page tree are shown as blank white pages.
     */
    private void blankPages(File file) {
        pages.removeAllViews();
        pageCount = 0;
        try {
            byte[] data = new byte[(int) Math.min(file.length(), 64L << 20)];
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                in.readFully(data);
            } finally {
                in.close();
            }
            Matcher m = PAGE.matcher(new String(data, "ISO-8859-1"));
            while (m.find()) {
                pageCount++;
            }
        } catch (IOException e) {
            Log.e("PDFView", "cannot read " + file, e);
        }
        int width = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
        for (int i = 0; i < Math.min(pageCount, MAX_PAGES); i++) {
            View page = new View(getContext());
            page.setBackgroundColor(Color.WHITE);
            pages.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 297 / 210));
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        /** Pages are stacked vertically whatever is asked. */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        /**
         * This stub renders all pages at once on the calling thread, whereas the real library
         * decodes in the background. Any failure here is only logged and falls back to blank
         * pages.
         */
        public void load() {
            try {
                render(file, defaultPage);
            } catch (IOException | RuntimeException | LinkageError e) {
                Log.e("PDFView", "cannot render " + file, e);
                blankPages(file);
            }
        }
    }
}
