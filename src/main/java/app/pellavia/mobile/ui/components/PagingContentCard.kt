package app.pellavia.mobile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.catalog.model.VideoListItem

/**
 * A card of a paged list: the content card once [item] has loaded, else a grey stand-in while
 * [showPlaceholder] holds (false once loading more has failed).
 */
@Composable
fun PagingContentCard(
    item: VideoListItem?,
    onClick: (VideoListItem) -> Unit,
    modifier: Modifier = Modifier,
    showPlaceholder: Boolean = true,
) {
    if (item != null) {
        val description = listOfNotNull(item.year, item.genre).joinToString(" • ")
        ContentCard(item.poster, item.title, description, { onClick(item) }, modifier)
    } else if (showPlaceholder) {
        Box(
            modifier.padding(horizontal = 8.dp, vertical = 10.dp).fillMaxWidth().height(170.dp)
                .background(Color(0xFF2D2D2D), RoundedCornerShape(4.dp))
        )
    }
}
