package app.di2

import app.playlist.DetailsDependencies
import app.playlist.StoreDependencies
import app.source.ContentRepository
import app.title.ContentDetailUseCase
import app.view.compat.ValueUtils
import app.auth.flow.AccountRepository
import di.parameter.InjectionParameters
import di.scope.InjectionScope
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import favorites.FavoriteRepository
import historydata.HistoryRepository
import store.StoreFactory

/**
 * kind 0 builds DetailsDependencies; any other kind builds StoreDependencies from the same
 * StoreFactory and ContentRepository lookups.
 */
class DataSourceFactory(private val kind: Int) : Function2<InjectionScope, InjectionParameters, Any> {
    /**
     * Only kind 0 is shared; AppModule constructs kind 1 directly.
     */
    companion object { val INSTANCE = DataSourceFactory(kind = 0) }

    override fun invoke(scope: InjectionScope, params: InjectionParameters): Any {
        return when (kind) {
            0 -> {
                // Resolve the store factory, repositories and use case from the container
                val storeFactory = scope.get(null, ValueUtils.KotlinClass(scope, "\$this\$factory", params, "it", StoreFactory::class.java), null) as StoreFactory;
                // Each lookup is by type alone, and the cast to a non-null type throws if a lookup
                // yields null or another type.
                val contentRepository = scope.get(null, ContentRepository::class, null) as ContentRepository;
                val contentDetailUseCase = scope.get(null, ContentDetailUseCase::class, null) as ContentDetailUseCase;
                val historyRepository = scope.get(null, HistoryRepository::class, null) as HistoryRepository;
                val favoriteRemover = scope.get(null, FavoriteRemover::class, null) as FavoriteRemover;
                val favoriteDeleter = scope.get(null, FavoriteDeleter::class, null) as FavoriteDeleter;
                val favoriteRepository = scope.get(null, FavoriteRepository::class, null) as FavoriteRepository;
                val accountRepository = scope.get(null, AccountRepository::class, null) as AccountRepository;
                // Argument order differs from lookup order: history comes before the use case, and
                // account before favorites.
                DetailsDependencies(storeFactory, contentRepository, historyRepository, contentDetailUseCase, favoriteRemover, favoriteDeleter, accountRepository, favoriteRepository);
            }
            else -> {
                val storeFactory = scope.get(null, ValueUtils.KotlinClass(scope, "\$this\$factory", params, "it", StoreFactory::class.java), null)
                val contentRepository = scope.get(null, ContentRepository::class, null) as ContentRepository
                // The StoreFactory cast happens only here and still throws on a mismatched result.
                StoreDependencies(storeFactory as StoreFactory, contentRepository)
            }
        }
    }
}
