/*
 * Click listener whose only job is to call _lambda$handleCanJoin$12 on its stored TVodDetailFrag
 * with the view that was clicked.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$13 implements View.OnClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$13(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$13(fragment);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$13(fragment);
    }

    @Override
    public void onClick(View view) {
        // Runs synchronously on the thread that dispatches the click; no thread switch happens
        // here.
        this.fragment._lambda$handleCanJoin$12(view);
    }
}
