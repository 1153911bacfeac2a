package com.znz.compass.znzlibray.eventbus;

/**
 * An EventBus event carrying an int flag. The library posts it with {@link #FLAG_LOGOUT} when the
 * session ends (DataManager.logout), so a running live closes before its screens are finished.
 */
public class BaseEvent {
    /** Posted by DataManager.logout; TVodDetailFrag closes the live on it. */
    public static final int FLAG_LOGOUT = 0x90000;

    private int flag;

    public BaseEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
