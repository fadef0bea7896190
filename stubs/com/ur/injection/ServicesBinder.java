// Stand-in for the host GUI's module interface: a bundle's bindings and what it does once they are built.
package com.ur.injection;

public interface ServicesBinder {
    void bind(Binder binder);

    void load(Builder builder);
}
