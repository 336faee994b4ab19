package app.ui.actions2

import app.engine.favorites.FavoriteItem

/**
 * Action carrying a watch item
 *
 * @param item the FavoriteItem of this action
 * */
internal class WatchItemAction(val item: FavoriteItem):AccountProvider
