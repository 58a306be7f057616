// Stand-in for the EJS runtime class org.colos.ejs.library.LauncherApplet (see README: stubs/).
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

/** An applet that holds a simulation: the window it names is shown inside the applet. */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame the applet sits in, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /**
   * Moves the panel of the named window into the applet. A window whose panel sits elsewhere
   * never shows.
   */
  public void captureWindow(Model model, String name) {
    Component panel = model._getView().getComponent(name);
    getContentPane().add(panel, BorderLayout.CENTER);
    validate();
  }
}
