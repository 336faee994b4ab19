package clock;

/**
 * Implementations count from different origins, so never compare values from two implementations.
 */
public interface Clock {
    /** Returns a time in milliseconds, e.g. {@link System#currentTimeMillis()}. */
    public long nowMillis();
}
