// Stand-in for the EJS/OSP runtime: an arrow from (x, y) to (x + sizex, y + sizey).
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.display.DrawingPanel;

public class ControlArrow extends ControlDrawable {
  public void draw(DrawingPanel panel, Graphics2D g) {
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizeX), y1 = panel.yToPix(y + sizeY);
    double angle = Math.atan2(y1 - y0, x1 - x0);
    g.setColor(lineColor);
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    for (int side = -1; side <= 1; side += 2)
      g.draw(new Line2D.Double(x1, y1, x1 - 8 * Math.cos(angle + side * 0.4), y1 - 8 * Math.sin(angle + side * 0.4)));
  }
}
