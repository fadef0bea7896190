/*
 * Gives each text the program module shows as a String, one method per text, so views ask for a
 * text by method instead of by key; TextResourceImpl supplies them from a resource bundle.
 */
package com.ur.program.internal;

/**
 * The program module's texts.
 */
public interface TextResource {
  String addWaypointAfter();

  String addWaypointBefore();

  String advancedOptions();

  String advancedTab();

  String angle();

  String angleIsUndefined();

  String basicTab();

  String blendWithRadius();

  String commandStackTypeSelect();

  String Destacking();

  String distance();

  String distanceIsUndefined();

  String editPose();

  String fixed();

  String fromPoint();

  String fromPointDot();

  String linked();

  String moveRobotHere();

  String moveTheRobotToAVariablePosition();

  String notAValidPose();

  String notLinked();

  String placeholderVariable();

  String pleaseSelectBetweenStackingAndDestacking();

  String relative();

  String relativeMotionGivenByTheDifferenceBetweenFromAndToPositions();

  String removeThisWaypoint();

  String robotIsAlreadAtThisWaypoint();

  String setThisPoint();

  String setThisWaypoint();

  String Stacking();

  String stopAtThisPoint();

  String templatesTab();

  String toPoint();

  String toPointDot();

  String undefinedPosition();

  String unreachableWaypointReset();

  String useSharedProcessBlendRadius();

  String useVariable();

  String variable();

  /**
   * Returns the measured-distance text with the given distance and unit filled in; both arrive
   * already formatted as strings, so no number formatting happens here.
   */
  String measuredDistance(String distance, String unit);

  /**
   * Returns the measured-angle text with the given angle and unit filled in; as with distances,
   * both arrive already formatted as strings.
   */
  String measuredAngle(String angle, String unit);
}
