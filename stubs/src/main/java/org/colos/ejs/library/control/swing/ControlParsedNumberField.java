// Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlParsedNumberField
// (see README: stubs/).
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A text field bound to a number. On Enter the text is read with the format, else as an
 * expression; text that is neither leaves the variable as it was.
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = toFormat("0.######");
  private Object value;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      Double number = parse(field.getText().trim());
      if (number != null) fire(variableOf("variable"), number, "action");
      showValue();
    });
  }

  private Double parse(String text) {
    ParsePosition position = new ParsePosition(0);
    Number number = format.parse(text, position);
    if (number != null && position.getIndex() == text.length()) return number.doubleValue();
    try {
      return expression(text).evaluate();
    } catch (RuntimeException exc) {
      return null;
    }
  }

  @Override public Object getObject() { return field; }

  @Override protected void set(String property, Object value) {
    if (property.equals("variable")) {
      // The text is rewritten only when the value changes, so typing is not overwritten.
      if (value.equals(this.value)) return;
      this.value = value;
      showValue();
    } else if (property.equals("format")) {
      format = toFormat(value);
      showValue();
    } else super.set(property, value);
  }

  private void showValue() {
    if (value != null) field.setText(format.format(toDouble(value)));
  }
}
