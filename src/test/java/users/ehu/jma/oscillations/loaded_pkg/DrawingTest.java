/*
 * Paints the drawing panel into an image and checks which colours lie near given world points.
 * Mode k is drawn in COLOURS[k], masses in black, rest lines in STRING, and envelopes in the
 * mode's colour. World coordinates become pixels through the panel's xToPix and yToPix, and each
 * probe allows a miss of up to two pixels. State changes only through the step button, the slider
 * and the check boxes, followed by a repaint.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DrawingTest {
  /**
   * Index k is the colour of mode k counting from 0, so MAGENTA (index 5) is the sixth mode.
   * Pixels are compared by exact RGB, so these must match the drawn colours exactly.
   */
  private static final Color[] COLOURS = { Color.RED, new Color(0, 128, 0), Color.BLUE, Color.PINK, Color.ORANGE,
      Color.MAGENTA, Color.GRAY, new Color(0, 64, 128), new Color(128, 64, 0) };
  private static final Color STRING = new Color(200, 220, 208);
  private loaded model;
  private loadedView view;
  private BufferedImage image;

  @BeforeEach
  void start() {
    model = Gui.start();
    view = model._view;
  }

  @AfterEach
  void close() throws Exception { Gui.closeAll(); }

  /**
   * Paints on the event thread into a fresh image of the panel's current size. The image field is
   * then read by drawnNear and count.
   */
  private void paint() throws Exception {
    Gui.run(() -> {
      image = new BufferedImage(view.Drawings.getWidth(), view.Drawings.getHeight(), BufferedImage.TYPE_INT_RGB);
      view.Drawings.paint(image.getGraphics());
    });
  }

  /** Whether the colour is drawn within 2 pixels of the world point. */
  private boolean drawnNear(Color colour, double x, double y) {
    // Checks a 5 × 5 box around the rounded pixel position, clipped to the image so points near an
    // edge cause no index error.
    int px = (int) Math.round(view.Drawings.xToPix(x)), py = (int) Math.round(view.Drawings.yToPix(y));
    for (int i = px - 2; i <= px + 2; i++) {
      for (int j = py - 2; j <= py + 2; j++) {
        if (i >= 0 && j >= 0 && i < image.getWidth() && j < image.getHeight() && image.getRGB(i, j) == colour.getRGB()) return true;
      }
    }
    return false;
  }

  /**
   * Counts exact matches over the whole image; 0 means the colour is absent.
   */
  private int count(Color colour) {
    int n = 0;
    for (int i = 0; i < image.getWidth(); i++) {
      for (int j = 0; j < image.getHeight(); j++) if (image.getRGB(i, j) == colour.getRGB()) n++;
    }
    return n;
  }

  /** Whether mode k's line is drawn halfway between its points i and i+1. */
  private boolean modeDrawn(int k, double[] x, double[] y, int i) {
    // The midpoint of a segment lies on the line between two points, away from the masses, so a
    // hit shows the line itself.
    return drawnNear(COLOURS[k], (x[i] + x[i + 1]) / 2, (y[i] + y[i + 1]) / 2);
  }

  @Test
  void drawsTheVisibleModesInTheirColours() throws Exception {
    paint();
    assertTrue(modeDrawn(0, model.x0, model.y0, 0));
    assertTrue(modeDrawn(1, model.x1, model.y1, 2));
    assertTrue(modeDrawn(2, model.x2, model.y2, 4));
    assertTrue(modeDrawn(3, model.x3, model.y3, 1));
    assertTrue(modeDrawn(4, model.x4, model.y4, 5));
    assertEquals(0, count(Color.MAGENTA), "mode 6 is hidden with 5 modes");
    // With 8 modes, indexes 5 to 7 appear while index 8 stays absent.
    Gui.run(() -> view.Nmodes.setValue(8));
    paint();
    assertTrue(modeDrawn(5, model.x5, model.y5, 0));
    assertTrue(modeDrawn(7, model.x7, model.y7, 8));
    assertEquals(0, count(new Color(128, 64, 0)), "mode 9 is hidden with 8 modes");
  }

  @Test
  void drawingFollowsTheMotion() throws Exception {
    // Two steps (t = 0.05) move the string, so the probes check the new positions, including the
    // mass at xp[0], yp[0].
    Gui.run(view.stepButton::doClick);
    Gui.run(view.stepButton::doClick);
    paint();
    assertTrue(modeDrawn(4, model.x4, model.y4, 2));
    assertTrue(drawnNear(Color.BLACK, model.xp[0], model.yp[0]));
  }

  @Test
  void massesAppearAndDisappearWithShowMasses() throws Exception {
    paint();
    // More than 500 black pixels, over 20 for each of the 25 masses.
    assertTrue(count(Color.BLACK) > 25 * 20, "25 masses");
    assertTrue(drawnNear(Color.BLACK, model.x0[3], model.y0[3]));
    Gui.run(view.ShowMasses::doClick);
    paint();
    // With masses hidden, no black pixel remains anywhere.
    assertEquals(0, count(Color.BLACK));
    Gui.run(view.ShowMasses::doClick);
    paint();
    assertTrue(drawnNear(Color.BLACK, model.x0[3], model.y0[3]));
  }

  @Test
  void restLinesShowWithString() throws Exception {
    paint();
    assertEquals(0, count(STRING));
    Gui.run(view.ShowStrings::doClick);
    paint();
    // Each rest line is found near the left end, at x = 0.01, at height ys[k].
    for (int k = 0; k < 5; k++) assertTrue(drawnNear(STRING, 0.01, model.ys[k]), "rest line " + k);
    Gui.run(view.ShowStrings::doClick);
    paint();
    assertEquals(0, count(STRING));
  }

  @Test
  void envelopesFollowTheAmplitudeOfEachMode() throws Exception {
    double a = model.A;
    paint();
    // With a = 0.08 this is the point (0.5, -0.56), the lower envelope of mode 0 at the middle,
    // where sin(π/2) = 1. Before Amplitude is ticked, nothing red is there.
    assertFalse(drawnNear(Color.RED, 0.5, -.6 + 1.5 * a - a));
    Gui.run(view.ShowAmplitude::doClick);
    paint();
    for (int k = 0; k < 5; k++) {
      // s = 0.25/(k+1) makes (k+1)πs = π/4 for every mode, so both probes sit a·√2/2 ≈ 0.0566
      // above and below the centre -0.6 + 3ak + 1.5a. For mode 1 that centre is -0.6 + 0.24 + 0.12
      // = -0.24.
      double s = 0.25 / (k + 1), centre = -.6 + 3 * a * k + 1.5 * a;
      assertTrue(drawnNear(COLOURS[k], s, centre + a * Math.sin((k + 1) * Math.PI * s)), "upper envelope " + k);
      assertTrue(drawnNear(COLOURS[k], s, centre - a * Math.sin((k + 1) * Math.PI * s)), "lower envelope " + k);
    }
  }
}
