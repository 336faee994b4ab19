/*
 * Runs one update check and dispatches the result as a bootstrapper action: UpdateFoundEffect on
 * success, or Defaults.INSTANCE on any failure.
 */
package app.imaging2

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope
import update.check.UpdateChecker

internal suspend fun updateCheckCoroutine(
    repository: UpdateChecker,
    events: CoroutineBootstrapperScope<Any>
){
    repository.checkForUpdate()
        .onSuccess { updateMeta ->
            events.dispatch(UpdateFoundEffect(updateMeta))
        }
        .onFailure {
            events.dispatch(Defaults.INSTANCE)
        }
}
