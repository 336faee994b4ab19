/*
 * Builds the category list for a batch of search results and dispatches it with them as
 * ResultsLoaded. CategoryUnknown comes first, followed by the items' categories in order of first
 * appearance. For example, [A, B, A, CategoryUnknown] becomes [CategoryUnknown, A, B].
 */
package app.search4

import app.search.model.CategoryUnknown
import app.search.model.SearchCategory
import app.search.model.SearchItem
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class CategoriesLoader(val output: CoroutineExecutorScope<SearchState, SearchMessage, Nothing>) : suspend (List<SearchItem>) -> Unit {
    override suspend operator fun invoke(items: List<SearchItem>) {
        val searchCategories = mutableListOf<SearchCategory>(CategoryUnknown).apply {
            addAll(items.map {
                it.searchCategory
            }.distinct())
        }
            .distinct()
        output.dispatch(ResultsLoaded(items, searchCategories))
    }
}
