package app.home2

import app.store.HandlerStore

object ContentSelectHandler : Function2<HandlerStore, ItemsChanged, Unit> {

    override fun invoke(store: HandlerStore, action: ItemsChanged) {
        // Forwards the history items unchanged as ItemsResult; nothing is filtered or copied here.
        store.sendToCallbacks(ItemsResult(action.items))
    }
}
