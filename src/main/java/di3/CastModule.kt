package di3

import app.search6.SearchStore
import catalog.CatalogComponent
import catalog.component.CatalogRootComponent

val CastModule = { module: wu.a ->
    declareCastDefinitions(module)
}

private fun declareCastDefinitions(module: wu.a) {
    val searchViewModelDefinition: Function2<av.a, xu.a, SearchStore> = CastViewModelDefinition
    val qualifier = qt.f0_2.o()
    // Singleton: every resolution shares one SearchStore.
    val searchVM = su.b_2(qualifier, SearchStore::class, null, searchViewModelDefinition, su.c_2.Singleton, emptyList())
    val singleInstance = uu.c_2(searchVM)
    module.a(singleInstance)
    // The extra module.b registration happens only when module.a is true.
    if (module.a) {
        module.b(singleInstance)
    }
    val serviceDefinition: Function2<av.a, xu.a, CatalogRootComponent> = CastServiceDefinition
    val qualifier2 = qt.f0_2.o()
    // Factory: each resolution builds a new CatalogRootComponent with fresh parameters.
    val serviceContext = su.b_2(qualifier2, CatalogComponent::class, null, serviceDefinition, su.c_2.Factory, emptyList())
    val factoryInstance = uu.a(serviceContext)
    module.a(factoryInstance)
}
