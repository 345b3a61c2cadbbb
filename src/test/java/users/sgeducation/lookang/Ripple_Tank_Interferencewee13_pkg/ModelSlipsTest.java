/*
 * Checks restart, the interference condition on either side of a whole number, y2 at P without
 * coherence, and the pen after a reinitialisation, each against values the test works out itself.
 */
package users.sgeducation.lookang.Ripple_Tank_Interferencewee13_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * Restart's grid and field, the interference condition on either side of a whole number, y2 at P
 * without coherence, and the pen after a re-initialisation.
 */
public class ModelSlipsTest extends ViewDriver {
  /**
   * With only source one on, restart must rebuild d and d2 from the grid mapping x = -1 + 2i/99
   * and set sum to cos(-k·d), which is the field at t = 0. It is checked at two corners and one
   * interior point.
   */
  @Test public void restartComputesTheDrawnGridAndTheFieldOfTheSourcesOn() {
    start();
    click("source_one");
    edt(model::_pause);
    click("step");
    click("restart");
    for (int[] ij : new int[][] {{99, 0}, {50, 70}, {0, 99}}) {
      int i = ij[0], j = ij[1];
      double x = -1 + 2.0 * i / 99, y = -1 + 2.0 * j / 99;
      assertEquals(Math.hypot(x - model.xsource, y - model.ysource), model.d[i][j], 1e-12);
      assertEquals(Math.hypot(x - model.xsource2, y - model.ysource2), model.d2[i][j], 1e-12);
      assertEquals(Math.cos(-model.k * model.d[i][j]), model.sum[i][j], 1e-12);
    }
  }

  private String condition() { return onEdt(() -> ((JLabel) c("CIDC")).getText()); }

  /**
   * A phase of 359.64 degrees and path differences of 1.995 and 1.495 lie just below 2 and 1.5,
   * and must still count as constructive, destructive and in phase. A point at 0.07 matches
   * neither case, so the label is empty and hidden.
   */
  @Test public void conditionCountsValuesJustBelowAWholeNumber() {
    start();
    slide("phase2", 0.999);
    assertEquals(359.64, model.phaseAngle, 1e-9);
    assertEquals(" Constructive Inference, anti-Node ", condition());
    click("checkBox7");
    assertEquals("When the sources are in phase, \u03c6=0", onEdt(() -> ((JLabel) c("label7")).getText()));
    slide("phase2", 0);
    type("field3", "-1");
    type("field32", "0.09975");
    assertEquals(1.995, model.deltaL, 1e-9);
    assertEquals(" Constructive Inference, anti-Node ", condition());
    type("field32", "0.07475");
    assertEquals(1.495, model.deltaL, 1e-9);
    assertEquals(" Destructive Inference, Node ", condition());
    type("field32", "0.07");
    assertEquals("", condition());
    assertTrue(!showing("CIDC"));
  }

  /**
   * With coherence off, y2 at P must use source two's own omega2, k2 and the S2P distance, with
   * its amplitude A2.
   */
  @Test public void incoherentY2AtPIsSourceTwosOwnWave() {
    start();
    click("cohererence");
    type("field2", "0.2");
    click("step");
    assertEquals(0.2, model.lambda2, 1e-12);
    double s2p = Math.hypot(model.xpoint - model.xsource2, model.ypoint - model.ysource2);
    // Evol Page computes y2 after its own dt; the ODE page then adds another dt to t.
    assertEquals(model.A2 * Math.cos(model.omega2 * (model.t - model.dt) - model.k2 * s2p), model.y2, 1e-12);
  }

  /**
   * Typing v after t has passed 2.5 reinitialises the model and sets t to 0. Five steps later ring
   * 1 must have started but ring 2 not, so the ring timing restarts with t.
   */
  @Test public void penRingsAreEmittedOnePeriodApartAfterAReinitialisation() {
    start();
    click("checkBox5");
    while (model.t < 2.5) click("step");
    type("field", "0.1");
    assertEquals(0, model.t, 0);
    for (int i = 0; i < 5; i++) click("step");
    assertTrue(model.diameter[1] > 0);
    assertEquals(0, model.diameter[2], 0);
  }
}
