/*
 * Builds the Koin parameter list for the two screens that take data from their config. Kind 0
 * casts the config to MoreContent, and kind 1, like any other kind, casts it to DetailConfig. The
 * list is only built when invoked. Its order is a request model, then a RatingEffect, then the
 * child context, and that is the order the injected component receives.
 */
package app.root.component

import app.catalog.model.FilterRequest
import app.catalog.model.toSortOrder
import app.detail.state.InputModel
import app.search5.FilterContentRequest
import app.search5.SuggestContent
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ChildFactoryLambda (
    private val source: Config,
    private val root: DefaultAppRoot,
    private val componentContext: ComponentContext,
    private val kind: Int
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = create()

    private fun create(): ParametersHolder = when (kind) {
        0 -> {
            // Throws ClassCastException if kind 0 comes with any other config;
            // DefaultAppRoot.child pairs kind 0 only with MoreContent.
            val cfg = source as MoreContent
            // A content id asks for suggestions, otherwise the list is built from the filter
            val params =
                if (cfg.contentId.isNotEmpty()) {
                    SuggestContent(
                        name = cfg.name,
                        contentId = cfg.contentId
                    )
                } else {
                    FilterContentRequest(
                        name = cfg.name,
                        filterRequest = FilterRequest(
                            contentTypes = cfg.contentIds,
                            genres = cfg.genres,
                            orderBy = cfg.orderBy.toSortOrder()
                        )
                    )
                }
            parametersOf(params, RatingEffect(root, 1), componentContext)
        }
        else -> {
            val cfg = source as DetailConfig
            parametersOf(InputModel(cfg.contentId, cfg.poster, cfg.title), RatingEffect(root, 2), componentContext)
        }
    }
}
