package app.home2

import app.store.AbstractStore

class ActionEmitter(val dispatcher: AbstractStore) {

    /**
     * Sends LoadHomeScreen once per call and returns when dispatchAction returns.
     */
    suspend operator fun invoke() {
        dispatcher.dispatchAction(LoadHomeScreen)
    }
}
