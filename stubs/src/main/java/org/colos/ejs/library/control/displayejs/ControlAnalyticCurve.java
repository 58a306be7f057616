// Stand-in for the EJS runtime class
// org.colos.ejs.library.control.displayejs.ControlAnalyticCurve (see README: stubs/).
package org.colos.ejs.library.control.displayejs;

import net.objecthunter.exp4j.Expression;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

/**
 * The curve (functionx, functiony) for points samples of variable from min to max, evaluated on
 * every update with the table's numbers; color is its line.
 */
public class ControlAnalyticCurve extends ControlElement {
  private final InteractivePoligon curve = new InteractivePoligon();
  private int points = 2;
  private double min;
  private double max = 1;
  private String variable = "x";
  private String functionx = "x";
  private String functiony = "0";
  private boolean visible = true;

  @Override public Object getObject() { return curve; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "points":
        points = toInt(value);
        break;
      case "min":
        min = toDouble(value);
        break;
      case "max":
        max = toDouble(value);
        break;
      case "variable":
        variable = value.toString();
        break;
      case "functionx":
        functionx = value.toString();
        break;
      case "functiony":
        functiony = value.toString();
        break;
      case "color":
        curve.setLineColor(toColor(value));
        break;
      case "visible":
        visible = toBoolean(value);
        curve.setVisible(visible);
        break;
      default:
        super.set(property, value);
    }
  }

  /** A hidden curve is not sampled: it is sampled again in the update that shows it. */
  @Override protected void refresh() {
    if (!visible) return;
    Expression fx = expression(functionx, variable), fy = expression(functiony, variable);
    double[] x = new double[points], y = new double[points];
    for (int i = 0; i < points; i++) {
      double s = points > 1 ? min + i * (max - min) / (points - 1) : min;
      x[i] = fx.setVariable(variable, s).evaluate();
      y[i] = fy.setVariable(variable, s).evaluate();
    }
    curve.setData(x, y, points);
  }
}
