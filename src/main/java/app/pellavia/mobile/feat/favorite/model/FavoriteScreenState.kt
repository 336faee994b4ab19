package app.pellavia.mobile.feat.favorite.model

import app.pellavia.mobile.domain.favorite.model.FavoriteItemDTO

/**
 * Screen states: either nothing to show, or a list of favorite items.
 */
sealed class FavoriteScreenState {
  object EmptyFavoriteList : FavoriteScreenState()
  class FavoriteResultList(val result: List<FavoriteItemDTO>) : FavoriteScreenState()
}
