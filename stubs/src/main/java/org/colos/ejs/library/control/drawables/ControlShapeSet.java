// Stand-in for the EJS/OSP runtime: shapes centred at x[i], y[i], each sizeX by sizeY (an array or one number);
// a shape of size zero is not drawn.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.Shape;

import org.opensourcephysics.display.DrawingPanel;

public class ControlShapeSet extends ControlDrawable {
  private double[] xs = {}, ys = {};
  private Object sizesX = 0.1, sizesY = 0.1;
  private boolean rectangle, filled;

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "x": xs = (double[]) value; break;
      case "y": ys = (double[]) value; break;
      case "sizeX": sizesX = value; break;
      case "sizeY": sizesY = value; break;
      case "style": rectangle = str(value).equals("rectangle"); break;
      case "filled": filled = bool(value); break;
      default: super.set(property, value);
    }
  }

  private static double size(Object size, int i) { return size instanceof double[] ? ((double[]) size)[i] : dbl(size); }

  public void draw(DrawingPanel panel, Graphics2D g) {
    if (xs == null || ys == null) return;
    g.setColor(lineColor);
    for (int i = 0; i < Math.min(xs.length, ys.length); i++) {
      double sx = size(sizesX, i), sy = size(sizesY, i);
      if (sx == 0 && sy == 0) continue;
      Shape s = ControlShape.shape(panel, xs[i], ys[i], sx, sy, rectangle);
      if (filled) g.fill(s);
      else g.draw(s);
    }
  }
}
