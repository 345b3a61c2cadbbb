// Stand-in for the EJS/OSP runtime: a scalar field data[i][j] over its extent, as a grid in one of seven
// colour modes.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.opensourcephysics.display.DrawingPanel;

public class ControlScalarField extends ControlDrawable {
  private double[][] data;
  private double minX = -1, maxX = 1, minY = -1, maxY = 1, minimum = -1, maximum = 1;
  private boolean autoscale;
  private int colorMode;

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "data": data = (double[][]) value; break;
      case "minimumX": minX = dbl(value); break;
      case "maximumX": maxX = dbl(value); break;
      case "minimumY": minY = dbl(value); break;
      case "maximumY": maxY = dbl(value); break;
      case "minimum": minimum = dbl(value); break;
      case "maximum": maximum = dbl(value); break;
      case "autoscale": autoscale = bool(value); break;
      case "colorMode": colorMode = (int) dbl(value); break;
      default: super.set(property, value);
    }
  }

  /** The colour of a value f from 0 (lowest) to 1 (highest). */
  public static Color color(double f, int mode) {
    float v = (float) Math.max(0, Math.min(1, f)), up = Math.max(0, 2 * v - 1), down = Math.max(0, 1 - 2 * v);
    switch (mode) {
      case 0: return Color.getHSBColor(0.7f * (1 - v), 1, 1);
      case 1: return new Color(v, 0, 0);
      case 2: return new Color(0, v, 0);
      case 3: return new Color(0, 0, v);
      case 4: return new Color(up, 0, down);
      case 5: return new Color(1 - down, 1 - up - down, 1 - up);
      default: return new Color(v, v, v);
    }
  }

  public void draw(DrawingPanel panel, Graphics2D g) {
    if (data == null || data.length < 2 || data[0].length < 2) return;
    double lo = minimum, hi = maximum;
    if (autoscale) {
      lo = Double.POSITIVE_INFINITY;
      hi = Double.NEGATIVE_INFINITY;
      for (double[] column : data) for (double v : column) {
        lo = Math.min(lo, v);
        hi = Math.max(hi, v);
      }
    }
    if (!(hi > lo)) hi = lo + 1;
    int x0 = (int) panel.xToPix(minX), y0 = (int) panel.yToPix(maxY);
    Rectangle r = new Rectangle(x0, y0, (int) panel.xToPix(maxX) - x0, (int) panel.yToPix(minY) - y0);
    {
      int nx = data.length, ny = data[0].length;
      BufferedImage image = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_RGB);
      for (int i = 0; i < nx; i++) for (int j = 0; j < ny; j++) image.setRGB(i, ny - 1 - j, color((data[i][j] - lo) / (hi - lo), colorMode).getRGB());
      Graphics2D g2 = (Graphics2D) g.create();
      g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      g2.drawImage(image, r.x, r.y, r.width, r.height, null);
      g2.dispose();
    }
  }
}
