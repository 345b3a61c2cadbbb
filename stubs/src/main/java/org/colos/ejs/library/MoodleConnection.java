// Stand-in for the EJS/OSP runtime: the link to a Moodle server, which can't be had here; it only says whom it would serve.
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
    System.out.println("MoodleConnection stand-in: no Moodle server; would serve user " + applet.getParameter("username")
        + " (id " + applet.getParameter("user_id") + ") in context " + applet.getParameter("context_id"));
  }
}
