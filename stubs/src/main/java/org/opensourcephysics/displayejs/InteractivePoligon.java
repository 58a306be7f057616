// Stand-in for the runtime class org.opensourcephysics.displayejs.InteractivePoligon (see
// README: stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The first count points of x and y joined by lines, closed or not, filled or not. */
public class InteractivePoligon implements DrawingPanel2D.Drawable {
  private double[] x = {};
  private double[] y = {};
  private int count;
  private boolean closed;
  private boolean visible = true;
  private Color lineColor = Color.BLACK;
  private Color fillColor;

  public void setData(double[] x, double[] y, int count) {
    this.x = x;
    this.y = y;
    this.count = count;
  }

  public void setClosed(boolean closed) { this.closed = closed; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public void setLineColor(Color color) { lineColor = color; }

  public void setFillColor(Color color) { fillColor = color; }

  @Override public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || count < 1) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.xToPix(x[0]), panel.yToPix(y[0]));
    for (int i = 1; i < count; i++) path.lineTo(panel.xToPix(x[i]), panel.yToPix(y[i]));
    if (closed) path.closePath();
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(path);
    }
    if (lineColor != null) {
      g.setColor(lineColor);
      g.draw(path);
    }
  }
}
