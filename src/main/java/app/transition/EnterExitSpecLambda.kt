/*
 * Chooses the finite animation spec for a transition segment from the enter and exit data of its
 * owning SizeTransitionModifierNode, which creates one instance per mode and passes it to its
 * deferred animations on each measure.
 */
package app.transition

import animcore.FiniteSpec
import animcore.TransitionSegment

/** Picks the size-change spec ([mode] 0) or the slide spec for the current segment of [owner]. */
class EnterExitSpecLambda(
    val owner: SizeTransitionModifierNode,
    val mode: Int,
) : (TransitionSegment) -> FiniteSpec {
    override fun invoke(p1: TransitionSegment): FiniteSpec = resolveEnterExitSpec(p1)

    /**
     * Entering segments read the enter data and exiting segments read the exit data; any other
     * segment, or a missing sizeChange or slide, falls back to a fixed default spec.
     */
    fun resolveEnterExitSpec(segment: TransitionSegment): FiniteSpec = when (mode) {
        0 -> when {
            segment.isTransitioning(EnterExitState.PreEnter, EnterExitState.Visible) ->
                owner.enterData.data.sizeChange?.spec
            segment.isTransitioning(EnterExitState.Visible, EnterExitState.PostExit) ->
                owner.exitData.data.sizeChange?.spec
            else -> null
        } ?: androidx.compose.animation.b_2.d
        else -> when {
            segment.isTransitioning(EnterExitState.PreEnter, EnterExitState.Visible) ->
                owner.enterData.data.slide?.spec
            segment.isTransitioning(EnterExitState.Visible, EnterExitState.PostExit) ->
                owner.exitData.data.slide?.spec
            else -> null
        } ?: androidx.compose.animation.b_2.c
    }
}
