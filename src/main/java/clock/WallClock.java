/*
 * Clock giving System.currentTimeMillis, which jumps if the device time is changed.
 */
package clock;

public final class WallClock implements Clock {
    @Override
    public final long nowMillis() {
        return System.currentTimeMillis();
    }
}
