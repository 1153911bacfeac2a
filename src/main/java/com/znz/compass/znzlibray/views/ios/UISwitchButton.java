/*
 * Adds nothing to SwitchCompat; the two constructors serve creation from code and inflation from
 * XML.
 */
package com.znz.compass.znzlibray.views.ios;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/** An on/off switch (a CompoundButton: setChecked, setOnCheckedChangeListener). */
public class UISwitchButton extends SwitchCompat {

    public UISwitchButton(Context context) {
        super(context);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
