// Stand-in for the host GUI's binding API, backed by a Guice binder.
package com.ur.injection;

import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;

public class Binder {
    private final com.google.inject.Binder binder;

    public Binder(com.google.inject.Binder binder) {
        this.binder = binder;
    }

    public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
        binder.bind(type).to(implementation);
    }

    public <T> void bindToExtensionPoint(Class<T> point, Class<? extends T> implementation) {
        Multibinder.newSetBinder(binder, point).addBinding().to(implementation);
    }

    @SuppressWarnings("unchecked")
    public <K, T> void bindKeyToExtensionPoint(K key, Class<T> point, Class<? extends T> implementation) {
        MapBinder.newMapBinder(binder, (Class<K>) key.getClass(), point).addBinding(key).to(implementation);
    }

    public void requestStaticBinding(Class<?> type) {
        binder.requestStaticInjection(type);
    }
}
