package di

import events.ItemEventDispatcher
import org.koin.core.definition.Definition
import sf.DefaultHistoryComponent
import sf.DefaultListDataSource

/**
 * Each get() needs a matching definition in the Koin graph or parameter, or resolution throws
 * when the component is created.
 */
internal val historyItemDispatcherDefinition: Definition<DefaultListDataSource> = {
    DefaultListDataSource(
        context = get(),
        accountRepository = get(),
        repository = get(),
        output = get()
    )
}

internal val watchlistItemDispatcherDefinition: Definition<DefaultHistoryComponent> = {
    DefaultHistoryComponent(
        watchlistStore = get(),
        componentContext = get(),
        output = get()
    )
}

/**
 * Every component receives its parent's output callback from the parameters.
 */
internal val itemEventDispatcherDefinition: Definition<ItemEventDispatcher> = {
    ItemEventDispatcher(
        context = get(),
        accountRepository = get(),
        repository = get(),
        output = get()
    )
}
