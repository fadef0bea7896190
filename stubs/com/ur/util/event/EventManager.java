// Stand-in for the host GUI's event bus: listeners by type, told in order of subscription.
package com.ur.util.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import javax.inject.Singleton;

@Singleton
public class EventManager {
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

    /**
     * In this stub the owner is ignored, and the listener is held strongly until its subscription
     * is disposed.
     */
    public <L> Subscription addWeakListener(Object owner, Class<L> type, L listener) {
        return addStrongListener(type, listener);
    }

    public <L> Subscription addStrongListener(Class<L> type, L listener) {
        Object[] entry = {type, listener};
        listeners.add(entry);
        return () -> listeners.remove(entry);
    }

    public <L> void fire(Class<L> type, Consumer<L> event) {
        for (Object[] each : listeners) {
            if (each[0] == type) {
                event.accept(type.cast(each[1]));
            }
        }
    }
}
