package app.layout.force;

/**
 * A frame: the band of the margin's width inside a box's outline. It closes in the box less the
 * margin, so a step crosses it when it enters or leaves through the band.
 */
class FrameShape extends BoxShape {
    FrameShape(double x, double y, double width, double height, double margin) {
        super(x, y, width, height, margin);
    }

    @Override
    boolean encloses(double px, double py) {
        return px > x + margin && py > y + margin && px < x + width - margin && py < y + height - margin;
    }
}
