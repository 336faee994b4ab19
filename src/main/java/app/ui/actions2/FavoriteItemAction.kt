package app.ui.actions2

import app.engine.favorites.FavoriteItem

/**
 * Action carrying a favorite item
 *
 * @param item the FavoriteItem of this action
 * */
internal class FavoriteItemAction(val item: FavoriteItem):AccountProvider
