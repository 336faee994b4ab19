package app.ui.history

import android.content.Context
import app.settings.SettingComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import settings.SettingContentComponent

/**
 * Collects the events of the settings component and passes them to [ClearResultHandler].
 *
 * @property context context for the messages
 */
internal class ClearEventCollector(
    private val viewModel: SettingComponent,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    /**
     * scope is unused. collectLatest cancels a handler still running when a newer event arrives.
     * viewModel must be a SettingContentComponent, or the cast throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel as SettingContentComponent).eventFlow.collectLatest(ClearResultHandler(context))
    }
}
