package com.dorvoza.event;

import com.znz.compass.znzlibray.eventbus.BaseEvent;

/**
 * A list entry changed: the flag says how, bean is the changed entry or value its id.
 */
public class EventList<T> extends BaseEvent {
    private T bean;
    private String value;

    public EventList(int flag) {
        super(flag);
    }

    public EventList(int flag, T bean) {
        super(flag);
        this.bean = bean;
    }

    public EventList(int flag, String value) {
        super(flag);
        this.value = value;
    }

    public T getBean() {
        return bean;
    }

    public String getValue() {
        return value;
    }
}
