package details

import app.playlist.RefreshHistoryIntent
import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Each time the detail comes back into view (after the player, for one), its watch history is
 * read again.
 */
class InfoLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val component: DetailsInfoComponent,
) : Lifecycle.Callbacks {
    override fun onResume() {
        component.store.accept(RefreshHistoryIntent)
    }

    override fun onDestroy() {
        lifecycle.unsubscribe(this)
    }
}
