// Stand-in for the EJS/OSP runtime: a text at a world position.
package org.colos.ejs.library.control.drawables;

import java.awt.Font;
import java.awt.Graphics2D;

import org.opensourcephysics.display.DrawingPanel;

public class ControlText extends ControlDrawable {
  private String text = "";

  @Override protected void set(String property, Object value) {
    if (property.equals("text")) text = greek(str(value));
    else super.set(property, value);
  }

  public void draw(DrawingPanel panel, Graphics2D g) {
    g.setColor(lineColor);
    // Always drawn bold, 6 pixels right of and above the point, in this stub, which reads no font
    // or alignment property as the EJS text element does.
    g.setFont(g.getFont().deriveFont(Font.BOLD));
    g.drawString(text, (float) panel.xToPix(x) + 6, (float) panel.yToPix(y) - 6);
  }
}
