// Stand-in for the EJS/OSP runtime: a slider over a double variable between minimum and maximum; while
// dragged it writes the variable and calls its dragaction.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JSlider;


public class ControlSlider extends ControlRange {
  private static final int TICKS = 1000;
  private final JSlider slider = new JSlider(0, TICKS, 0);
  private boolean placing;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (placing) return;
      value = minimum + (maximum - minimum) * slider.getValue() / TICKS;
      input("variable", value);
      act("dragaction");
    });
  }

  @Override public Object getObject() { return slider; }

  @Override protected void show() {
    placing = true;
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * TICKS));
    placing = false;
    if (format != null) slider.setBorder(BorderFactory.createTitledBorder(greek(format.format(value))));
  }
}
