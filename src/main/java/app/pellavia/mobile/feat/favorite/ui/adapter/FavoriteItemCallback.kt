/*
 * Lets a list adapter report a tapped favorite together with its image view.
 */
package app.pellavia.mobile.feat.favorite.ui.adapter

import android.widget.ImageView
import app.engine.favorites.FavoriteItem as FavoriteItemDTO

interface FavoriteItemCallback {
  fun onFavoriteItemClicked(model: FavoriteItemDTO, image: ImageView)
}
