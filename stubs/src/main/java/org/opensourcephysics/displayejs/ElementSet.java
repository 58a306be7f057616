// Stand-in for the runtime class org.opensourcephysics.displayejs.ElementSet (see README:
// stubs/).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A number of like elements, each at (x, y) with size (sizex, sizey): segments from (x, y) to
 * (x + sizex, y + sizey), or filled ellipses centred on (x, y). Each coordinate is a number or
 * an array whose entry i goes to element i.
 */
public class ElementSet implements DrawingPanel2D.Drawable {
  private final boolean particles;
  private int count;
  private Object x = 0.0;
  private Object y = 0.0;
  private Object sizex = 0.0;
  private Object sizey = 0.0;
  private boolean visible = true;
  private Color color = Color.BLACK;

  public ElementSet(boolean particles) { this.particles = particles; }

  public void setNumberOfElements(int count) { this.count = count; }

  public void setX(Object x) { this.x = x; }

  public void setY(Object y) { this.y = y; }

  public void setSizeX(Object sizex) { this.sizex = sizex; }

  public void setSizeY(Object sizey) { this.sizey = sizey; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public void setColor(Color color) { this.color = color; }

  private static double entry(Object values, int i) {
    return values instanceof double[] ? ((double[]) values)[i] : ((Number) values).doubleValue();
  }

  @Override public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || color == null) return;
    g.setColor(color);
    for (int i = 0; i < count; i++) {
      double x0 = entry(x, i), y0 = entry(y, i), dx = entry(sizex, i), dy = entry(sizey, i);
      if (particles) {
        double left = panel.xToPix(x0 - dx / 2), top = panel.yToPix(y0 + dy / 2);
        g.fill(new Ellipse2D.Double(left, top, panel.xToPix(x0 + dx / 2) - left, panel.yToPix(y0 - dy / 2) - top));
      } else {
        g.draw(new Line2D.Double(panel.xToPix(x0), panel.yToPix(y0), panel.xToPix(x0 + dx), panel.yToPix(y0 + dy)));
      }
    }
  }
}
