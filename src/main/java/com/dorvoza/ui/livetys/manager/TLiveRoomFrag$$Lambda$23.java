/*
 * Click listener that holds a Map chosen at creation and passes it, along with the clicked view,
 * to _lambda$null$5 on the bound fragment.
 */
package com.dorvoza.ui.livetys.manager;

import android.view.View;

import java.util.Map;

final /* synthetic */ class TLiveRoomFrag$$Lambda$23 implements View.OnClickListener {
    private final TLiveRoomFrag frag;
    /**
     * The same Map object is passed on every click, so entries added or removed after construction
     * are seen by the fragment method.
     */
    private final Map map;

    private TLiveRoomFrag$$Lambda$23(TLiveRoomFrag tLiveRoomFrag, Map map) {
        this.frag = tLiveRoomFrag;
        this.map = map;
    }

    private static View.OnClickListener get$Lambda(TLiveRoomFrag tLiveRoomFrag, Map map) {
        return new TLiveRoomFrag$$Lambda$23(tLiveRoomFrag, map);
    }

    public static View.OnClickListener lambdaFactory$(TLiveRoomFrag tLiveRoomFrag, Map map) {
        return new TLiveRoomFrag$$Lambda$23(tLiveRoomFrag, map);
    }

    public void onClick(View view) {
        this.frag._lambda$null$5(this.map, view);
    }
}
