/*
 * A flow event carrying a single millisecond value that cannot change after construction.
 */
package app.flow;

public final class TimeMark implements FlowEvent {
    public final long millis;

    public TimeMark(long j) {
        this.millis = j;
    }

    public final long getMillis() {
        return this.millis;
    }
}
