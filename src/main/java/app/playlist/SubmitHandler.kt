/*
 * On a watch intent with a content id, dispatches ContentOpenEffect with the poster and title from
 * state. It then launches collection of the content detail flow, dispatching each emission as
 * ContentDetailLoaded; nothing happens when contentId is null.
 */
package app.playlist

import app.title.DetailParams
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SubmitHandler(
    private val store: DetailsDependencies,
    private val series: Ref.BooleanRef,
    private val movies: Ref.BooleanRef,
) : (CoroutineExecutorScope<DetailsViewState, DetailsMessage, Nothing>, WatchIntent) -> Unit {
    override fun invoke(store: CoroutineExecutorScope<DetailsViewState, DetailsMessage, Nothing>, event: WatchIntent) {
        val state = store.state()
        state.contentId?.let { itemId ->
            // The flags are read here, before the job is launched
            val params = DetailParams(itemId, this@SubmitHandler.movies.element, this@SubmitHandler.series.element)
            // Dispatched before launch, so this effect precedes any ContentDetailLoaded.
            store.dispatch(ContentOpenEffect(itemId, state.poster, state.title))
            store.launch {
                this@SubmitHandler.store.getContentDetailUseCase.observeDetail(params).collectLatest {
                    store.dispatch(ContentDetailLoaded(it))
                }
            }
        }
    }
}
