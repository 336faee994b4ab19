/*
 * A suspend collector block that emits one empty list and then completes.
 */
package ea

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyListFlowCopyLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(emptyList<Any?>())
    }
}
