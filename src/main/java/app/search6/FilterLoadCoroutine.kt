package app.search6

import app.filter.FilterListProvider
import app.filter.model.CategorySelector
import filter.CountryFilter
import filter.DubbersFilter
import filter.GenreFilter
import filter.RatingFilter
import app.filter.model.RatingScreen
import app.pellavia.util.AppUtils
import app.store.HandlerStore

/**
 * Loads the items for one filter field and emits the screen to show next.
 */
class FilterLoadCoroutine(
    private val repository: FilterListProvider,
    private val request: CategoryValue,
    private val emitter: HandlerStore,
) {

    suspend fun load() {
        val items = repository.loadFilterItems(request.type)
        // Genre, country and dubbers allow a single choice. Rating gets its own screen without
        // items. Every other type allows several choices.
        val screen: AppUtils = when (request.type) {
            GenreFilter.instance,
            CountryFilter.instance,
            DubbersFilter.instance,
            -> CategorySelector(request.name, request.type, items, isMultiple = false)

            RatingFilter.instance -> RatingScreen(request.name, request.type)
            else -> CategorySelector(request.name, request.type, items, isMultiple = true)
        }
        // The empty SearchEffect is sent before the new screen, so callbacks always receive it
        // first.
        emitter.sendToCallbacks(SearchEffect(""))
        emitter.sendToCallbacks(ScreenLoaded(screen))
    }
}
