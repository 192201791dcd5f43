/*
 * Paints a DrawableHost holding one node and one horizontal LineMarker into a white 200 by 100
 * image, samples pixels, and checks the marker's bounds.
 */
package app.table;

import static org.junit.Assert.assertEquals;

import graph.base.Node;
import graph.geom.Point;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class LineMarkerTest {

    @Test
    public void viewPaintsNodeShapesThenAddedMarker() {
        RoutingGraph graph = new RoutingGraph();
        Node node = graph.createNode();
        RouterOptions options = graph.getRouterOptions(node);
        // The node's box spans x 10 to 40 and y 50 to 70: (25, 60) is inside the red fill and (10,
        // 60) on the green left border.
        options.setX(10);
        options.setY(50);
        options.setWidth(30);
        options.setHeight(20);
        options.setFillColor(Color.RED);
        options.setLineColor(Color.GREEN);
        DrawableHost view = new DrawableHost(graph);
        view.addDrawable(new LineMarker(LineMarker.HORIZONTAL, LineMarker.NONE, new Point(100, 20), 60, 140, null, 1));

        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 100);
        view.paintComponent(g);
        assertEquals(Color.RED.getRGB(), image.getRGB(25, 60));
        assertEquals(Color.GREEN.getRGB(), image.getRGB(10, 60));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(80, 20));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(63, 23));
        // (100, 40) lies outside both shapes, so the white background shows.
        assertEquals(Color.WHITE.getRGB(), image.getRGB(100, 40));
    }

    @Test
    public void horizontalMarkerBoundsSpanAlongX() {
        LineMarker marker = new LineMarker(LineMarker.HORIZONTAL, LineMarker.NONE, new Point(100, 20), 60, 140, null, 1);
        // The 60 to 140 span grows by 10 on each side and y 20 by 5 each way: x 50, width 100, y
        // 15, height 10.
        assertEquals(new Rectangle(50, 15, 100, 10), marker.getBounds());
    }
}
