/*
 * Returns a callback that stores each offset and velocity on the swipe state and mirrors the
 * offset into prev.
 */
package app.pellavia.mobile.ui.modalsheet

import kotlin.jvm.internal.Ref

private fun ModalSheetOffsetUpdater(
    state: SheetSwipeableState<*>,
    prev: Ref.FloatRef
): (Float, Float) -> Unit = { offset, velocity ->
    state.offset = offset
    prev.element = offset
    state.lastVelocity = velocity
}
