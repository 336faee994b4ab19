package app.ui.history

import kotlinx.coroutines.CoroutineScope
import app.data.j3_2

/**
 * The coroutine scope is ignored; the body only calls f on the store.
 */
internal class PrefLoadCoroutine(private val store: j3_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.f()
    }
}
