package com.dorvoza.event;

import com.znz.compass.znzlibray.eventbus.BaseEvent;

/**
 * "Something changed, refresh" event. The flag says what changed; value, type and id carry the
 * picked text, its kind and its id (e.g. 547: organisation name and id), bool a switch state.
 */
public class EventRefresh<T> extends BaseEvent {
    private String value;
    private String type;
    private String id;
    private boolean bool;

    public EventRefresh(int flag) {
        super(flag);
    }

    public EventRefresh(int flag, boolean bool) {
        super(flag);
        this.bool = bool;
    }

    public EventRefresh(int flag, String value) {
        super(flag);
        this.value = value;
    }

    public EventRefresh(int flag, String value, String type) {
        super(flag);
        this.value = value;
        this.type = type;
    }

    public EventRefresh(int flag, String value, String type, String id) {
        super(flag);
        this.value = value;
        this.type = type;
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public boolean isBool() {
        return bool;
    }
}
