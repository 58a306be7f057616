/*
 * Checks the applet form of the loaded-string simulation, opened through AppletHost, and the pane
 * that loaded.getModelPane builds for another frame. Each test opens a fresh applet, and the
 * AfterEach hook disposes every window. The helpers locate the applet in its host frame, look for
 * a free-standing simulation window by its title, and collect components of a type from a whole
 * tree. Model and view fields are read straight from applet._model and its _view.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import applethost.AppletHost;

class AppletTest {
  /**
   * These are the six names MoodleConnection reads. The second test keeps only the first five,
   * dropping "username=student".
   */
  private static final String[] MOODLE = { "moodle_upload_file=up", "ejsapp_id=1", "user_id=2", "context_id=3",
      "language=en", "username=student" };

  @AfterEach
  void close() throws Exception { Gui.closeAll(); }

  /**
   * AppletHost adds the applet as the only child of the frame's content pane, which is why index 0
   * is cast back to loadedApplet. The frame stays open until closeAll.
   */
  private static loadedApplet open(String... parameters) throws Exception {
    JFrame host = AppletHost.open(loadedApplet.class.getName(), parameters);
    return (loadedApplet) host.getContentPane().getComponent(0);
  }

  /**
   * The main simulation window is recognised only by its title. True means it is showing as a
   * separate frame rather than inside the applet.
   */
  private static boolean simulationWindowShows() {
    for (Frame frame : Frame.getFrames()) {
      if (frame.isShowing() && "Normal modes in a loaded string".equals(frame.getTitle())) return true;
    }
    return false;
  }

  /**
   * Depth-first search of the whole tree. A match that is itself a Container is both collected and
   * searched, so nested matches follow their parent. A tree with no match gives an empty list,
   * never null.
   */
  private static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      if (child instanceof Container) found.addAll(find((Container) child, type));
    }
    return found;
  }

  @Test
  void appletHoldsTheSimulationInTheHostFrame() throws Exception {
    // The width and height become the applet's preferred size in AppletHost, and locale=es is
    // expected to reach the simulation's locale item.
    loadedApplet applet = open("width=640", "height=422", "locale=es");
    loadedView view = ((loaded) applet._model)._view;
    // The drawing and the slider must sit inside the applet and be showing, while no separate
    // window with the main title shows.
    assertTrue(SwingUtilities.isDescendingFrom(view.Drawings, applet));
    assertTrue(SwingUtilities.isDescendingFrom(view.Nmodes, applet));
    assertTrue(Gui.edt(view.Drawings::isShowing));
    assertFalse(simulationWindowShows());
    assertEquals(LocaleItem.getLocaleItem("es"), applet._simulation.getLocaleItem());
    // The default of 5 modes gives 5 × 5 = 25 masses.
    assertEquals(25, ((loaded) applet._model)._method_for_Masses_elementnumber());
  }

  @Test
  void moodleConnectionNeedsAllSixParameters() throws Exception {
    // Gui.printed captures what opening prints. With all six parameters a MoodleConnection line
    // appears; with five, none does.
    assertTrue(Gui.printed(() -> open(MOODLE)).contains("MoodleConnection"));
    String[] five = Arrays.copyOf(MOODLE, 5);
    assertFalse(Gui.printed(() -> open(five)).contains("MoodleConnection"));
  }

  @Test
  void stopEndsTheSimulation() throws Exception {
    loadedApplet applet = open();
    loaded model = (loaded) applet._model;
    // Both calls share one event-thread task, so the timer cannot fire a cycle between play and
    // stop.
    Gui.run(() -> {
      model._play();
      applet.stop();
    });
    // stop must leave the timer stopped and x0 and xp freed. A later Step click must no longer
    // advance t from 0.
    assertFalse(model._isPlaying());
    assertNull(model.x0);
    assertNull(model.xp);
    Gui.run(model._view.stepButton::doClick);
    assertEquals(0.0, model.t);
  }

  @Test
  void pageCallsResetAndInitialize() throws Exception {
    loadedApplet applet = open();
    loaded model = (loaded) applet._model;
    // The step moves t to one dt. _initialize must bring t back to 0 and recompute A for 3 modes,
    // giving 1.2/9 ≈ 0.1333, but it keeps nModes. Only _reset brings back 5 modes with A = 1.2/15
    // = 0.08.
    Gui.run(() -> {
      model._step();
      model.nModes = 3;
      applet._initialize();
    });
    assertEquals(0.0, model.t);
    assertEquals(1.2 / 9, model.A, 1e-12);
    Gui.run(applet::_reset);
    assertEquals(5, model.nModes);
    assertEquals(0.08, model.A, 1e-12);
  }

  /**
   * Paints the panel off screen into an RGB image of its current size, so two paintings can be
   * compared pixel by pixel. The callers run it on the event thread through Gui.edt.
   */
  private static BufferedImage paint(DrawingPanel2D panel) {
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    panel.paint(image.getGraphics());
    return image;
  }

  @Test
  void modelPaneEmbedsTheSimulation() throws Exception {
    JFrame frame = new JFrame("Caller");
    // Built with no arguments for a caller frame. Building alone must not show the simulation's
    // own window.
    JComponent pane = loaded.getModelPane(new String[0], frame);
    assertFalse(simulationWindowShows());
    Gui.run(() -> {
      frame.getContentPane().add(pane);
      frame.setSize(640, 400);
      frame.setVisible(true);
    });
    // The pane must hold the drawing and exactly one JSliderDouble. The Step button is recognised
    // only by its tooltip.
    DrawingPanel2D drawing = find(pane, DrawingPanel2D.class).get(0);
    assertEquals(1, find(pane, JSliderDouble.class).size());
    JButton step = find(pane, JButton.class).stream()
        .filter(button -> "Step the simulation.".equals(button.getToolTipText())).findFirst().get();
    BufferedImage before = Gui.edt(() -> paint(drawing));
    Gui.run(step::doClick);
    BufferedImage after = Gui.edt(() -> paint(drawing));
    // The pixel arrays are compared as strings. A step that changed nothing on screen would give
    // equal strings and fail.
    assertNotEquals(Arrays.toString(before.getRGB(0, 0, before.getWidth(), before.getHeight(), null, 0, before.getWidth())),
        Arrays.toString(after.getRGB(0, 0, after.getWidth(), after.getHeight(), null, 0, after.getWidth())));
  }
}
