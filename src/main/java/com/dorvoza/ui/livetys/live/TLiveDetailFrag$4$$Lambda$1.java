/*
 * View click listener holding one TLiveDetailFrag$4 and forwarding every click, with the clicked
 * view, to its _lambda$onSuccess$0; lambdaFactory$ returns a new instance tied to the given
 * TLiveDetailFrag$4 on each call.
 */
package com.dorvoza.ui.livetys.live;

import android.view.View;

final class TLiveDetailFrag$4$$Lambda$1 implements View.OnClickListener {
    private final TLiveDetailFrag$4 listener;

    private TLiveDetailFrag$4$$Lambda$1(TLiveDetailFrag$4 tLiveDetailFrag$4) {
        this.listener = tLiveDetailFrag$4;
    }

    private static View.OnClickListener get$Lambda(TLiveDetailFrag$4 tLiveDetailFrag$4) {
        return new TLiveDetailFrag$4$$Lambda$1(tLiveDetailFrag$4);
    }

    public static View.OnClickListener lambdaFactory$(TLiveDetailFrag$4 tLiveDetailFrag$4) {
        return new TLiveDetailFrag$4$$Lambda$1(tLiveDetailFrag$4);
    }

    public void onClick(View view) {
        this.listener._lambda$onSuccess$0(view);
    }
}
