// Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlTwoStateButton
// (see README: stubs/).
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;

/**
 * A button bound to a boolean: while it is true the button shows imageOn and a click runs
 * "actionOn"; while false, imageOff and "actionOff".
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private ImageIcon imageOn;
  private ImageIcon imageOff;
  private char mnemonicOn;
  private char mnemonicOff;

  @Override protected void clicked() { fire(null, null, on ? "actionOn" : "actionOff"); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable":
        on = toBoolean(value);
        break;
      case "imageOn":
        imageOn = toIcon(value);
        break;
      case "imageOff":
        imageOff = toIcon(value);
        break;
      case "mnemonicOn":
        mnemonicOn = value.toString().charAt(0);
        break;
      case "mnemonicOff":
        mnemonicOff = value.toString().charAt(0);
        break;
      default:
        super.set(property, value);
        return;
    }
    button.setIcon(on ? imageOn : imageOff);
    button.setMnemonic(on ? mnemonicOn : mnemonicOff);
  }
}
