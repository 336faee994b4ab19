package app.pellavia.mobile.feat.catalog.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.pellavia.mobile.ui.screens.LoadingScreen

/**
 * Top-level, so every lazy list item shares this one lambda instance.
 */
val catalogLoadingItem: @Composable LazyItemScope.() -> Unit = {
    LoadingScreen()
}
