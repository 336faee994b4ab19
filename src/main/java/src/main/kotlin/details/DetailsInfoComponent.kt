/*
 * Detail page child that subscribes a lifecycle observer at creation. On request, it builds a menu
 * item from the loaded content and sends it to DefaultDetailsRoot as MenuClick.
 */
package details

import app.detail.state.MenuClick
import com.arkivanov.decompose.ComponentContext
import app.menu.model.ContentMenuItem
import app.playlist.DetailsStoreFacade

class DetailsInfoComponent(
    componentContext: ComponentContext,
    val store: DetailsStoreFacade,
    val output: OutputRouter
) : ComponentContext by componentContext {
    init {
        lifecycle.subscribe(InfoLifecycleObserver(lifecycle, this))
    }

    fun emitDetailsOutput() {
        // Nothing is emitted until content is loaded. Example: title "" with original title "X"
        // gives title "X" and subtitle "X"; title "A" with no original title gives "A" and "".
        val content = store.state.contentDetail ?: return
        var title = content.title.title
        if (title.length == 0) {
            title = content.title.originalTitle ?: ""
        }
        val subtitle = content.title.originalTitle ?: ""
        output(
            MenuClick(
                ContentMenuItem(
                    content.id,
                    content.posters.medium,
                    title,
                    subtitle,
                    content.country,
                    store.state.isFavorite,
                    true,
                    false,
                    false,
                    true
                )
            )
        )
    }
}
