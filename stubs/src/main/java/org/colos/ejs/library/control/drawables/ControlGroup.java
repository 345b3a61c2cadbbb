// Stand-in for the EJS/OSP runtime: a group of drawables, drawn while it is visible.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.DrawingPanel;

public class ControlGroup extends ControlDrawable {
  public void draw(DrawingPanel panel, Graphics2D g) { drawAll(children, panel, g); }

  static void drawAll(List<ControlElement> elements, DrawingPanel panel, Graphics2D g) {
    for (ControlElement e : elements) if (e.visible) ((Drawable) e).draw(panel, g);
  }
}
