/*
 * Launches a coroutine on the given bootstrapper scope that dispatches one Unit action.
 */
package app.search6

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope
import kotlinx.coroutines.launch

object BootstrapLauncher {
    fun launch(dispatcher: CoroutineBootstrapperScope<Unit>) {
        dispatcher.launch {
            dispatcher.dispatch(Unit)
        }
    }
}
