/*
 * Renders content for a fixed TabState, through ScopedContent when kind is 0 and by calling
 * content directly for any other kind.
 */
package app.infopanel

import androidx.compose.runtime.Composable

class ContentWrapper(
    private val kind: Int,
    private val content: @Composable (TabState) -> Unit,
    private val receiver: TabState
) {
    @Composable
    operator fun invoke() {
        when(kind) {
            0 -> {
                ScopedContent(receiver, content)
            }
            else -> {
                content(receiver)
            }
        }
    }
}
