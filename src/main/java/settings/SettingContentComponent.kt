package settings

import favorite.NoContentFavoriteSync
import app.history.sync.AuthorizedHistorySync
import app.settings.SettingComponent
import app.settings.SettingsEvent
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import util.DbUtil

class SettingContentComponent(
    componentContext: ComponentContext,
    val favoriteUseCase: NoContentFavoriteSync,
    val historyUseCase: AuthorizedHistorySync,
    private val onBackClick : () -> Unit
) : SettingComponent, ComponentContext by componentContext {

    private val scope: CoroutineScope = DbUtil.createScope(this)
    /**
     * No replay or buffer: emit suspends until every current collector receives the event, and
     * events emitted with no collector are lost.
     */
    internal val events = MutableSharedFlow<SettingsEvent>()
    /**
     * Read-only view: outside code can collect but not emit.
     */
    val eventFlow = events.asSharedFlow()

}
