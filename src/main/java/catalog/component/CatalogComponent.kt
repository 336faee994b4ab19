package catalog.component

import androidx.paging.cachedIn
import catalog.ContentListHandler
import catalog.NoFilter
import com.arkivanov.decompose.ComponentContext
import compose.ContentFlow
import coroutines.createScope
import app.feed.FeedFlowLambda
import store.FlowWrapper
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import app.catalog.model.FilterRequest
import app.search6.SearchStore
import app.source.ContentRepository
import store.asStateFlow

class CatalogComponent(
    val contentRepository: ContentRepository,
    private val catalogStore: SearchStore,
    componentContext: ComponentContext,
    private val output: CatalogMainOutputHandler,
) : ContentListHandler, ComponentContext by componentContext {

    private val scope = createScope()

    var currentItem : FilterRequest? = null

    /**
     * Upstream repeats are dropped; transformLatest abandons a running load when a newer value
     * arrives, and cachedIn shares loaded pages within scope.
     */
    val pagingData = ContentFlow(FlowWrapper(FlowWrapper(catalogStore.asStateFlow(), 15), 16), this, 1)
        .distinctUntilChanged()
        .transformLatest(FeedFlowLambda(1, this, null))
        .cachedIn(scope)

    fun emitClose() = output(NoFilter)
}
