/*
 * Puts a ZnzRemind overlay on top of the layout's children so a page can show a spinner or a
 * no-data text over its content. The overlay is created in the constructor and added as the last
 * child once inflation finishes. The show methods re-add it if it has lost its parent, and the
 * hide methods only hide it.
 */
package com.znz.compass.znzlibray.views;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A CoordinatorLayout (id znzCoordinator) with a loading overlay above its children, used by
 * detail pages while their first request runs.
 */
public class CoordinatorLayoutWithLoading extends CoordinatorLayout {

    private final ZnzRemind remind;

    public CoordinatorLayoutWithLoading(Context context) {
        this(context, null);
    }

    public CoordinatorLayoutWithLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        remind = new ZnzRemind(context);
        // The raised elevation draws the overlay above children that have their own elevation,
        // such as an app bar, which would otherwise draw over a later-added view.
        ViewCompat.setElevation(remind, 64f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attach();
    }

    private void attach() {
        // The parent check stops a second call from adding the same view again, which would throw
        // because it already has a parent.
        if (remind.getParent() == null) {
            addView(remind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showLoding() {
        attach();
        remind.showLoding();
    }

    public void hideLoding() {
        remind.hideLoding();
    }

    public void showNoData(String text) {
        attach();
        remind.showNoData(text);
    }

    public void hideNoData() {
        remind.hideLoding();
    }
}
