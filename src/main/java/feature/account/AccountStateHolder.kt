/*
 * Binds the account handlers to a scope built from the application store when the holder is
 * constructed. It also exposes the store's labels as a flow mapped by the label handler, and
 * mapLatest cancels an unfinished mapping when a newer label arrives.
 */
package feature.account

import app.account.store.ApplicationStoreWrapper
import binding.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import handlers.AccountHandlers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import scope.storeScope

@OptIn(ExperimentalCoroutinesApi::class)
class AccountStateHolder(
    val applicationStore: ApplicationStoreWrapper,
    val output: (Any?) -> Unit,
) {
    init {
        bind(storeScope(applicationStore), AccountHandlers.bindingHandler())
    }

    // Labels of the application store, mapped by the label handler.
    val events = applicationStore.labels.mapLatest(AccountHandlers.labelHandler())
}
