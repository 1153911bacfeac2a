package com.dorvoza.event;

import com.znz.compass.znzlibray.eventbus.BaseEvent;

/**
 * Result of a payment (1024 = paid). Only the pay screens subscribe; it is posted by the payment
 * callback, never by the app itself.
 */
public class EventPay extends BaseEvent {

    public EventPay(int flag) {
        super(flag);
    }
}
