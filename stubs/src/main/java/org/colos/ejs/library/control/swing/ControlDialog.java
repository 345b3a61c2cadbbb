// Stand-in for the EJS/OSP runtime: a dialog window; closing it calls its onClosing action.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class ControlDialog extends ControlWindow {
  public ControlDialog() {
    JDialog dialog = new JDialog();
    dialog.setContentPane(content);
    dialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    dialog.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent e) { act("onClosing"); }
    });
    window = dialog;
  }
}
