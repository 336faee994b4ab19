/*
 * Draws a catalog search header with fixed text, the no-op AccountProvider callback and a bare
 * Modifier.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object CatalogSearchHeaderPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CatalogSearchHeader("Film, series or anime", AccountProvider, Modifier)
    }
}
