// Stand-in for the host GUI's main panel: switches to the card of a class, entered with the argument.
package gui.main;

import com.ur.injection.Builder;
import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MainPanel implements FlipManager {
    private final Builder builder;
    private CardPanel current;

    @Inject
    MainPanel(Builder builder) {
        this.builder = builder;
    }

    public void switchTo(Class<?> card, Object argument) {
        if (current != null) {
            current.exit();
        }
        show(card, argument);
    }

    public void stackCurrentCardAndSwitchTo(Class<?> card, Object argument) {
        show(card, argument);
    }

    private void show(Class<?> card, Object argument) {
        current = (CardPanel) builder.get(card);
        current.setFlipManager(this);
        current.enter(argument);
    }

    public CardPanel getCurrentCard() {
        return current;
    }
}
