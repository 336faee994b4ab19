/*
 * Gives UI an offline flag derived by inverting a network flow, plus compact-size checks on a
 * fixed WindowSizeClass captured at construction.
 */
package state

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.network.FlowProvider

class WindowStateHolder(
    coroutineScope: CoroutineScope,
    private val windowSizeClass: WindowSizeClass,
    networkMonitor: FlowProvider,
) {
    /**
     * Reads false before the first upstream emission, and keeps collecting for 5 seconds after the
     * last subscriber leaves, so short gaps between subscribers don't restart collection.
     */
    val offline =
        networkMonitor.flow
            .map { !it }
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000),
                initialValue = false,
            )

    // Compact when either dimension falls into the compact size class.
    fun isCompact(): Boolean =
        windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact ||
            windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact

    fun isNotCompact(): Boolean = isCompact().not()
}
