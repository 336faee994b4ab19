/*
 * Registers a Koin module that binds each domain repository interface to a data-layer
 * implementation as a singleton, created on first request and then shared. The services, DAOs and
 * Context that each one needs are looked up in the graph with get, so other loaded modules must
 * declare them. The streams repository also reads the "api_base_endpoint" Koin property, and the
 * update repository gets the build's VersionInfo from this file.
 */
package app.pellavia.mobile.di

import android.content.Context
import app.pellavia.mobile.data.cache.ManifestCache
import app.pellavia.mobile.data.collection.repository.CollectionRepositoryImpl
import app.pellavia.mobile.data.content.repository.ContentRepositoryImpl
import app.pellavia.mobile.data.content.service.ContentService
import app.pellavia.mobile.data.favorite.db.FavoriteDao
import app.pellavia.mobile.data.favorite.repository.FavoriteRepositoryImpl
import app.pellavia.mobile.data.history.db.HistoryDao
import app.pellavia.mobile.data.history.repository.HistoryRepositoryImpl
import app.pellavia.mobile.data.reference.pritator.repository.PritatorRepositoryImpl
import app.pellavia.mobile.data.reference.filter.FilterReferenceRepositoryImpl
import app.pellavia.mobile.data.reference.service.ReferenceService
import app.pellavia.mobile.data.reference.streams.repository.StreamsRepositoryImpl
import app.pellavia.mobile.data.reference.trailer.repository.TrailerRepositoryImpl
import app.pellavia.mobile.data.schema.repository.SchemaRepositoryImpl
import app.pellavia.mobile.data.schema.service.SchemaService
import app.pellavia.mobile.data.search.db.SearchHistoryDao
import app.pellavia.mobile.data.search.repository.SearchRepositoryImpl
import app.pellavia.mobile.data.update.repository.UpdateRepositoryImpl
import app.pellavia.mobile.domain.collection.CollectionRepository
import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.favorite.FavoriteRepository
import app.pellavia.mobile.domain.history.HistoryRepository
import app.pellavia.mobile.domain.player.StreamsRepository
import app.pellavia.mobile.domain.references.pritator.PritatorRepository
import app.pellavia.mobile.domain.references.filter.repository.FilterReferenceRepository
import app.pellavia.mobile.domain.references.trailer.TrailerRepository
import app.pellavia.mobile.domain.schema.SchemaRepository
import app.pellavia.mobile.domain.search.SearchRepository
import app.pellavia.mobile.domain.update.UpdateRepository
import app.pellavia.mobile.domain.update.model.VersionInfo
import app.pellavia.mobile.feat.other.repository.ApplicationPreferenceRepository
import org.koin.dsl.module

val repositoryModule = module {
    single<StreamsRepository> {
        // The ManifestCache is built here instead of being taken from the graph, so this
        // repository holds the only instance and nothing else can inject it.
        StreamsRepositoryImpl(
            service = get<ContentService>(),
            baseEndpoint = getProperty("api_base_endpoint"),
            manifestCache = ManifestCache(context = get<Context>()),
        )
    }
    single<SchemaRepository> { SchemaRepositoryImpl(service = get<SchemaService>()) }
    single<PritatorRepository> { PritatorRepositoryImpl(service = get<ContentService>()) }
    // ContentService is resolved once and the same instance is shared by the streams, pritator,
    // content, search, collection and trailer repositories.
    single<ContentRepository> { ContentRepositoryImpl(service = get<ContentService>()) }
    single<SearchRepository> {
        // Combines the remote service with the local search-history DAO, so both must be in the
        // graph before search is first injected.
        SearchRepositoryImpl(
            service = get<ContentService>(),
            historyDao = get<SearchHistoryDao>(),
        )
    }
    single<FavoriteRepository> { FavoriteRepositoryImpl(dao = get<FavoriteDao>()) }
    single<HistoryRepository> { HistoryRepositoryImpl(dao = get<HistoryDao>()) }
    single<CollectionRepository> { CollectionRepositoryImpl(service = get<ContentService>()) }
    single<TrailerRepository> { TrailerRepositoryImpl(service = get<ContentService>()) }
    single<UpdateRepository> {
        // VersionInfo is built once, when this singleton is created, and the repository keeps that
        // value.
        UpdateRepositoryImpl(
            service = get<SchemaService>(),
            versionInfo = getVersionInfo(),
        )
    }
    single<FilterReferenceRepository> { FilterReferenceRepositoryImpl(service = get<ReferenceService>()) }
    // Bound to its own concrete class rather than an interface, so callers ask for
    // ApplicationPreferenceRepository directly.
    single<ApplicationPreferenceRepository> { ApplicationPreferenceRepository(service = get<SchemaService>()) }
}

// Version name, version code and application id of this build
fun getVersionInfo(): VersionInfo = VersionInfo(
    "1.3.3",
    29,
    "app.pellavia.mobile",
)
