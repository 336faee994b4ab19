package details

import app.detail.state.MenuClickEvent
import com.arkivanov.decompose.ComponentContext
import app.menu.model.ContentMenuItem
import app.playlist.DetailsStoreFacade

/**
 * The Detail child. When asked, it emits the loaded content as a menu item through its
 * OutputRouter.
 */
internal class DetailsInfoComponent(
    componentContext: ComponentContext,
    val store: DetailsStoreFacade,
    private val output: OutputRouter
) : ComponentContext by componentContext {
    init {
        lifecycle.subscribe(InfoLifecycleObserver(lifecycle, this))
    }

    fun emitDetailsOutput() {
        // Nothing is emitted until content has loaded.
        val content = store.state.content ?: return
        var title = content.title.name
        // An empty name falls back to the original title, then to "". For example, name "" with
        // original "X" gives "X".
        if (title.length == 0) {
            title = content.title.original ?: ""
        }
        // When the name is empty, the subtitle can equal the title.
        val subtitle = content.title.original ?: content.alternativeTitle ?: ""
        output(
            MenuClickEvent(
                ContentMenuItem(
                    content.id,
                    content.poster.url,
                    title,
                    subtitle,
                    content.description,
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
