/*
 * Checks the start state, reset and the per-page switches of the model. Gui.start builds the
 * program as at launch. Fields are then changed directly on the event thread, and _reset,
 * _initialize or _step is called to see which values come back. The pages Initial, Evolution,
 * Ranges and Greek are switched with _setPageEnabled, and each check shows what stops happening
 * while a page is off.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StartTest {
  @AfterEach
  void close() throws Exception { Gui.closeAll(); }

  @Test
  void startsWithTheMainWindowAndFiveModes() throws Exception {
    loaded model = Gui.start();
    JFrame main = (JFrame) model._view.Main;
    assertEquals("Normal modes in a loaded string", main.getTitle());
    assertTrue(Gui.edt(main::isShowing));
    assertEquals(new Dimension(640, 400), main.getSize());
    // The "_TOP_SECRET_" element is a frame that stays hidden.
    assertFalse(((JFrame) model._view.getElement("_TOP_SECRET_").getObject()).isShowing());
    assertEquals(5, model.nModes);
    // 5 modes give nPoints 7, A = 1.2/15 = 0.08 and 25 masses. Point 1 of mode 0 starts at ys[0] +
    // A·sin(π/6) = ys[0] + 0.04.
    assertEquals(7, model.nPoints);
    assertEquals(0.08, model.A, 1e-12);
    assertEquals(25, model._method_for_Masses_elementnumber());
    assertEquals(Math.sin(Math.PI / 6) * model.A + model.ys[0], model.y0[1], 1e-12);
    assertTrue(model._isPaused());
  }

  @Test
  void resetRestoresTheInitialValues() throws Exception {
    loaded model = Gui.start();
    // The changes and the reset share one event-thread task, so no timer cycle runs between them.
    // Reset must bring back every changed field and the field's text.
    Gui.run(() -> {
      model.nModes = 3;
      model.dt = 0.1;
      model.showMasses = false;
      model.showAmplitude = true;
      model._step();
      model._reset();
    });
    assertEquals(0.0, model.t);
    assertEquals(5, model.nModes);
    assertEquals(0.025, model.dt);
    assertEquals(0.08, model.A, 1e-12);
    assertTrue(model.showMasses);
    assertFalse(model.showAmplitude);
    assertEquals(25, model._method_for_Masses_elementnumber());
    assertEquals("\u0394t = 0.025", model._view.dt.getText());
  }

  @Test
  void pagesCanBeSwitchedOff() throws Exception {
    loaded model = Gui.start();
    Gui.run(() -> {
      // With Initial off, _initialize does not recompute A for 3 modes. Once the page is on again,
      // A becomes 1.2/9.
      model._setPageEnabled("Initial", false);
      model.nModes = 3;
      model._initialize();
    });
    assertEquals(0.08, model.A, 1e-12, "Initial off: the positions are not set again");
    Gui.run(() -> {
      model._setPageEnabled("Initial", true);
      model._initialize();
    });
    assertEquals(1.2 / 9, model.A, 1e-12);

    Gui.run(() -> {
      // With Evolution off, a step leaves t at 0.
      model._setPageEnabled("Evolution", false);
      model._step();
    });
    assertEquals(0.0, model.t);

    Gui.run(() -> {
      // 20 modes is out of range. With Ranges off, a step keeps the value; with Ranges on, a step
      // clamps it to 10, and nPoints becomes 12.
      model.nModes = 20;
      model._setPageEnabled("Ranges", false);
      model._step();
    });
    assertEquals(20, model.nModes);
    Gui.run(() -> {
      model._setPageEnabled("Ranges", true);
      model._step();
    });
    assertEquals(10, model.nModes);
    assertEquals(12, model.nPoints);

    // An unknown page name only prints a warning; trim drops the line ending.
    assertEquals("_setPageEnabled() warning. Page not found: Other",
        Gui.printed(() -> { model._setPageEnabled("Other", false); return null; }).trim());
  }

  @Test
  void greekPageSetsTheFieldFormatOnTheNextInitialisation() throws Exception {
    loaded model = Gui.start();
    // Setting the format directly shows "0.0". Enabling Greek and initialising brings back the "Δt
    // = " text.
    Gui.run(() -> model._view.getElement("dt").setProperty("format", "0.0"));
    assertEquals("0.0", model._view.dt.getText());
    Gui.run(() -> {
      model._setPageEnabled("Greek", true);
      model._initialize();
    });
    assertEquals("\u0394t = 0.025", model._view.dt.getText());
  }
}
