/*
 * Registers the cast definitions in a Koin module: SearchStore as one shared instance and
 * CatalogRoot as a new instance on every request.
 */
package di3

import app.catalog.component.CatalogRoot
import app.search6.SearchStore
import org.koin.core.module.Module

/**
 * Exposed as a lambda over Module, so callers apply it to a module they build themselves.
 */
val CastModule = { module: Module ->
    declareCastDefinitions(module)
}

private fun declareCastDefinitions(module: Module) {
    module.single<SearchStore>(definition = CastViewModelDefinition)
    module.factory<CatalogRoot>(definition = CastServiceDefinition)
}
