// Stand-in for the EJS/OSP runtime: a panel; layout border, flow, hbox, vbox or grid:rows,columns.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override public Object getObject() { return panel; }

  @Override protected void set(String property, Object value) {
    if (property.equals("layout")) layout(panel, str(value));
    else super.set(property, value);
  }

  static void layout(JPanel panel, String layout) {
    // Only the rows and columns of "grid:" are read here; the gap numbers an EJS grid layout
    // string can carry after them are ignored by this stub.
    String[] grid = layout.startsWith("grid:") ? layout.substring(5).split(",") : null;
    panel.setLayout(grid != null ? new GridLayout(Integer.parseInt(grid[0].trim()), Integer.parseInt(grid[1].trim()))
        : layout.equals("flow") ? new WrapLayout()
        : layout.equals("hbox") ? new BoxLayout(panel, BoxLayout.X_AXIS)
        : layout.equals("vbox") ? new BoxLayout(panel, BoxLayout.Y_AXIS) : new BorderLayout());
  }

  /** A flow layout whose preferred size has its rows wrapped to the width there is. */
  private static class WrapLayout extends FlowLayout {
    WrapLayout() { super(CENTER, 3, 0); }

    @Override public Dimension preferredLayoutSize(Container target) {
      Container c = target;
      while (c.getWidth() == 0 && c.getParent() != null) c = c.getParent();
      Insets in = target.getInsets();
      int extra = in.left + in.right + 2 * getHgap(), max = c.getWidth() > 0 ? c.getWidth() - extra : Integer.MAX_VALUE;
      int width = 0, height = 0, rowWidth = 0, rowHeight = 0;
      for (Component m : target.getComponents()) {
        if (!m.isVisible()) continue;
        Dimension d = m.getPreferredSize();
        if (rowWidth > 0 && rowWidth + getHgap() + d.width > max) {
          width = Math.max(width, rowWidth);
          height += rowHeight + getVgap();
          rowWidth = rowHeight = 0;
        }
        rowWidth += (rowWidth > 0 ? getHgap() : 0) + d.width;
        rowHeight = Math.max(rowHeight, d.height);
      }
      return new Dimension(Math.max(width, rowWidth) + extra, height + rowHeight + in.top + in.bottom + 2 * getVgap());
    }
  }
}
