/*
 * A flow event that carries one NoneTag inside it unchanged.
 */
package app.flow;

public final class WrappedNoneTag implements FlowEvent {
    public final NoneTag tag;

    public WrappedNoneTag(NoneTag noneTag) {
        this.tag = noneTag;
    }
}
