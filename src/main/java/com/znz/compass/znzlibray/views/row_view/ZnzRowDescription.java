package com.znz.compass.znzlibray.views.row_view;

import android.view.View;

/**
 * One settings row of a {@link ZnzRowGroupView}: icon, title, value (or the hint while the value
 * is blank), right arrow, divider, click listener. Built with {@link Builder}; the value can be
 * changed later ({@link #setValue}, then {@link ZnzRowGroupView#notifyDataChanged}).
 */
public class ZnzRowDescription {

    private String title;
    private String value;
    private String hint;
    private int iconResId;
    private boolean enableArraw;
    private boolean enableHide;
    private boolean enableLongLine;
    private int valueColor;
    private boolean hasValueColor;
    private View.OnClickListener onClickListener;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    int getIconResId() {
        return iconResId;
    }

    boolean isEnableArraw() {
        return enableArraw;
    }

    boolean isEnableHide() {
        return enableHide;
    }

    boolean isEnableLongLine() {
        return enableLongLine;
    }

    boolean hasValueColor() {
        return hasValueColor;
    }

    int getValueColor() {
        return valueColor;
    }

    View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {
        private final ZnzRowDescription d = new ZnzRowDescription();

        public Builder withTitle(String title) {
            d.title = title;
            return this;
        }

        public Builder withValue(String value) {
            d.value = value;
            return this;
        }

        /** Shown in the value place while the value is blank. */
        public Builder withHint(String hint) {
            d.hint = hint;
            return this;
        }

        public Builder withIconResId(int iconResId) {
            d.iconResId = iconResId;
            return this;
        }

        /** Right arrow. */
        public Builder withEnableArraw(boolean enable) {
            d.enableArraw = enable;
            return this;
        }

        /** The value place is hidden while it has neither value nor hint. */
        public Builder withEnableHide(boolean enable) {
            d.enableHide = enable;
            return this;
        }

        /** Full-width divider under the row (default: indented). */
        public Builder withEnableLongLine(boolean enable) {
            d.enableLongLine = enable;
            return this;
        }

        /** Value text colour (a colour int). */
        public Builder withValueColor(int color) {
            d.valueColor = color;
            d.hasValueColor = true;
            return this;
        }

        public Builder withOnClickListener(View.OnClickListener listener) {
            d.onClickListener = listener;
            return this;
        }

        public ZnzRowDescription build() {
            return d;
        }
    }
}
