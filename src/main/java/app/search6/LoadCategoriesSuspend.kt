/*
 * Loads the ContentTypeFilter items from the provider and dispatches them as one ItemsLoaded
 * message on the given executor scope. Each call performs one load, then one dispatch; an
 * exception from the load propagates and skips the dispatch.
 */
package app.search6

import app.filter.FilterListProvider
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import filter.ContentTypeFilter

class LoadCategoriesSuspend(
    private val repository: FilterListProvider,
    private val intentScope: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>
) {

    suspend operator fun invoke() {
        val categories = repository.loadFilterItems(ContentTypeFilter.instance)
        intentScope.dispatch(ItemsLoaded(categories))
    }
}
