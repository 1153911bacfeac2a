/*
 * A movement method that lets a TextView with clickable spans take a touch only when it lands on a
 * span, so the parent row receives every other touch.
 */
package com.dorvoza.utils.link;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that reacts only to a tap on a span: the span gets the click, and a tap
 * elsewhere in the text is left to the row (so a list item stays clickable).
 */
public class MyLinkMovementMethod extends LinkMovementMethod {
    private static MyLinkMovementMethod instance;

    /**
     * One shared instance, created lazily on first use.
     */
    public static MyLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new MyLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Move, cancel and other actions are not claimed, so scrolling and the row's own handling
        // still see them.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Turns the touch point into coordinates within the text layout by removing padding and
        // adding the current scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // Off any span, the selection is cleared and false hands the touch on.
        if (spans.length == 0) {
            Selection.removeSelection(buffer);
            return false;
        }
        // A down touch highlights the span's range, and the up touch on a span runs its click;
        // returning true claims both.
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
        }
        return true;
    }
}
