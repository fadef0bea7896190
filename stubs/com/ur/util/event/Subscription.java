// Stand-in for the host GUI's event subscription handle.
package com.ur.util.event;

public interface Subscription {
    void dispose();
}
