/*
 * A flow event that carries one EmptyTag inside it unchanged.
 */
package app.flow;

public final class WrappedEmptyTag implements FlowEvent {
    public final EmptyTag tag;

    public WrappedEmptyTag(EmptyTag emptyTag) {
        this.tag = emptyTag;
    }
}
