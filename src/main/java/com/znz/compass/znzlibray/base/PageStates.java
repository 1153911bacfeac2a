package com.znz.compass.znzlibray.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.znz.compass.znzlibray.views.ZnzRemind;

/**
 * Loading and no-data states of a page. The layout's own state view is used when it has one
 * (CoordinatorLayoutWithLoading id znzCoordinator, else ZnzRemind id znzRemind); otherwise a state
 * view (znz_state_loading / znz_state_no_data) is laid over the page's content.
 */
final class PageStates {
    private final StateOverlay loading = new StateOverlay(R.layout.znz_state_loading);
    private final StateOverlay noData = new StateOverlay(R.layout.znz_state_no_data);

    private static View stateView(View root) {
        if (root == null) {
            return null;
        }
        View v = root.findViewById(R.id.znzCoordinator);
        if (v instanceof CoordinatorLayoutWithLoading) {
            return v;
        }
        v = root.findViewById(R.id.znzRemind);
        return v instanceof ZnzRemind ? v : null;
    }

    /** root: the page's view tree; host: where an overlay goes when the layout has no state view. */
    void showLoading(View root, ViewGroup host) {
        View sv = stateView(root);
        if (sv instanceof CoordinatorLayoutWithLoading) {
            ((CoordinatorLayoutWithLoading) sv).showLoding();
        } else if (sv instanceof ZnzRemind) {
            ((ZnzRemind) sv).showLoding();
        } else {
            noData.hide();
            loading.show(host);
        }
    }

    void hideLoading(View root) {
        View sv = stateView(root);
        if (sv instanceof CoordinatorLayoutWithLoading) {
            ((CoordinatorLayoutWithLoading) sv).hideLoding();
        } else if (sv instanceof ZnzRemind) {
            ((ZnzRemind) sv).hideLoding();
        }
        loading.hide();
    }

    /** text null: the default text. */
    void showNoData(View root, ViewGroup host, String text) {
        View sv = stateView(root);
        if (sv instanceof CoordinatorLayoutWithLoading) {
            ((CoordinatorLayoutWithLoading) sv).showNoData(text);
        } else if (sv instanceof ZnzRemind) {
            ((ZnzRemind) sv).showNoData(text);
        } else {
            loading.hide();
            View v = noData.show(host);
            if (v != null && text != null) {
                ((TextView) v.findViewById(R.id.tvZnzNoData)).setText(text);
            }
        }
    }

    void hideNoData(View root) {
        View sv = stateView(root);
        if (sv instanceof CoordinatorLayoutWithLoading) {
            ((CoordinatorLayoutWithLoading) sv).hideNoData();
        } else if (sv instanceof ZnzRemind) {
            ((ZnzRemind) sv).hideNoData();
        }
        noData.hide();
    }

    void clear() {
        loading.hide();
        noData.hide();
    }
}
