/*
 * Holds a progress state, coordinates, a layout result and a callback for a scrollable node, and
 * builds its nested-scroll connection in the constructor. The mode picks the connection: 1 gives
 * SecondaryNodeConnection and any other value gives PrimaryNodeConnection. Each connection
 * receives this node. canScroll reports false for this type.
 */
package compose;

import kotlin.jvm.functions.Function0;

public final class ScrollableNode extends Object  implements ScrollState {

    public final int mode;

    public final ProgressSink state;
    public final layoutinfo.CoordinatesInfo coordinates;
    public final layoutinfo.LayoutResult layoutResult;
    public final Function0 callback;
    public final nestedscroll.NestedScrollHandler connection;

    public ScrollableNode(ProgressSink state, layoutinfo.CoordinatesInfo coordinates, layoutinfo.LayoutResult layoutResult, Function0 callback, int mode) {
        this.mode = mode;
        // Both branches assign the same four fields and differ only in the connection class. Each
        // branch returns before the switch ends.
        switch (mode) {
            default:
                this.state = state;
                this.coordinates = coordinates;
                this.layoutResult = layoutResult;
                this.callback = callback;
                this.connection = new PrimaryNodeConnection(this);
                return;
            case 1:
                this.state = state;
                this.coordinates = coordinates;
                this.layoutResult = layoutResult;
                this.callback = callback;
                this.connection = new SecondaryNodeConnection(this);
                return;
        }
    }

    @Override
    public nestedscroll.NestedScrollHandler getConnection() {
        // Both mode branches return the connection chosen at construction, so changing the mode
        // switch here alone alters nothing.
        switch (this.mode) {
            default:
                return this.connection;
            case 1:
                return this.connection;
        }

    }

    @Override
    public layoutinfo.LayoutResult getLayoutResult() {
        return this.layoutResult;
    }

    @Override
    public layoutinfo.CoordinatesInfo getCoordinates() {
        return this.coordinates;
    }

    @Override
    public boolean canScroll() {
        // canScroll is fixed at false here, while ScrollableStateNode reports true.
        return false;
    }

    public final Function0 getCallback() {
        return this.callback;
    }

    @Override
    public ProgressSink getState() {
        return state;
    }
}
