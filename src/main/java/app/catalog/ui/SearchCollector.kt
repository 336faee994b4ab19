package app.catalog.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

class SearchCollector(
    val gridState: LazyGridState,
    val isScrollingUp: MutableState<Boolean>,
) {
    suspend fun collect() {
        // Starting at 0, the first emission sets the flag only when index is 0; an unchanged index
        // keeps it set.
        var previousIndex = 0
        snapshotFlow { gridState.firstVisibleItemIndex }.collectLatest { index ->
            // The flag is set while the first visible item has not moved further down the list.
            isScrollingUp.value = index <= previousIndex
            previousIndex = index
        }
    }
}
