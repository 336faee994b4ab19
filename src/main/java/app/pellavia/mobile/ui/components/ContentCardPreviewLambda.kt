/*
 * A composable lambda that calls ContentCardPreview with no arguments.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.runtime.Composable

internal class ContentCardPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContentCardPreview()
    }
}
