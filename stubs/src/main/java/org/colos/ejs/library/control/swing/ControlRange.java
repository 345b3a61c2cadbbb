// Stand-in for the EJS/OSP runtime: the base of the elements that show a value between a minimum and a maximum.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlRange extends ControlElement {
  protected double minimum, maximum = 1, value;
  protected DecimalFormat format;

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable": this.value = dbl(value); break;
      case "minimum": minimum = dbl(value); break;
      case "maximum": maximum = dbl(value); break;
      case "format": format = format(value); break;
      default: super.set(property, value); return;
    }
    show();
  }

  /** Shows the value, the range or the format that changed. */
  protected abstract void show();
}
