/*
 * Stateless OnTaskRet callback that forwards each result, meaning the boolean, the int and the
 * string, unchanged to the static TLiveRoomFrag._lambda$null$3.
 */
package com.dorvoza.ui.livetys.manager;

import com.gensee.taskret.OnTaskRet;

final /* synthetic */ class TLiveRoomFrag$$Lambda$24 implements OnTaskRet {
    /**
     * A single shared instance is returned by every lambdaFactory$ call.
     */
    private static final TLiveRoomFrag$$Lambda$24 instance = new TLiveRoomFrag$$Lambda$24();

    private TLiveRoomFrag$$Lambda$24() {
    }

    public static OnTaskRet lambdaFactory$() {
        return instance;
    }

    public void onTaskRet(boolean ret, int i, String str) {
        TLiveRoomFrag._lambda$null$3(ret, i, str);
    }
}
