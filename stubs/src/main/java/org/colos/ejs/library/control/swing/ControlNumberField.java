// Stand-in for the EJS/OSP runtime: a field showing a number in its format; Enter, while the field is editable,
// writes the typed number and calls its action, and text that does not parse is put back to the variable's value.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlNumberField extends ControlElement {
  private final JTextField field = new JTextField(4);
  private DecimalFormat format = format("0.00");
  private double value;

  public ControlNumberField() {
    field.addActionListener(e -> {
      if (!field.isEditable()) return;
      try {
        value = format.parse(field.getText().trim()).doubleValue();
      } catch (ParseException x) {
        show();
        return;
      }
      input("variable", value);
      act("action");
    });
  }

  @Override public Object getObject() { return field; }

  private void show() { field.setText(greek(format.format(value))); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable": this.value = dbl(value); break;
      case "format": format = format(value); break;
      case "editable": field.setEditable(bool(value)); return;
      default: super.set(property, value); return;
    }
    show();
  }
}
