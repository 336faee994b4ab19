package app.pellavia.mobile.feat.favorite.ui.adapter

import android.widget.ImageView
import app.pellavia.mobile.R
import com.airbnb.epoxy.TypedEpoxyController
import emptystate.EmptyState
import epoxymodels.EmptyStateEpoxyModel
import epoxymodels.FavoriteItemEpoxyModel
import favoritecallback.FavoriteCallback
import favoritestate.FavoriteState

class EpoxyFavoriteController(
    private val callback: FavoriteCallback,
) : TypedEpoxyController<FavoriteState>() {

    /**
     * States other than Content and Empty add no models, so the list shows nothing.
     */
    override fun buildModels(data: FavoriteState) {
        if (data is FavoriteState.Content) {
            data.items.forEach { favoriteItem ->
                val itemModel = FavoriteItemEpoxyModel()
                // Epoxy diffs rebuilds by id, so favorite ids must be stable and distinct.
                itemModel.id(favoriteItem.id)
                itemModel.favoriteItem(favoriteItem)
                itemModel.onPosterClick { poster: ImageView -> callback.onPosterClick(favoriteItem, poster) }
                itemModel.addTo(this)
            }
        }

        if (data is FavoriteState.Empty) {
            val emptyModel = EmptyStateEpoxyModel()
            // Only one empty model is ever added, so it needs no distinguishing id.
            emptyModel.id()
            emptyModel.state(
                EmptyState(
                    messageTitle = R.string.favorite_empty_title,
                    messageSubtitle = R.string.favorite_empty_subtitle,
                ),
            )
            emptyModel.addTo(this)
        }
    }
}
