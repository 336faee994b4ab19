package app.ui.history

import kotlinx.coroutines.CoroutineScope
import app.data.j3_2

/**
 * Like PrefLoadCoroutine, this ignores the scope and only calls f on the store.
 */
internal class PrefSyncCoroutine(private val store: j3_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.f()
    }
}
