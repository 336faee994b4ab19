package app.search4

import app.store.HandlerStore

/**
 * Relays loaded history items unchanged to the reducer as ItemsUpdated.
 */
internal object ActionHandler : (HandlerStore, ItemsLoaded) -> Unit {
    override operator fun invoke(scope: HandlerStore, action: ItemsLoaded) {
        scope.dispatch(ItemsUpdated(action.items))
    }
}
