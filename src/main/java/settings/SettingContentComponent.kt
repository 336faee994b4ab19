/*
 * Bundles the favorites and history sync use cases, a back callback and a coroutine scope, and
 * publishes cleared events read-only through eventFlow.
 */
package settings

import favorite.NoContentFavoriteSync
import app.history.sync.AuthorizedHistorySync
import app.settings.SettingComponent
import app.settings.HistoryEvent
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import coroutines.createScope

class SettingContentComponent(
    componentContext: ComponentContext,
    val favoriteUseCase: NoContentFavoriteSync,
    val historyUseCase: AuthorizedHistorySync,
    val onBackClick : () -> Unit
) : SettingComponent, ComponentContext by componentContext {

    val scope: CoroutineScope = createScope()
    /**
     * It has no replay or buffer, so emit waits for current collectors and drops the event when
     * none are collecting.
     */
    internal val events = MutableSharedFlow<HistoryEvent>()
    val eventFlow = events.asSharedFlow()

}
