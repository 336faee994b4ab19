package di3

import app.search6.SearchStore
import app.source.ContentRepository
import catalog.component.CatalogRootComponent
import com.arkivanov.decompose.ComponentContext

object CastServiceDefinition : Function2<av.a, xu.a, CatalogRootComponent> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: av.a, parameters: xu.a) = run {
        // Parameters are positional: index 0 is the ComponentContext, index 1 the search callback.
        val componentContext = parameters.a(ComponentContext::class, 0) as ComponentContext
        // The generic type is unchecked, so a wrong lambda fails only when called.
        val onSearchTapped = parameters.a(Function1::class, 1) as Function1<String, Unit>
        CatalogRootComponent(
            scope.a(null, ContentRepository::class, null) as ContentRepository,
            scope.a(null, SearchStore::class, null) as SearchStore,
            componentContext,
            onSearchTapped
        )
    }
}
