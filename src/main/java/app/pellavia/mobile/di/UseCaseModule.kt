/*
 * Registers four use cases as Koin singletons, each built from repositories or another use case
 * fetched with get(). Each get is resolved when the singleton is first requested, so any
 * repository binding not defined in this module must be supplied by another loaded module.
 */
package app.pellavia.mobile.di

import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.content.detail.GetContentDetailUseCase
import app.pellavia.mobile.domain.home.GetHomeScreenFromSchemaUseCase
import app.pellavia.mobile.domain.references.filter.repository.FilterReferenceRepository
import app.pellavia.mobile.domain.references.filter.usecase.GetFilterReferenceByFilterTypeUseCase
import app.pellavia.mobile.domain.references.filter.usecase.GetYearsFilterUseCase
import app.pellavia.mobile.domain.references.trailer.TrailerRepository
import app.pellavia.mobile.domain.schema.SchemaRepository
import org.koin.dsl.module

val useCaseModule = module {
    single {
        GetHomeScreenFromSchemaUseCase(
            get<SchemaRepository>(),
            get<ContentRepository>(),
        )
    }
    single {
        GetContentDetailUseCase(
            get<ContentRepository>(),
            get<TrailerRepository>(),
        )
    }
    // The years use case is declared below yet still resolves here, because Koin creates singles
    // lazily on first lookup, not in declaration order.
    single {
        GetFilterReferenceByFilterTypeUseCase(
            get<GetYearsFilterUseCase>(),
            get<FilterReferenceRepository>()
        )
    }
    single {
        GetYearsFilterUseCase()
    }
}
