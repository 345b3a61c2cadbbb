// Stand-in for the EJS/OSP runtime: a label with a text and a background colour.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override public Object getObject() { return label; }

  @Override protected void set(String property, Object value) {
    if (property.equals("text")) label.setText(greek(str(value)));
    else if (property.equals("background")) {
      label.setOpaque(color(value) != null);
      label.setBackground(color(value));
      label.repaint();
    } else super.set(property, value);
  }
}
