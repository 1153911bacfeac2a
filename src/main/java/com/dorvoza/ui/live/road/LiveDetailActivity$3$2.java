/*
 * Tab listener that posts a new EventList with code 1286 on the default EventBus when the tab at
 * position 3 becomes selected. Unselect and reselect do nothing.
 */
package com.dorvoza.ui.live.road;

import android.support.design.widget.TabLayout;

import com.dorvoza.event.EventList;

import org.greenrobot.eventbus.EventBus;

class LiveDetailActivity$3$2 implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions are zero-based, so this is the fourth tab. Reselecting it posts nothing,
        // because only onTabSelected checks.
        if (tab.getPosition() == 3) {
            EventBus.getDefault().post(new EventList<>(1286));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    final LiveDetailActivity$3 outer;
    LiveDetailActivity$3$2(LiveDetailActivity$3 this$1){
        outer=this$1;
    }
}
