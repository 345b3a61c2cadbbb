// Stand-in for the EJS/OSP runtime: what the simulation needs of a view.
package org.colos.ejs.library;

public interface View {
  java.awt.Component getComponent(String name);

  void update();
}
