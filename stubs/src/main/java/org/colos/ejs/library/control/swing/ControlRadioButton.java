// Stand-in for the EJS/OSP runtime: a radio button; those with one parent are a group, and a click sets the
// clicked one's variable true and the others' false, then calls its actionon.
package org.colos.ejs.library.control.swing;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.addActionListener(e -> {
      for (ControlElement sibling : parent.children)
        if (sibling instanceof ControlRadioButton) ((ControlRadioButton) sibling).input("variable", sibling == this);
      act("actionon");
    });
  }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, Object value) {
    if (property.equals("text")) button.setText(greek(str(value)));
    else if (property.equals("variable")) button.setSelected(bool(value));
    else {
      super.set(property, value);
      if (!property.equals("parent")) return;
      JComponent box = (JComponent) parent.getComponent();
      if (box.getClientProperty(ButtonGroup.class) == null) box.putClientProperty(ButtonGroup.class, new ButtonGroup());
      ((ButtonGroup) box.getClientProperty(ButtonGroup.class)).add(button);
    }
  }
}
