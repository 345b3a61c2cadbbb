// Stand-in for the EJS/OSP runtime: a system of ordinary differential equations; the last state entry is the time.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
