/*
 * Checks the start-up options read by _common_initialization: the look and feel, window decoration
 * and launcher mode. These options change global Swing and OSPRuntime state. So after every test,
 * in any order, the AfterEach hook puts back Metal, undecorated windows, a cleared launcher
 * property and launcher mode off.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;

class StartOptionsTest {
  @AfterEach
  void restore() throws Exception {
    Gui.closeAll();
    // The unknown-name test expects Metal to be current when it starts.
    UIManager.setLookAndFeel(new MetalLookAndFeel());
    JFrame.setDefaultLookAndFeelDecorated(false);
    JDialog.setDefaultLookAndFeelDecorated(false);
    System.clearProperty("org.osp.launcher");
    OSPRuntime.setLauncherMode(false);
  }

  private static boolean mainShows(loaded model) throws Exception {
    return Gui.edt(((JFrame) model._view.Main)::isShowing);
  }

  @Test
  void lookAndFeelAndWindowDecoration() throws Exception {
    // NIMBUS selects the Nimbus look and feel, and -_doNotDecorateWindows leaves frames
    // undecorated.
    loaded model = Gui.start("-_lookAndFeel", "NIMBUS", "-_doNotDecorateWindows");
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    assertTrue(mainShows(model));
    // A second start without the flag turns decoration on, so decoration is the default.
    Gui.start("-_lookAndFeel", "METAL");
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated(), "decorated by default");
  }

  @Test
  void unknownLookAndFeelKeepsTheCurrentOne() throws Exception {
    // An unknown name is ignored and the previous look and feel stays: Metal here.
    loaded model = Gui.start("-_lookAndFeel", "NoSuchLookAndFeel");
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertTrue(mainShows(model));
  }

  @Test
  void inLauncherModeClosingEndsTheSimulationButNotTheJvm() throws Exception {
    // Set before start so the program sees launcher mode.
    System.setProperty("org.osp.launcher", "true");
    loaded model = Gui.start();
    assertTrue(OSPRuntime.isLauncherMode());
    JFrame main = (JFrame) model._view.Main;
    // Play and close run in one task. The close must stop the timer, free x0 and hide the frame
    // without ending the JVM, which reaching the next lines shows. A later step leaves t at 0.
    Gui.run(() -> {
      model._play();
      main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING));
    });
    assertFalse(model._isPlaying());
    assertNull(model.x0);
    assertFalse(mainShows(model));
    Gui.run(model::_step);
    assertEquals(0.0, model.t);
  }
}
