// Stand-in for the EJS/OSP runtime: the base of the drawables, with a position, a size and a line colour.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.Drawable;

public abstract class ControlDrawable extends ControlElement implements Drawable {
  protected double x, y, sizeX = 0.1, sizeY = 0.1;
  protected Color lineColor = Color.BLACK;

  @Override public Object getObject() { return this; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "x": x = dbl(value); break;
      case "y": y = dbl(value); break;
      case "sizeX": case "sizex": sizeX = dbl(value); break;
      case "sizeY": case "sizey": sizeY = dbl(value); break;
      case "lineColor": case "color": lineColor = color(value); break;
      default: super.set(property, value);
    }
  }
}
