/*
 * Checks the injector that Components.build creates for each variant. G3 and G5 each get their own
 * waypoint card and waypoint naming strategy, every binding can be constructed, and building hands
 * the created instances to the static holders the rest of the code reads. The variant property is
 * cleared after each test so a value cannot carry into the next.
 */
package com.ur.program;

import static com.ur.program.Components.build;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.inject.Binding;
import com.ur.injection.GuiceBuilder;
import com.ur.program.edit.infrastructure.ProgramFileAction;
import com.ur.program.waypoint.domain.G5WaypointNamingStrategy;
import com.ur.program.waypoint.domain.WaypointNamingStrategy;
import com.ur.program.waypoint.infrastructure.G3WaypointCard;
import com.ur.program.waypoint.infrastructure.G5WaypointCard;
import com.ur.view.polyscope.persistence.program.ProgramRootNodePersistence;

import gui.commandpanels.WaypointCard;
import gui.installation.naming.NamingStrategyProvider;
import gui.main.MainPanel;
import gui.polyscope.SaveProgramService;
import gui.program.position.WaypointNode;

import org.junit.After;
import org.junit.Test;

public class ServiceBinderImplTest {

  @After
  public void resetVariant() {
    System.clearProperty("ur.variant");
  }

  @Test
  public void eachVariantBindsItsOwnWaypointCardAndEveryBindingIsConstructible() {
    for (String variant : new String[] {"G3", "G5"}) {
      GuiceBuilder builder = build(variant);
      assertEquals(variant.equals("G3") ? G3WaypointCard.class : G5WaypointCard.class, builder.get(WaypointCard.class).getClass());
      // Asking every binding's provider for an instance makes any binding that cannot be
      // constructed fail the test with its exception.
      for (Binding<?> each : builder.getInjector().getAllBindings().values()) {
        each.getProvider().get();
      }
    }
  }

  @Test
  public void loadHandsTheBuiltInstancesToTheirHolders() {
    GuiceBuilder builder = build("G5");
    // Building stores the injector's MainPanel and save service in static holders; assertSame
    // checks these are the same instances, not equal copies.
    assertSame(builder.get(MainPanel.class), ProgramFileAction.getFlipManager());
    assertSame(builder.get(SaveProgramService.class), ProgramRootNodePersistence.getSaveProgramService());
    NamingStrategyProvider provider = builder.get(NamingStrategyProvider.class);
    assertEquals(G5WaypointNamingStrategy.class, provider.getStrategy(WaypointNode.class).getClass());
    // For G3 the class must be exactly the base WaypointNamingStrategy, not the G5 subclass or any
    // other.
    assertEquals(WaypointNamingStrategy.class, build("G3").get(NamingStrategyProvider.class).getStrategy(WaypointNode.class).getClass());
  }
}
