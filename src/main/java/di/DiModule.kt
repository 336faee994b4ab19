/*
 * Registers Koin definitions: one shared FeatureStore built from seven resolved dependencies, and
 * a new SearchComponent per request, which is also bound as HomeEvents.
 */
package di

import app.home.HomeEvents
import app.home2.FeatureStore
import app.search.component.SearchComponent
import com.arkivanov.decompose.ComponentContext
import common.createFeatureStore
import org.koin.core.module.Module
import org.koin.dsl.bind

val DiModule: Module.() -> Unit = {
    single<FeatureStore> {
        createFeatureStore(get(), get(), get(), get(), get(), get(), get())
    }

    factory {
        val context = get<ComponentContext>()
        val store = get<FeatureStore>()
        val onEvent = get<(Any) -> Unit>()
        SearchComponent(context, store, onEvent)
    } bind HomeEvents::class
}
