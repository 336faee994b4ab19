package app.search6

import app.store.AbstractStore
import kotlinx.coroutines.launch

object BootstrapLauncher {
    /**
     * Dispatches Unit once inside the store's scope and returns without waiting.
     */
    fun launch(dispatcher: AbstractStore) {
        dispatcher.launch {
            dispatcher.dispatchAction(Unit)
        }
    }
}
