// Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlArrowSet
// (see README: stubs/).
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * A set of elementnumber segments (the stand-in draws every style as a plain segment), each
 * from (x, y) by (sizex, sizey); color is their line.
 */
public class ControlArrowSet extends ControlElement {
  private final ElementSet set;

  public ControlArrowSet() { this(false); }

  ControlArrowSet(boolean particles) { set = new ElementSet(particles); }

  @Override public Object getObject() { return set; }

  /** An array as it is, else a number. */
  private static Object coordinate(Object value) {
    return value instanceof double[] ? value : toDouble(value);
  }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "elementnumber":
        set.setNumberOfElements(toInt(value));
        break;
      case "x":
        set.setX(coordinate(value));
        break;
      case "y":
        set.setY(coordinate(value));
        break;
      case "sizex":
        set.setSizeX(coordinate(value));
        break;
      case "sizey":
        set.setSizeY(coordinate(value));
        break;
      case "color":
        set.setColor(toColor(value));
        break;
      case "visible":
        set.setVisible(toBoolean(value));
        break;
      default:
        super.set(property, value);
    }
  }
}
