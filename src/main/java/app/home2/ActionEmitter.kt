package app.home2

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope

class ActionEmitter(val dispatcher: CoroutineBootstrapperScope<HomeStoreAction>) {

    /**
     * Sends LoadHomeScreen once per call and returns when dispatch returns.
     */
    suspend operator fun invoke() {
        dispatcher.dispatch(LoadHomeScreen.INSTANCE)
    }
}
