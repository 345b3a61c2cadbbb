// Stand-in for the EJS/OSP runtime: a window element (Frame, Dialog). Windows built while windows are kept
// hidden show, if visible, when that ends.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> waiting = new ArrayList<>();
  protected Window window;
  protected final JPanel content = new JPanel(new BorderLayout());

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (ControlWindow w : waiting) if (w.visible) w.window.setVisible(true);
    waiting.clear();
  }

  @Override public Object getObject() { return window != null ? window : content; }

  @Override protected Container container() { return content; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "title":
        if (window instanceof Frame) ((Frame) window).setTitle(str(value));
        if (window instanceof Dialog) ((Dialog) window).setTitle(str(value));
        break;
      case "layout":
        ControlPanel.layout(content, str(value));
        break;
      case "size":
        if (window == null) {
          content.setPreferredSize(null);
          super.set(property, value);
        } else {
          String[] wh = str(value).split(",");
          window.setSize(Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim()));
          window.setLocationRelativeTo(null);
        }
        break;
      case "visible":
        visible = bool(value);
        if (window == null) content.setVisible(visible);
        else if (keepHidden && visible) waiting.add(this);
        else window.setVisible(visible);
        break;
      default:
        super.set(property, value);
    }
  }
}
