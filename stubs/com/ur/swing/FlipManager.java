package com.ur.swing;

// Stand-in for the host GUI's card switcher.
public interface FlipManager {
    void switchTo(Class<?> card, Object argument);

    void stackCurrentCardAndSwitchTo(Class<?> card, Object argument);
}
