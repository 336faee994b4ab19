/*
 * Declares the Koin module that builds every screen ViewModel and wires each one to its
 * repositories and use cases. Each ViewModel gets its dependencies through typed get lookups,
 * resolved from the container when the ViewModel is first requested. Only the cast delegate is
 * declared here as a single, so ApplicationViewModel and PlayerViewModel receive the same instance
 * and share its cast state.
 */
package app.pellavia.mobile.di

import app.pellavia.mobile.cast.CastViewModelDelegate
import app.pellavia.mobile.cast.CastViewModelDelegateImpl
import app.pellavia.mobile.domain.collection.CollectionRepository
import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.content.detail.GetContentDetailUseCase
import app.pellavia.mobile.domain.favorite.FavoriteRepository
import app.pellavia.mobile.domain.history.HistoryRepository
import app.pellavia.mobile.domain.home.GetHomeScreenFromSchemaUseCase
import app.pellavia.mobile.domain.player.StreamsRepository
import app.pellavia.mobile.domain.references.filter.usecase.GetFilterReferenceByFilterTypeUseCase
import app.pellavia.mobile.domain.references.filter.usecase.GetYearsFilterUseCase
import app.pellavia.mobile.domain.schema.SchemaRepository
import app.pellavia.mobile.domain.search.SearchRepository
import app.pellavia.mobile.feat.catalog.viewmodel.CatalogViewModel
import app.pellavia.mobile.feat.detail.viewmodel.ContentDetailViewModel
import app.pellavia.mobile.feat.detail.viewmodel.SelectViewModel
import app.pellavia.mobile.feat.favorite.viewmodel.FavoriteViewModel
import app.pellavia.mobile.feat.history.viewmodel.HistoryViewModel
import app.pellavia.mobile.feat.home.viewmodel.HomeScreenViewModel
import app.pellavia.mobile.feat.list.viewmodel.ContentListViewModel
import app.pellavia.mobile.feat.main.ApplicationViewModel
import app.pellavia.mobile.feat.other.repository.ApplicationPreferenceRepository
import app.pellavia.mobile.feat.other.viewmodel.OtherScreenViewModel
import app.pellavia.mobile.feat.player.viewmodel.PlayerViewModel
import app.pellavia.mobile.feat.search.viewmodel.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * These definitions take effect only after this module is passed to Koin at startup; otherwise any
 * injection of these ViewModels fails at runtime.
 */
val viewModelModule = module {
    // Each viewModel definition creates an instance per ViewModelStoreOwner, which keeps it across
    // configuration changes instead of rebuilding it on every lookup.
    viewModel {
        ApplicationViewModel(get<CastViewModelDelegate>())
    }

    viewModel {
        HomeScreenViewModel(get<GetHomeScreenFromSchemaUseCase>(), get<SchemaRepository>())
    }

    viewModel {
        ContentListViewModel(get<ContentRepository>(), get<CollectionRepository>())
    }

    viewModel {
        ContentDetailViewModel(get<GetContentDetailUseCase>(), get<HistoryRepository>(), get<FavoriteRepository>())
    }

    // Has no dependencies, so nothing here has to be resolved first.
    viewModel { SelectViewModel() }

    // Receives the same delegate instance as ApplicationViewModel because of the single below.
    viewModel {
        PlayerViewModel(get<CastViewModelDelegate>(), get<StreamsRepository>(), get<HistoryRepository>())
    }

    viewModel {
        CatalogViewModel(get<ContentRepository>(), get<GetFilterReferenceByFilterTypeUseCase>(), get<GetYearsFilterUseCase>())
    }

    viewModel {
        SearchViewModel(get<SearchRepository>(), get<CollectionRepository>())
    }

    viewModel {
        FavoriteViewModel(get<FavoriteRepository>())
    }

    viewModel {
        HistoryViewModel(get<HistoryRepository>())
    }

    // Koin resolves lazily, so declaring this after its users is fine; removing it makes every
    // lookup of the delegate fail with a missing-definition error.
    single<CastViewModelDelegate> {
        // The argument type is inferred from the constructor parameter and is not declared in this
        // module, so another loaded module must provide it.
        CastViewModelDelegateImpl(get())
    }

    viewModel { OtherScreenViewModel(get<ApplicationPreferenceRepository>(), get<HistoryRepository>()) }
}
