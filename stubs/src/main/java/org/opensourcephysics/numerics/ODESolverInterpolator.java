// Stand-in for the EJS/OSP runtime: a fixed-step solver that advances its ODE's state in place.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  void initialize(double stepSize);

  void setStepSize(double stepSize);

  double getInternalStepSize();

  /** Advances the state by one step and returns the step taken. */
  double step();

  ODE getODE();
}
