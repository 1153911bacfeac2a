/*
 * A stateless click listener that sends each clicked view to the static
 * VodDetailActivity._lambda$onViewClicked$11.
 */
package com.dorvoza.ui.live.vod;

import android.view.View;

final /* synthetic */ class VodDetailActivityLambda11 implements View.OnClickListener {
    /**
     * It holds no state, so a single instance is shared by every caller.
     */
    private static final VodDetailActivityLambda11 instance = new VodDetailActivityLambda11();

    private VodDetailActivityLambda11() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        VodDetailActivity._lambda$onViewClicked$11(view);
    }
}
