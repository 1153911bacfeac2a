package com.dorvoza.ui.live.road;

import com.dorvoza.utils.DorvozaUtils;

/**
 * Applies DorvozaUtils.setIndicator to the tab layout reached through outer.this$0.
 */
class LiveDetailActivity$3$1 implements Runnable {
    @Override
    public void run() {
        //调用设置下划线
        DorvozaUtils.setIndicator(outer.this$0.commonTabLayout);
    }
    final LiveDetailActivity$3 outer;
    LiveDetailActivity$3$1(LiveDetailActivity$3 this$1){
        outer=this$1;
    }
}
