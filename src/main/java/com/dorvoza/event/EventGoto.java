package com.dorvoza.event;

import com.znz.compass.znzlibray.eventbus.BaseEvent;

/**
 * Asks a screen to go somewhere: the share pages post 770 with the page to show as value.
 */
public class EventGoto extends BaseEvent {
    private String value;

    public EventGoto(int flag) {
        super(flag);
    }

    public EventGoto(int flag, String value) {
        super(flag);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
