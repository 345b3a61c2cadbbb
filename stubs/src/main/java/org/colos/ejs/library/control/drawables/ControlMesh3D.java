// Stand-in for the EJS/OSP runtime: the surface data[i][j] in a 3D panel, as a wireframe.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;

import org.opensourcephysics.display.DrawingPanel;

public class ControlMesh3D extends ControlDrawable {
  private double[][] data;

  @Override protected void set(String property, Object value) {
    if (property.equals("data")) data = (double[][]) value;
    else super.set(property, value);
  }

  public void draw(DrawingPanel panel, Graphics2D g) {
    if (data == null || data.length < 2) return;
    double[] range = ControlDrawingPanel3D.range(data);
    ControlDrawingPanel3D.wireframe(g, data, range[0], range[1], new java.awt.Rectangle(panel.getSize()), 0);
  }
}
