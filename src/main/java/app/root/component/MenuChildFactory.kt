/*
 * Creates the slot's content menu as an ItemListModel for the chosen item. The slot's context is
 * not used, and OutputForwarder kind 1 sends every menu output to onContentMenuOutput.
 */
package app.root.component

import app.items.ItemListModel
import app.menu.component.ContentMenu
import app.menu.model.ContentMenuItem
import com.arkivanov.decompose.ComponentContext

class MenuChildFactory(
    private val receiver: DefaultAppRoot
) : (ContentMenuItem, ComponentContext) -> ContentMenu {

    override fun invoke(menuItem: ContentMenuItem, componentContext: ComponentContext): ContentMenu {
        return ItemListModel(
            item = menuItem,
            output = OutputForwarder(
                receiver = receiver,
                kind = 1
            )
        )
    }
}
