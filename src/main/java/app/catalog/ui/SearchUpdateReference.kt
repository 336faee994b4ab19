package app.catalog.ui

import app.search6.SearchInputIntent
import catalog.component.CatalogNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class SearchUpdateReference(
    navigator: CatalogNavigator,
) : FunctionReferenceImpl(
    1,
    navigator,
    CatalogNavigator::class.java,
    "onSearchUpdate",
    "onSearchUpdate(Ljava/lang/String;)V",
    0,
), Function1<String, Unit> {
    /**
     * Every text change goes to the store as a SearchInputIntent; no debouncing happens here.
     */
    override final fun invoke(search: String) {
        val target = receiver as CatalogNavigator
        val intent = SearchInputIntent(search)
        target.catalogStore.accept(intent)
    }
}
