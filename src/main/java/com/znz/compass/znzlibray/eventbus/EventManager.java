package com.znz.compass.znzlibray.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration helper over the default greenrobot EventBus. Registering twice or unregistering an
 * unknown subscriber is harmless.
 */
public final class EventManager {
    private EventManager() {
    }

    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
