package app.pellavia.mobile.feat.favorite.ui.adapter

import android.widget.ImageView
import app.pellavia.mobile.domain.favorite.model.FavoriteItemDTO

interface FavoriteItemCallback {
  /**
   * Gets the tapped view as well as the item's data model.
   */
  fun onFavoriteItemClicked(model: FavoriteItemDTO, image: ImageView)
}
