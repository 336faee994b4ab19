/*
 * Turns bootstrapper actions into store messages. Kind 0 unwraps an UpdateFoundEffect into an
 * UpdateFoundAction, and any other kind sends Choice.THREE, which the reducer turns into a
 * finished, failed check.
 */
package app.imaging2

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class ActionHandler(private val kind: Int): Function2<CoroutineExecutorScope<State, Any, UpdateError>, Any, Unit>{

    override fun invoke(store: CoroutineExecutorScope<State, Any, UpdateError>, action: Any) {
        when (kind) {
            0 -> {
                val updateMeta = (action as UpdateFoundEffect).updateMeta
                store.dispatch(UpdateFoundAction(updateMeta))
            }
            else -> {
                // The cast throws if the action is not Defaults.
                action as Defaults
                store.dispatch(Choice.THREE)
            }
        }
    }


    companion object{
        internal val updateActionHandler = ActionHandler(0)
        internal val dismissActionHandler = ActionHandler(1)

    }
}
