package app.screens

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import app.pellavia.mobile.feat.main.MainFragment
import app.ui.scaffold.NetworkAwareScreen

/**
 * The main screen: the root's screens laid out for the size class of the activity's window.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun MainScreenContent(fragment: MainFragment) {
    // Pixel bounds are turned into dp before the size class is chosen. Example: 1080×1920 px at
    // density 2.625 is about 411×731 dp.
    val sizeClass = calculateWindowSizeClass(fragment.requireActivity())
    NetworkAwareScreen(fragment.uiState, sizeClass, fragment.viewModel)
}
