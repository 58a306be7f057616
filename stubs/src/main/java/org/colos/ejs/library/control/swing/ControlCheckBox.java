// Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlCheckBox (see
// README: stubs/).
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box bound to a boolean variable: "actionon" runs when it is ticked. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    // Only actionon runs here, on a tick; the EJS runtime check box also runs actionoff on an
    // untick.
    box.addActionListener(event -> fire(variableOf("variable"), box.isSelected(), box.isSelected() ? "actionon" : null));
  }

  @Override public Object getObject() { return box; }

  @Override protected void set(String property, Object value) {
    if (property.equals("variable")) box.setSelected(toBoolean(value));
    else if (property.equals("text")) box.setText(value.toString());
    else super.set(property, value);
  }
}
