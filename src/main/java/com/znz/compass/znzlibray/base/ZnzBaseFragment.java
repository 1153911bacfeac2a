package com.znz.compass.znzlibray.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Non-generic root of BaseFragment. The generic view lookups live here so that fragments
 * extending the raw BaseFragment still get the typed result (a raw type erases only the members
 * its own generic class declares).
 */
public abstract class ZnzBaseFragment extends Fragment {
    /** The fragment's root view (set by BaseFragment.onCreateView). */
    protected View rootView;

    /** Looks the id up in the fragment's root view. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T bindViewById(int id) {
        View root = rootView != null ? rootView : getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T bindViewById(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
