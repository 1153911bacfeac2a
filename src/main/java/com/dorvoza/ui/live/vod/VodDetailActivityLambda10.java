/*
 * A stateless click listener that sends each clicked view to the static
 * VodDetailActivity._lambda$onViewClicked$10.
 */
package com.dorvoza.ui.live.vod;

import android.view.View;

final /* synthetic */ class VodDetailActivityLambda10 implements View.OnClickListener {
    /**
     * It captures nothing, so one shared instance serves every caller.
     */
    private static final VodDetailActivityLambda10 instance = new VodDetailActivityLambda10();

    private VodDetailActivityLambda10() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        VodDetailActivity._lambda$onViewClicked$10(view);
    }
}
