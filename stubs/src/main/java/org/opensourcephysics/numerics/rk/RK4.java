// Stand-in for the EJS/OSP runtime: the classic fourth-order Runge-Kutta solver.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Each step() call evaluates the rate four times and adds their weighted mean, times the set step
 * size, into the array getState returns.
 */
public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;

  public RK4(ODE ode) { this.ode = ode; }

  public void initialize(double stepSize) { this.stepSize = stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double getInternalStepSize() { return stepSize; }

  public ODE getODE() { return ode; }

  public double step() {
    double[] state = ode.getState();
    int n = state.length;
    double[] k1 = new double[n], k2 = new double[n], k3 = new double[n], k4 = new double[n], tmp = new double[n];
    double h = stepSize;
    ode.getRate(state, k1);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h / 2 * k1[i];
    ode.getRate(tmp, k2);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h / 2 * k2[i];
    ode.getRate(tmp, k3);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h * k3[i];
    ode.getRate(tmp, k4);
    for (int i = 0; i < n; i++) state[i] += h / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
    return h;
  }
}
