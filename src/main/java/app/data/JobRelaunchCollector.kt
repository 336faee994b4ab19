package app.data

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Cancels and awaits the job started for the previous value before starting one for the new value.
class JobRelaunchCollector(
    @JvmField val job: Ref.ObjectRef<Job?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val action: Function2<*, *, *>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val previous = job.element
        if (previous != null) {
            previous.cancel(SupersededJobException())
            // Joining before relaunching means the previous block has finished before the next one
            // starts.
            previous.join()
        }
        // UNDISPATCHED runs the new block on the current thread up to its first suspension, before
        // emit returns.
        job.element = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = RelaunchBlock(action, value, scope, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
