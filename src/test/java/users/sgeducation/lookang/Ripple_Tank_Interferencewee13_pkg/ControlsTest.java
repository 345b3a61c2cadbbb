/*
 * Drives the ripple tank model through its Swing view, with one scenario per test. Each test
 * starts a fresh model through the inherited start, then clicks buttons, types into fields, moves
 * sliders or drags on the drawing panel. It then checks the model's variables, the components'
 * text and the painted pixels. Reads taken while the simulation is playing go through onEdt, so
 * they see the state the event thread left. The inherited closeWindows pauses the model and
 * disposes the windows after each test.
 */
package users.sgeducation.lookang.Ripple_Tank_Interferencewee13_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.Test;
import org.opensourcephysics.display.DrawingPanel;

/** The window's main controls: start, time, sources, waves, point P, hints, help. */
public class ControlsTest extends ViewDriver {
  /**
   * Colour expected for the filled part of the time bar and the amplitude bars; the unfilled part
   * is expected to be white.
   */
  private static final Color BAR = Color.BLUE;

  /**
   * Checks the state straight after construction: the titled window, paused, help hidden, and a
   * field image holding the exact colours of both sources and of the text, so a missing mark gives
   * a count of zero.
   */
  @Test public void startOpensThePausedFieldWithSourcesAndPointAndHidesHelp() {
    start();
    JFrame frame = c("MainWindow");
    assertTrue(showing("MainWindow"));
    assertEquals("Ripple Tank Model", frame.getTitle());
    assertTrue(model._isPaused());
    assertFalse(showing("helpBox"));
    assertTrue(c("drawingPanel").getHeight() >= 300);
    BufferedImage field = picture("drawingPanel");
    assertTrue(count(field, (Color) model.s1color) > 0);
    assertTrue(count(field, (Color) model.s2color) > 0);
    assertTrue(count(field, (Color) model.textcolor) > 0);
    // The label shows S1P divided by the wavelength to two places: with lambda 0.1, source one at
    // (-1, 0.3) and P at (1, 0), hypot(2, 0.3) / 0.1 gives 20.22.
    assertEquals("S1P  = 20.22 \u03bb", text("pathlength1"));
  }

  /**
   * waitUntil gives up after about 5 seconds without failing, so the assertion on t after the
   * second click is what fails if time never ran.
   */
  @Test public void playRunsTimeAndPauseStopsIt() throws Exception {
    start();
    click("playpause");
    assertTrue(model._isPlaying());
    waitUntil(() -> model.t > 0.5);
    click("playpause");
    // Read on the event thread so the value is taken between steps, not during one.
    double t = onEdt(() -> model.t);
    assertTrue(t > 0.5);
    // Any step still running after the pause would change t during the sleep; equality with zero
    // tolerance shows that none did.
    Thread.sleep(200);
    assertEquals(t, onEdt(() -> model.t), 0);
    assertTrue(model._isPaused());
  }

  @Test public void stepAdvancesTheModelOnce() {
    start();
    double before = model.sum[40][40];
    click("step");
    // Evol Page and the ODE page each advance t by dt; the field is computed between the two.
    assertEquals(2 * model.dt, model.t, 1e-12);
    // The expected value is the plain sum of two cosines at t = dt, which relies on both
    // amplitudes being 1 and the phase being 0 at the start.
    double t = model.dt;
    assertEquals(Math.cos(model.omega * t - model.k * model.d[40][40]) + Math.cos(model.omega * t - model.k * model.d2[40][40]), model.sum[40][40], 1e-12);
    // The change from the initial field shows that the step really recomputed sum.
    assertTrue(Math.abs(before - model.sum[40][40]) > 1e-6);
  }

  /**
   * After four steps the graph's x range has grown to 0.4; restart must bring it back to the
   * default of 1 as well as setting t to 0.
   */
  @Test public void restartSetsTimeToZeroAndClearsTheGraph() {
    start();
    for (int i = 0; i < 4; i++) click("step");
    assertEquals(0.4, ((DrawingPanel) c("plottingPanel2")).xmax, 1e-9);
    click("restart");
    assertEquals(0, model.t, 0);
    assertEquals(1, ((DrawingPanel) c("plottingPanel2")).xmax, 0);
  }

