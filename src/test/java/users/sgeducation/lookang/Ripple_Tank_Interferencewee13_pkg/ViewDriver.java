/*
 * Base of the view tests. start builds a model, and the helpers reach components by the names the
 * view registers. They act through doClick, setText with postActionEvent, setValue,
 * setSelectedIndex or synthetic mouse events. Every action and every read of Swing state runs on
 * the event thread through invokeAndWait, so a helper returns only after the model's handlers for
 * that event have run. Pictures are painted off-screen, and closeWindows pauses the model and
 * disposes every window after each test.
 */
package users.sgeducation.lookang.Ripple_Tank_Interferencewee13_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.opensourcephysics.display.DrawingPanel;

/** Starts the model as main does and drives it through the view's own components. */
abstract class ViewDriver {
  /**
   * Set by start. It stays null in a test that never calls start, which closeWindows allows for.
   */
  Ripple_Tank_Interferencewee13 model;

  /**
   * The static setup runs before the constructor, and both get the same arguments.
   */
  Ripple_Tank_Interferencewee13 start(String... args) {
    Ripple_Tank_Interferencewee13._common_initialization(args);
    model = new Ripple_Tank_Interferencewee13(args);
    return model;
  }

  /**
   * Pauses before disposing so the simulation does not keep stepping after its windows are gone.
   * Disposing every window also closes the help, description, holder and launcher frames that
   * tests open.
   */
  @After public void closeWindows() {
    edt(() -> {
      if (model != null) model._pause();
      for (Window w : Window.getWindows()) w.dispose();
    });
  }

  /**
   * The cast is unchecked, so a wrong expected type fails with a ClassCastException where the
   * caller uses the result.
   */
  @SuppressWarnings("unchecked")
  <T extends Component> T c(String name) { return (T) model._view.getComponent(name); }

  /**
   * A failure inside the runnable arrives as an InvocationTargetException. Its cause is rethrown
   * inside a RuntimeException so that the calling test fails; for an interrupt the cause is null.
   */
  static void edt(Runnable r) {
    try {
      SwingUtilities.invokeAndWait(r);
    } catch (InterruptedException | InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }

  static <T> T onEdt(Supplier<T> s) {
    // The one-slot array carries the result back from the event thread. invokeAndWait returns only
    // after the write has been made.
    Object[] out = new Object[1];
    edt(() -> out[0] = s.get());
    @SuppressWarnings("unchecked") T t = (T) out[0];
    return t;
  }

  void click(String name) { edt(() -> ((AbstractButton) c(name)).doClick()); }

  /**
   * postActionEvent fires the field's action listeners as pressing Enter would, so the model
   * parses the text just as it does for a user.
   */
  void type(String name, String text) {
    edt(() -> {
      JTextField f = c(name);
      f.setText(text);
      f.postActionEvent();
    });
  }

  String text(String name) { return onEdt(() -> ((JTextField) c(name)).getText()); }

  /** Moves the slider to the tick nearest the fraction of its range. */
  void slide(String name, double fraction) {
    edt(() -> {
      JSlider s = c(name);
      // For example, a range of 0 to 100 with fraction 0.75 sets 75, and rounding picks the
      // nearest whole value.
      s.setValue((int) Math.round(s.getMinimum() + fraction * (s.getMaximum() - s.getMinimum())));
    });
  }

  void choose(String name, int index) { edt(() -> ((JComboBox<?>) c(name)).setSelectedIndex(index)); }

  boolean showing(String name) { return onEdt(() -> c(name).isShowing()); }

  /** Paints the component as the screen shows it. */
  BufferedImage picture(String name) {
    return onEdt(() -> {
      Component comp = c(name);
      // TYPE_INT_RGB has no alpha, so getRGB returns opaque values that compare directly with
      // Color.getRGB. A component with zero width or height makes this constructor throw.
      BufferedImage image = new BufferedImage(comp.getWidth(), comp.getHeight(), BufferedImage.TYPE_INT_RGB);
      comp.paint(image.getGraphics());
      return image;
    });
  }

  /** How many pixels of the picture have this colour. */
  static int count(BufferedImage image, Color color) {
    int n = 0;
    // Only exact matches on every channel count, so blended or anti-aliased pixels are left out.
    for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) if (image.getRGB(x, y) == color.getRGB()) n++;
    return n;
  }

  void drag(double x0, double y0, double x1, double y1) { drag(model._view.drawingPanel, x0, y0, x1, y1); }

  /** Drags with the mouse on a drawing panel from one world point to another. */
  static void drag(DrawingPanel p, double x0, double y0, double x1, double y1) {
    edt(() -> {
      // Converts with the panel's own scale, so the drag lands on the given world points to within
      // a pixel of truncation.
      int[][] at = {{(int) p.xToPix(x0), (int) p.yToPix(y0)}, {(int) p.xToPix(x1), (int) p.yToPix(y1)}};
      int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED};
      // The press goes at the start point, and the drag and release at the end point, so the panel
      // sees a single jump.
      for (int i = 0; i < 3; i++)
        p.dispatchEvent(new MouseEvent(p, ids[i], System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, at[i == 0 ? 0 : 1][0], at[i == 0 ? 0 : 1][1], 1, false, MouseEvent.BUTTON1));
    });
  }

  /** Whether a pixel within 3 of the world point is near the colour, as a blended line or ring is. */
  boolean near(BufferedImage image, double x, double y, Color color) {
    DrawingPanel p = model._view.drawingPanel;
    int px = (int) p.xToPix(x), py = (int) p.yToPix(y);
    // The 7 by 7 window is clipped to the image, so points near an edge still work.
    for (int i = Math.max(0, px - 3); i <= Math.min(image.getWidth() - 1, px + 3); i++) for (int j = Math.max(0, py - 3); j <= Math.min(image.getHeight() - 1, py + 3); j++) {
      Color c = new Color(image.getRGB(i, j));
      // Accepts a summed channel difference below 130; for example, pixel (255, 60, 60) against
      // pure red differs by 120 and matches.
      if (Math.abs(c.getRed() - color.getRed()) + Math.abs(c.getGreen() - color.getGreen()) + Math.abs(c.getBlue() - color.getBlue()) < 130) return true;
    }
    return false;
  }

  /** The first component of the type under the root (windows included) that passes the test. */
  static <T> T find(Container root, Class<T> type, Predicate<T> test) {
    // Windows owned by the root are searched before its components, so a match in a dialog or
    // popup window wins.
    for (Component child : root instanceof Window ? ((Window) root).getOwnedWindows() : new Component[0]) {
      T found = find((Container) child, type, test);
      if (found != null) return found;
    }
    for (Component child : root.getComponents()) {
      if (type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
      // Depth-first in component order, so the first match in that order is returned.
      T found = child instanceof Container ? find((Container) child, type, test) : null;
      if (found != null) return found;
    }
    return null;
  }

  /** What the action prints on standard output and error. */
  static String printed(Runnable action) {
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Both streams write to one autoflushing buffer, in the order the output is written.
    System.setOut(new PrintStream(bytes, true));
    System.setErr(new PrintStream(bytes, true));
    try {
      action.run();
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    return bytes.toString();
  }

  static void waitUntil(Supplier<Boolean> condition) throws InterruptedException {
    // Polls every 50 ms for at most 100 tries, about 5 seconds, and returns without failing on
    // timeout.
    for (int i = 0; i < 100 && !onEdt(condition); i++) Thread.sleep(50);
  }
}
