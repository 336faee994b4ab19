/*
 * A flow event holding one TimeMark, shaped the same as WrappedTimeMark.
 */
package app.flow;

public final class WrappedMillis implements FlowEvent {
    public final TimeMark timeMark;

    public WrappedMillis(TimeMark timeMark) {
        this.timeMark = timeMark;
    }
}
