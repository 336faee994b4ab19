/*
 * Wraps a fixed state, title, action and enabled flag into a three-argument function. When called,
 * it renders IdGenerator.ToolbarContent for the ContentDetail scope and composer it receives.
 */
package ui.toolbar

import androidx.compose.runtime.Composer
import app.toolbar.scroll.ContentDetail
import app.toolbar.scroll.ContentDetailSerializer
import header.IdGenerator

class ScaffoldLambda(
    private val state: ContentDetailSerializer,
    private val title: String,
    private val onAction: () -> Unit,
    private val enabled: Boolean
) : (ContentDetail, Composer, Int) -> Unit {
    override fun invoke(
        scope: ContentDetail,
        composer: Composer,
        i: Int
    ) {
        IdGenerator.ToolbarContent(scope, state, title, onAction, enabled, composer, 8, 0)
    }
}
