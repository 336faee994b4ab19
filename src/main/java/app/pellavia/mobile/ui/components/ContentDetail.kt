/*
 * Draws a SectionHeader with only a fixed title, passed by named argument.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.runtime.Composable

internal object ContentDetail : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SectionHeader(
            title = "Some title header",
        )
    }
}
