package com.ur.util.event;

// Stand-in for the host GUI's event subscription handle.
public interface Subscription {
    void dispose();
}
