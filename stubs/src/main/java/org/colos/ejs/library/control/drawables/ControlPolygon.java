// Stand-in for the EJS/OSP runtime: a closed polygon through the points, rows of x, y.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.display.DrawingPanel;

public class ControlPolygon extends ControlDrawable {
  private double[][] points = {};

  @Override protected void set(String property, Object value) {
    if (property.equals("points")) points = (double[][]) value;
    else super.set(property, value);
  }

  public void draw(DrawingPanel panel, Graphics2D g) {
    if (points == null || points.length < 2) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.xToPix(points[0][0]), panel.yToPix(points[0][1]));
    for (double[] p : points) path.lineTo(panel.xToPix(p[0]), panel.yToPix(p[1]));
    path.closePath();
    g.setColor(lineColor);
    g.draw(path);
  }
}
