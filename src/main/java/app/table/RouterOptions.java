/*
 * Holds a node's box and colours and tells bounds listeners about each box change. Ports added
 * here point back to this realizer as their owner. The single-coordinate setters all go through
 * setLocation or setOffset, so those two methods are where listeners are notified.
 */
package app.table;

import graph.layout.ports.NodeLayout;

import java.awt.Color;
import java.util.ArrayList;

/**
 * The node realizer: a node's box and its fill, secondary fill and line colours.
 */
public class RouterOptions extends NodeLayout {
    private Color fillColor = Color.WHITE;
    private Color secondaryFillColor;
    private Color lineColor = Color.BLACK;
    private final ArrayList boundsListeners = new ArrayList();
    private final ArrayList ports = new ArrayList();

    /**
     * Keeps the current y so only x changes; the listeners are notified through setLocation.
     */
    public void setX(double x) {
        setLocation(x, getY());
    }

    public void setY(double y) {
        setLocation(getX(), y);
    }

    /**
     * The width and height are passed to setOffset here, and getWidth and getHeight read them
     * back.
     */
    public void setWidth(double width) {
        setOffset(width, getHeight());
    }

    public void setHeight(double height) {
        setOffset(getWidth(), height);
    }

    public void setLocation(double x, double y) {
        super.setLocation(x, y);
        fireBoundsChanged();
    }

    public void setOffset(double width, double height) {
        super.setOffset(width, height);
        fireBoundsChanged();
    }

    /**
     * Package-private: BoundsAnimationSupport adds an animation's listener while a node's bounds
     * are animated, and removes it again.
     */
    void addBoundsListener(AnimationListener listener) {
        boundsListeners.add(listener);
    }

    void removeBoundsListener(AnimationListener listener) {
        boundsListeners.remove(listener);
    }

    /**
     * The loop reads size on every pass, so a listener added during a callback is also called in
     * the same round.
     */
    private void fireBoundsChanged() {
        for (int i = 0; i < boundsListeners.size(); i++) {
            ((AnimationListener) boundsListeners.get(i)).boundsChanged(this);
        }
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public Color getSecondaryFillColor() {
        return secondaryFillColor;
    }

    public void setSecondaryFillColor(Color secondaryFillColor) {
        this.secondaryFillColor = secondaryFillColor;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * The number of ports added to this realizer.
     */
    public int size() {
        return ports.size();
    }

    public PortHandle getPort(int index) {
        return (PortHandle) ports.get(index);
    }

    /**
     * Adds the port; this realizer becomes its owner.
     */
    public void addPort(PortHandle port) {
        ports.add(port);
        // Setting the owner lets PortHandle.getOwner lead back here. A port added to a second
        // realizer takes that one as its owner but stays in both lists.
        port.owner = this;
    }

    /**
     * A new realizer with this one's box and colours.
     */
    public RouterOptions copy() {
        RouterOptions copy = new RouterOptions();
        copyTo(copy);
        return copy;
    }

    /**
     * The box is set through setLocation and setOffset, so the copy's own bounds listeners fire; a
     * fresh copy has none. Ports and listeners are not copied, so the copy starts with size 0.
     */
    protected void copyTo(RouterOptions copy) {
        copy.setLocation(getX(), getY());
        copy.setOffset(getWidth(), getHeight());
        copy.fillColor = fillColor;
        copy.secondaryFillColor = secondaryFillColor;
        copy.lineColor = lineColor;
    }
}
