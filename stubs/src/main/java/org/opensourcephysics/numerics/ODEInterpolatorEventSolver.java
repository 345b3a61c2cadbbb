// Stand-in for the EJS/OSP runtime: steps a solver by the output step in internal steps. No events are
// ever added to it here, and the solvers are fixed-step, so interpolation and tolerance settings have
// nothing to act on.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = 10000, errorCode;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    reinitialize();
  }

  /** Starts again from the ODE's current state. */
  public void reinitialize() {
    solver.initialize(internalStepSize);
    errorCode = 0;
  }

  public void userReinitialize() { reinitialize(); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public void removeAllEvents() { }

  public void setBestInterpolation(boolean best) { }

  public void setEstimateFirstStep(boolean estimate) { }

  public void setEnableExceptions(boolean enable) { }

  public void setTolerances(double absolute, double relative) { }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public double step() { return advance(stepSize); }

  public double maxStep() { return advance(internalStepSize); }

  private double advance(double length) {
    double done = 0;
    for (int steps = 0; done < length * (1 - 1e-12); steps++) {
      if (steps >= maximumInternalSteps) {
        errorCode = 1;
        errorMessage = "More than " + maximumInternalSteps + " internal steps were needed for one step";
        break;
      }
      solver.setStepSize(Math.min(internalStepSize, length - done));
      done += solver.step();
    }
    return done;
  }

  public int getErrorCode() { return errorCode; }

  public String getErrorMessage() { return errorMessage; }
}
