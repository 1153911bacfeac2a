// Stand-in for the Gensee live/VOD SDK (com.gensee.taskret.OnTaskRet), not the real SDK: the result of an asynchronous call.
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean ret, int code, String desc);
}
