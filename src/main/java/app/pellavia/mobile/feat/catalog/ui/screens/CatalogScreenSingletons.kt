/*
 * Defines a lazy-grid item lambda that calls the imported ProgressIndicator.show, kept as one
 * shared top-level value.
 */
package app.pellavia.mobile.feat.catalog.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.loading.ProgressIndicator.show as LoadingScreen

val catalogLoadingItem: @Composable LazyGridItemScope.() -> Unit = {
    LoadingScreen()
}
