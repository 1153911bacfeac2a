/*
 * Click listener that relays to the static TVodDetailFrag._lambda$onViewClicked$20 and holds no
 * fragment or other state.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$21 implements View.OnClickListener {
    private static final TVodDetailFrag$$Lambda$21 instance = new TVodDetailFrag$$Lambda$21();

    private TVodDetailFrag$$Lambda$21() {
    }

    /**
     * Always returns the same shared instance, so every attachment uses one object.
     */
    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        TVodDetailFrag._lambda$onViewClicked$20(view);
    }
}
