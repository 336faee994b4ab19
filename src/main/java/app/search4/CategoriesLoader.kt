package app.search4

import app.search.model.CategoryUnknown
import app.search.model.SearchItem
import app.store.HandlerStore

internal class CategoriesLoader(val output: HandlerStore) : suspend (List<Any>) -> Unit {
    override suspend operator fun invoke(items: List<Any>) {
        // CategoryUnknown always comes first and appears once; empty items yield only
        // CategoryUnknown.
        val searchCategories = mutableListOf<Any>(CategoryUnknown).apply {
            addAll(items.map {
                val searchItem = it as SearchItem
                searchItem.searchCategory
            }.distinct())
        }
            .distinct()
        output.dispatch(ResultsLoaded(items, searchCategories))
    }
}
