package com.dorvoza.event;

import com.znz.compass.znzlibray.eventbus.BaseEvent;

/**
 * A picker's result: either the picked bean (1538: a local file) or its texts (1537: title, id).
 */
public class EventSelect<T> extends BaseEvent {
    private T bean;
    private String[] values;

    public EventSelect(int flag, String[] values) {
        super(flag);
        this.values = values;
    }

    public EventSelect(int flag, T bean) {
        super(flag);
        this.bean = bean;
    }

    public T getBean() {
        return bean;
    }

    public String[] getValues() {
        return values;
    }
}
