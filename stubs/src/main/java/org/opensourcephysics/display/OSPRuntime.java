// Stand-in for the runtime class org.opensourcephysics.display.OSPRuntime (see README: stubs/).
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Runtime flags: the tools to load, launcher mode, and the look and feel. */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadExportTool = true;
  private static boolean launcherMode;

  /** In launcher mode closing the simulation's window does not end the JVM. */
  public static void setLauncherMode(boolean mode) { launcherMode = mode; }

  public static boolean isLauncherMode() { return launcherMode; }

  /**
   * Sets whether the look and feel decorates new windows, then the look and feel: NIMBUS,
   * METAL or CROSS_PLATFORM, SYSTEM, DEFAULT (the one already in use) or a class name. An
   * unknown name keeps the current one.
   */
  public static void setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    String className;
    switch (name.toUpperCase()) {
      case "DEFAULT":
        return;
      case "NIMBUS":
        className = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
        break;
      case "METAL":
      case "CROSS_PLATFORM":
        className = UIManager.getCrossPlatformLookAndFeelClassName();
        break;
      case "SYSTEM":
        className = UIManager.getSystemLookAndFeelClassName();
        break;
      default:
        className = name;
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel " + name + " not found; keeping " + UIManager.getLookAndFeel().getName());
    }
  }
}
