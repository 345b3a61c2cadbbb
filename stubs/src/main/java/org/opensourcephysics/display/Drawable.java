// Stand-in for the EJS/OSP runtime: something a DrawingPanel draws.
package org.opensourcephysics.display;

import java.awt.Graphics2D;

public interface Drawable {
  void draw(DrawingPanel panel, Graphics2D g);
}
