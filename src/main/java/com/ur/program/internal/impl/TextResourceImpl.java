/*
 * Reads the program module's texts from the resource bundle "com.ur.program.internal.impl.texts"
 * for one Locale. The bundle is loaded once in the constructor; each text method passes a key
 * equal to its own name to text(), which looks it up. The two measured methods then fill their
 * arguments into the pattern found under their key with MessageFormat.
 */
package com.ur.program.internal.impl;

import com.ur.program.internal.TextResource;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.inject.Inject;

/**
 * The program module's texts, read from the texts bundle of a Locale.
 */
public class TextResourceImpl implements TextResource {
  /**
   * Loaded once per instance, so the Locale is fixed for the object's lifetime and a different
   * Locale needs a new instance.
   */
  private final ResourceBundle bundle;

  @Inject
  public TextResourceImpl() {
    // The injected constructor takes the JVM's default Locale as it is at construction time.
    this(Locale.getDefault());
  }

  public TextResourceImpl(Locale locale) {
    // The bundle is looked up through this class's own class loader, so it must be reachable from
    // that loader; getBundle throws MissingResourceException when no bundle for the base name
    // exists, and otherwise falls back from the exact locale to broader ones, e.g. de_DE tries
    // texts_de_DE, then texts_de, before the base bundle.
    bundle = ResourceBundle.getBundle("com.ur.program.internal.impl.texts", locale, TextResourceImpl.class.getClassLoader());
  }

  private String text(String key) {
    // getString throws MissingResourceException when the key is absent, so a text whose key is
    // missing from the bundle fails only when its method is called, not at construction.
    return bundle.getString(key);
  }

  /**
   * Each key equals its method's name exactly, including the capitalised Destacking and Stacking,
   * so renaming a method means renaming its bundle key as well.
   */
  public String addWaypointAfter() { return text("addWaypointAfter"); }
  public String addWaypointBefore() { return text("addWaypointBefore"); }
  public String advancedOptions() { return text("advancedOptions"); }
  public String advancedTab() { return text("advancedTab"); }
  public String angle() { return text("angle"); }
  public String angleIsUndefined() { return text("angleIsUndefined"); }
  public String basicTab() { return text("basicTab"); }
  public String blendWithRadius() { return text("blendWithRadius"); }
  public String commandStackTypeSelect() { return text("commandStackTypeSelect"); }
  public String Destacking() { return text("Destacking"); }
  public String distance() { return text("distance"); }
  public String distanceIsUndefined() { return text("distanceIsUndefined"); }
  public String editPose() { return text("editPose"); }
  public String fixed() { return text("fixed"); }
  public String fromPoint() { return text("fromPoint"); }
  public String fromPointDot() { return text("fromPointDot"); }
  public String linked() { return text("linked"); }
  public String moveRobotHere() { return text("moveRobotHere"); }
  public String moveTheRobotToAVariablePosition() { return text("moveTheRobotToAVariablePosition"); }
  public String notAValidPose() { return text("notAValidPose"); }
  public String notLinked() { return text("notLinked"); }
  public String placeholderVariable() { return text("placeholderVariable"); }
  public String pleaseSelectBetweenStackingAndDestacking() { return text("pleaseSelectBetweenStackingAndDestacking"); }
  public String relative() { return text("relative"); }
  public String relativeMotionGivenByTheDifferenceBetweenFromAndToPositions() { return text("relativeMotionGivenByTheDifferenceBetweenFromAndToPositions"); }
  public String removeThisWaypoint() { return text("removeThisWaypoint"); }
  public String robotIsAlreadAtThisWaypoint() { return text("robotIsAlreadAtThisWaypoint"); }
  public String setThisPoint() { return text("setThisPoint"); }
  public String setThisWaypoint() { return text("setThisWaypoint"); }
  public String Stacking() { return text("Stacking"); }
  public String stopAtThisPoint() { return text("stopAtThisPoint"); }
  public String templatesTab() { return text("templatesTab"); }
  public String toPoint() { return text("toPoint"); }
  public String toPointDot() { return text("toPointDot"); }
  public String undefinedPosition() { return text("undefinedPosition"); }
  public String unreachableWaypointReset() { return text("unreachableWaypointReset"); }
  public String useSharedProcessBlendRadius() { return text("useSharedProcessBlendRadius"); }
  public String useVariable() { return text("useVariable"); }
  public String variable() { return text("variable"); }

  public String measuredDistance(String distance, String unit) {
    // The pattern's {0} takes distance and {1} takes unit, so a pattern "Distance: {0} {1}" with
    // "12.5" and "mm" gives "Distance: 12.5 mm"; MessageFormat treats single quotes in the pattern
    // as quoting.
    return MessageFormat.format(text("measuredDistance"), distance, unit);
  }

  /**
   * Works as measuredDistance does, with angle filling {0} and unit filling {1}.
   */
  public String measuredAngle(String angle, String unit) {
    return MessageFormat.format(text("measuredAngle"), angle, unit);
  }
}
