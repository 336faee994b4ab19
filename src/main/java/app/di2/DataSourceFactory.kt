/*
 * Builds dependency bundles for Koin definitions, choosing what to build from the kind fixed at
 * construction. Kind 0 pulls eight services out of the scope and packs them into
 * DetailsDependencies. Every other kind pulls only StoreFactory and ContentRepository into
 * StoreDependencies. The ParametersHolder is accepted to match the definition signature, but
 * neither branch reads it.
 */
package app.di2

import app.playlist.DetailsDependencies
import app.playlist.StoreDependencies
import app.source.ContentRepository
import app.title.ContentDetailUseCase
import app.auth.flow.AccountRepository
import com.arkivanov.mvikotlin.core.store.StoreFactory
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import favorites.FavoriteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.HistoryRepository

class DataSourceFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * A shared kind-0 instance, which AppModule uses for the DetailsDependencies definition.
     */
    companion object { val INSTANCE = DataSourceFactory(kind = 0) }

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The kind is checked on every call, so kind 1 and kind -5 alike take the else branch.
        return when (kind) {
            0 -> {
                // Resolve the store factory, repositories and use case from the container
                val storeFactory = scope.get<StoreFactory>(StoreFactory::class, null, null);
                // Each lookup is by type alone.
                val contentRepository = scope.get<ContentRepository>(ContentRepository::class, null, null);
                // If a requested type has no definition reachable from this scope, Koin's get
                // throws and no bundle is built.
                val contentDetailUseCase = scope.get<ContentDetailUseCase>(ContentDetailUseCase::class, null, null);
                val historyRepository = scope.get<HistoryRepository>(HistoryRepository::class, null, null);
                val favoriteRemover = scope.get<FavoriteRemover>(FavoriteRemover::class, null, null);
                val favoriteDeleter = scope.get<FavoriteDeleter>(FavoriteDeleter::class, null, null);
                val favoriteRepository = scope.get<FavoriteRepository>(FavoriteRepository::class, null, null);
                val accountRepository = scope.get<AccountRepository>(AccountRepository::class, null, null);
                // Arguments are passed by position and not in lookup order: historyRepository
                // comes before contentDetailUseCase and accountRepository before
                // favoriteRepository, so a reordered constructor would mismatch.
                DetailsDependencies(storeFactory, contentRepository, historyRepository, contentDetailUseCase, favoriteRemover, favoriteDeleter, accountRepository, favoriteRepository);
            }
            else -> {
                // Only two services are resolved here, so StoreDependencies does not require the
                // history, favorite or account services to be registered.
                val storeFactory = scope.get<StoreFactory>(StoreFactory::class, null, null)
                val contentRepository = scope.get<ContentRepository>(ContentRepository::class, null, null)
                StoreDependencies(storeFactory, contentRepository)
            }
        }
    }
}
