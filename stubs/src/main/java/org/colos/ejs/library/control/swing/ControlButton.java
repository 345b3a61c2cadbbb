// Stand-in for the EJS/OSP runtime: a push button that calls its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> act("action")); }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, Object value) {
    if (property.equals("text")) button.setText(str(value));
    else if (property.equals("image")) button.setIcon(icon(value));
    else super.set(property, value);
  }
}
