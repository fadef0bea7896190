package com.ur.program.internal;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The program module's icons, blank placeholders until the art is drawn.
 */
public class ImageResource {

  public Icon questionMark() {
    return blank(20, 20);
  }

  public Icon linked() {
    return blank(24, 24);
  }

  public Icon notLinked() {
    return blank(24, 24);
  }

  private static Icon blank(int width, int height) {
    return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
  }
}
