package feature.account

import binding.bind
import extensions.labels
import handlers.AccountHandlers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import scope.storeScope
import store.ApplicationStore

/**
 * mapLatest cancels the handler still running for an earlier label when a new label arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AccountStateHolder(
    val applicationStore: ApplicationStore,
    val output: (Any?) -> Unit,
) {
    /**
     * Binding starts as soon as the holder is constructed.
     */
    init {
        bind(storeScope(applicationStore), AccountHandlers.bindingHandler())
    }

    // Labels of the application store, mapped by the label handler.
    val events = applicationStore.labels.mapLatest(AccountHandlers.labelHandler())
}
