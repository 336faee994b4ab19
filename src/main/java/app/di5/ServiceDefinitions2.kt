/*
 * Maps an integer index to one dependency-building routine, so one class can act as the definition
 * body for many container registrations. Each branch of invoke resolves its constructor arguments
 * from the given InjectionScope with a null qualifier, casts each result to the expected type, and
 * returns a new instance. Nothing is cached in this class, so whether an object is reused depends
 * on how the container registered the definition. Index 4 builds a ContextHolder, which index 2
 * asks the scope for. Some branches request the same types, such as ContentRepository in 8 and 9
 * or SyncDaoHolder in 10 and 11.
 */
package app.di5

import app.auth.flow.AccountRepository
import accountstate.AccountState
import app.sync.AccountSyncViewModel
import android.content.Context
import app.api.AppApi
import app.pellavia.mobile.cast.CastViewModelDelegate
import app.network.EnvironmentConfig
import content.ContentServiceClient
import app.content.ContentRepository
import store.AppDispatchers
import db.SearchHistoryDao
import app.runtime.AppCoroutineDispatchers
import app.engine.script.SuspendHandler
import favorites2.FavoriteDaoImpl
import ea.FavoriteRepositoryImpl
import favorites.FavoritesService
import fcm.FcmTokenApi
import app.history.sync.HistoryEntrySyncer
import ia.HistoryDao
import app.history.sync2.HistorySyncManager
import app.context2.ContextHolder
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import schema.SchemaLoader
import outline.Outlines
import app.paging2.ContentRepositoryImpl
import parameter.InjectionParameters
import app.playback.StreamViewModel
import player.ManagePlayerCapabilities
import api.reference.ReferenceApi
import app.remote.ApiCallHandler
import app.data.report.ReportApi
import app.data.report.ReportRepository
import app.schema.SchemaRepository
import scope.InjectionScope
import search.SearchHistoryRepositoryImpl
import settings.SettingRepository
import storage.StorageDataSource
import storage.StorageRepository
import stream3.StreamRepository
import streams.StreamsRepository
import app.sync2.FavoriteSyncer
import app.sync2.SyncFavoritesUseCase
import app.sync2.SyncHistoryUseCase
import syncqueue2.SyncDaoHolder
import update2.VersionInfo
import app.api.watchhistory.WatchHistoryApi

/**
 * Factory for the dependency definitions: indices 0 to 12 build singletons, 13 and above build view models.
 */
class ServiceDefinitions2(val index: Int) : Lambda<Any>(2), Function2<InjectionScope, InjectionParameters, Any> {

