package app.menu.model

import app.item.ItemAction

/** Adds the title to the favorites or removes it from them. */
object FavoriteAction : ItemAction

/** Removes the title from the watch history. */
object HistoryAction : ItemAction

/** Opens the title's detail. */
object DetailsAction : ItemAction

/** Reports a problem with the title. */
object ReportAction : ItemAction

/** Playing the title; the menu has no callback for it. */
object PlayAction : ItemAction

/** Closes the menu. */
object DefaultAction : ItemAction
