// Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlFrame (see
// README: stubs/).
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.opensourcephysics.display.OSPRuntime;

/**
 * A frame around a panel. When the view replaces it there is no frame: the panel is what the
 * caller places. A frame whose panel was moved elsewhere (captured) never shows.
 */
public class ControlFrame extends ControlWindow {
  private final JPanel panel = new JPanel(new BorderLayout());
  private JFrame frame;
  private int[] location;
  private boolean exit;

  private JFrame frame() {
    if (frame == null && !isReplaced()) {
      frame = new JFrame();
      frame.setContentPane(panel);
      frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        @Override public void windowClosing(WindowEvent event) {
          if (!exit) return;
          invoke("onExit()");
          if (!OSPRuntime.isLauncherMode()) System.exit(0);
        }
      });
    }
    return frame;
  }

  @Override public Object getObject() { return isReplaced() ? panel : frame(); }

  @Override public Component getComponent() { return panel; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "title":
        if (frame() != null) frame().setTitle(value.toString());
        break;
      case "size":
        super.set(property, value);
        if (frame() != null) frame().setSize(panel.getPreferredSize());
        break;
      case "location":
        location = toPair(value);
        break;
      case "visible":
        setShown(toBoolean(value));
        break;
      case "layout":
        panel.setLayout(toLayout(value));
        break;
      case "exit":
        exit = toBoolean(value);
        break;
      default:
        super.set(property, value);
    }
  }

  /** Opens on the default screen, centred when the location is negative; a shown frame stays. */
  @Override protected void show() {
    if (frame() == null || frame.isVisible() || SwingUtilities.getWindowAncestor(panel) != frame) return;
    Rectangle screen = screenBounds();
    if (location == null || location[0] < 0 || location[1] < 0) {
      frame.setLocation(screen.x + (screen.width - frame.getWidth()) / 2,
          screen.y + (screen.height - frame.getHeight()) / 2);
    } else frame.setLocation(screen.x + location[0], screen.y + location[1]);
    frame.setVisible(true);
  }

  @Override protected void hide() {
    if (frame() != null) frame.setVisible(false);
  }
}
