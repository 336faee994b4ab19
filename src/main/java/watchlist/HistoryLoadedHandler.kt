package watchlist

import app.store.HandlerStore

object HistoryLoadedHandler : (HandlerStore, HistoryLoaded) -> Unit {

    override fun invoke(store: HandlerStore, action: HistoryLoaded) {
        // Forwards the loaded history list to callbacks unchanged, wrapped as an effect.
        store.sendToCallbacks(HistoryUpdatedEffect(action.history))
    }
}
