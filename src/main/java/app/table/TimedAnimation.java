package app.table;

/**
 * The base of the animations an {@link AnimationManager} plays over a duration: start(), then
 * interpolate(progress) with rising progress up to 1, then finish().
 */
public abstract class TimedAnimation {
    final AnimationManager manager;
    final long duration;

    protected TimedAnimation(AnimationManager manager, long duration) {
        this.manager = manager;
        this.duration = duration;
    }

    public void start() {
    }

    public abstract void interpolate(double progress);

    public void finish() {
    }
}
