/*
 * Checks what the view draws rather than what the model stores. Each test drives the controls
 * through ViewDriver and inspects painted images for a colour near a world point, exact pixel
 * counts or brightness. near accepts blended colours around thin lines and rings, while count
 * needs exact RGB matches.
 */
package users.sgeducation.lookang.Ripple_Tank_Interferencewee13_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;
import org.opensourcephysics.display.DrawingPanel;

/** The drawing side: path lines, graph, intensity strips, pen, plot types, colour modes, legends, 3D. */
public class DrawingTest extends ViewDriver {
  private static final Color RED = Color.RED, BLUE = Color.BLUE;

  private void steps(int n) { for (int i = 0; i < n; i++) click("step"); }

  /**
   * The red path line passes (0, 0.15), the midpoint from source one at (-1, 0.3) to the default
   * P. After P moves to (0.5, -0.5) it must pass the new midpoint (-0.25, -0.1), and a green line
   * must pass near (-0.25, -0.4).
   */
  @Test public void pathLinesFollowTheSourcesAndP() {
    start();
    assertTrue(near(picture("drawingPanel"), 0, 0.15, RED));
    type("field3", "0.5");
    type("field32", "-0.5");
    BufferedImage moved = picture("drawingPanel");
    assertTrue(near(moved, -0.25, -0.1, RED));
    assertFalse(near(moved, 0, 0.15, RED));
    assertTrue(near(moved, -0.25, -0.4, Color.GREEN));
  }

  /**
   * checkBox4 toggles the red trace and checkBox43 the blue one. After ten steps the x range is
   * still 1, and restart clears the traces.
   */
  @Test public void graphTracesTheDisplacementsAtPEachToggled() {
    start();
    click("showGraph");
    assertTrue(showing("plottingPanel2"));
    click("checkBox4");
    steps(10);
    assertEquals(1.0, ((DrawingPanel) c("plottingPanel2")).xmax, 1e-9);
    assertTrue(count(picture("plottingPanel2"), RED) > 10);
    assertEquals(0, count(picture("plottingPanel2"), BLUE));
    click("checkBox4");
    click("checkBox43");
    assertEquals(0, count(picture("plottingPanel2"), RED));
    assertTrue(count(picture("plottingPanel2"), BLUE) > 10);
    click("restart");
    assertEquals(0, count(picture("plottingPanel2"), BLUE));
  }

  /**
   * Counts pixels whose blue channel is above 60. It leaves out the bottom 40 rows, which hold the
   * legend that is checked later at height - 28.
   */
  private static int bright(BufferedImage image) {
    int n = 0;
    for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight() - 40; y++) if ((image.getRGB(x, y) & 0xff) > 60) n++;
    return n;
  }

  /**
   * The average strip is still dark after three steps but bright after ten more, while the instant
   * strip is bright at once. The legend must be dark at its left edge and bright near the middle.
   */
  @Test public void intensityStripsShowTheScreenInstantAndAveraged() {
    start();
    assertFalse(showing("Diagram"));
    click("instant_pattern");
    click("average");
    assertTrue(showing("Diagram") && showing("Average"));
    steps(3);
    assertTrue(bright(picture("Diagram")) > 100);
    assertEquals(0, bright(picture("Average")));
    steps(10);
    assertTrue(bright(picture("Average")) > 100);
    click("lengend12");
    BufferedImage strip = picture("Diagram");
    int y = strip.getHeight() - 28;
    assertTrue((strip.getRGB(5, y) & 0xff) < 40);
    assertTrue((strip.getRGB(strip.getWidth() / 2 - 6, y) & 0xff) > 215);
  }

  /**
   * After eight steps the diameter of ring 1 equals 8·vd[1]·dt, so each step grows it by vd·dt. A
   * light red pixel must lie on the ring's top edge, half a diameter above source one. By step 12
   * ring 1 has grown further and ring 2 has started.
   */
  @Test public void penDrawsGrowingRingsAndTheWavesAlongThePaths() {
    start();
    int plain = count(picture("drawingPanel"), RED);
    click("checkBox5");
    assertTrue(count(picture("drawingPanel"), RED) > plain);
    steps(8);
    double ring = model.diameter[1];
    assertEquals(8 * model.vd[1] * model.dt, ring, 1e-9);
    assertTrue(near(picture("drawingPanel"), model.xsource, model.ysource + ring / 2, new Color(255, 105, 105)));
    steps(4);
    assertTrue(model.diameter[1] > ring);
    assertTrue(model.diameter[2] > 0);
  }

  /** Pixels that are neither grey nor the yellow, red and green marks. */
  private static long coloured(BufferedImage image) {
    // Keeps pixels whose blue and red channels differ and whose blue is above 100. Greys have
    // equal channels, and yellow, red and green have no blue, so all of them drop out.
    return Arrays.stream(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()))
        .filter(rgb -> (rgb & 0xff) != (rgb >> 16 & 0xff) && (rgb & 0xff) > 100).count();
  }

  /**
   * Each of the four plot types paints a different picture, and type 2 is more than one eighth
   * black.
   */
  @Test public void plotTypesColourModesLegendAnd3D() {
    start();
    int[][] pictures = new int[4][];
    // The loop runs from 3 down to 0, so type 0 stays selected for the colour-mode checks that
    // follow.
    for (int type = 3; type >= 0; type--) {
      choose("n", type);
      assertEquals(type, model.n);
      BufferedImage p = picture("drawingPanel");
      pictures[type] = p.getRGB(0, 0, p.getWidth(), p.getHeight(), null, 0, p.getWidth());
    }
    for (int a = 0; a < 4; a++) for (int b = a + 1; b < 4; b++) assertFalse(Arrays.equals(pictures[a], pictures[b]));
    assertTrue(Arrays.stream(pictures[2]).filter(rgb -> rgb == Color.BLACK.getRGB()).count() > pictures[2].length / 8);
    // The default colour mode is almost all grey, while colour mode 0 gives more than 10000
    // coloured pixels.
    assertTrue(coloured(picture("drawingPanel")) < 1000);
    choose("n2", 0);
    assertEquals(0, model.n1);
    assertTrue(coloured(picture("drawingPanel")) > 10000);
    click("lengend1");
    BufferedImage legend = picture("drawingPanel");
    int y = legend.getHeight() - 28;
    assertNotEquals(legend.getRGB(5, y), legend.getRGB(legend.getWidth() / 2, y));
    assertFalse(showing("drawingPanel3D"));
    click("checkBox6");
    assertTrue(showing("drawingPanel3D"));
    BufferedImage view3D = picture("drawingPanel3D");
    assertTrue(view3D.getWidth() * view3D.getHeight() - count(view3D, Color.WHITE) > 2000);
    // With coherence off, the 3D view must hide analyticSurface3D and show mesh3D.
    click("cohererence");
    assertArrayEquals(new boolean[] {false, true}, new boolean[] {model._view.getConfigurableElement("analyticSurface3D").visible, model._view.getConfigurableElement("mesh3D").visible});
  }
}
