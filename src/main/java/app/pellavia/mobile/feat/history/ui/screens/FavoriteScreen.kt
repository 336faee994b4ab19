/*
 * Renders the favorites state as a full-size, top-aligned column. For EmptyFavoriteList it shows
 * an empty-state title and subtitle, and for FavoriteResultList it shows a lazily built list of
 * cards. Each card loads its poster through Coil with the current image loader and passes its item
 * to the caller when clicked. A null state, or any other state, leaves the column blank.
 */
package app.pellavia.mobile.feat.history.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import app.pellavia.mobile.R
import app.engine.favorites.FavoriteItem as FavoriteItemDTO
import app.pellavia.mobile.feat.favorite.model.FavoriteScreenState
import app.pellavia.mobile.feat.history.ui.components.FavoriteItemCard
import app.catalog.ui.EmptyMessage as EmptyScreen

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

@Composable
public fun FavoriteScreen(
  state: FavoriteScreenState?,
  onFavoriteClick: (FavoriteItemDTO) -> Unit,
) {
  Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    if(state == FavoriteScreenState.EmptyFavoriteList) {
      EmptyScreen(stringResource(R.string.favorite_empty_title),
          stringResource(R.string.favorite_empty_subtitle))

    } else if(state is FavoriteScreenState.FavoriteResultList) {
      LazyColumn {
        // Rows are built by index, so only visible entries compose, and each row reads its entry
        // from state.result.
        items(state.result.size) { itemIndex ->
          val watch = state.result[itemIndex]
          val image = LocalImageLoader.current
          val context = LocalContext.current
          // The request is rebuilt whenever the row recomposes, with the poster as its data.
          val requestBuilder = ImageRequest.Builder(context)
              .data(watch.poster)
              .build()
          FavoriteItemCard(rememberImagePainter(request = requestBuilder, imageLoader = image),
              watch.title, watch.country, { onFavoriteClick(watch) })
        }
      }
    }
  }
}
