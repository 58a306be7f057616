// Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlWindow (see
// README: stubs/).
package org.colos.ejs.library.control.swing;

import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

/** A window element. While windows are kept hidden, a window asked to show waits. */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> waiting = new ArrayList<>();

  /** Setting false shows the windows that were asked to show meanwhile. */
  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    List<ControlWindow> windows = new ArrayList<>(waiting);
    waiting.clear();
    for (ControlWindow window : windows) window.show();
  }

  protected void setShown(boolean shown) {
    waiting.remove(this);
    if (!shown) hide();
    else if (keepHidden) waiting.add(this);
    else show();
  }

  protected abstract void show();

  protected abstract void hide();
}
