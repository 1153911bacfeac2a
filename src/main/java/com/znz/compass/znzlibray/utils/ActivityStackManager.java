/*
 * One shared list of activities, guarded by the instance's own lock. Pushing ignores duplicates.
 * killAllActivity takes a copy and clears the list under the lock, then finishes the activities
 * outside it, newest first, skipping any that are already finishing.
 */
package com.znz.compass.znzlibray.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities in creation order (BaseActivity pushes on create, pops on destroy).
 */
public final class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> stack = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        if (!stack.contains(activity)) {
            stack.add(activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        stack.remove(activity);
    }

    /** Finishes every open activity. */
    public void killAllActivity() {
        List<Activity> all;
        synchronized (this) {
            all = new ArrayList<>(stack);
            stack.clear();
        }
        // Working on the copy keeps this loop safe while finish triggers callbacks that pop from
        // the stack.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).isFinishing()) {
                all.get(i).finish();
            }
        }
    }
}
