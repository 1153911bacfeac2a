// Stand-in for the Gensee live/VOD SDK (com.gensee.callback.IRoomCallBack), not the real SDK: what a live room reports to
// the screen that joined it.
package com.gensee.callback;

import android.content.Context;

import com.gensee.common.ServiceType;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;

public interface IRoomCallBack {
    void onInit(boolean result);

    void onJoin(boolean result);

    /** result 0 = joined. */
    void onRoomJoin(int result, UserInfo self, boolean svrFailover);

    /** reason 0 = left by own request. */
    void onRoomLeave(int reason);

    void onRoomReconnecting();

    void onRoomLock(boolean isLocked);

    void onRoomUserJoin(UserInfo user);

    void onRoomUserUpdate(UserInfo user);

    void onRoomUserLeave(UserInfo user);

    Context onGetContext();

    ServiceType getServiceType();

    void onRoomPublish(State state);

    void onRoomRecord(State state);

    void onRoomData(String key, long value);

    void onRoomBroadcastMsg(String msg);
}
