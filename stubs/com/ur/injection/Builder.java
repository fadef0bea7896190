// Stand-in for the host GUI's view of its built injector.
package com.ur.injection;

import java.util.Set;

public interface Builder {
    <T> T get(Class<T> type);

    <T> Set<T> getExtensions(Class<T> type);

    void inject(Object o);
}
