/*
 * Passes each received broadcast to one target object, and the integer type given at construction
 * picks how it is handled. Every branch casts the target to the class it expects, so the type and
 * the target must agree or a ClassCastException follows. The secondary constructors fix type 3 for
 * a MediaSessionHolder and type 2 for a MediaCallback. Any type outside 0 to 7 treats the target
 * as a Scheduler.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.l_2
import android.view.KeyEvent
import app.GeneralUtils
import app.MediaSessionHolder
import androidx.mediarouter.app.g_2
import handler.Handler2
import callback.IntentParser
import callback.MediaCallback
import event.EventReceiver
import v4.Objects2
import task.ScheduledTask
import task.Scheduler

/** Broadcast receiver that hands each broadcast to its target according to [type]. */
class ReceiverAdapter(
    @JvmField val target: Any,
    @JvmField var type: Int
) : BroadcastReceiver() {
    constructor(holder: MediaSessionHolder) : this(holder, 3)
    constructor(callback: MediaCallback) : this(callback, 2)

    override fun onReceive(context: Context, intent: Intent) {
        val target = this.target
        when (type) {
            0 -> {
                (target as BackDispatcher).onBroadcast()
            }
            1 -> {
                GeneralUtils.ensureType(target)
                throw NullPointerException()
            }
            2 -> {
                // Skips the cached sticky intent that is replayed when the receiver is registered,
                // so only fresh broadcasts are parsed and delivered.
                if (!isInitialStickyBroadcast) {
                    MediaCallback.deliver(target as MediaCallback, IntentParser.parse(context, intent))
                }
            }
            3 -> {
                // Only media button intents are acted on; any other action is ignored.
                if (Objects2.areEqual(intent.action, "android.intent.action.MEDIA_BUTTON")) {
                    val uri = intent.data
                    if (Objects2.areEqual(uri, uri)) {
                        // Intents without a key event extra do nothing, and a present one is
                        // forwarded to dispatchMediaButtonEvent.
                        intent.getParcelableExtra<KeyEvent>("android.intent.extra.KEY_EVENT")?.let { keyEvent ->
                            ((target as MediaSessionHolder).mediaSession.controller.impl as l_2).a
                                .dispatchMediaButtonEvent(keyEvent)
                        }
                    }
                }
            }
            4 -> {
                // Only the screen-off action calls dismiss on the target; other actions are
                // ignored.
                if (Intent.ACTION_SCREEN_OFF.equals(intent.action)) {
                    (target as g_2).dismiss()
                }
            }
            5 -> {
                (target as Handler2).onBroadcast()
            }
            6 -> {
                // A missing action throws here. A missing extra falls back to -1, which fails both
                // the stream type check against 3 and the non-negative value check.
                if (intent.action!! == "android.media.VOLUME_CHANGED_ACTION"
                    && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 3
                    && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1) >= 0
                ) {
                    GeneralUtils.ensureType(target)
                    throw NullPointerException()
                }
            }
            // Receives the whole intent, unfiltered.
            7 -> {
                (target as EventReceiver).onIntent(intent)
            }
            else -> {
                // Runs no work in onReceive itself: it submits a ScheduledTask built from the
                // scheduler and 2 to the shared executor.
                val scheduler = target as Scheduler
                Scheduler.executor.execute(
                    ScheduledTask(
                        scheduler, 2
                    )
                )
            }
        }
    }

    companion object {
        const val BASE_CODE = 0
    }
}
