/*
 * Covers the ways the model is started or hosted other than the plain constructor: command-line
 * options, a model pane embedded in another frame, the applet launcher, and the right-click
 * description window. It also covers the page, solver and memory calls. The look and feel and the
 * default frame decoration are global settings, so the test that changes them puts them back in a
 * finally block.
 */
package users.sgeducation.lookang.Ripple_Tank_Interferencewee13_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.LauncherApplet;
import org.junit.Test;
import org.opensourcephysics.display.DrawingPanel;
import org.opensourcephysics.numerics.rk.RK4;

/** Command line, embedding, the applet host, description pages and the model's calls. */
public class OtherStartsTest extends ViewDriver {
  private static final String MODEL = Ripple_Tank_Interferencewee13.class.getName();

  /**
   * Returns the first visible frame whose title matches exactly, or null. The tests use null to
   * show that the model's own window never opened.
   */
  private static Frame frameShowing(String title) {
    for (Window w : Window.getWindows()) if (w instanceof Frame && ((Frame) w).getTitle().equals(title) && w.isShowing()) return (Frame) w;
    return null;
  }

  /**
   * A synthetic button-3 press flagged as a popup trigger opens the panel's menu. Its Description
   * item opens a frame whose content pane has two tabs, and the first editor pane found must
   * mention anti-node.
   */
  @Test public void rightClickOpensTheDescriptionPages() {
    start();
    edt(() -> {
      DrawingPanel p = model._view.drawingPanel;
      p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 50, 50, 1, true, MouseEvent.BUTTON3));
    });
    JMenuItem item = onEdt(() -> find(c("MainWindow"), JMenuItem.class, i -> i.isShowing() && i.getText().equals("Description")));
    edt(item::doClick);
    JTabbedPane tabs = onEdt(() -> (JTabbedPane) ((JFrame) frameShowing("Description")).getContentPane());
    assertEquals(2, tabs.getTabCount());
    assertEquals("Interference in 2D", tabs.getTitleAt(0));
    assertEquals("Activities", tabs.getTitleAt(1));
    assertTrue(onEdt(() -> find(tabs, JEditorPane.class, e -> true).getText()).contains("anti-node"));
  }

  @Test public void commandLineSetsLookAndFeelDecorationAndVariables() throws Exception {
    try {
      // The unknown option -nosuch must be reported in the output while the known options still
      // apply. With P at (0.5, 0.2) and source one at (-1, 0.3), L1 = hypot(1.5, 0.1) / 0.1 ≈
      // 15.03.
      String printed = printed(() -> start("-_lookAndFeel", "Nimbus", "-_decorateWindows", "-xpoint", "0.5", "-ypoint", "0.2", "-nosuch", "1"));
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals(0.5, model.xpoint, 0);
      assertEquals(0.2, model.ypoint, 0);
      assertEquals(Math.hypot(1.5, 0.1) / 0.1, model.L1, 1e-9);
      assertTrue(printed.contains("-nosuch"));
    } finally {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  /**
   * getModelPane places the view in the given frame, so no Ripple Tank Model window appears.
   */
  @Test public void modelPaneWorksInsideAnotherFrame() {
    JFrame holder = new JFrame("holder");
    JComponent pane = Ripple_Tank_Interferencewee13.getModelPane(new String[0], holder);
    edt(() -> {
      holder.setSize(596, 699);
      holder.setVisible(true);
    });
    assertSame(holder, onEdt(() -> javax.swing.SwingUtilities.getWindowAncestor(pane)));
    assertNull(frameShowing("Ripple Tank Model"));
    // Dragging P from (1, 0) to the origin must give S1P = hypot(1, 0.3) / 0.1 ≈ 10.44
    // wavelengths.
    drag(onEdt(() -> find(pane, DrawingPanel.class, p -> true)), 1, 0, 0, 0);
    assertTrue(onEdt(() -> find(pane, JTextField.class, f -> f.getText().equals("S1P  = 10.44 \u03bb"))) != null);
  }

  /**
   * The launcher shows the model inside its own frame, titled with the class's simple name, and
   * prints the Moodle connection only when every parameter is present.
   */
  @Test public void appletHostShowsTheModelAndConnectsToMoodleOnlyWithEveryParameter() {
    String[] args = {"simulation=" + MODEL, "locale=es", "moodle_upload_file=up", "ejsapp_id=3", "user_id=7", "context_id=9", "language=en", "username=ana"};
    String printed = printed(() -> {
      try {
        LauncherApplet.main(args);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    assertTrue(printed, printed.contains("user ana (id 7) in context 9"));
    Frame host = onEdt(() -> frameShowing(Ripple_Tank_Interferencewee13.class.getSimpleName()));
    assertNotNull(onEdt(() -> find(host, DrawingPanel.class, DrawingPanel::isShowing)));
    assertNull(frameShowing("Ripple Tank Model"));
    // Replacing username with user removes one of the required parameters, so no Moodle text may
    // be printed.
    args[7] = "user=ana";
    assertFalse(printed(() -> {
      try {
        LauncherApplet.main(args);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }).contains("Moodle"));
  }

  /**
   * An unknown page name is reported. With Evol Page and Evol Page 3 disabled a step leaves t at
   * 0, and re-enabling Evol Page 3 alone advances it by one dt. The names Runge-Kutta and RK4 both
   * select RK4, while an unknown or null name returns null and prints a message. After _freeMemory
   * sum is null, yet a step still advances t by dt.
   */
  @Test public void pagesSolversAndFreeMemory() {
    start();
    assertTrue(printed(() -> model._setPageEnabled("Nowhere", false)).contains("Page not found: Nowhere"));
    edt(() -> {
      model._setPageEnabled("Evol Page", false);
      model._setPageEnabled("Evol Page 3", false);
    });
    click("step");
    assertEquals(0, model.t, 0);
    edt(() -> model._setPageEnabled("Evol Page 3", true));
    click("step");
    assertEquals(model.dt, model.t, 1e-12);
    assertSame(model._getODE("Evol Page 3").getEventSolver(), model._getEventSolver("Evol Page 3"));
    assertEquals(RK4.class.getName(), model._setSolverClass("Evol Page 3", "Runge-Kutta"));
    assertEquals(RK4.class.getName(), model._setSolverClass("Evol Page 3", "RK4"));
    assertTrue(model._getEventSolver("Evol Page 3").getSolver() instanceof RK4);
    String printed = printed(() -> {
      assertNull(model._setSolverClass("Evol Page 3", "nonsense"));
      assertNull(model._setSolverClass("Evol Page 3", (String) null));
    });
    assertTrue(printed.contains("There is no solver with this name nonsense"));
    assertTrue(printed.contains("Null solver class name!"));
    edt(model::_freeMemory);
    assertNull(model.sum);
    click("step");
    click("playpause");
    assertEquals(model.dt, model.t, 1e-12);
    assertTrue(model._isPaused());
  }
}
