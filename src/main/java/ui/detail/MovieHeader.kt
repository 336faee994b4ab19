/*
 * Lays out a movie detail header: a poster that shifts and fades with scrolling, under a
 * bottom-aligned stack of title, metadata rows and action buttons. Scrolling changes only the
 * poster's layer transform. TitleSection builds the same stack with no poster or scroll input.
 */
package ui.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.components.TitleSubtitleRows
import app.components.VideoPoster
import app.text.MovieTitle
import app.util.WatchActionButtons

val CardWidth = 580.dp

@Composable
fun MovieHeader(
    poster: String,
    title: String,
    isFavorite: Boolean,
    isWatched: Boolean,
    subtitle: String?,
    genre: String?,
    rating: String?,
    duration: String?,
    year: String?,
    scrollState: ScrollState,
    onWatchClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Converted with the current density, so 580 dp at density 2 gives 1160 px.
    val headerHeightPx = with(LocalDensity.current) { CardWidth.toPx() }
    Box(Modifier.height(CardWidth).then(modifier)) {
        // The poster follows the scroll position of the header.
        VideoPoster(
            poster,
            Modifier.graphicsLayer {
                // Reading the scroll value inside the graphicsLayer block means scrolling updates
                // only the layer, not the composition.
                val scrolled = scrollState.value.toFloat()
                // Moves the poster down by half the scroll distance, so 580 px scrolled shifts it
                // 290 px and it trails the content.
                translationY = scrolled / 2f
                // Fades linearly: with a 1160 px header, 580 px scrolled gives alpha 0.5 and 1160
                // px or more gives 0; the clamp keeps alpha within 0 to 1.
                alpha = 1f - (scrolled / headerHeightPx).coerceIn(0f, 1f)
            }
        )
        // Text and buttons sit at the bottom of the fixed-height box, drawn over the poster.
        Column(Modifier.align(Alignment.BottomCenter)) {
            Column {
                MovieTitle(
                    title,
                    Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                )

                TitleSubtitleRows(
                    subtitle,
                    genre,
                    rating,
                    duration,
                    year,
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                )
            }
            WatchActionButtons(
                onWatchClick,
                onFavoriteClick,
                onMenuClick,
                isFavorite,
                isWatched,
                Modifier.fillMaxWidth().padding(start = 16.dp)
            )
        }
    }
}

@Composable
fun TitleSection(
    title: String,
    isFavorite: Boolean,
    isWatched: Boolean,
    subtitle: String?,
    genre: String?,
    rating: String?,
    duration: String?,
    year: String?,
    onWatchClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike MovieHeader, this box takes its size only from the caller's modifier and its content.
    Box(modifier) {
        Column(Modifier.align(Alignment.BottomCenter)) {
            Column {
                MovieTitle(
                    title,
                    Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                )
                TitleSubtitleRows(
                    subtitle,
                    genre,
                    rating,
                    duration,
                    year,
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                )
            }
            // Differs from MovieHeader: the button row does not fill the width, and an extra false
            // argument is passed.
            WatchActionButtons(
                onWatchClick,
                onFavoriteClick,
                onMenuClick,
                isFavorite,
                isWatched,
                Modifier.padding(start = 16.dp),
                false
            )
        }
    }
}
