/*
 * Adapts either a ModalSheetState or a SheetSwipeableState to AnchorsChangedListener. The
 * constructor records a kind tag together with the state and two callbacks. onAnchorsChanged then
 * forwards each event to the matching handleAnchorsChanged function.
 */
package app.pellavia.mobile.ui.modalsheet;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnchorsChangedAdapter implements AnchorsChangedListener {
    // Selects which state type target holds: 0 for ModalSheetState, 1 for SheetSwipeableState
    public final int kind;
    public final Object target;
    public final Function2 stateCallback;
    public final Function1 dismissCallback;

    public AnchorsChangedAdapter(ModalSheetState state, Function2 stateCallback, Function1 dismissCallback) {
        this.kind = 0;
        this.target = state;
        this.stateCallback = stateCallback;
        this.dismissCallback = dismissCallback;
    }

    public AnchorsChangedAdapter(SheetSwipeableState state, Function2 stateCallback, Function1 dismissCallback) {
        this.kind = 1;
        this.stateCallback = stateCallback;
        this.target = state;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onAnchorsChanged(Object value, Map anchors, Map otherAnchors) {
        int kind = this.kind;
        Object target = this.target;
        // Only the constructors set kind, so it is 0 or 1, and anything other than 0 takes the
        // swipeable path. The modal path casts value to SheetValue, while the swipeable path
        // passes it untyped.
        switch (kind) {
            case 0:
                ModalSheetLayoutKt.handleAnchorsChanged((ModalSheetState) target, this.stateCallback, this.dismissCallback, (SheetValue) value, anchors, otherAnchors);
                return;
            default:
                // This handler takes the state callback before the state, the reverse of the modal
                // handler's argument order.
                SheetSwipeableKt.handleAnchorsChanged(this.stateCallback, (SheetSwipeableState) target, this.dismissCallback, value, anchors, otherAnchors);
                return;
        }
    }
}
