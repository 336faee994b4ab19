/*
 * Two list cards for the library, one for watch history and one for favorites. Both share one
 * private row of poster, title, one line of text and an optional remove button. Each card wires
 * the same remove handler to both the button and a long press, and passes null down when there is
 * none, so the button is hidden and the long press does nothing.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.engine.favorites.FavoriteItem
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle
import coil.compose.AsyncImage
import history.HistoryItem

/**
 * A watched content: poster, title, season and episode, and how far it was watched. With
 * [onRemoveClick] the card ends with a remove button; a long press does the same.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HistoryCard(
    item: HistoryItem,
    onRemoveClick: ((HistoryItem) -> Unit)?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The inner lambda binds this card's item, turning the handler into the no-argument form that
    // combinedClickable and the row take.
    Column(
        modifier
            .combinedClickable(onClick = onClick, onLongClick = onRemoveClick?.let { { it(item) } })
            .padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        // A missing description becomes an empty line, so the row keeps its height.
        LibraryCardRow(item.poster, item.title, item.description.orEmpty(), onRemoveClick?.let { { it(item) } })
        Spacer(Modifier.height(6.dp))
        // Position and duration are in the same unit, so their ratio is the watched part.
        val progress = if (item.duration > 0) (item.currentPosition.toFloat() / item.duration).coerceIn(0f, 1f) else 0f
        // For example, position 1800 of 3600 fills half the bar. A duration of 0 or less gives an
        // empty bar rather than dividing by zero, and the clamp keeps an overrun at full.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxWidth().height(2.dp).clip(RoundedCornerShape(2.dp)),
            color = Color(0xFFE00043),
        )
    }
}

/**
 * A favorite content: poster, title and country. With [onRemoveClick] the card ends with a remove
 * button; a long press does the same.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FavoriteCard(
    item: FavoriteItem,
    onRemoveClick: ((FavoriteItem) -> Unit)?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .combinedClickable(onClick = onClick, onLongClick = onRemoveClick?.let { { it(item) } })
            .padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        // Favorites have no progress, so the card is just the row, with the country as its second
        // line.
        LibraryCardRow(item.poster, item.title, item.country, onRemoveClick?.let { { it(item) } })
    }
}

@Composable
private fun LibraryCardRow(poster: String, title: String, description: String, onRemove: (() -> Unit)?) {
    Row(horizontalArrangement = Arrangement.Start) {
        // The placeholder shows while the poster loads and again if loading fails; Crop fills the
        // 60×85 dp box and cuts off the rest.
        AsyncImage(
            model = poster,
            contentDescription = null,
            modifier = Modifier.size(60.dp, 85.dp).clip(RoundedCornerShape(4.dp)),
            placeholder = painterResource(R.drawable.ic_content_placeholder),
            error = painterResource(R.drawable.ic_content_placeholder),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(12.dp))
        // The text column takes the width that is left over, so the remove button stays at the end
        // and a long title wraps and ellipsizes instead of pushing it out.
        Column(Modifier.weight(1f)) {
            Text(title, style = PellaviaTextStyle.CardTitle, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(description, Modifier.padding(top = 4.dp), style = PellaviaTextStyle.CardDescription, maxLines = 1)
        }
        if (onRemove != null) {
            IconButton(onClick = onRemove) {
                Image(painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    }
}