  /**
   * Changes the wave speed, steps, then checks that reset restores the defaults: v and lambda 0.1,
   * t 0, and the field's text back in two-decimal form.
   */
  @Test public void resetPutsEveryVariableBack() {
    start();
    type("field", "0.2");
    click("step");
    assertEquals(0.2, model.lambda, 1e-12);
    click("reset");
    assertEquals(0.1, model.v, 0);
    assertEquals(0.1, model.lambda, 0);
    assertEquals(0, model.t, 0);
    assertEquals("0.10", text("field"));
  }

  /** The field at the grid point from the model's amplitudes, at the model's time. */
  private double[] fieldAndSum(int i, int j) {
    // Pauses first so that t and sum form one snapshot. The expected value uses both amplitudes
    // and source two's phase, so it holds whichever sources are switched on.
    return onEdt(() -> {
      model._pause();
      return new double[] {model.A1 * Math.cos(model.omega * model.t - model.k * model.d[i][j])
          + model.A2 * Math.cos(model.omega * model.t - model.k * model.d2[i][j] + model.phase), model.sum[i][j]};
    });
  }

  /**
   * Source one alone sets A2 to 0, both sets A1 and A2 to 1 and only the s1s2true flag, and source
   * two alone sets A1 to 0. After each switch the recomputed sum must match the formula at (70,
   * 20).
   */
  @Test public void sourceButtonsSwitchSourcesInAnyOrder() {
    start();
    click("source_one");
    assertEquals(0, model.A2, 0);
    assertTrue(onEdt(() -> ((JRadioButton) c("source_one")).isSelected()));
    double[] f = fieldAndSum(70, 20);
    assertEquals(f[0], f[1], 1e-12);
    click("sourceboth");
    assertEquals(1, model.A1, 0);
    assertEquals(1, model.A2, 0);
    assertTrue(model.s1s2true && !model.s1true && !model.s2true);
    f = fieldAndSum(70, 20);
    assertEquals(f[0], f[1], 1e-12);
    click("source_two");
    assertEquals(0, model.A1, 0);
    assertTrue(onEdt(() -> ((JRadioButton) c("source_two")).isSelected() && !((JRadioButton) c("sourceboth")).isSelected()));
  }

  /**
   * With coherence off the second wave panel shows and source two gets its own frequency.
   * Frequency 2 gives lambda2 = 0.1 / 2 = 0.05 while f stays 1, and wavelength 0.025 gives f2 =
   * 0.1 / 0.025 = 4. Turning coherence back on copies f onto f2.
   */
  @Test public void incoherentSourceTwoKeepsItsOwnWave() {
    start();
    assertFalse(showing("wave22"));
    click("cohererence");
    assertFalse(model.coherence);
    assertTrue(showing("wave22"));
    type("field62", "2");
    assertEquals(2, model.f2, 0);
    assertEquals(0.05, model.lambda2, 1e-12);
    assertEquals(1, model.f, 0);
    type("field52", "0.025");
    assertEquals(4, model.f2, 1e-12);
    click("cohererence");
    assertEquals(model.f, model.f2, 0);
  }

  /**
   * Moves source one through the field333 text field, the ysource slider and a mouse drag, and
   * after each move d[0][0], the distance from grid corner (-1, -1), must follow. The slider at
   * 0.75 of its range gives 0.5, which fits a range of -1 to 1. The 0.02 tolerance on the drag
   * allows for pixel rounding.
   */
  @Test public void sourcesMoveByFieldSliderAndDragWhilePaused() {
    start();
    type("field333", "-0.5");
    assertEquals(-0.5, model.xsource, 0);
    assertEquals(Math.hypot(-1 + 0.5, -1 - model.ysource), model.d[0][0], 1e-12);
    slide("ysource", 0.75);
    assertEquals(0.5, model.ysource, 1e-12);
    drag(-0.5, 0.5, -0.2, -0.4);
    assertEquals(-0.2, model.xsource, 0.02);
    assertEquals(-0.4, model.ysource, 0.02);
    assertEquals(Math.hypot(-1 - model.xsource, -1 - model.ysource), model.d[0][0], 1e-12);
  }

