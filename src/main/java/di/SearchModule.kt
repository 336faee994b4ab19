package di

import app.search.model.SearchHistoryRepository
import app.search2.SearchContentItemOutput
import app.search2.SearchHolder
import app.search4.SearchStoreWrapper
import org.koin.dsl.module
import search.SearchHistoryRepositoryImpl

/**
 * The search screen, created with its output callback as the one parameter, over one search store
 * and the search history.
 */
val searchModule = module {
    single<SearchHistoryRepository> { SearchHistoryRepositoryImpl(get(), get()) }

    single { SearchStoreWrapper(get(), get()) }

    factory { (output: (SearchContentItemOutput) -> Unit) -> SearchHolder(get(), output) }
}
