/*
 * Resolves one dependency per ServiceDefinition instance. Each instance holds an index, and when
 * Koin invokes it with a Scope it builds the object tied to that index, pulling the constructor
 * arguments from the same scope. invoke handles indexes 0 through 24, and every other index falls
 * through to createIndexed, which covers 25 to 28 and otherwise builds a FeaturedRepository. Two
 * cases, the auth repository and the user-data sync, also publish what they built into static
 * fields on AuthHolder before returning it.
 */
package app.di5

import app.auth.flow.AccountRepository
import app.auth.flow.ObserveAuthState
import app.auth.flow.SyncUserData
import android.content.Context
import auth.AuthHolder
import auth.AuthRepository
import auth.api.AuthApi
import authstate.AuthStateRepository
import app.source.ContentRepository
import store.AppDispatchers
import app.network.EnvironmentConfig
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import favorite.NoContentFavoriteSync
import favorites.FavoriteRepository
import app.featured.FeaturedRepository
import app.pellavia.mobile.data.featured.db.FeaturedDao
import app.featured2.FeaturedSource
import app.feed.FeedRefresher
import app.feed.FeedRepository
import app.filter.FilterListProvider
import app.filter.YearFilters
import filtersource.FilterDataSource
import history.HistoryRepository
import app.history.sync.AuthorizedHistorySync
import app.history.sync.HistoryEntryDeleter
import app.history.sync.HistoryEntrySyncer
import domain.home.ContentFetcher
import home.HomeContentFetcher
import kotlinx.coroutines.CoroutineScope
import lock.LockPool
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.SettingsRepository
import qualifier.Qualifiers
import app.reference.ReferenceRepository
import api.reference.ReferenceApi
import app.runtime.AppCoroutineDispatchers
import settings.SettingRepository
import storage.StorageFactory
import app.account.store.AccountDependencies
import app.account.store.ApplicationStoreWrapper
import storekit.StoreFactory
import app.sync2.FavoriteSyncer
import app.sync2.MultiTypeHolder
import app.sync2.SyncFavoritesUseCase
import app.sync2.SyncHistoryUseCase
import syncqueue2.SyncDaoHolder
import syncing.SyncRepository
import syncqueue.SyncQueueRepository
import text.TextProvider
import app.title.ContentDetailUseCase
import update.check.UpdateChecker
import updateapi.UpdateApi
import user.UserRepository
import update2.VersionInfo

/**
 * The result is typed Any, so nothing here checks that the built object matches the type its
 * definition is registered under. The index alone decides which class comes back, so an index
 * bound under the wrong type yields an object of the wrong class.
 */
class ServiceDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Named instances for indexes 0 to 24. Indexes from 25 upward have no entry here and are
     * reached only through a ServiceDefinition built with that number.
     */
    companion object {
        val authRepository = ServiceDefinition(0)
        val versionInfo = ServiceDefinition(1)
        val applicationStore = ServiceDefinition(2)
        val historyEntryDeleter = ServiceDefinition(3)
        val authorizedHistorySync = ServiceDefinition(4)
        val favoriteSyncer = ServiceDefinition(5)
        val syncHistoryUseCase = ServiceDefinition(6)
        val syncFavoritesUseCase = ServiceDefinition(7)
        val multiTypeHolder = ServiceDefinition(8)
        val syncUserData = ServiceDefinition(9)
        val updateChecker = ServiceDefinition(10)
        val contentFetcher = ServiceDefinition(11)
        val feedRepository = ServiceDefinition(12)
        val homeContentFetcher = ServiceDefinition(13)
        val feedRefresher = ServiceDefinition(14)
        val contentDetailUseCase = ServiceDefinition(15)
        val filterListProvider = ServiceDefinition(16)
        val yearFilters = ServiceDefinition(17)
        val observeAuthState = ServiceDefinition(18)
        val favoriteRemover = ServiceDefinition(19)
        val favoriteDeleter = ServiceDefinition(20)
        val noContentFavoriteSync = ServiceDefinition(21)
        val historyEntrySyncer = ServiceDefinition(22)
        val textProvider = ServiceDefinition(23)
        val storage = ServiceDefinition(24)
    }

    /**
     * Second half of the dispatch, reached from invoke for every index outside 0 to 24. Any index
     * without a branch lands in the else case, including negatives and 29 or higher:
     * ServiceDefinition(-1) and ServiceDefinition(40) both build a FeaturedRepository.
     */
    fun createIndexed(
        p: Scope,
        p2: ParametersHolder
    ): Any {
        when (index) {
            25 -> {
                val syncDaoHolder = p.get<SyncDaoHolder>()
                return SyncQueueRepository(syncDaoHolder)
            }
            26 -> {
                // When this scope includes networkModule, EnvironmentConfig is the
                // Retrofit-created service bound there. Resolving it can therefore build the
                // OkHttp client and Retrofit on first use.
                val environmentConfig = p.get<EnvironmentConfig>()
                return LockPool(environmentConfig)
            }
            27 -> {
                val referenceApi = p.get<ReferenceApi>()
                return ReferenceRepository(referenceApi)
            }
            28 -> {
                // This case takes AppDispatchers, while the fallback branch below takes
                // AppCoroutineDispatchers. They are separate types, each resolved on its own
                // binding.
                val dispatchers = p.get<AppDispatchers>()
                val scope = p.get<CoroutineScope>()
                return SettingsRepository(dispatchers, scope)
            }
            else -> {
                val environmentConfig = p.get<EnvironmentConfig>()
                val featuredDao = p.get<FeaturedDao>()
                val coroutineDispatchers = p.get<AppCoroutineDispatchers>()
                return FeaturedRepository(environmentConfig, featuredDao, coroutineDispatchers)
            }
        }
    }

    /**
     * Builds a new object on each call; whether Koin keeps it as a single instance depends on how
     * the definition is registered, not on this method. Each p.get resolves by type from the scope
     * passed in, and a missing binding there makes the whole call fail.
     */
    override fun invoke(p: Scope, p2: ParametersHolder): Any {
        when (index) {
            0 -> {
                // Two distinct AuthApi bindings are needed. The unqualified one is the service
                // networkModule creates from the shared Retrofit; the second is looked up under
                // the refresh qualifier.
                val authApi = p.get<AuthApi>()
                val qualifier = Qualifiers.refreshApiQualifier()
                val refreshApi = p.get<AuthApi>(qualifier)
                val dispatchers = p.get<AppDispatchers>()
                val authRepository = AuthRepository(authApi, refreshApi, dispatchers)
                // The returned AuthHolder is not kept; the call only resolves it from the scope
                // before its shared field is written.
                p.get<AuthHolder>()
                // Published for code that cannot receive it through injection
                AuthHolder.authRepository = authRepository
                // The field is set before the repository is returned, so when Koin hands out this
                // instance the static field already refers to the same object. A second invocation
                // would overwrite it with the newer instance.
                return authRepository
            }
            1 -> {
                return VersionInfo()
            }
            2 -> {
                val storeFactory = p.get<StoreFactory>()
                val updateChecker = p.get<UpdateChecker>()
                val observeAuthState = p.get<ObserveAuthState>()
                val syncUserData = p.get<SyncUserData>()
                val authStateRepository = p.get<AuthStateRepository>()
                val settingRepository = p.get<SettingRepository>()
                val accountRepository = p.get<AccountRepository>()
                val userRepository = p.get<UserRepository>()
                // The get calls above run in one order, but AccountDependencies takes its
                // arguments positionally in another: accountRepository fourth, syncUserData fifth,
                // authStateRepository seventh. Adding or moving a dependency must follow the
                // constructor's parameter list, not the order of the lookups.
                val deps = AccountDependencies(
                    storeFactory,
                    updateChecker,
                    observeAuthState,
                    accountRepository,
                    syncUserData,
                    settingRepository,
                    authStateRepository,
                    userRepository
                )
                return ApplicationStoreWrapper(deps)
            }
            3 -> {
                val historyRepository = p.get<HistoryRepository>()
                val syncRepository = p.get<SyncRepository>()
                return HistoryEntryDeleter(historyRepository, syncRepository)
            }
            4 -> {
                val historyRepository = p.get<HistoryRepository>()
                val syncRepository = p.get<SyncRepository>()
                val authStateRepository = p.get<AuthStateRepository>()
                // Indexes 4, 5 and 6 each pair one repository with SyncRepository and
                // AuthStateRepository. Indexes 7 and 8 build without SyncRepository.
                return AuthorizedHistorySync(historyRepository, syncRepository, authStateRepository)
            }
            5 -> {
                val favoriteRepository = p.get<FavoriteRepository>()
                val syncRepository = p.get<SyncRepository>()
                val authStateRepository = p.get<AuthStateRepository>()
                return FavoriteSyncer(favoriteRepository, syncRepository, authStateRepository)
            }
            6 -> {
                val historyRepository = p.get<HistoryRepository>()
                val syncRepository = p.get<SyncRepository>()
                val authStateRepository = p.get<AuthStateRepository>()
                return SyncHistoryUseCase(historyRepository, syncRepository, authStateRepository)
            }
            7 -> {
                val favoriteRepository = p.get<FavoriteRepository>()
                val historyRepository = p.get<HistoryRepository>()
                val authStateRepository = p.get<AuthStateRepository>()
                // Unlike indexes 5 and 6, AuthStateRepository goes first here; the argument order
                // follows this constructor, not the lookups.
                return SyncFavoritesUseCase(authStateRepository, favoriteRepository, historyRepository)
            }
            8 -> {
                val favoriteRepository = p.get<FavoriteRepository>()
                val authStateRepository = p.get<AuthStateRepository>()
                return MultiTypeHolder(favoriteRepository, authStateRepository)
            }
            9 -> {
                val authStateRepository = p.get<AuthStateRepository>()
                val favoriteRepository = p.get<FavoriteRepository>()
                val historyRepository = p.get<HistoryRepository>()
                val syncUserData = SyncUserData(authStateRepository, favoriteRepository, historyRepository)
                p.get<AuthHolder>()
                // Published for code that cannot receive it through injection
                AuthHolder.syncUserData = syncUserData
                // As in index 0, the shared field is written before the return, so it already
                // holds this instance when Koin hands it out.
                return syncUserData
            }
            10 -> {
                val updateApi = p.get<UpdateApi>()
                return UpdateChecker(updateApi)
            }
            11 -> {
                val contentRepository = p.get<ContentRepository>()
                return ContentFetcher(contentRepository)
            }
            12 -> {
                val featuredSource = p.get<FeaturedSource>()
                val favoriteRepository = p.get<FavoriteRepository>()
                return FeedRepository(featuredSource, favoriteRepository)
            }
            13 -> {
                val userRepository = p.get<UserRepository>()
                val contentRepository = p.get<ContentRepository>()
                return HomeContentFetcher(userRepository, contentRepository)
            }
            14 -> {
                val featuredSource = p.get<FeaturedSource>()
                return FeedRefresher(featuredSource)
            }
            15 -> {
                val contentRepository = p.get<ContentRepository>()
                return ContentDetailUseCase(contentRepository)
            }
            16 -> {
                // YearFilters is taken from the scope rather than built here, so
                // FilterListProvider receives whatever instance that binding supplies; index 17
                // builds a fresh one on each call.
                val yearFilters = p.get<YearFilters>()
                val filterDataSource = p.get<FilterDataSource>()
                return FilterListProvider(yearFilters, filterDataSource)
            }
            17 -> {
                return YearFilters()
            }
            18 -> {
                val authStateRepository = p.get<AuthStateRepository>()
                val accountRepository = p.get<AccountRepository>()
                return ObserveAuthState(authStateRepository, accountRepository)
            }
            19 -> {
                val favoriteRepository = p.get<FavoriteRepository>()
                val syncRepository = p.get<SyncRepository>()
                // Indexes 19 and 20, like 3 and 22, take the same two repositories and differ only
                // in the class they build. Swapping either pair of indexes would change which
                // class a binding receives without any compile error.
                return FavoriteRemover(favoriteRepository, syncRepository)
            }
            20 -> {
                val favoriteRepository = p.get<FavoriteRepository>()
                val syncRepository = p.get<SyncRepository>()
                return FavoriteDeleter(favoriteRepository, syncRepository)
            }
            21 -> {
                val favoriteRepository = p.get<FavoriteRepository>()
                val syncRepository = p.get<SyncRepository>()
                val authStateRepository = p.get<AuthStateRepository>()
                return NoContentFavoriteSync(favoriteRepository, syncRepository, authStateRepository)
            }
            22 -> {
                val historyRepository = p.get<HistoryRepository>()
                val syncRepository = p.get<SyncRepository>()
                return HistoryEntrySyncer(historyRepository, syncRepository)
            }
            23 -> {
                // Indexes 23 and 24 both need an Android Context bound in the scope.
                val context = p.get<Context>()
                return TextProvider(context)
            }
            24 -> {
                val context = p.get<Context>()
                // The object comes from StorageFactory.create rather than a constructor, so its
                // concrete type is whatever that factory returns.
                return StorageFactory.create(context)
            }
            else -> return createIndexed(p, p2)
        }
    }
}
