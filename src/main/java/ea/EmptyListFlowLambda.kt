/*
 * Flow block emitting a single empty list to the collector running it.
 */
package ea

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyListFlowLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(emptyList<Any?>())
    }
}
