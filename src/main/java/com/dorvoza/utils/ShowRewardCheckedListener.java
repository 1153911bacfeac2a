/*
 * Provides one shared radio-group listener that passes each selection change to the static
 * PopupWindowManager._lambda$showReward$28.
 */
package com.dorvoza.utils;

import android.widget.RadioGroup;

final class ShowRewardCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private ShowRewardCheckedListener() {
    }

    /**
     * Created once at class load; holding no fields, the same object is returned by create to
     * every caller.
     */
    private static final ShowRewardCheckedListener instance = new ShowRewardCheckedListener();

    public static RadioGroup.OnCheckedChangeListener create() {
        return instance;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        PopupWindowManager._lambda$showReward$28(group, checkedId);
    }
}
