/*
 * Builds the list model for a content menu item, with the actions its flags allow.
 */
package app.items

import app.item.Model
import app.menu.component.ContentMenu
import app.menu.model.ContentMenuItem
import app.menu.model.DefaultAction
import app.menu.model.DetailsAction
import app.menu.model.FavoriteAction
import app.menu.model.HistoryAction
import app.menu.model.PlayAction
import app.menu.model.ReportAction
import kotlinx.collections.immutable.toImmutableList

class ItemListModel(
  override val item: ContentMenuItem,
  override val output: (ContentMenu.Output) -> Unit
) : ContentMenu {
  override val listComponent: Model = Model(
    item = item,
    actions = buildList {
      // The optional actions keep this order; for example, an item with only reportAction set gets
      // Report, Play, Default.
      if (item.isFromFavorite) add(FavoriteAction)

      if (item.hasContentInHistory) add(HistoryAction)

      if (item.openDetailAction) add(DetailsAction)

      if (item.reportAction) add(ReportAction)

      // Play and Default are always added, and always last.
      add(PlayAction)
      add(DefaultAction)
    }.toImmutableList()
  )
}
