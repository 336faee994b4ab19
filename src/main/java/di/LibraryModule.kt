package di

import app.ui.actions2.HistoryComponent
import app.ui.actions2.ListDataSource
import app.ui.actions2.ListStateSource
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import org.koin.dsl.module
import watchlist.WatchlistStore

/**
 * The library and its two full lists, created with (componentContext, output) parameters, and the
 * personal watchlist store they and the root share.
 */
val libraryModule = module {
    single<StoreFactory> { DefaultStoreFactory() }

    single { WatchlistStore(get(), get(), get(), get(), get(), get()) }

    factory<HistoryComponent>(definition = watchlistItemDispatcherDefinition)

    factory<ListStateSource>(definition = itemEventDispatcherDefinition)

    factory<ListDataSource>(definition = historyItemDispatcherDefinition)
}
