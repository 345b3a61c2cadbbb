// Stand-in for the EJS/OSP runtime: the base of every view element. A property value "%name%" binds it to
// the model (re-read on every update, written back on input); any other value is a constant.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

public abstract class ControlElement {
  protected EjsControl control;
  protected ControlElement parent;
  public final List<ControlElement> children = new ArrayList<>();
  protected String position = "center";
  public boolean visible = true;
  private final Map<String, String> constants = new HashMap<>();
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, Object> shown = new HashMap<>();

  protected void init(EjsControl control, String name) { this.control = control; }

  public abstract Object getObject();

  public Component getComponent() { return getObject() instanceof Component ? (Component) getObject() : null; }

  protected Container container() { return (Container) getComponent(); }

  protected void add(ControlElement child) {
    if (!children.contains(child)) children.add(child);
    if (child.getComponent() == null) return;
    Container c = container();
    if (c.getLayout() instanceof BoxLayout) ((JComponent) child.getComponent()).setAlignmentX(Component.CENTER_ALIGNMENT);
    c.add(child.getComponent(), c.getLayout() instanceof BorderLayout
        ? Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1) : null);
    c.revalidate();
  }

  public ControlElement setProperty(String property, String value) {
    if (value != null && value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
      bindings.put(property, value.substring(1, value.length() - 1));
      shown.remove(property);
    } else {
      bindings.remove(property);
      constants.put(property, value);
      set(property, value);
    }
    return this;
  }

  /** Applies the bound values that changed; arrays always, as their content may have. */
  void update() {
    for (Map.Entry<String, String> b : bindings.entrySet()) {
      Object v = control.read(b.getValue());
      if (!shown.containsKey(b.getKey()) || v == null || v.getClass().isArray() || !v.equals(shown.get(b.getKey()))) {
        shown.put(b.getKey(), v);
        set(b.getKey(), v);
      }
    }
  }

  /** Called after every element has read its bindings. */
  protected void updated() { }

  protected void resetTraces() { }

  /** Sets a property; the value is a String for constants, the model's value for bindings. */
  protected void set(String property, Object value) {
    Component c = getComponent();
    switch (property) {
      case "parent":
        parent = control.getConfigurableElement(str(value));
        parent.add(this);
        break;
      case "position":
        position = str(value);
        if (parent != null) parent.add(this);
        break;
      case "visible":
        visible = bool(value);
        if (c != null) c.setVisible(visible);
        break;
      case "enabled":
        c.setEnabled(bool(value));
        break;
      case "tooltip":
        ((JComponent) c).setToolTipText(greek(str(value)));
        break;
      case "size":
        String[] wh = str(value).split(",");
        Dimension d = c.getPreferredSize();
        int w = Integer.parseInt(wh[0].trim()), h = Integer.parseInt(wh[1].trim());
        c.setPreferredSize(new Dimension(w > 0 ? w : d.width, h > 0 ? h : d.height));
        if (c.getParent() != null) c.getParent().revalidate();
        break;
      default:
    }
  }

  /** User input: writes the property's variable (or keeps the value where none is bound). */
  protected void input(String property, Object value) {
    String e = bindings.get(property);
    if (e != null) control.write(e, value);
    else set(property, value);
  }

  /** After user input: calls the action named by the property, if any, then updates the simulation. */
  protected void act(String actionProperty) {
    control.call(constants.get(actionProperty));
    control.simulation.update();
  }

  public static double dbl(Object v) { return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(str(v).trim()); }

  public static boolean bool(Object v) { return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(str(v).trim()); }

  public static String str(Object v) { return v == null ? "" : v.toString(); }

  public static Color color(Object v) { return v instanceof Color ? (Color) v : null; }

  /** Shown text: "$\lambda$" and "$\phi$" as the Greek letters. */
  public static String greek(String s) { return s.replace("$\\lambda$", "\u03bb").replace("$\\phi$", "\u03c6"); }

  public static DecimalFormat format(Object pattern) { return new DecimalFormat(str(pattern), DecimalFormatSymbols.getInstance(Locale.US)); }

  public static ImageIcon icon(Object path) {
    URL url = ControlElement.class.getResource(str(path));
    return url == null ? null : new ImageIcon(url);
  }
}
