// Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlDrawingPanel
// (see README: stubs/).
package org.colos.ejs.library.control.swing;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel whose world window is minimumX..maximumX by minimumY..maximumY. */
public class ControlDrawingPanel extends ControlElement {
  private static final List<String> WORLD = List.of("minimumX", "maximumX", "minimumY", "maximumY");
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final double[] world = { 0, 1, 0, 1 };

  @Override public Object getObject() { return panel; }

  @Override protected void set(String property, Object value) {
    int index = WORLD.indexOf(property);
    if (index < 0) {
      super.set(property, value);
      return;
    }
    world[index] = toDouble(value);
    panel.setWorld(world[0], world[1], world[2], world[3]);
  }

  /** Children are drawn, in the order added. */
  @Override protected void addChild(ControlElement child, String position) {
    panel.addDrawable((DrawingPanel2D.Drawable) child.getObject());
  }

  @Override protected void refresh() { panel.repaint(); }
}
