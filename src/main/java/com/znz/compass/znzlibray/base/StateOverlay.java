package com.znz.compass.znzlibray.base;

import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dorvoza.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One state view (loading or no-data) laid over a screen's content. In a LinearLayout host the
 * other children are hidden while it shows (toolbar and network bar stay); in a frame-like host
 * it is added on top.
 */
final class StateOverlay {
    private final int layoutRes;
    private View view;
    private final Map<View, Integer> hidden = new LinkedHashMap<>();

    StateOverlay(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /** Whether the view can hold the overlay. */
    static boolean canHost(View v) {
        return v instanceof LinearLayout || v instanceof RelativeLayout || v instanceof CoordinatorLayout
                || (v instanceof FrameLayout && !(v instanceof ScrollView) && !(v instanceof HorizontalScrollView)
                && !v.getClass().getName().endsWith("NestedScrollView"));
    }

    /** Shows the overlay in host (null host: nothing) and returns it. */
    View show(ViewGroup host) {
        if (host == null) {
            return null;
        }
        if (view != null && view.getParent() == host) {
            return view;
        }
        hide();
        view = LayoutInflater.from(host.getContext()).inflate(layoutRes, host, false);
        if (host instanceof LinearLayout) {
            for (int i = 0; i < host.getChildCount(); i++) {
                View child = host.getChildAt(i);
                int id = child.getId();
                if (child.getVisibility() != View.GONE && id != R.id.znzToolBar && id != R.id.llNetworkStatus) {
                    hidden.put(child, child.getVisibility());
                    child.setVisibility(View.GONE);
                }
            }
        }
        host.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    void hide() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        for (Map.Entry<View, Integer> e : hidden.entrySet()) {
            e.getKey().setVisibility(e.getValue());
        }
        hidden.clear();
    }

    boolean isShowing() {
        return view != null;
    }
}
