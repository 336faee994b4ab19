package di

import app.dispatcher.HistoryItemDispatcher
import app.dispatcher.ItemEventDispatcher
import app.dispatcher.WatchlistItemDispatcher
import org.koin.core.definition.Definition

/**
 * Each get() needs a matching definition in the Koin graph, or resolution throws when the
 * dispatcher is created.
 */
internal val historyItemDispatcherDefinition: Definition<HistoryItemDispatcher> = {
    HistoryItemDispatcher(
        context = get(),
        accountRepository = get(),
        historyRepository = get(),
        snackbarAction = get()
    )
}

internal val watchlistItemDispatcherDefinition: Definition<WatchlistItemDispatcher> = {
    WatchlistItemDispatcher(
        watchlistStore = get(),
        componentContext = get(),
        snackbarAction = get()
    )
}

/**
 * Every dispatcher receives the same resolved snackbarAction type.
 */
internal val itemEventDispatcherDefinition: Definition<ItemEventDispatcher> = {
    ItemEventDispatcher(
        context = get(),
        accountRepository = get(),
        favoriteRepository = get(),
        snackbarAction = get()
    )
}
