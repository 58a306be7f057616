/*
 * Drives the simulation through its Swing controls and checks the model fields each one changes:
 * start/pause, step, reset, the mass-count slider, the three check boxes and the Δt field. Every
 * test starts a fresh program with Gui.start and reads the same loaded instance the view writes
 * to. Actions go through Gui.run, so they execute on the event thread as user clicks do. The
 * AfterEach hook pauses the timer before disposing all windows.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ControlsTest {
  private loaded model;
  private loadedView view;

  @BeforeEach
  void start() {
    model = Gui.start();
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    Gui.run(model::_pause);
    Gui.closeAll();
  }

  private String startImage() throws Exception {
    // Only the ending of the icon's description is checked, to tell play.gif from pause.gif.
    return Gui.edt(() -> ((ImageIcon) view.startButton.getIcon()).getDescription());
  }

  @Test
  void startButtonPlaysAndPauses() throws Exception {
    assertTrue(startImage().endsWith("/play.gif"));
    assertTrue(Gui.edt(view.Nmodes::isEnabled));
    Gui.run(view.startButton::doClick);
    // The wait lets the timer run some cycles, so t must have grown past 0.
    Thread.sleep(400);
    assertTrue(Gui.edt(() -> model.t) > 0);
    assertTrue(model._isPlaying());
    assertTrue(startImage().endsWith("/pause.gif"));
    // While playing, the slider is disabled, so the mass count cannot change during motion.
    assertFalse(Gui.edt(view.Nmodes::isEnabled), "the slider is disabled while playing");
    Gui.run(view.startButton::doClick);
    // After the second click the timer is stopped, so t read now must be the same 200 ms later.
    double paused = Gui.edt(() -> model.t);
    Thread.sleep(200);
    assertEquals(paused, Gui.edt(() -> model.t));
    assertTrue(startImage().endsWith("/play.gif"));
    assertTrue(Gui.edt(view.Nmodes::isEnabled));
  }

  @Test
  void stepButtonStepsOnce() throws Exception {
    // y0 is cloned so the comparison below still means something if the step writes into the same
    // array.
    double[] before = model.y0.clone();
    Gui.run(view.stepButton::doClick);
    // One step advances t by the default dt of 0.025. Point 1 of mode 0 is then at ys[0] +
    // A·sin(π/6)·cos(π·0.025) = ys[0] + 0.08·0.5·0.99692 ≈ ys[0] + 0.03988.
    assertEquals(0.025, model.t, 1e-15);
    assertEquals(model.ys[0] + model.A * Math.sin(Math.PI / 6) * Math.cos(Math.PI * 0.025), model.y0[1], 1e-12);
    assertFalse(before[1] == model.y0[1]);
    // A step leaves the simulation paused.
    assertTrue(model._isPaused());
  }

  @Test
  void resetButtonRestoresTheStart() throws Exception {
    // All three clicks share one event-thread task. Reset must undo both the step (t back to 0)
    // and the slider change (nModes and the slider value back to 5).
    Gui.run(() -> {
      view.stepButton.doClick();
      view.Nmodes.setValue(3);
      view.resetButton.doClick();
    });
    assertEquals(0.0, model.t);
    assertEquals(5, model.nModes);
    assertEquals(5, (int) Gui.edt(view.Nmodes::getValue));
  }

  @Test
  void sliderSetsTheNumberOfMasses() throws Exception {
    // The slider's border title shows the mass count.
    assertEquals("5 masses", Gui.edt(() -> ((javax.swing.border.TitledBorder) view.Nmodes.getBorder()).getTitle()));
    Gui.run(() -> view.Nmodes.setValue(8));
    // 8 modes give nPoints 10, 8 × 8 = 64 masses and A = 1.2/24 = 0.05, the same 1.2/(3·nModes)
    // pattern that gives 0.08 for 5 modes.
    assertEquals(8, model.nModes);
    assertEquals(10, model.nPoints);
    assertEquals(64, model._method_for_Masses_elementnumber());
    assertEquals(1.2 / 24, model.A, 1e-12);
    assertEquals("8 masses", Gui.edt(() -> ((javax.swing.border.TitledBorder) view.Nmodes.getBorder()).getTitle()));
    assertEquals(1, (int) Gui.edt(view.Nmodes::getMinimum));
    assertEquals(10, (int) Gui.edt(view.Nmodes::getMaximum));
  }

  @Test
  void checkBoxesToggleMassesStringsAndAmplitudes() throws Exception {
    // With Masses cleared there are no mass elements, and a step does not rewrite yp, so yp[0]
    // differs from y4[1]. Ticking the box again recomputes the masses at once and brings back 25
    // elements.
    Gui.run(view.ShowMasses::doClick);
    assertFalse(model.showMasses);
    assertEquals(0, model._method_for_Masses_elementnumber());
    Gui.run(model::_step);
    // The first mass written is the highest mode's first one.
    assertFalse(model.yp[0] == model.y4[1], "hidden masses are not recomputed by a step");
    Gui.run(view.ShowMasses::doClick);
    assertTrue(model.showMasses);
    assertEquals(model.y4[1], model.yp[0], "ticking Masses recomputes them");
    assertEquals(25, model._method_for_Masses_elementnumber());

    // Strings and Amplitude start unticked here: each click flips the model flag.
    Gui.run(view.ShowStrings::doClick);
    assertTrue(model.showStrings);
    Gui.run(view.ShowStrings::doClick);
    assertFalse(model.showStrings);
    Gui.run(view.ShowAmplitude::doClick);
    assertTrue(model.showAmplitude);
    assertTrue(Gui.edt(view.ShowAmplitude::isSelected));
  }

  /**
   * Sets the text and fires the field's action, as pressing Enter would, both inside one
   * event-thread task.
   */
  private void type(String text) throws Exception {
    Gui.run(() -> {
      view.dt.setText(text);
      view.dt.postActionEvent();
    });
  }

  @Test
  void timeStepFieldReadsNumbersAndExpressions() throws Exception {
    assertEquals("\u0394t = 0.025", Gui.edt(view.dt::getText));
    type("0.05");
    // A plain number is taken as is, and the field is rewritten in the "Δt = " format.
    assertEquals(0.05, model.dt);
    assertEquals("\u0394t = 0.05", Gui.edt(view.dt::getText));
    // The field's own prefixed text is accepted back.
    type("\u0394t = 0.1");
    assertEquals(0.1, model.dt);
    // An expression may use dt: with dt = 0.1, "dt/4" gives 0.025.
    type("dt/4");
    assertEquals(0.025, model.dt, 1e-15);
    // Text that does not parse leaves dt unchanged and restores the formatted text. An empty field
    // also keeps dt, and a following step still advances t by 0.025.
    type("abc");
    assertEquals(0.025, model.dt, 1e-15);
    assertEquals("\u0394t = 0.025", Gui.edt(view.dt::getText));
    type("");
    assertEquals(0.025, model.dt, 1e-15);
    Gui.run(view.stepButton::doClick);
    assertEquals(0.025, model.t, 1e-15);
  }
}
