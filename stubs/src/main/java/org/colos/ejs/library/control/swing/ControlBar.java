// Stand-in for the EJS/OSP runtime: a bar filled between zero and its value, along its longer side, with the
// value shown in its format.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

public class ControlBar extends ControlRange {
  private Color color = Color.BLUE;
  private final JComponent bar = new JComponent() {
    @Override protected void paintComponent(Graphics g0) {
      Graphics2D g = (Graphics2D) g0.create();
      // This stub takes the bar's direction only from its shape, drawing vertically when taller
      // than wide, while the EJS bar has its own orientation property.
      boolean vertical = getHeight() > getWidth();
      if (vertical) {
        g.translate(0, getHeight());
        g.rotate(-Math.PI / 2);
      }
      int length = vertical ? getHeight() : getWidth(), thick = vertical ? getWidth() : getHeight();
      int zero = place(0, length), end = place(value, length);
      g.setColor(Color.WHITE);
      g.fillRect(0, 0, length, thick);
      g.setColor(color);
      g.fillRect(Math.min(zero, end), 0, Math.abs(end - zero), thick);
      g.setColor(Color.GRAY);
      g.drawRect(0, 0, length - 1, thick - 1);
      if (format != null) {
        String text = greek(format.format(value));
        g.setColor(Color.BLACK);
        g.drawString(text, (length - g.getFontMetrics().stringWidth(text)) / 2, (thick + g.getFontMetrics().getAscent()) / 2 - 1);
      }
      g.dispose();
    }
  };

  public ControlBar() { bar.setPreferredSize(new Dimension(24, 24)); }

  private int place(double v, int length) {
    double f = (v - minimum) / (maximum - minimum);
    return (int) Math.round(length * Math.max(0, Math.min(1, f)));
  }

  @Override public Object getObject() { return bar; }

  @Override protected void set(String property, Object value) {
    if (!property.equals("color")) super.set(property, value);
    else {
      color = color(value);
      show();
    }
  }

  @Override protected void show() { bar.repaint(); }
}
