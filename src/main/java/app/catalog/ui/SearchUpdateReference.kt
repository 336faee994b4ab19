/*
 * Wraps each search string in a SearchInputIntent and sends it to the navigator's catalog store.
 */
package app.catalog.ui

import app.search6.SearchInputIntent
import catalog.component.CatalogNavigator

class SearchUpdateReference(
    private val navigator: CatalogNavigator,
) : (String) -> Unit {
    override fun invoke(search: String) {
        val intent = SearchInputIntent(search)
        navigator.catalogStore.accept(intent)
    }
}
