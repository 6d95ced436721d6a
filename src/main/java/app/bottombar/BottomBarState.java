/*
 * Adds three mutable float values, offsetX, offsetY and radius, to BarEdgeShape.
 */
package app.bottombar;

import shape.BarEdgeShape;

public final class BottomBarState extends BarEdgeShape implements Cloneable {
    public float offsetX;
    public float offsetY;
    public float radius;
}
