// Stand-in for the EJS runtime interface org.colos.ejs.library.View (see README: stubs/).
package org.colos.ejs.library;

import java.awt.Component;

/** What the Simulation asks of a generated view. */
public interface View {
  void initialize();
  void reset();
  void update();
  void read();
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
  Component getComponent(String name);
}
