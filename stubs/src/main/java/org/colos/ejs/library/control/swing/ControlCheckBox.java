// Stand-in for the EJS/OSP runtime: a check box bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> {
      input("variable", box.isSelected());
      act("action");
    });
  }

  @Override public Object getObject() { return box; }

  @Override protected void set(String property, Object value) {
    if (property.equals("text")) box.setText(greek(str(value)));
    else if (property.equals("variable")) box.setSelected(bool(value));
    else super.set(property, value);
  }
}
