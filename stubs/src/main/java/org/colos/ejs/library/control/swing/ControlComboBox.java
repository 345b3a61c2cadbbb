// Stand-in for the EJS/OSP runtime: a combo box of options "a;b;c" whose variable is the chosen index.
package org.colos.ejs.library.control.swing;

import javax.swing.JComboBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlComboBox extends ControlElement {
  private final JComboBox<String> combo = new JComboBox<>();
  private boolean placing;

  public ControlComboBox() {
    combo.addActionListener(e -> {
      if (placing) return;
      input("variable", combo.getSelectedIndex());
      act("action");
    });
  }

  @Override public Object getObject() { return combo; }

  @Override protected void set(String property, Object value) {
    placing = true;
    if (property.equals("options")) for (String option : str(value).split(";")) combo.addItem(option);
    else if (property.equals("variable")) combo.setSelectedIndex((int) dbl(value));
    else super.set(property, value);
    placing = false;
  }
}
