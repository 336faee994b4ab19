/*
 * Koin definition that builds a CatalogRootComponent from two positional call parameters plus a
 * ContentRepository and a SearchStore resolved from the scope. Because CastModule registers it
 * with factory, each lookup creates a new component, while the SearchStore it receives is the
 * single shared one.
 */
package di3

import app.catalog.component.CatalogRoot
import app.search6.SearchStore
import app.source.ContentRepository
import catalog.component.CatalogRootComponent
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CastServiceDefinition : Function2<Scope, ParametersHolder, CatalogRootComponent> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder) = run {
        // Parameters are positional: index 0 is the ComponentContext, index 1 the output callback.
        val componentContext = parameters.elementAt<ComponentContext>(0, ComponentContext::class)
        // Function1's type arguments are erased at runtime, so this cast cannot be checked here;
        // the Suppress annotation hides the warning.
        val output = parameters.elementAt<Function1<*, *>>(1, Function1::class) as Function1<CatalogRoot.Output, Unit>
        // Constructor order: repository, store, context, then output callback.
        CatalogRootComponent(
            scope.get<ContentRepository>(ContentRepository::class, null, null),
            scope.get<SearchStore>(SearchStore::class, null, null),
            componentContext,
            output
        )
    }
}
