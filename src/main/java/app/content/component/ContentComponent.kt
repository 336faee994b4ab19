/*
 * Exposes a screen title and one paged content stream chosen by request type, and sends events
 * such as item clicks through output.
 */
package app.content.component

import androidx.paging.cachedIn
import app.search5.ComponentParams
import app.search5.FilterContentRequest
import app.search5.SuggestContent
import app.source.ContentRepository
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CoroutineScope
import coroutines.createScope

class ContentComponent(
    private val request: ComponentParams,
    componentContext: ComponentContext,
    contentRepository: ContentRepository,
    val output: (ContentOutput) -> Unit
) : ComponentContext by componentContext {

    private val scope: CoroutineScope = createScope()

    val model = Model(request.name)

    /**
     * Suggestions page by content id and filter requests run a paged search; cachedIn shares the
     * loaded pages across collectors within scope.
     */
    val pagingFlow = when (request) {
        is SuggestContent -> {
            contentRepository.getPagedContent(request.contentId)
        }

        is FilterContentRequest -> {
            contentRepository.searchPaged(request.filterRequest)
        }
    }.cachedIn(scope)

}
