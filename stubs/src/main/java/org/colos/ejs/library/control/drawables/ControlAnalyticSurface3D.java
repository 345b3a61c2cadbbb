// Stand-in for the EJS/OSP runtime: the surface z = function(x, y) over its extent in a 3D panel, as a wireframe.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;

import org.opensourcephysics.display.DrawingPanel;

public class ControlAnalyticSurface3D extends ControlDrawable {
  private static final int POINTS = 100;
  private String text;
  private ModelFunction function;
  private double minX = -1, maxX = 1, minY = -1, maxY = 1;

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "function": text = str(value); function = null; break;
      case "minimumX": minX = dbl(value); break;
      case "maximumX": maxX = dbl(value); break;
      case "minimumY": minY = dbl(value); break;
      case "maximumY": maxY = dbl(value); break;
      default: super.set(property, value);
    }
  }

  public void draw(DrawingPanel panel, Graphics2D g) {
    if (text == null) return;
    if (function == null) function = new ModelFunction(control, text, "x", "y");
    function.readModel();
    double[][] z = new double[POINTS][POINTS];
    for (int i = 0; i < POINTS; i++) for (int j = 0; j < POINTS; j++)
      z[i][j] = function.with("x", minX + (maxX - minX) * i / (POINTS - 1)).with("y", minY + (maxY - minY) * j / (POINTS - 1)).value();
    double[] range = ControlDrawingPanel3D.range(z);
    ControlDrawingPanel3D.wireframe(g, z, range[0], range[1], new java.awt.Rectangle(panel.getSize()), 0);
  }
}
