/*
 * Converts update store output into screen objects. The error mapper wraps an UpdateError's
 * message in an UpdateErrorModel, and the state mapper picks one screen object from an
 * UpdateState. Either cast throws ClassCastException when given the other input type.
 */
package app.actions

import app.imaging2.UpdateError
import app.imaging2.UpdateState
import app.update.ui.AccountProvider
import app.update.ui.CatalogSearchHeaderPreviewLambda
import app.update.ui.ClickIntent
import app.update.ui.ContextListener
import app.update.ui.UpdateErrorModel

// kind 0 maps a store label, any other kind maps the store state
class ScreenMapper(
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(
        p1: Any?,
    ): Any =
        when (kind) {
            0 -> UpdateErrorModel((p1 as UpdateError).message)
            else -> (p1 as UpdateState).let { state ->
                when {
                    // Branch order sets priority: loading beats error, and error beats an
                    // available update, so a loading state that also has updateMeta still yields
                    // AccountProvider.
                    state.isLoading -> AccountProvider
                    state.isError -> ContextListener
                    state.updateMeta?.isUpdateAvailable == true ->
                        CatalogSearchHeaderPreviewLambda(
                            state.updateMeta,
                            state.isDownloadUpdate,
                        )
                    else -> ClickIntent(state.updateMeta!!)
                }
            }
        }

    companion object {
        val errorMapper = ScreenMapper(0)
        val stateMapper = ScreenMapper(1)
    }
}
