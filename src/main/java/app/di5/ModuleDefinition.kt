/*
 * Declares the Koin modules that wire the app's storage, coroutine dispatchers, network and data
 * repositories, MVIKotlin store, domain use cases and view models. Each get() is resolved by the
 * type of the constructor parameter it fills. So the modules only work when loaded together, since
 * later definitions consume types registered by earlier ones. Singles are built lazily on first
 * request, except SyncUserData, which is created at start. AuthRepository and SyncUserData are
 * also stored into AuthServiceHolder as they are built.
 */
package app.di5

import app.pellavia.mobile.cast.CastViewModelDelegate
import app.pellavia.mobile.cast.CastViewModelDelegateImpl
import account.state.AccountStateHolder
import app.account.store.ApplicationStoreProvider
import app.account.store.ApplicationStoreWrapper
import app.auth.flow.AccountRepository
import app.auth.flow.ObserveAuthState
import app.auth.flow.SyncUserData
import app.auth2.AuthInterceptor
import app.auth2.AuthRepository
import app.auth2.AuthServiceHolder
import app.content.ContentRepository
import app.featured.FeaturedRepository
import app.featured2.FeaturedSource
import app.feed.FeedRefresher
import app.feed.FeedRepository
import app.paging2.ContentRepositoryImpl
import app.title.ContentDetailUseCase
import domain.home.ContentFetcher
import app.history.sync.AuthorizedHistorySync
import app.history.sync.HistoryEntryDeleter
import app.history.sync.HistoryEntrySyncer
import app.history.sync2.HistorySyncManager
import app.pellavia.mobile.data.account.AccountRepositoryImpl
import app.pellavia.mobile.data.account.AccountService
import app.data.report.ReportRepository
import app.application.ApplicationRepository
import schema.SchemaLoader
import app.network.ConnectivityFlow
import app.network.FlowProvider
import app.filter.FilterListProvider
import app.filter.YearFilters
import app.pellavia.mobile.data.db.AppDataBase
import app.pellavia.mobile.di.dataStoreModule
import app.preferences.SettingsRepository
import app.reference.ReferenceRepository
import app.remote.ApiCallHandler
import fcm.FcmTokenApi
import remote.RegistrationApi
import app.report3.ReportSource
import app.schema.SchemaRepository
import domain.SchemaSource
import update.check.UpdateChecker
import update2.VersionInfo
import ea.FavoriteRepositoryImpl
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import favorite.NoContentFavoriteSync
import favorites.FavoriteRepository
import app.runtime.AppCoroutineDispatchers
import auth.AccountStateObserver
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import app.sync2.FavoriteSyncer
import app.sync2.SyncFavoritesUseCase
import app.sync2.SyncHistoryUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Authenticator
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModelOf
import app.sync.AccountSyncViewModel
import repository.HistoryRepository
import repository.Repository
import repository.SyncRepository
import retrofit2.Retrofit
import settings.SettingRepository
import syncqueue.SyncQueueRepository

/**
 * Including dataStoreModule means loading this module also registers the data store definitions.
 * Every DAO below is taken from the one AppDataBase single, so they all share the same database
 * instance.
 */
val storageModule = module {
    includes(dataStoreModule)

    // androidContext() only resolves if the Koin start was given an Android context; otherwise,
    // creating the database fails.
    single { AppDataBase.getInstance(androidContext()) }

    single { get<AppDataBase>().favoriteDao() }

    single { get<AppDataBase>().historyDao() }

    single { get<AppDataBase>().searchHistoryDao() }

    single { get<AppDataBase>().syncDao() }

    single { get<AppDataBase>().featuredDao() }
}

/**
 * The shared scope's SupervisorJob keeps one failing child coroutine from cancelling its siblings
 * or the scope.
 */
val dispatchersModule = module {
    // The dispatchers are passed by position, so their order must follow the constructor's
    // parameters.
    single { AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main) }

    // Work that outlives any screen, for as long as the application runs.
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
}

