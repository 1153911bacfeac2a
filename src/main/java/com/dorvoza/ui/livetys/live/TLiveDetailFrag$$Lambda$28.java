/*
 * Forwards a task result to the static TLiveDetailFrag._lambda$null$17. It keeps no state, so one
 * shared instance serves every caller.
 */
package com.dorvoza.ui.livetys.live;

import com.gensee.taskret.OnTaskRet;

final class TLiveDetailFrag$$Lambda$28 implements OnTaskRet {
    /**
     * Built once with the class and returned by every lambdaFactory$ call.
     */
    private static final TLiveDetailFrag$$Lambda$28 instance = new TLiveDetailFrag$$Lambda$28();

    private TLiveDetailFrag$$Lambda$28() {
    }

    public static OnTaskRet lambdaFactory$() {
        return instance;
    }

    @Override
    public void onTaskRet(boolean ret, int code, String str) {
        // Hands on all three result values in the order received.
        TLiveDetailFrag._lambda$null$17(ret, code, str);
    }
}
