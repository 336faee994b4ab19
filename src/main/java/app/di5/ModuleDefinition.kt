package app.di5

import app.auth.flow.AccountRepository
import app.auth.flow.ObserveAuthState
import app.auth.flow.SyncUserData
import app.sync.AccountSyncViewModel
import app.remote.ApiCallHandler
import app.pellavia.mobile.data.db.AppDataBase
import app.account.store.ApplicationStoreWrapper
import account.state.AccountStateHolder
import auth.AccountStateObserver
import account.state.AuthRepository
import cachedb.CacheDaoHolder
import client.ClientCallback
import app.support.CompatHelper
import app.source.ContentRepository
import app.paging2.ContentRepositoryImpl
import app.title.ContentDetailUseCase
import app.context2.ContextHolder
import db.SearchHistoryDao
import store.AppDispatchers
import dubbers.PritatorModel
import engine.EngineFactory
import events.EventTracker
import favorites2.FavoriteDaoImpl
import favorites.FavoriteRepository
import ea.FavoriteRepositoryImpl
import featured.FeaturedViewModel
import app.featured.FeaturedRepository
import app.feed.FeedRefresher
import app.feed.FeedRepository
import app.filter.FilterListProvider
import app.filter.YearFilters
import history.HistoryRepository
import app.history.sync2.HistorySyncManager
import ia.HistoryDao
import app.history.sync.AuthorizedHistorySync
import app.history.sync.HistoryEntryDeleter
import app.history.sync.HistoryEntrySyncer
import domain.home.ContentFetcher
import home.HomeCoordinator
import locks.LockPool
import mapping.ContentMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import references.ReferenceProvider
import app.reference.ReferenceRepository
import reports.ReportCoordinator
import app.data.report.ReportRepository
import schema.SchemaParser
import app.schema.SchemaRepository
import schema.SchemaLoader
import search.SearchResultsModel
import search.SearchHistoryRepositoryImpl
import settings.SettingRepository
import app.preferences.SettingsRepository
import sources.SourceProvider
import store.StoreFactory
import app.playback.StreamViewModel
import stream3.StreamRepository
import streams.StreamsRepository
import app.engine.script.SuspendHandler
import sync.SyncRepository
import syncqueue2.SyncDaoHolder
import syncqueue.SyncQueueRepository
import app.sync2.FavoriteSyncer
import app.sync2.MultiTypeHolder
import app.sync2.SyncFavoritesUseCase
import app.sync2.SyncHistoryUseCase
import text.TextFormatter
import app.transform.ContentTransformer
import update.check.UpdateChecker
import update2.VersionInfo

val storageModule = module {
    // One database instance for the whole container. androidContext() throws unless Koin was
    // started with an Android context.
    single { AppDataBase.getInstance(androidContext()) }

    // Every DAO below is built from the same singleton database, so they all share it.
    single { FavoriteDaoImpl(get()) }

    single { HistoryDao(get()) }

    single { SearchHistoryDao(get()) }

    single { SyncDaoHolder(get()) }

    single { CacheDaoHolder(get()) }
}

val dispatchersModule = module {
    single { AppDispatchers() }
}

val dataModule = module {
    single { SuspendHandler(get()) }

    // androidApplication() needs the Application registered with Koin, like androidContext()
    // above.
    single { VersionInfo(application = androidApplication()) }

    singleOf(::ContextHolder)

    // With bind, a request for the bound type returns this same singleton, so both types share one
    // object and its state.
    singleOf(::PlayerSettingsConfigurator) bind ContentTransformer::class

    singleOf(::SchemaLoader) bind EventTracker::class

    singleOf(::CompatHelper) bind PritatorModel::class

    singleOf(::ContentRepositoryImpl) bind ContentRepository::class

    singleOf(::SearchHistoryRepositoryImpl) bind SearchResultsModel::class

    singleOf(::FavoriteRepositoryImpl) bind FavoriteRepository::class

    singleOf(::HistorySyncManager) bind HistoryRepository::class

    singleOf(::ContentMapper) bind AccountRepository::class

    singleOf(::SyncQueueRepository) bind SyncRepository::class

    singleOf(::LockPool) bind SourceProvider::class

    singleOf(::ReferenceRepository) bind ReferenceProvider::class

    singleOf(::SettingsRepository) bind SettingRepository::class

    singleOf(::FeaturedRepository) bind FeaturedViewModel::class

    singleOf(::ApiCallHandler) bind EngineFactory::class

    singleOf(::SchemaRepository) bind SchemaParser::class

    singleOf(::StreamRepository) bind StreamsRepository::class

    singleOf(::ReportRepository) bind ReportCoordinator::class

    single { AuthRepository(xorEncryptor = get()) }
}

val storeModule = module {
    single { StoreFactory() }

    single { ApplicationStoreWrapper(get()) }
}

val domainModule = module {
    single { HomeCoordinator(get()) }

    // Each get() is resolved by the parameter type at that position; a type with no definition in
    // any loaded module fails only when this single is first created.
    single { ContentDetailUseCase(get(), get(), get(), get(), get()) }

    single { FilterListProvider(get()) }

    single { YearFilters(get()) }

    single { ObserveAuthState(get()) }

    single { FavoriteDeleter(get()) }

    single { NoContentFavoriteSync(get()) }

    single { FavoriteRemover(get()) }

    single { AuthorizedHistorySync(get()) }

    single { HistoryEntrySyncer(get()) }

    single { HistoryEntryDeleter(get()) }

    single { MultiTypeHolder(get()) }

    single { SyncFavoritesUseCase(get(), get(), get()) }

    single { SyncHistoryUseCase(get(), get(), get()) }

    single { FavoriteSyncer(get()) }

    // Built eagerly when Koin starts instead of on first request, so its three dependencies are
    // resolved at startup as well; a missing definition fails at launch rather than later.
    single(createdAtStart = true) { SyncUserData(get(), get(), get()) }

    single { UpdateChecker(get()) }

    single { ContentFetcher(get()) }

    single { FeedRefresher(get()) }

    single { FeedRepository(get()) }
}

val viewModelModule = module {
    single { TextFormatter() }

    // viewModelOf creates one instance per ViewModel owner. The single definitions in these
    // modules are created once, on first request, and kept for the container's lifetime.
    viewModelOf(::AccountSyncViewModel)

    viewModelOf(::StreamViewModel)

    // Anything asking for AccountStateObserver gets this same holder, so it sees the state the
    // holder keeps.
    singleOf(::AccountStateHolder) bind AccountStateObserver::class

    single { ClientCallback(get()) }
}
