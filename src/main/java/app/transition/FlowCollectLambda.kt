package app.transition

import animcore.AnimTransition
import flows.FlowFactory
import runtime.ObservedState
import runtime.StateProducerScope

/**
 * Suspending producer block: collects a flow built from [transition] and hands every value
 * to a [ContentCarouselLambda] bound to the producer scope.
 */
class FlowCollectLambda(
    val transition: AnimTransition,
    val state: ObservedState,
) : suspend (StateProducerScope) -> Unit {

    /**
     * Suspends for as long as the flow keeps emitting. Every value goes to the single collector
     * created here, which is bound to this producer scope.
     */
    override suspend fun invoke(scope: StateProducerScope) {
        val flow = FlowFactory.flowFrom(ContentBackCallback(transition, 0))
        flow.collect(ContentCarouselLambda(scope, transition, state, 0))
    }
}
