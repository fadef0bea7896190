// Stand-in for the host GUI's reactive value source: a provider of its latest value.
package com.ur.lang.react;

import javax.inject.Provider;

public interface Recipe<T> {
    Provider<T> lastProvider();
}