val dataModule = module {
    // Takes no dependencies: the installed version is built in.
    single { VersionInfo() }

    // Retrofit.create returns a proxy implementing the interface's annotated endpoints; being a
    // single, one proxy serves the whole app.
    single { get<Retrofit>().create(AccountService::class.java) }

    single { get<Retrofit>().create(FcmTokenApi::class.java) }

    // bind makes this same ApiCallHandler instance resolvable both as itself and as
    // RegistrationApi.
    singleOf(::ApiCallHandler) bind RegistrationApi::class

    // There are two types named ContentRepository: this one is registered under its own type,
    // while the next line binds ContentRepositoryImpl to app.source.ContentRepository, written
    // fully qualified to keep them apart.
    singleOf(::ContentRepository)

    singleOf(::ContentRepositoryImpl) bind app.source.ContentRepository::class

    singleOf(::FeaturedRepository) bind FeaturedSource::class

    singleOf(::FavoriteRepositoryImpl) bind FavoriteRepository::class

    // Requests for HistoryRepository receive this HistorySyncManager.
    singleOf(::HistorySyncManager) bind HistoryRepository::class

    singleOf(::AccountRepositoryImpl) bind AccountRepository::class

    singleOf(::SyncQueueRepository) bind SyncRepository::class

    singleOf(::ReferenceRepository) bind Repository::class

    singleOf(::SettingsRepository) bind SettingRepository::class

    singleOf(::SchemaRepository) bind SchemaSource::class

    singleOf(::ReportRepository) bind ReportSource::class

    // Sends the app's signature hashes as a session when the application store starts.
    single<ApplicationRepository> { SchemaLoader(get(), get()) }

    // The connection state that the root screen watches.
    single<FlowProvider> { ConnectivityFlow(get()) }

    // Published for code that cannot receive it through injection
    single { AuthRepository(get(), get(), get()).also { AuthServiceHolder.authRepository = it } }

    // Registering the holder object lets it be injected. Its authRepository field is only set once
    // the AuthRepository single has been resolved.
    single { AuthServiceHolder }

    // Refreshes the access token when a response comes back 401 Unauthorized.
    single<Authenticator> { AuthInterceptor(get()) }
}

/**
 * MVIKotlin stores in this app are created through this one factory.
 */
val storeModule = module {
    single<StoreFactory> { DefaultStoreFactory() }

    // The eight arguments are matched by parameter type, so each type must be registered exactly
    // once.
    single { ApplicationStoreProvider(get(), get(), get(), get(), get(), get(), get(), get()) }

    single { ApplicationStoreWrapper(get()) }
}

val domainModule = module {
    single { ObserveAuthState(get(), get()) }

    single { FavoriteDeleter(get(), get()) }

    single { NoContentFavoriteSync(get(), get(), get()) }

    single { FavoriteRemover(get(), get()) }

    single { UpdateChecker(get()) }

    single { ContentDetailUseCase(get()) }

    single { ContentFetcher(get()) }

    single { FeedRefresher(get()) }

    single { FeedRepository(get(), get()) }

    single { FilterListProvider(get(), get()) }

    // YearFilters needs no dependencies.
    single { YearFilters() }

    single { AuthorizedHistorySync(get(), get(), get()) }

    single { HistoryEntrySyncer(get(), get()) }

    single { HistoryEntryDeleter(get(), get()) }

    // Unlike its neighbours, this constructor takes the auth repository first.
    single { SyncFavoritesUseCase(get(), get(), get()) }

    // Takes three dependencies, each resolved by type.
    single { SyncHistoryUseCase(get(), get(), get()) }

    single { FavoriteSyncer(get(), get(), get()) }

    // createdAtStart builds this instance when Koin starts instead of on first request. As a
    // result, AuthServiceHolder.syncUserData is filled without any code asking for SyncUserData.
    single(createdAtStart = true) {
        SyncUserData(get(), get(), get()).also { AuthServiceHolder.syncUserData = it }
    }
}

/**
 * viewModelOf gives each ViewModelStoreOwner its own AccountSyncViewModel, unlike the singles
 * elsewhere.
 */
val viewModelModule = module {
    viewModelOf(::AccountSyncViewModel)

    // As a single, the state holder outlives screens, and resolving AccountStateObserver yields
    // the same instance.
    singleOf(::AccountStateHolder) bind AccountStateObserver::class

    // One delegate for every view model that casts, so they share the session and its status.
    single<CastViewModelDelegate> { CastViewModelDelegateImpl(get()) }
}
