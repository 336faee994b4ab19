/*
 * A flow event holding one TimeMark, shaped the same as WrappedMillis.
 */
package app.flow;

public final class WrappedTimeMark implements FlowEvent {
    public final TimeMark timeMark;

    public WrappedTimeMark(TimeMark timeMark) {
        this.timeMark = timeMark;
    }
}
