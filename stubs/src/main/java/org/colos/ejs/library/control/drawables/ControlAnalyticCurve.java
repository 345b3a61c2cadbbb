// Stand-in for the EJS/OSP runtime: the curve (functionx(s), functiony(s)) for the variable s from min to max.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.display.DrawingPanel;

public class ControlAnalyticCurve extends ControlDrawable {
  private static final int POINTS = 200;
  private String variable = "t", textX, textY;
  private ModelFunction functionX, functionY;
  private double min, max = 1;

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable": variable = str(value); functionX = null; break;
      case "functionx": textX = str(value); functionX = null; break;
      case "functiony": textY = str(value); functionX = null; break;
      case "min": min = dbl(value); break;
      case "max": max = dbl(value); break;
      default: super.set(property, value);
    }
  }

  public void draw(DrawingPanel panel, Graphics2D g) {
    if (textX == null || textY == null) return;
    if (functionX == null) {
      functionX = new ModelFunction(control, textX, variable);
      functionY = new ModelFunction(control, textY, variable);
    }
    functionX.readModel();
    functionY.readModel();
    Path2D.Double path = new Path2D.Double();
    for (int i = 0; i < POINTS; i++) {
      double s = min + (max - min) * i / (POINTS - 1);
      double px = panel.xToPix(functionX.with(variable, s).value()), py = panel.yToPix(functionY.with(variable, s).value());
      if (i == 0) path.moveTo(px, py);
      else path.lineTo(px, py);
    }
    g.setColor(lineColor);
    g.draw(path);
  }
}
