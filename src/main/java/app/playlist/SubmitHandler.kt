package app.playlist

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The flags are mutable Ref holders, so each click passes their current values; without a
 * contentId nothing is launched.
 */
private class SubmitHandler(
    private val store: DetailsDependencies,
    private val series: Ref.BooleanRef,
    private val movies: Ref.BooleanRef,
) : (ak.e_2, ClickIntent) -> Unit {
    override fun invoke(store: ak.e_2, event: ClickIntent) {
        (store.e() as DetailsState).contentId?.let { itemId ->
            // The flags are read here, before the job is launched
            val job = ObserveItemsJob(
                this.store.getContentDetailUseCase,
                itemId,
                this@SubmitHandler.series.element,
                this@SubmitHandler.movies.element,
                store,
            )
            store.launch(block = job)
        }
    }
}
