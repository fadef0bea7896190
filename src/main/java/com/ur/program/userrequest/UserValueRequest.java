package com.ur.program.userrequest;

import com.ur.view.hmc.ControllerSocketSender;

import javax.inject.Inject;

/**
 * Asks the user for a value of the requested type until the typed text is of that type, and sends
 * it with the request's id to the controller. A cancelled dialog sends nothing.
 */
public class UserValueRequest implements Runnable {
  public static final int BOOLEAN = 0;
  public static final int INTEGER = 1;
  public static final int FLOAT = 2;
  public static final int STRING = 3;

  @Inject
  private static RequestDialogCreator dialogCreator;

  private final int requestId;
  private final int requestedType;
  private final boolean warning;
  private final String prompt;

  UserValueRequest(int requestId, int requestedType, boolean warning, String prompt) {
    this.requestId = requestId;
    this.requestedType = requestedType;
    this.warning = warning;
    this.prompt = prompt;
  }

  public void run() {
    String value = dialogCreator.askForValue(prompt, warning);
    while (value != null && !isOfRequestedType(value.trim())) {
      value = dialogCreator.askForValue(prompt, warning);
    }
    if (value != null) {
      ControllerSocketSender.sendUserValue(requestId, value.trim());
    }
  }

  private boolean isOfRequestedType(String value) {
    try {
      switch (requestedType) {
      case BOOLEAN:
        return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false");
      case INTEGER:
        Integer.parseInt(value);
        return true;
      case FLOAT:
        return Float.isFinite(Float.parseFloat(value));
      default:
        return true;
      }
    } catch (NumberFormatException e) {
      return false;
    }
  }
}
