package app.imaging2

import app.store.AbstractStore
import update.check.UpdateChecker

/**
 * A failed check drops its exception and dispatches only Defaults.
 */
internal suspend fun updateCheckCoroutine(
    repository: UpdateChecker,
    events: AbstractStore
){
    repository.checkForUpdate()
        .onSuccess { updateMeta ->
            events.dispatchAction(UpdateFoundEffect(updateMeta))
        }
        .onFailure {
            events.dispatchAction(Defaults)
        }
}
