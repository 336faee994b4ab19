package app.search6

import app.filter.FilterListProvider
import app.store.HandlerStore
import filter.ContentTypeFilter

class LoadCategoriesSuspend(
    private val repository: FilterListProvider,
    private val intentScope: HandlerStore
) {

    /**
     * Any failure in loading propagates out of invoke, and then nothing is emitted.
     */
    suspend operator fun invoke() {
        val categories = repository.loadFilterItems(ContentTypeFilter)
        intentScope.emit(ItemsLoaded(categories))
    }
}
