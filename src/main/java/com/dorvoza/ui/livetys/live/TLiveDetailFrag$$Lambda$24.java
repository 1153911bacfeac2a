/*
 * Routes clicks to the static TLiveDetailFrag._lambda$null$23. It holds no fragment, so one shared
 * instance serves every caller.
 */
package com.dorvoza.ui.livetys.live;

import android.view.View;

final class TLiveDetailFrag$$Lambda$24 implements View.OnClickListener {
    /**
     * Created once with the class; lambdaFactory$ returns this same object every time.
     */
    private static final TLiveDetailFrag$$Lambda$24 instance = new TLiveDetailFrag$$Lambda$24();

    private TLiveDetailFrag$$Lambda$24() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        // Static call: the view is forwarded without any fragment instance.
        TLiveDetailFrag._lambda$null$23(view);
    }
}
