/*
 * Turns a FavoriteState into Epoxy models for the favorites list. A result list yields one item
 * model per favorite, each wired to the callback; an empty-list state yields a single empty-state
 * model; any other state adds no models, so the list shows nothing.
 */
package app.pellavia.mobile.feat.favorite.ui.adapter

import android.widget.ImageView
import app.pellavia.mobile.R
import com.airbnb.epoxy.TypedEpoxyController
import app.pellavia.mobile.epoxy.EpoxyFavoriteModel_ as FavoriteItemEpoxyModel
import app.pellavia.mobile.epoxy.EpoxyStateEmpty_ as EmptyStateEpoxyModel
import app.pellavia.mobile.feat.favorite.model.FavoriteScreenState as FavoriteState
import app.pellavia.mobile.shared.model.StateEmptyModel as EmptyState

class EpoxyFavoriteController(
    private val callback: FavoriteItemCallback,
) : TypedEpoxyController<FavoriteState>() {

    override fun buildModels(data: FavoriteState) {
        if (data is FavoriteState.FavoriteResultList) {
            data.result.forEach { favoriteItem ->
                val itemModel = FavoriteItemEpoxyModel()
                // Keying by the favorite's id lets Epoxy diff items across setData calls, so ids
                // must be unique within one build.
                itemModel.id(favoriteItem.id)
                itemModel.favoriteModel(favoriteItem)
                // The listener hands back the tapped poster ImageView, which is forwarded to the
                // callback together with the favorite it belongs to.
                itemModel.listener { poster: ImageView -> callback.onFavoriteItemClicked(favoriteItem, poster) }
                itemModel.addTo(this)
            }
        }

        if (data is FavoriteState.EmptyFavoriteList) {
            val emptyModel = EmptyStateEpoxyModel()
            // The empty-state model gets a fixed id, since at most one is added per build.
            emptyModel.id()
            emptyModel.stateEmpty(
                EmptyState(
                    title = R.string.favorite_empty_title,
                    subTitle = R.string.favorite_empty_subtitle,
                ),
            )
            emptyModel.addTo(this)
        }
    }
}
