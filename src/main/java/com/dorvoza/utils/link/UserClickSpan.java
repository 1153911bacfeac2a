package com.dorvoza.utils.link;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable user or team name in a message ("#name#"): blue, not underlined. The caller's
 * onClick opens the user or the team.
 */
public abstract class UserClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#3D7DD8"));
        ds.setUnderlineText(false);
    }
}
