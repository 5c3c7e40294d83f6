/*
 * Thin wrappers over EventBus.getDefault(). A subscriber registers before it wants events and
 * unregisters when done, and sendEvent posts a BaseEvent to every registered subscriber with a
 * matching subscribe method.
 */
package com.library.common.eventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Shortcuts to the default EventBus.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static boolean isRegister(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public static void sendEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
