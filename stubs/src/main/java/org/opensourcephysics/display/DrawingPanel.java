// Stand-in for the EJS/OSP runtime: a panel that draws its drawables in world coordinates, optionally with
// the same scale on both axes, or with axes, ticks and titles.
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel extends JPanel {
  public final List<Drawable> drawables = new ArrayList<>();
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square, axes;
  public String message, title, titleX, titleY;
  private boolean antialiasText, antialiasShape;
  private double left, bottom, scaleX, scaleY;

  public DrawingPanel() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(300, 300));
  }

  public void setAntialiasTextOn(boolean on) { antialiasText = on; }

  public void setAntialiasShapeOn(boolean on) { antialiasShape = on; }

  /**
   * Gives an unrounded double pixel position, unlike the OSP DrawingPanel, whose xToPix and yToPix
   * return a rounded int. Shapes built from these values can therefore start and end on fractional
   * pixels.
   */
  public double xToPix(double x) { return left + (x - xmin) * scaleX; }

  public double yToPix(double y) { return bottom - (y - ymin) * scaleY; }

  public double pixToX(int px) { return xmin + (px - left) / scaleX; }

  public double pixToY(int py) { return ymin + (bottom - py) / scaleY; }

  @Override protected void paintComponent(Graphics g0) {
    super.paintComponent(g0);
    Graphics2D g = (Graphics2D) g0;
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antialiasText ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasShape ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    int l = axes ? 45 : 0, t = axes ? 20 : 0, r = axes ? 10 : 0, b = axes ? 35 : 0;
    double w = getWidth() - l - r, h = getHeight() - t - b;
    scaleX = w / (xmax - xmin);
    scaleY = h / (ymax - ymin);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    left = l + (w - scaleX * (xmax - xmin)) / 2;
    bottom = t + h - (h - scaleY * (ymax - ymin)) / 2;
    for (Drawable d : drawables) d.draw(this, g);
    g.setColor(Color.BLACK);
    if (axes) drawAxes(g, l, t, (int) w, (int) h);
    if (message != null) g.drawString(message, 4, getHeight() - 4);
  }

  private void drawAxes(Graphics2D g, int l, int t, int w, int h) {
    DecimalFormat f = new DecimalFormat("0.##");
    g.drawRect(l, t, w, h);
    for (int i = 0; i <= 4; i++) {
      double x = xmin + (xmax - xmin) * i / 4, y = ymin + (ymax - ymin) * i / 4;
      int px = (int) xToPix(x), py = (int) yToPix(y);
      g.drawLine(px, t + h, px, t + h - 4);
      g.drawString(f.format(x), px - 8, t + h + 13);
      g.drawLine(l, py, l + 4, py);
      g.drawString(f.format(y), l - 30, py + 4);
    }
    if (title != null) g.drawString(title, l + (w - g.getFontMetrics().stringWidth(title)) / 2, t - 6);
    if (titleX != null) g.drawString(titleX, l + (w - g.getFontMetrics().stringWidth(titleX)) / 2, getHeight() - 4);
    if (titleY != null) {
      Graphics2D r = (Graphics2D) g.create();
      r.rotate(-Math.PI / 2);
      r.drawString(titleY, -(t + (h + g.getFontMetrics().stringWidth(titleY)) / 2), 12);
      r.dispose();
    }
  }
}
