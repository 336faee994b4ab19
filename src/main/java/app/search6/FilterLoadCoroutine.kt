package app.search6

import app.filter.FilterListProvider
import app.filter.model.CategorySelector
import filter.CountryFilter
import filter.DubbersFilter
import filter.GenreFilter
import filter.RatingFilter
import app.filter.model.RatingScreen
import app.filter.model.FilterMode
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Loads the items for one filter field and emits the screen to show next.
 */
class FilterLoadCoroutine(
    private val repository: FilterListProvider,
    private val request: CategoryValue,
    private val emitter: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>,
) {

    suspend fun load() {
        val items = repository.loadFilterItems(request.type)
        // Genre, country and dubbers allow several choices. Rating gets its own screen without
        // items. Every other type allows a single choice.
        val screen: FilterMode = when (request.type) {
            GenreFilter.instance,
            CountryFilter.instance,
            DubbersFilter.instance,
            -> CategorySelector(request.name, request.type, items, isSingleSelect = false)

            RatingFilter.instance -> RatingScreen(request.name, request.type)
            else -> CategorySelector(request.name, request.type, items, isSingleSelect = true)
        }
        // The empty SearchEffect is sent before the new screen, so callbacks always receive it
        // first.
        emitter.dispatch(SearchEffect(""))
        emitter.dispatch(ScreenLoaded(screen))
    }
}
