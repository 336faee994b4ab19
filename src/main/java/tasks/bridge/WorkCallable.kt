/*
 * Runs one of six jobs picked by callType, casting value to the type that job needs. A mismatched
 * value fails with ClassCastException. The jobs decode bytes, draw the next alarm manager id,
 * flush pending results, read progress, complete a task, or call get("firebase").
 */
package tasks.bridge

import androidx.work.impl.WorkDatabase
import callbacks.CallbackHolder
import com.google.android.gms.tasks.TaskCompletionSource
import ids.IdGenerator
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import app.di.ProgressHolder
import records.TaskRecord
import sources.FirebaseSource
import store.AtomicPair
import store.ResultStore
import app.core2.HolderTask

class WorkCallable(
    @JvmField val value: Any,
    @JvmField val callType: Int,
) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        when (callType) {
            0 -> return ByteCompression.decode(value as ByteArray, null)
            1 -> {
                val task = value as HolderTask
                return IdGenerator.nextId(task.value as WorkDatabase, "next_alarm_manager_id")
            }
            // Clears pending, then under the holder's lock copies the marked pair and unmarks it,
            // so a repeat call persists nothing until the pair is marked again; persisting runs
            // outside the lock.
            2 -> {
                val holder = value as CallbackHolder
                (holder.pending as AtomicReference<Any?>).set(null)
                var data: Map<String, Any?>? = null
                synchronized(holder) {
                    val pair = holder.pair as AtomicMarkableReference<AtomicPair>
                    // Take the pending values once and clear the marker
                    if (pair.isMarked) {
                        data = (pair.reference as AtomicPair).asMap()
                        pair.set(pair.reference as AtomicPair, false)
                    }
                }
                data?.let {
                    val record = holder.record as TaskRecord
                    (record.store as ResultStore).persist(record.key as String, it, holder.extra)
                }
                return null
            }
            3 -> return (value as ProgressHolder).progress
            4 -> {
                (value as TaskCompletionSource<Any?>).setResult(null)
                return null
            }
            else -> return (value as FirebaseSource).get("firebase")
        }
    }
}
