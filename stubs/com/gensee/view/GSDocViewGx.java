// Stand-in for the Gensee live/VOD SDK (com.gensee.view.GSDocViewGx), not the real SDK: shows the current page image of the
// stand-in document module and reports single/double taps.
package com.gensee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.gensee.doc.CtrlMode;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.IGSDocView;

public class GSDocViewGx extends ImageView implements IGSDocView {
    private OnDocViewEventListener listener;
    private boolean touchForbidden;
    private final GestureDetector detector;

    public GSDocViewGx(Context context) {
        this(context, null);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener != null && listener.onSingleClicked(GSDocViewGx.this);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return listener != null && listener.onDoubleClicked(GSDocViewGx.this);
            }
        });
    }

    /**
     * The mode is ignored in this stub, so touch handling stays the same in every mode, where the
     * SDK view would change it.
     */
    public void setCtrlMode(CtrlMode mode) {
    }

    @Override
    public void showAdaptView() {
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnDocViewClickedListener(OnDocViewEventListener listener) {
        this.listener = listener;
    }

    public void setTouchforbidden(boolean forbidden) {
        this.touchForbidden = forbidden;
    }

    /** Called by the stand-in RtSdk when a page is ready. */
    public void showPage(Bitmap page) {
        setImageBitmap(page);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchForbidden) {
            return false;
        }
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