  /**
   * While playing, the source field is not editable and the slider is disabled. A drag that starts
   * on the source at (-1, 0.3) leaves xsource at -1.
   */
  @Test public void sourcesStayPutWhilePlaying() {
    start();
    click("playpause");
    assertFalse(onEdt(() -> ((JTextField) c("field333")).isEditable()));
    assertFalse(onEdt(() -> c("xsource").isEnabled()));
    drag(-1, 0.3, 0, 0);
    assertEquals(-1, model.xsource, 0);
    click("playpause");
    assertTrue(onEdt(() -> ((JTextField) c("field333")).isEditable()));
  }

  /**
   * The Enter on the greyed field while playing must keep -0.224 and must not set t back, so the
   * run is neither changed nor reinitialised.
   */
  @Test public void enterInAGreyedFieldWhilePlayingChangesNothing() throws Exception {
    start();
    type("field333", "-0.224");
    click("playpause");
    waitUntil(() -> model.t > 0.5);
    double t = onEdt(() -> model.t);
    type("field333", "0.5");
    assertEquals(-0.224, model.xsource, 0);
    assertTrue(onEdt(() -> model.t) >= t);
  }

  /**
   * Both empty and unparsable text keep ysource at 0.3 and put the formatted 0.30 back in the
   * field.
   */
  @Test public void fieldTextThatDoesNotParseKeepsTheValue() {
    start();
    type("field3332", "");
    assertEquals(0.3, model.ysource, 0);
    assertEquals("0.30", text("field3332"));
    type("field3332", "abc");
    assertEquals(0.3, model.ysource, 0);
    assertEquals("0.30", text("field3332"));
  }

  /**
   * The source-one bar is sampled a pixel inside its expected fill top, at h·y1/4 up from the
   * bottom. It must be white a third of the way down, which is above any fill because y1 is below
   * 0.2.
   */
  @Test public void pointPShowsPathsConditionAndBars() {
    start();
    assertEquals(" Constructive Inference, anti-Node ", onEdt(() -> ((JLabel) c("CIDC")).getText()));
    BufferedImage bar = picture("bar2");
    int h = bar.getHeight();
    assertTrue(model.y1 > 0.1 && model.y1 < 0.2);
    assertEquals(((Color) model.s1color).getRGB(), bar.getRGB(bar.getWidth() / 2, h - 1 - (int) (h * model.y1 / 2 / 2)));
    assertEquals(Color.WHITE.getRGB(), bar.getRGB(bar.getWidth() / 2, h / 3));
    // With P at (-1, 0.025), S1P is (0.3 - 0.025) / 0.1 = 2.75 wavelengths; with S2P at 3.25 the
    // difference of 0.50 gives the destructive label. After P is dragged to (0.5, 0.5) the label
    // is hidden.
    type("field3", "-1");
    type("field32", "0.025");
    assertEquals(2.75, model.L1, 1e-9);
    assertEquals(3.25, model.L2, 1e-9);
    assertEquals(" |S1P-S2P|  = 0.50 \u03bb ", text("deltalength"));
    assertEquals(" Destructive Inference, Node ", onEdt(() -> ((JLabel) c("CIDC")).getText()));
    assertTrue(showing("CIDC"));
    drag(-1, 0.025, 0.5, 0.5);
    assertEquals(0.5, model.xpoint, 0.02);
    assertEquals(0.5, model.ypoint, 0.02);
    assertFalse(showing("CIDC"));
  }

