// Stand-in for the EJS/OSP runtime: a drawing panel for the drawables inside it; a shape whose position is
// enabled can be dragged, which writes its x and y and calls its dragAction.
package org.colos.ejs.library.control.drawables;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.DrawingPanel;

public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel panel = new DrawingPanel();
  private ControlShape grabbed;

  public ControlDrawingPanel() {
    panel.drawables.add((p, g) -> ControlGroup.drawAll(children, p, g));
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent e) {
        grabbed = SwingUtilities.isLeftMouseButton(e) ? ControlShape.pick(children, panel, e.getX(), e.getY()) : null;
      }

      @Override public void mouseDragged(MouseEvent e) {
        if (grabbed != null) grabbed.moveTo(panel.pixToX(e.getX()), panel.pixToY(e.getY()));
      }

      @Override public void mouseReleased(MouseEvent e) { grabbed = null; }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  @Override public Object getObject() { return panel; }

  @Override protected void updated() { panel.repaint(); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": panel.xmin = dbl(value); break;
      case "maximumX": panel.xmax = dbl(value); break;
      case "minimumY": panel.ymin = dbl(value); break;
      case "maximumY": panel.ymax = dbl(value); break;
      case "square": panel.square = bool(value); break;
      case "BLmessage": panel.message = str(value); break;
      default: super.set(property, value);
    }
  }
}
