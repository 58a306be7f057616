// Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlPoligon
// (see README: stubs/).
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

/** A polygon of the first maxpoints points of the arrays x and y: secondaryColor is its line. */
public class ControlPoligon extends ControlElement {
  private final InteractivePoligon poligon = new InteractivePoligon();
  private double[] x;
  private double[] y;
  private int maxpoints = Integer.MAX_VALUE;

  @Override public Object getObject() { return poligon; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "maxpoints":
        maxpoints = toInt(value);
        break;
      case "x":
        x = (double[]) value;
        break;
      case "y":
        y = (double[]) value;
        break;
      case "secondaryColor":
        poligon.setLineColor(toColor(value));
        return;
      case "color":
        poligon.setFillColor(toColor(value));
        return;
      case "closed":
        poligon.setClosed(toBoolean(value));
        return;
      case "visible":
        poligon.setVisible(toBoolean(value));
        return;
      default:
        super.set(property, value);
        return;
    }
    if (x != null && y != null) poligon.setData(x, y, Math.min(maxpoints, Math.min(x.length, y.length)));
  }
}