  /**
   * v 0.2 at f 1 gives lambda 0.2 and k = 2π / 0.2 = 10π. A wavelength of 0.05 then gives f = 0.2
   * / 0.05 = 4. The frequency slider at mid range gives 2.55, so lambda becomes 0.2 / 2.55 and is
   * shown rounded as 0.08.
   */
  @Test public void speedFrequencyAndWavelengthKeepLambdaEqualToVOverF() {
    start();
    type("field", "0.2");
    assertEquals(0.2, model.lambda, 1e-12);
    assertEquals(10 * Math.PI, model.k, 1e-9);
    type("field5", "0.05");
    assertEquals(4, model.f, 1e-12);
    slide("frequency", 0.5);
    assertEquals(2.55, model.f, 1e-9);
    assertEquals(0.2 / 2.55, model.lambda, 1e-12);
    assertEquals("0.08", text("field5"));
  }

  /**
   * Mid range is 180 degrees, stored as π radians in phase and echoed in the slider's border
   * title. y20 of -1 equals cos π.
   */
  @Test public void phaseSliderSetsThePhaseInDegrees() {
    start();
    slide("phase2", 0.5);
    assertEquals(180, model.phaseAngle, 1e-9);
    assertEquals(Math.PI, model.phase, 1e-12);
    assertEquals("\u03c6 = 180 deg", onEdt(() -> ((TitledBorder) ((JSlider) c("phase2")).getBorder()).getTitle()));
    assertEquals(-1, model.y20, 1e-12);
  }

  /**
   * Amplitude 0.5 must paint blue one fifth of the way up the bar and white at half height, so the
   * fill top lies between those two heights.
   */
  @Test public void amplitudeFieldsScaleTheSourceBars() {
    start();
    type("field4", "0.5");
    assertEquals(0.5, model.A1, 0);
    assertEquals(0.5, model.y10, 1e-12);
    BufferedImage bar = picture("bar22");
    int h = bar.getHeight(), x = bar.getWidth() / 2;
    assertEquals(BAR.getRGB(), bar.getRGB(x, h - 1 - h / 5));
    assertEquals(Color.WHITE.getRGB(), bar.getRGB(x, h - 1 - h / 2));
  }

  /**
   * At the default P, label72 is the highlighted condition. It has to be opaque as well as yellow,
   * since a Swing label paints its background only when it is opaque.
   */
  @Test public void hintsShowTheConditionsAndHighlightTheMatchingOne() {
    start();
    assertFalse(showing("label7"));
    click("checkBox7");
    assertTrue(showing("label7"));
    assertEquals("When the sources are in phase, \u03c6=0", onEdt(() -> ((JLabel) c("label7")).getText()));
    assertEquals(Color.YELLOW, onEdt(() -> c("label72").getBackground()));
    assertTrue(onEdt(() -> ((JLabel) c("label72")).isOpaque()));
  }

  /**
   * Closing the help dialog through a WINDOW_CLOSING event, not the button, must still hide it,
   * clear helpFlag and put the tooltip back to Show Help.
   */
  @Test public void helpButtonOpensAndClosingResetsIt() {
    start();
    click("instructions");
    assertTrue(showing("helpBox"));
    assertEquals("Hide Help", onEdt(() -> ((JButton) c("instructions")).getToolTipText()));
    edt(() -> {
      JDialog help = c("helpBox");
      help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING));
    });
    assertFalse(showing("helpBox"));
    assertFalse(model.helpFlag);
    assertEquals("Show Help", onEdt(() -> ((JButton) c("instructions")).getToolTipText()));
  }

  /**
   * Five steps must fill the time bar past two fifths of its width but not as far as three fifths;
   * row 3 samples near the top edge.
   */
  @Test public void timeBarFillsOnePeriod() {
    start();
    for (int i = 0; i < 5; i++) click("step");
    BufferedImage bar = picture("bar");
    assertEquals(BAR.getRGB(), bar.getRGB(bar.getWidth() * 2 / 5, 3));
    assertEquals(Color.WHITE.getRGB(), bar.getRGB(bar.getWidth() * 3 / 5, 3));
  }
}
