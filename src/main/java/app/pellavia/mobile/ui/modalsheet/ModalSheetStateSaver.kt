/*
 * Saves a swipeable sheet state as its current value alone. On restore it builds a fresh state
 * from that value, using the animation, confirmation and threshold settings passed to Saver.
 */
package app.pellavia.mobile.ui.modalsheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object ModalSheetStateSaver {

    /**
     * Offset and velocity are not saved, so only the settled value survives recreation.
     */
    fun <T : Any> Saver(
        animationSpec: AnimationSpec<Float>,
        confirmValueChange: (T) -> Boolean,
        positionalThreshold: Density.(totalDistance: Float) -> Float,
        velocityThreshold: Dp
    ): Saver<SheetSwipeableState<T>, T> = androidx.compose.runtime.saveable.Saver(
        save = { it.currentValue },
        restore = {
            SheetSwipeableState(
                it,
                animationSpec,
                confirmValueChange,
                positionalThreshold,
                velocityThreshold
            )
        },
    )
}
