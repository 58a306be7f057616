// Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlSlider (see
// README: stubs/).
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/** A slider bound to a variable: "dragaction" runs while dragging, "action" on release. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private double minimum;
  private double maximum = 1;
  private double value;
  private int ticks;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      value = slider.getDoubleValue();
      fire(variableOf("variable"), value, slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
  }

  @Override public Object getObject() { return slider; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable":
        this.value = toDouble(value);
        break;
      case "minimum":
        minimum = toDouble(value);
        break;
      case "maximum":
        maximum = toDouble(value);
        break;
      case "ticks":
        ticks = toInt(value);
        break;
      case "format":
        slider.setFormat(toFormat(value));
        return;
      case "orientation":
        slider.setOrientation(value.equals("VERTICAL") ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        return;
      default:
        super.set(property, value);
        return;
    }
    slider.setScale(minimum, maximum, ticks, this.value);
  }
}
