/*
 * Represents the favorites screen as either no favorites or a list of favorite items.
 */
package app.pellavia.mobile.feat.favorite.model

import app.engine.favorites.FavoriteItem as FavoriteItemDTO

sealed class FavoriteScreenState {
  object EmptyFavoriteList : FavoriteScreenState()
  class FavoriteResultList(val result: List<FavoriteItemDTO>) : FavoriteScreenState()
}
