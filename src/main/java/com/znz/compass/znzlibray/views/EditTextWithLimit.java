/*
 * Inflates an EditText and a counter TextView into a vertical box. The android:hint and
 * android:maxLength values from the layout are applied to the inner EditText, and a watcher
 * rewrites the counter after every edit.
 */
package com.znz.compass.znzlibray.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvoza.R;

/**
 * A multi-line input box with a length counter "n/max" under it. The layout's android:hint and
 * android:maxLength (default 200) apply to the inner EditText.
 */
public class EditTextWithLimit extends LinearLayout {

    /**
     * Index 0 is the hint and index 1 is maxLength, matching the getText(0) and getInt(1, 200)
     * reads below.
     */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.maxLength};
    private final EditText editText;
    private final TextView tvCount;
    private final int maxLength;

    public EditTextWithLimit(Context context) {
        this(context, null);
    }

    public EditTextWithLimit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.znz_view_edit_limit, this, true);
        editText = (EditText) findViewById(R.id.znzLimitEdit);
        tvCount = (TextView) findViewById(R.id.znzLimitCount);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        editText.setHint(a.getText(0));
        // The limit is kept in a field so the counter can show it; without the attribute it is
        // 200.
        maxLength = a.getInt(1, 200);
        a.recycle();
        // This replaces any filters already on the inner EditText, so typed or pasted text is cut
        // at maxLength and the counter never goes past "max/max".
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Sets the counter before any typing, for example "0/200" with the default limit and an
        // empty box.
        updateCount();
    }

    private void updateCount() {
        tvCount.setText(editText.length() + "/" + maxLength);
    }

    public EditText getEditText() {
        return editText;
    }

    /** Background colour of the whole box, from a colour resource. */
    public void setLimitBackgroundColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
