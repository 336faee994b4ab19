/*
 * Resumes a suspended coroutine when a Play services Task finishes, passing it the task's result,
 * or null on failure.
 */
package app.runtime

import timber.log.Timber as AppLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class TaskResumer(
    private val continuation: CancellableContinuation<Any?>
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // A failed task is logged and resumes the caller with null.
        val value = if (task.isSuccessful) {
            task.result
        } else {
            AppLog.e(task.exception)
            null
        }

        // A continuation can be resumed only once, so each listener must receive only one
        // completion.
        continuation.resume(value)
    }
}
