/*
 * Wraps a modifier and a TabState-receiver content lambda so that invoking it renders them through
 * ContentContainer.
 */
package app.infopanel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ContentContainer

class InfoPanelContent(
    private val kind: Int,
    private val modifier: Modifier,
    private val content: @Composable TabState.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        ContentContainer(modifier, content = content)
    }
}
