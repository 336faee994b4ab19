package app.ui.history

import androidx.compose.runtime.MutableState
import app.settings.SettingComponent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import settings.SettingContentComponent
import settings.emitFavoritesCleared
import settings.emitHistoryBookmarksCleared

/**
 * Closes the confirmation dialog and starts clearing favorites or history.
 *
 * @property viewModel component that does the clearing
 * @property dialogState visibility of the confirmation dialog
 * @property route 0 clears favorites, any other value clears history
 */
class ClearActionLambda(
    private val viewModel: SettingComponent,
    private val dialogState: MutableState<Boolean>,
    private val route: Int
) : Lambda<Unit>(0), () -> Unit {

    override operator fun invoke() {
        // The dialog is hidden first. The clear itself runs asynchronously in the component's
        // scope, so the dialog never waits for it.
        dialogState.value = false
        // viewModel must be a SettingContentComponent, otherwise this throws ClassCastException.
        val setting = viewModel as SettingContentComponent

        // Only 0 clears favorites. Every other value clears history.
        when (route) {
            0 -> setting.scope.launch { setting.emitFavoritesCleared() }
            else -> setting.scope.launch { setting.emitHistoryBookmarksCleared() }
        }
    }
}
