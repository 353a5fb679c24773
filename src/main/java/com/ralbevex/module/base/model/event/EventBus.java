package com.ralbevex.module.base.model.event;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Registry of event subscribers; pages unregister their VM when they are destroyed.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Set<Object> subscribers = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Removes the subscriber; one that was never registered (or null) is ignored.
     */
    public void unregister(Object subscriber) {
        if (subscriber != null) {
            subscribers.remove(subscriber);
        }
    }
}