    /**
     * The branch is chosen by index alone, and p2 is only passed into the first lookup of each
     * branch. Any index outside 0 to 13, negative ones included, falls to the else branch and
     * builds a StreamViewModel. A cast throws ClassCastException if the scope hands back an object
     * of another type.
     */
    override fun invoke(p1: InjectionScope, p2: InjectionParameters): Any {
        return when (this.index) {
            0 -> {
                // The first lookup in every branch goes through Outlines.getKotlinClass with the
                // scope, a receiver label, the parameters and the Java class. Later lookups pass a
                // Kotlin class directly.
                val fcmTokenApi = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", FcmTokenApi::class.java), null) as FcmTokenApi
                ApiCallHandler(fcmTokenApi)
            }
            1 -> {
                // Results stay untyped until the branch's last lookup has run, and only then are
                // they cast. The branches below follow the same order.
                val appApiInstance = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", AppApi::class.java), null)
                val versionInfo = p1.get(null, VersionInfo::class, null) as VersionInfo
                val appApi = appApiInstance as AppApi
                SchemaRepository(appApi, versionInfo)
            }
            2 -> {
                val configInstance = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", EnvironmentConfig::class.java), null)
                val contextHolderInstance = p1.get(null, ContextHolder::class, null)
                val suspendHandler = p1.get(null, SuspendHandler::class, null) as SuspendHandler
                val contextHolder = contextHolderInstance as ContextHolder
                val environmentConfig = configInstance as EnvironmentConfig
                // The ContextHolder here is whatever the scope supplies; index 4 of this factory
                // builds one from a Context.
                StreamRepository(environmentConfig, contextHolder, suspendHandler)
            }
            3 -> {
                val referenceApiInstance = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", ReferenceApi::class.java), null)
                val reportApi = p1.get(null, ReportApi::class, null) as ReportApi
                val referenceApi = referenceApiInstance as ReferenceApi
                ReportRepository(referenceApi, reportApi)
            }
            4 -> {
                val context = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", Context::class.java), null) as Context
                ContextHolder(context)
            }
            5 -> {
                val settingRepository = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", SettingRepository::class.java), null) as SettingRepository
                PlayerSettingsConfigurator(settingRepository)
            }
            6 -> {
                val appApiInstance = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", AppApi::class.java), null)
                val context = p1.get(null, Context::class, null) as Context
                val appApi = appApiInstance as AppApi
                // SchemaLoader takes AppApi like SchemaRepository at index 1, but it resolves
                // Context directly rather than through ContextHolder.
                SchemaLoader(appApi, context)
            }
            7 -> {
                val environmentConfig = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", EnvironmentConfig::class.java), null) as EnvironmentConfig
                // The client is built with its no-argument constructor, and contentService is
                // assigned inside apply. Because apply returns the client itself, the branch
                // returns an already configured client.
                ContentServiceClient().apply { contentService = environmentConfig }
            }
            8 -> {
                val contentRepository = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", ContentRepository::class.java), null) as ContentRepository
                // This wraps the resolved ContentRepository; index 9 resolves the same type for
                // search history.
                ContentRepositoryImpl(contentRepository)
            }
            9 -> {
                val contentRepositoryInstance = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", ContentRepository::class.java), null)
                val searchHistoryDao = p1.get(null, SearchHistoryDao::class, null) as SearchHistoryDao
                val contentRepository = contentRepositoryInstance as ContentRepository
                SearchHistoryRepositoryImpl(contentRepository, searchHistoryDao)
            }
            10 -> {
                val favoriteDaoInstance = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", FavoriteDaoImpl::class.java), null)
                val syncDaoHolderInstance = p1.get(null, SyncDaoHolder::class, null)
                val favoritesService = p1.get(null, FavoritesService::class, null) as FavoritesService
                val syncDaoHolder = syncDaoHolderInstance as SyncDaoHolder
                val favoriteDao = favoriteDaoInstance as FavoriteDaoImpl
                FavoriteRepositoryImpl(favoriteDao, syncDaoHolder, favoritesService)
            }
            11 -> {
                val historyDaoInstance = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", HistoryDao::class.java), null)
                val syncDaoHolderInstance = p1.get(null, SyncDaoHolder::class, null)
                val watchHistoryApiInstance = p1.get(null, WatchHistoryApi::class, null)
                val accountRepositoryInstance = p1.get(null, AccountRepository::class, null)
                val appCoroutineDispatchers = p1.get(null, AppCoroutineDispatchers::class, null) as AppCoroutineDispatchers
                val accountRepository = accountRepositoryInstance as AccountRepository
                val watchHistoryApi = watchHistoryApiInstance as WatchHistoryApi
                val syncDaoHolder = syncDaoHolderInstance as SyncDaoHolder
                val historyDao = historyDaoInstance as HistoryDao
                // Five dependencies are resolved, and they are passed in the order the constructor
                // takes them. A change to HistorySyncManager's parameters needs both the lookups
                // and this call updated.
                HistorySyncManager(historyDao, syncDaoHolder, watchHistoryApi, accountRepository, appCoroutineDispatchers)
            }
            12 -> {
                val dataSourceInstance = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$single", p2, "it", StorageDataSource::class.java), null)
                val appDispatchers = p1.get(null, AppDispatchers::class, null) as AppDispatchers
                val dataSource = dataSourceInstance as StorageDataSource
                // StorageRepository takes AppDispatchers, while index 11 takes
                // AppCoroutineDispatchers; these are different types, each resolved separately.
                StorageRepository(dataSource, appDispatchers)
            }
            13 -> {
                // The view-model branches pass the label $this$viewModel, not $this$single, to
                // their first lookup.
                val accountStateInstance = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$viewModel", p2, "it", AccountState::class.java), null)
                val favoriteSyncerInstance = p1.get(null, FavoriteSyncer::class, null)
                val syncHistoryInstance = p1.get(null, SyncHistoryUseCase::class, null)
                val syncFavoritesInstance = p1.get(null, SyncFavoritesUseCase::class, null)
                val playerCapabilitiesInstance = p1.get(null, ManagePlayerCapabilities::class, null)
                val castDelegate = p1.get(null, CastViewModelDelegate::class, null) as CastViewModelDelegate
                val managePlayerCapabilities = playerCapabilitiesInstance as ManagePlayerCapabilities
                val syncFavoritesUseCase = syncFavoritesInstance as SyncFavoritesUseCase
                val syncHistoryUseCase = syncHistoryInstance as SyncHistoryUseCase
                val syncFavorites = favoriteSyncerInstance as FavoriteSyncer
                val accountState = accountStateInstance as AccountState
                // The last lookup, CastViewModelDelegate, is cast at once, and the rest are cast
                // in reverse order. The else branch also resolves CastViewModelDelegate and
                // SyncHistoryUseCase.
                AccountSyncViewModel(accountState, syncFavorites, syncHistoryUseCase, syncFavoritesUseCase, managePlayerCapabilities, castDelegate)
            }
            else -> {
                val settingRepositoryInstance = p1.get(null, Outlines.getKotlinClass(p1, "\$this\$viewModel", p2, "it", SettingRepository::class.java), null)
                val streamsRepositoryInstance = p1.get(null, StreamsRepository::class, null)
                val historyEntrySyncerInstance = p1.get(null, HistoryEntrySyncer::class, null)
                val castDelegateInstance = p1.get(null, CastViewModelDelegate::class, null)
                // The CoroutineScope is resolved from the container rather than created in this
                // branch.
                val scopeInstance = p1.get(null, CoroutineScope::class, null)
                val syncHistoryUseCase = p1.get(null, SyncHistoryUseCase::class, null) as SyncHistoryUseCase
                val coroutineScope = scopeInstance as CoroutineScope
                val castDelegate = castDelegateInstance as CastViewModelDelegate
                val historyEntrySyncer = historyEntrySyncerInstance as HistoryEntrySyncer
                val streamsRepository = streamsRepositoryInstance as StreamsRepository
                val settingRepository = settingRepositoryInstance as SettingRepository
                StreamViewModel(settingRepository, streamsRepository, historyEntrySyncer, castDelegate, coroutineScope, syncHistoryUseCase)
            }
        }
    }
}
