// Stand-in for the EJS/OSP runtime: an ellipse or rectangle of world size sizeX by sizeY centred at x, y.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.DrawingPanel;

public class ControlShape extends ControlDrawable {
  private boolean rectangle, movable;
  private Color fillColor = Color.BLUE;

  @Override protected void set(String property, Object value) {
    switch (property) {
      // Any style other than "rectangle" draws an ellipse in this stub, while EJS shapes also
      // offer further styles such as round rectangles, wheels and points.
      case "style": rectangle = str(value).equals("rectangle"); break;
      case "fillColor": fillColor = color(value); break;
      case "enabledPosition": movable = bool(value); break;
      default: super.set(property, value);
    }
  }

  static Shape shape(DrawingPanel p, double x, double y, double sizeX, double sizeY, boolean rectangle) {
    double x0 = p.xToPix(x - sizeX / 2), y0 = p.yToPix(y + sizeY / 2);
    double w = p.xToPix(x + sizeX / 2) - x0, h = p.yToPix(y - sizeY / 2) - y0;
    return rectangle ? new Rectangle2D.Double(x0, y0, w, h) : new Ellipse2D.Double(x0, y0, w, h);
  }

  public void draw(DrawingPanel panel, Graphics2D g) {
    Shape s = shape(panel, x, y, sizeX, sizeY, rectangle);
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(s);
    }
    if (lineColor != null) {
      g.setColor(lineColor);
      g.draw(s);
    }
  }

  void moveTo(double x, double y) {
    input("x", x);
    input("y", y);
    act("dragAction");
  }

  /** The visible movable shape under the pixel, looking into visible groups, the last drawn first. */
  static ControlShape pick(List<ControlElement> elements, DrawingPanel p, int px, int py) {
    for (int i = elements.size() - 1; i >= 0; i--) {
      ControlElement e = elements.get(i);
      ControlShape found = !e.visible ? null : e instanceof ControlGroup ? pick(e.children, p, px, py)
          : e instanceof ControlShape && ((ControlShape) e).hit(p, px, py) ? (ControlShape) e : null;
      if (found != null) return found;
    }
    return null;
  }

  private boolean hit(DrawingPanel p, int px, int py) {
    return movable && Math.hypot(p.xToPix(x) - px, p.yToPix(y) - py) <= Math.max(6, p.xToPix(x + Math.abs(sizeX) / 2) - p.xToPix(x));
  }
}
