/*
 * Tracks the constraints of one work spec on a caller-supplied dispatcher. Each controller that
 * matches the spec supplies a state flow. These flows are merged, repeated values are dropped, and
 * the rest go to the listener together with the spec.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec
import store.FlowWrapper
import app.flow.SelectionCollector
import h8.Logger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

const val defaultIndex = 0

private val tag = Logger.tagWithPrefix("WorkConstraintsTracker")

/**
 * Starts watching the controllers that apply to [spec] and reports their combined state to [listener].
 */
fun ConstraintsTracker.startConstraintTracking(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintListener
): CompletableJob {
    val completableJob = Job()
    // The launched coroutine's parent is the returned job, so cancelling that job stops
    // collection.
    val scope = CoroutineScope(dispatcher + completableJob)
    scope.launch {
        val controllers = this@startConstraintTracking.controllers
        val filtered = controllers.filter { it.matches(spec) }
        val states = filtered.map { it.controllerStateFlow() }.toTypedArray()
        val combined = FlowWrapper(states, 17)
        combined.distinctUntilChanged().collect(SelectionCollector(1, listener, spec))
    }
    return completableJob
}
