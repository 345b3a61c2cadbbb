// Stand-in for the EJS/OSP runtime: look and feel and launcher mode.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  private static boolean launcherMode;

  /** Name is an installed look and feel's name ("Metal", "Nimbus"...), "system", or a class name. */
  public static boolean setLookAndFeel(boolean decorate, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    String className = "system".equalsIgnoreCase(name) ? UIManager.getSystemLookAndFeelClassName() : name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
      return true;
    } catch (Exception e) {
      System.err.println("Look and feel not found: " + name);
      return false;
    }
  }

  public static void setLauncherMode(boolean b) { launcherMode = b; }

  public static boolean isLauncherMode() { return launcherMode; }
}
