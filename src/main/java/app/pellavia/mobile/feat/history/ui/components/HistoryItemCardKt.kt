/*
 * Renders one watch-history entry as a tappable card, with the poster on the left, the title and a
 * one-line description beside it, and a thin progress bar underneath. HistoryCard maps the fields
 * of a HistoryItemDTO onto HistoryItemCard and wraps the two callbacks so they receive that item.
 * HistoryItemCard only takes plain values and no-argument callbacks, and it detects taps and long
 * presses across the whole card, padding included.
 */
package app.pellavia.mobile.feat.history.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import app.pellavia.mobile.R
import app.pellavia.mobile.domain.history.model.HistoryItemDTO
import app.pellavia.mobile.ui.PellaviaTextStyle
import timber.log.Timber

@Composable
fun HistoryCard(
    item: HistoryItemDTO,
    onClick: (HistoryItemDTO) -> Unit,
    onLongPress: (HistoryItemDTO) -> Unit,
) {
    // Updated on every composition, so the card shows the latest item and passes it to the
    // callbacks, even those captured by an earlier composition.
    val historyItemDTO = rememberUpdatedState(item)

    // A null description becomes an empty string, so the description row is still laid out. The
    // poster is loaded through the image loader from LocalImageLoader, and watchedPercent is
    // passed through unchanged as the bar's progress.
    HistoryItemCard(
        title = historyItemDTO.value.title,
        description = historyItemDTO.value.description.orEmpty(),
        image = rememberImagePainter(
            data = historyItemDTO.value.poster, imageLoader = LocalImageLoader.current
        ),
        progress = historyItemDTO.value.watchedPercent,
        onLongPress = { onLongPress(historyItemDTO.value) },
        onClick = { onClick(historyItemDTO.value) },
    )
}

@Composable
fun HistoryItemCard(
    title: String,
    description: String,
    image: Painter,
    progress: Float,
    onClick: () -> Unit,
    onLongPress: () -> Unit = {},
) {
    // Logs the progress value each time the card is composed.
    Timber.d("progress: $progress")
    val textStyle = PellaviaTextStyle.CardTitle
    // Line height is 4/3 of the title font size; the title reserves room for two lines
    val lineHeight = textStyle.fontSize * 4 / 3

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // The pointerInput block is keyed on Unit, so it is not restarted on
                // recomposition. onTap and onLongPress keep calling the lambdas from the
                // composition that started it, and HistoryCard's lambdas still deliver the latest
                // item because they read the updated state.
                detectTapGestures(
                    onTap = { onClick() },
                    onLongPress = { onLongPress() }
                )
            }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Crops the poster to fill a fixed 60 by 85 dp frame. A null content description
            // leaves the image out of accessibility announcements.
            Image(
                modifier = Modifier
                    .width(60.dp)
                    .height(85.dp)
                    .clip(MaterialTheme.shapes.small),
                painter = image,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The minimum height is two line heights, so a one-line title still takes up two
                // lines and the description stays at the same offset on every card. For example, a
                // 12 sp title gives a 16 sp line height and a 32 sp minimum height, which
                // LocalDensity converts to dp.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sizeIn(minHeight = with(LocalDensity.current) { (lineHeight * 2).toDp() }),
                    text = title,
                    lineHeight = lineHeight,
                    style = textStyle,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                // Limited to one line with no overflow setting, so longer text is cut at the edge
                // rather than ellipsized.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    text = description,
                    style = PellaviaTextStyle.CardDescription,
                    color = Color.White,
                    maxLines = 1,
                )
            }
        }

        Spacer(modifier = Modifier.height(6.dp))

        // Draws progress as a fraction of the full width. For example, 0.25 fills a quarter of the
        // bar and 1.0 fills all of it.
        LinearProgressIndicator(
            modifier = Modifier
                .height(2.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(2.dp)),
            progress = progress,
            color = colorResource(R.color.progress_bar_color),
        )
    }
}
