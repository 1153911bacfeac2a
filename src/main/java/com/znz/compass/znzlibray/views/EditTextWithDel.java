/*
 * Shows a clear icon in the right compound-drawable slot of an EditText while the field is
 * focused, enabled and non-empty. updateDelIcon re-checks that condition after every text change
 * and every focus change. onTouchEvent treats a release over the icon's strip as a request to
 * clear the text.
 */
package com.znz.compass.znzlibray.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorvoza.R;

/**
 * An EditText with an inline clear icon at its right end: shown while it has focus and text, a
 * tap on it empties the box.
 */
public class EditTextWithDel extends AppCompatEditText {

    private final Drawable delIcon;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is sized to 18dp by hand because setCompoundDrawables draws a drawable at its
        // own bounds.
        delIcon = AppCompatResources.getDrawable(context, R.drawable.abc_ic_clear_material);
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        delIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDelIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateDelIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelIcon();
    }

    private void updateDelIcon() {
        if (delIcon == null) {
            // A null check is needed because the icon field is final but still unset while the
            // super constructor runs.
            return; // called by the super constructor before the icon exists
        }
        boolean show = hasFocus() && isEnabled() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // The drawables are replaced only when the icon's visibility has to change, and the left,
        // top and bottom slots are passed back unchanged.
        if ((d[2] == delIcon) != show) {
            setCompoundDrawables(d[0], d[1], show ? delIcon : null, d[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is an icon-wide strip just inside the right padding: with width 300,
        // padding 20 and an icon 54 wide, x >= 226 counts as a hit. Only ACTION_UP is intercepted,
        // so down and move events still reach the normal EditText handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == delIcon
                && event.getX() >= getWidth() - getPaddingRight() - delIcon.getBounds().width()) {
            // Clearing fires onTextChanged, which hides the icon because the length is now 0.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
