/*
 * Ties a method header and flags to a ListState created for it. ClassBuilder reads the flags, the
 * header's constant, and the state's blocks and variables.
 */
package app.graph;

import state.ListState;

public final class ProcessingHandle {

    public final ListState listState;
    public final CollectSuspendLambda header;
    public final int flags;

    public ProcessingHandle(CollectSuspendLambda header, int flags) {
        this.header = header;
        this.flags = flags;
        // The header and flags are assigned before the ListState receives this handle, so it can
        // already read them.
        this.listState = new ListState(this);
    }

    public static ListState getListState(ProcessingHandle handle) {
        return handle.listState;
    }

}
