// Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.JSliderDouble (see
// README: stubs/).
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider over doubles: its integer positions are multiples of the step between ticks, and its
 * value is shown, formatted, in its border.
 */
public class JSliderDouble extends JSlider {
  private double step = 1;
  private DecimalFormat format;

  JSliderDouble() {
    setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION, getFont()));
    addChangeListener(event -> showValue());
  }

  /** Ticks positions from minimum to maximum (100 steps when fewer than 2 ticks). */
  void setScale(double minimum, double maximum, int ticks, double value) {
    step = maximum > minimum ? (maximum - minimum) / (ticks > 1 ? ticks - 1 : 100) : 1;
    getModel().setRangeProperties((int) Math.round(value / step), 0, (int) Math.round(minimum / step),
        (int) Math.round(maximum / step), false);
  }

  double getDoubleValue() { return getValue() * step; }

  void setFormat(DecimalFormat format) {
    this.format = format;
    showValue();
  }

  private void showValue() {
    ((TitledBorder) getBorder()).setTitle(format == null ? "" : format.format(getDoubleValue()));
    repaint();
  }
}
