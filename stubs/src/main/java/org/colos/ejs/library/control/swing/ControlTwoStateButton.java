// Stand-in for the EJS/OSP runtime: a button showing imageOn and calling actionOn while its variable is
// true, imageOff and actionOff while it is false.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean on;
  private Object imageOn, imageOff;

  public ControlTwoStateButton() { button.addActionListener(e -> act(on ? "actionOn" : "actionOff")); }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, Object value) {
    if (property.equals("variable")) on = bool(value);
    else if (property.equals("imageOn")) imageOn = value;
    else if (property.equals("imageOff")) imageOff = value;
    else super.set(property, value);
    button.setIcon(icon(on ? imageOn : imageOff));
  }
}
