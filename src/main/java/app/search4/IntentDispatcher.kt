package app.search4

import app.search.model.SearchRepository
import app.store.HandlerStore
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.launch

class IntentDispatcher(
    private val repository: SearchRepository,
    private val kind: Int,
) : Function2<HandlerStore, Any, Unit> {
    override fun invoke(store: HandlerStore, intent: Any) {
        // Kind 0 expects SearchItemSelected and any other kind SearchItemClicked; a mismatched
        // intent throws ClassCastException inside the launched coroutine.
        when (kind) {
            0 -> store.launch {
                DeleteHistoryItemAction(
                    repository,
                    intent as SearchItemSelected
                ).run()
            }

            else -> store.launch {
                InsertHistoryAction(
                    repository,
                    intent as SearchItemClicked
                ).run()
            }
        }
    }
}
