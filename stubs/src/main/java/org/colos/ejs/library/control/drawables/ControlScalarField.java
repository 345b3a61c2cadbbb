// Stand-in for the EJS/OSP runtime: a scalar field data[i][j] over its extent, as a grid, interpolated,
// contour lines or a projected wireframe surface, in one of seven colour modes, with a colour bar legend.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import org.opensourcephysics.display.DrawingPanel;

public class ControlScalarField extends ControlDrawable {
  private double[][] data;
  private double minX = -1, maxX = 1, minY = -1, maxY = 1, minimum = -1, maximum = 1;
  private boolean autoscale, legend;
  private int plotType, colorMode;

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
      case "plotType": plotType = (int) dbl(value); break;
      case "colorMode": colorMode = (int) dbl(value); break;
      case "showLegend": legend = bool(value); break;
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
    if (plotType >= 2) {
      g.setColor(Color.BLACK);
      g.fill(r);
    }
    if (plotType == 2) contour(g, r, lo, hi);
    else if (plotType == 3) ControlDrawingPanel3D.wireframe(g, data, lo, hi, r, colorMode);
    else {
      int nx = data.length, ny = data[0].length;
      BufferedImage image = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_RGB);
      for (int i = 0; i < nx; i++) for (int j = 0; j < ny; j++) image.setRGB(i, ny - 1 - j, color((data[i][j] - lo) / (hi - lo), colorMode).getRGB());
      Graphics2D g2 = (Graphics2D) g.create();
      g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, plotType == 1 ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      g2.drawImage(image, r.x, r.y, r.width, r.height, null);
      g2.dispose();
    }
    if (legend) legend(g, r, lo, hi);
  }

  /** Ten levels by marching squares, each drawn in its level's colour. */
  private void contour(Graphics2D g, Rectangle r, double lo, double hi) {
    int nx = data.length, ny = data[0].length;
    double sx = r.width / (nx - 1.0), sy = r.height / (ny - 1.0);
    int[][] corners = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
    for (int level = 0; level < 10; level++) {
      double c = lo + (hi - lo) * (level + 0.5) / 10;
      g.setColor(color((level + 0.5) / 10, colorMode));
      for (int i = 0; i < nx - 1; i++) for (int j = 0; j < ny - 1; j++) {
        double[] px = new double[4], py = new double[4];
        int n = 0;
        for (int e = 0; e < 4; e++) {
          int[] a = corners[e], b = corners[(e + 1) % 4];
          double va = data[i + a[0]][j + a[1]], vb = data[i + b[0]][j + b[1]];
          if ((va - c) * (vb - c) >= 0 || va == vb) continue;
          double t = (c - va) / (vb - va);
          px[n] = r.x + sx * (i + a[0] + t * (b[0] - a[0]));
          py[n++] = r.y + r.height - sy * (j + a[1] + t * (b[1] - a[1]));
        }
        for (int k = 0; k + 1 < n; k += 2) g.draw(new Line2D.Double(px[k], py[k], px[k + 1], py[k + 1]));
      }
    }
  }

  /** A colour bar along the bottom of the field, with its lowest and highest values. */
  private void legend(Graphics2D g, Rectangle r, double lo, double hi) {
    int w = r.width - 8, y = r.y + r.height - 34;
    for (int i = 0; i < w; i++) {
      g.setColor(color(i / (w - 1.0), colorMode));
      g.drawLine(r.x + 4 + i, y, r.x + 4 + i, y + 12);
    }
    DecimalFormat f = format("0.##");
    String top = f.format(hi);
    g.setColor(Color.BLACK);
    g.drawRect(r.x + 4, y, w, 12);
    g.drawString(f.format(lo), r.x + 4, y + 25);
    g.drawString(top, r.x + 4 + w - g.getFontMetrics().stringWidth(top), y + 25);
  }
}
