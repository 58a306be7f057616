// Stand-in for the runtime class org.opensourcephysics.drawing2d.DrawingPanel2D (see README:
// stubs/).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel showing the world window xmin..xmax by ymin..ymax: it draws its drawables in the order
 * they were added, clipped to the window.
 */
public class DrawingPanel2D extends JPanel {
  /** Something drawn in world coordinates. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
  }

  private final List<Drawable> drawables = new ArrayList<>();
  private double xmin = 0;
  private double xmax = 1;
  private double ymin = 0;
  private double ymax = 1;

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public void setWorld(double xmin, double xmax, double ymin, double ymax) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
  }

  public double xToPix(double x) { return (x - xmin) / (xmax - xmin) * getWidth(); }

  public double yToPix(double y) { return (ymax - y) / (ymax - ymin) * getHeight(); }

  @Override protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.clipRect(0, 0, getWidth(), getHeight());
    for (Drawable drawable : drawables) drawable.draw(this, g2);
    g2.dispose();
  }
}
