package com.dorvoza.utils.link;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable read title in a message ("#title#"): blue, not underlined. The caller's onClick
 * opens the read.
 */
public abstract class ReadClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#3D7DD8"));
        ds.setUnderlineText(false);
    }
}
