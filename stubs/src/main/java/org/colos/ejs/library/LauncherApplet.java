// Stand-in for the EJS/OSP runtime: the applet host. Its main plays the browser: name=value arguments are the
// applet's parameters, simulation=<model class> the model it runs.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.EjsControl;

/**
 * Unlike the EJS LauncherApplet, which is a Swing applet whose parameters come from its web page,
 * this stub is a JPanel whose getParameter reads only the map that main fills from name=value
 * arguments.
 */
public class LauncherApplet extends JPanel {
  private final Map<String, String> parameters;

  public LauncherApplet(Map<String, String> parameters) {
    super(new BorderLayout());
    this.parameters = parameters;
  }

  public String getParameter(String name) { return parameters.get(name); }

  /** Moves the window's content into the applet and keeps the window hidden. */
  public void captureWindow(Model model, String windowName) {
    Component window = model._getView().getComponent(windowName);
    if (!(window instanceof RootPaneContainer)) return;
    add(((RootPaneContainer) window).getContentPane());
    ((RootPaneContainer) window).setContentPane(new JPanel());
    ((EjsControl) model._getView()).getConfigurableElement(windowName).setProperty("visible", "false");
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<>();
    for (String arg : args) {
      int eq = arg.indexOf('=');
      if (eq > 0) parameters.put(arg.substring(0, eq), arg.substring(eq + 1));
    }
    LauncherApplet applet = new LauncherApplet(parameters);
    Class<?> modelClass = Class.forName(parameters.get("simulation"));
    modelClass.getMethod("_common_initialization", String[].class).invoke(null, (Object) new String[0]);
    modelClass.getConstructor(String.class, Frame.class, URL.class, LauncherApplet.class, String[].class, boolean.class)
        .newInstance(null, null, null, applet, null, false);
    JFrame frame = new JFrame(modelClass.getSimpleName());
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(applet);
    frame.setSize((java.awt.Dimension) modelClass.getMethod("_getEjsAppletDimension").invoke(null));
    frame.setVisible(true);
  }
}
