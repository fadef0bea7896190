// Stand-in for the host GUI's stack of card panels, one shown at a time.
package com.ur.swing.flippable;

import com.ur.swing.CardPanel;
import java.awt.CardLayout;
import javax.swing.JPanel;

public class FlippablePanel extends JPanel {
    private final CardLayout layout = new CardLayout();
    private CardPanel activeChild;

    public FlippablePanel() {
        setLayout(layout);
    }

    public void addCardPanel(CardPanel card) {
        add(card, card.getClass().getName());
    }

    public void setCardParent(CardPanel parent) {
        for (java.awt.Component each : getComponents()) {
            ((CardPanel) each).setCardParent(parent);
        }
    }

    public void switchTo(Class<?> card, Object node) {
        exitActiveChild();
        for (java.awt.Component each : getComponents()) {
            if (card.isInstance(each)) {
                activeChild = (CardPanel) each;
                layout.show(this, each.getClass().getName());
                activeChild.enter(node);
            }
        }
    }

    public void enterActiveChild(Object node) {
        if (activeChild != null) {
            activeChild.enter(node);
        }
    }

    public void exitActiveChild() {
        if (activeChild != null) {
            activeChild.exit();
        }
    }

    public CardPanel getActiveChild() {
        return activeChild;
    }
}
