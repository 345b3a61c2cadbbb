// Stand-in for the EJS/OSP runtime: a frame, or a panel inside the owner frame when the view is built to
// replace it. Closing the main window ends the program, unless in launcher mode.
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  @Override protected void init(EjsControl control, String name) {
    super.init(control, name);
    if (name.equals(control.replaceName)) {
      if (control.replaceOwnerFrame instanceof JFrame) ((JFrame) control.replaceOwnerFrame).getContentPane().add(content);
      else if (control.replaceOwnerFrame != null) control.replaceOwnerFrame.add(content);
      return;
    }
    JFrame frame = new JFrame();
    frame.setContentPane(content);
    boolean main = name.equals(control.simulation.getMainWindow());
    frame.setDefaultCloseOperation(main && !OSPRuntime.isLauncherMode() ? JFrame.EXIT_ON_CLOSE : JFrame.DISPOSE_ON_CLOSE);
    window = frame;
  }
}
