package app.table;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

/**
 * A node's shape geometry: its box and the colours it is filled and outlined with (null for
 * none).
 */
public class ShapeGeometry extends Rectangle2D.Double {
    Color fillColor;
    Color lineColor;
}
