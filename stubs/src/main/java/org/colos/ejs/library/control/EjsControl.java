// Stand-in for the EJS/OSP runtime: the registry of a view's elements and the binding engine that joins
// them to the model's public fields and methods.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  private static int defaultScreen;
  public final Simulation simulation;
  public final String replaceName;
  public final Frame replaceOwnerFrame;
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> members = new HashMap<>();

  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.replaceOwnerFrame = replaceOwnerFrame;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.init(this, name);
    return element;
  }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  /** Re-reads every binding, then lets each element finish its update (traces, repaints). */
  public void update() {
    for (ControlElement element : elements.values()) element.update();
    for (ControlElement element : elements.values()) element.updated();
  }

  public void resetTraces() {
    for (ControlElement element : elements.values()) element.resetTraces();
  }

  /** Expression "name" is the model's public field, "_model.method()" a no-argument method. */
  private Object member(String expression) {
    return members.computeIfAbsent(expression, e -> {
      try {
        Class<?> c = simulation.getModel().getClass();
        return e.startsWith("_model.") ? c.getMethod(e.substring(7, e.indexOf('('))) : c.getField(e);
      } catch (NoSuchMethodException | NoSuchFieldException x) {
        throw new IllegalArgumentException("no model member " + e);
      }
    });
  }

  public Object read(String expression) {
    Object m = member(expression);
    try {
      Object model = simulation.getModel();
      return m instanceof Field ? ((Field) m).get(model) : ((Method) m).invoke(model);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
  }

  /** Writes a field, converting the value to its type; a method binding takes no value. */
  public void write(String expression, Object value) {
    Object m = member(expression);
    if (!(m instanceof Field)) return;
    Field f = (Field) m;
    Class<?> t = f.getType();
    Object v = t == double.class ? ControlElement.dbl(value) : t == int.class ? (int) Math.round(ControlElement.dbl(value))
        : t == boolean.class ? ControlElement.bool(value) : t == String.class ? ControlElement.str(value) : value;
    try {
      f.set(simulation.getModel(), v);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Calls an action "_model.method()". */
  public void call(String action) {
    if (action != null) read(action);
  }

  public boolean isNumber(String name) {
    try {
      Object m = member(name);
      return m instanceof Field && (((Field) m).getType() == double.class || ((Field) m).getType() == int.class);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

}
