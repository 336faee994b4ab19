/*
 * Backs the catalog's main list by turning each distinct filter request from the search store into
 * a paged repository search, and sends item, filter and search taps to the output handler, which
 * forwards them to the root component.
 */
package catalog.component

import androidx.paging.cachedIn
import app.catalog.component.SearchClicked
import app.catalog.model.VideoListItem
import catalog.Content
import catalog.ContentListHandler
import catalog.NoFilter
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.mvikotlin.extensions.coroutines.states
import coroutines.createScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import app.catalog.model.FilterRequest
import app.search6.SearchStore
import app.source.ContentRepository

class CatalogComponent(
    val contentRepository: ContentRepository,
    private val catalogStore: SearchStore,
    componentContext: ComponentContext,
    private val output: CatalogMainOutputHandler,
) : ContentListHandler, ComponentContext by componentContext {

    private val scope = createScope()

    /**
     * Request of the search now running; null until the store's first state arrives, and set
     * before that search emits anything.
     */
    var currentItem : FilterRequest? = null

    /**
     * distinctUntilChanged drops states whose request equals the previous one, and transformLatest
     * cancels the running search when a new request comes, so only the newest results reach the
     * list; cachedIn shares the paging data in scope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingData = catalogStore.states.map { it.filterState.filterRequest }
        .distinctUntilChanged()
        .transformLatest { request ->
            currentItem = request
            emitAll(contentRepository.searchPaged(request))
        }
        .cachedIn(scope)

    override fun onContentClick(content: VideoListItem) = output(Content(content))

    override fun onFilterClick() = output(NoFilter)

    override fun onSearchClick() = output(SearchClicked)
}
