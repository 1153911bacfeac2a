package com.znz.compass.znzlibray.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment helpers. An instance holds the fragment currently shown in mContent.
 */
public class FragmentUtil {
    /** The fragment currently shown (kept by the screen that switches fragments). */
    public Fragment mContent;

    public FragmentUtil() {
    }

    /** Adds the fragment into the container view. */
    public static void addFragmentToActivity(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
