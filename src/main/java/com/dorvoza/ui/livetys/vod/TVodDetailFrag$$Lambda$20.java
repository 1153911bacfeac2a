/*
 * Stateless click listener that calls the static TVodDetailFrag._lambda$onViewClicked$19 with the
 * clicked view; it captures no fragment instance.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$20 implements View.OnClickListener {
    /**
     * Single shared instance, created when the class is initialized.
     */
    private static final TVodDetailFrag$$Lambda$20 instance = new TVodDetailFrag$$Lambda$20();

    private TVodDetailFrag$$Lambda$20() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        TVodDetailFrag._lambda$onViewClicked$19(view);
    }
}
