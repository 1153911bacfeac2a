/*
 * Returns root.findViewById(id) cast to the caller's type; a type mismatch throws
 * ClassCastException at the caller's assignment.
 */
package com.znz.compass.znzlibray.utils;

import android.view.View;

/**
 * Typed findViewById on an inflated root.
 */
public final class ViewHolder {
    private ViewHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T init(View root, int id) {
        return (T) root.findViewById(id);
    }
}
