/*
 * Forwards radio-group selection changes, together with a fixed String array, to the static
 * PopupWindowManager._lambda$showBuyPayWay$17.
 */
package com.dorvoza.utils;

import android.widget.RadioGroup;

final class ShowBuyPayWayCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Stored by reference, not copied, so later changes to the caller's array are seen on each
     * callback.
     */
    private final String[] items;


    private ShowBuyPayWayCheckedListener(String[] items) {
        this.items = items;
    }

    private static RadioGroup.OnCheckedChangeListener get(String[] items) {
        return new ShowBuyPayWayCheckedListener(items);
    }

    public static RadioGroup.OnCheckedChangeListener create(String[] items) {
        return new ShowBuyPayWayCheckedListener(items);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is passed through untouched, including -1 when the group's selection is
        // cleared.
        PopupWindowManager._lambda$showBuyPayWay$17(items, group, checkedId);
    }
}
