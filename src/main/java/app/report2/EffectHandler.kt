/*
 * Turns report text and reason intents into store messages synchronously, choosing by kind: 0 maps
 * MessageIntent to ShowMessageEffect, and any other value maps ReasonIntent to ReasonSelected.
 */
package app.report2

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class EffectHandler(
    private val kind: Int,
) : (CoroutineExecutorScope<ReportState, ReportEffect, ReportLabel>, Any) -> Unit {

    override fun invoke(store: CoroutineExecutorScope<ReportState, ReportEffect, ReportLabel>, message: Any) {
        when (kind) {
            0 -> {
                // A mismatched message throws ClassCastException; otherwise it is smart-cast
                // below.
                message as MessageIntent
                store.dispatch(
                    ShowMessageEffect(message.message)
                )
            }
            else -> {
                message as ReasonIntent
                store.dispatch(
                    ReasonSelected(message.reason)
                )
            }
        }
    }

    companion object {
        val ON_MESSAGE = EffectHandler(0)
        val ON_REASON = EffectHandler(1)
    }
}
