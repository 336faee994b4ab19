package app.ui.history

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Like PrefLoadCoroutine, this ignores the scope and only calls show on the sheet state.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class PrefSyncCoroutine(private val store: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.show()
    }
}
