package app.home2

import app.store.HandlerStore

object FeaturedSelectHandler : Function2<HandlerStore, FeaturedChanged, Unit> {

    override fun invoke(store: HandlerStore, action: FeaturedChanged) = onFeaturedSelected(store, action)

    /**
     * Forwards the featured list unchanged as FeaturedResult; invoke delegates here.
     */
    fun onFeaturedSelected(store: HandlerStore, action: FeaturedChanged) = store.sendToCallbacks(FeaturedResult(action.featured))
}
