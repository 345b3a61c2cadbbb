package users.sgeducation.lookang.Ripple_Tank_Interferencewee13_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;

import org.junit.Test;

/** Restart's grid and field. */
public class ModelSlipsTest extends ViewDriver {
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
}
