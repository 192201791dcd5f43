/*
 * Exposes a NodeBox through NodeAccessor by forwarding each call unchanged: position, size and
 * depth can be read, but only x and y can be written.
 */
package app.layout.force;

import app.layout.geometry.NodeBox;

class NodeDataAdapter implements NodeAccessor {
    /**
     * Held by reference, so writes go straight into the wrapped box.
     */
    private final NodeBox data;

    NodeDataAdapter(NodeBox data) {
        this.data = data;
    }

    @Override
    public double getX() {
        return data.getX();
    }

    @Override
    public double getY() {
        return data.getY();
    }

    @Override
    public double getWidth() {
        return data.getWidth();
    }

    @Override
    public void setY(double y) {
        data.setY(y);
    }

    @Override
    public double getHeight() {
        return data.getHeight();
    }

    @Override
    public void setX(double x) {
        data.setX(x);
    }

    @Override
    public double getDepth() {
        return data.getDepth();
    }
}
