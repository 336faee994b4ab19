/*
 * A composable lambda that calls SectionHeaderPreview with no arguments.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.runtime.Composable

internal object SectionHeaderPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SectionHeaderPreview()
    }
}
