// Stand-in for the EJS/OSP runtime: a drawing panel with axes and titles whose x range follows its traces.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() {
    panel.setPreferredSize(new java.awt.Dimension(300, 140));
    panel.axes = true;
    panel.xmin = 0;
    panel.xmax = 1;
  }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "title": panel.title = str(value); break;
      case "titleX": panel.titleX = str(value); break;
      case "titleY": panel.titleY = str(value); break;
      default: super.set(property, value);
    }
  }

  @Override protected void updated() {
    double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
    for (ControlElement e : children)
      if (e instanceof ControlTrace) for (double[] p : ((ControlTrace) e).points) {
        min = Math.min(min, p[0]);
        max = Math.max(max, p[0]);
      }
    panel.xmin = min < max ? min : 0;
    panel.xmax = min < max ? max : 1;
    super.updated();
  }
}
