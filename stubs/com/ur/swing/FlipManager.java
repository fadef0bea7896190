// Stand-in for the host GUI's card switcher.
package com.ur.swing;

public interface FlipManager {
    void switchTo(Class<?> card, Object argument);

    void stackCurrentCardAndSwitchTo(Class<?> card, Object argument);
}
