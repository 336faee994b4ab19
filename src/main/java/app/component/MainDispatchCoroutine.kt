/*
 * Runs EmitStateCoroutine on the main thread and suspends the caller until the intent has been
 * sent.
 */
package app.component

import app.component3.ComponentHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainDispatchCoroutine(private val owner: ComponentHandle) {
    suspend fun run() {
        // Main.immediate skips the redispatch when the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            EmitStateCoroutine(owner).run()
        }
    }
}
