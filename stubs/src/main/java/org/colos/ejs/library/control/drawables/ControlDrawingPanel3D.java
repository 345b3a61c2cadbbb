// Stand-in for the EJS/OSP runtime: a plain 3D panel; its surfaces are drawn as wireframes in one fixed
// oblique projection.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public class ControlDrawingPanel3D extends ControlDrawingPanel {
  /** Draws z[i][j] (z from lo to hi) in the rectangle, each line in the colour of its height. */
  public static void wireframe(Graphics2D g, double[][] z, double lo, double hi, Rectangle r, int colorMode) {
    int nx = z.length, ny = z[0].length, step = Math.max(1, Math.max(nx, ny) / 100);
    for (int i = 0; i < nx; i += step) for (int j = 0; j < ny; j += step) {
      Point2D a = project(r, i / (nx - 1.0), j / (ny - 1.0), (z[i][j] - lo) / (hi - lo));
      for (int[] d : new int[][] {{step, 0}, {0, step}}) {
        int i2 = i + d[0], j2 = j + d[1];
        if (i2 >= nx || j2 >= ny) continue;
        double w = (z[i2][j2] - lo) / (hi - lo);
        g.setColor(ControlScalarField.color((w + (z[i][j] - lo) / (hi - lo)) / 2, colorMode));
        g.draw(new Line2D.Double(a, project(r, i2 / (nx - 1.0), j2 / (ny - 1.0), w)));
      }
    }
  }

  /** u, v, w from 0 to 1: u to the right, v into the picture (up and right), w up. */
  private static Point2D project(Rectangle r, double u, double v, double w) {
    return new Point2D.Double(r.x + r.width * (0.05 + 0.6 * u + 0.3 * v), r.y + r.height * (0.95 - 0.35 * v - 0.55 * w));
  }

  /** The range lo..hi, symmetric about zero, that holds every value. */
  static double[] range(double[][] z) {
    double m = 1e-9;
    for (double[] column : z) for (double v : column) m = Math.max(m, Math.abs(v));
    return new double[] {-m, m};
  }
}
