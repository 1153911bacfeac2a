/*
 * Forwards radio-group selection changes, together with a fixed String array, to the static
 * PopupWindowManager._lambda$showJoinCircle$22.
 */
package com.dorvoza.utils;

import android.widget.RadioGroup;

final class ShowJoinCircleCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Stored by reference, not copied, so later edits to the caller's array show up on each
     * callback.
     */
    private final String[] items;

    private ShowJoinCircleCheckedListener(String[] items) {
        this.items = items;
    }

    private static RadioGroup.OnCheckedChangeListener get(String[] items) {
        return new ShowJoinCircleCheckedListener(items);
    }

    public static RadioGroup.OnCheckedChangeListener create(String[] items) {
        return new ShowJoinCircleCheckedListener(items);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId goes through unchanged, including -1 when the group's selection is cleared.
        PopupWindowManager._lambda$showJoinCircle$22(items, group, checkedId);
    }
}
