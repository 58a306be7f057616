// Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlButton (see
// README: stubs/).
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its "action". */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> clicked());
  }

  protected void clicked() { fire(null, null, "action"); }

  /** An image of the class path, or null. */
  protected static ImageIcon toIcon(Object path) {
    URL url = ControlButton.class.getResource(path.toString());
    return url == null ? null : new ImageIcon(url);
  }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, Object value) {
    if (property.equals("image")) button.setIcon(toIcon(value));
    else super.set(property, value);
  }
}
