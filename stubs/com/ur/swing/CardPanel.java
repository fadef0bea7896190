// Stand-in for the host GUI's card: a panel entered with an object and left again; a nested card switches through its parent.
package com.ur.swing;

import javax.swing.JPanel;

public class CardPanel extends JPanel {
    private FlipManager flipManager;
    private CardPanel cardParent;

    public void enter(Object o) {
    }

    public Object exit() {
        return null;
    }

    public void setFlipManager(FlipManager flipManager) {
        this.flipManager = flipManager;
    }

    public void setCardParent(CardPanel cardParent) {
        this.cardParent = cardParent;
    }

    public void switchTo(Class<?> card, Object argument) {
        if (flipManager != null) {
            flipManager.switchTo(card, argument);
        } else if (cardParent != null) {
            cardParent.switchTo(card, argument);
        }
    }

    public void stackCurrentCardAndSwitchTo(Class<?> card, Object argument) {
        if (flipManager != null) {
            flipManager.stackCurrentCardAndSwitchTo(card, argument);
        } else if (cardParent != null) {
            cardParent.stackCurrentCardAndSwitchTo(card, argument);
        }
    }
}
