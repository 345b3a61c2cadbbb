// Stand-in for the EJS/OSP runtime: a trace that adds the point (x, y) on each update where either changed.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.DrawingPanel;

public class ControlTrace extends ControlDrawable {
  final List<double[]> points = new ArrayList<>();

  @Override protected void updated() {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (last == null || last[0] != x || last[1] != y) points.add(new double[] {x, y});
  }

  @Override protected void resetTraces() { points.clear(); }

  public void draw(DrawingPanel panel, Graphics2D g) {
    Path2D.Double path = new Path2D.Double();
    for (double[] p : points) {
      if (path.getCurrentPoint() == null) path.moveTo(panel.xToPix(p[0]), panel.yToPix(p[1]));
      else path.lineTo(panel.xToPix(p[0]), panel.yToPix(p[1]));
    }
    g.setColor(lineColor);
    g.draw(path);
  }
}
