/*
 * Holds two stateless row composables for the search screen: one for a remembered query, which can
 * be reopened or deleted, and one for a search result with a poster, title and subtitle. Every
 * action goes out through the callbacks the caller passes. The rows do not change the history or
 * the results themselves, so the caller must update its list after onDelete or onClick.
 */
package app.pellavia.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.search.model.SearchItem
import app.search.ui.IconContent
import app.ui.theme.secondaryColor
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Rows of the search screen.
 */
object PellaviaUiUtils {

    /**
     * A remembered search: the title opens it again, the close button forgets it.
     */
    @Composable
    fun SearchHistoryItem(
        item: SearchItem,
        onDelete: (SearchItem) -> Unit,
        onClick: (SearchItem) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The whole row reopens the query, but the close button handles its own taps, so a tap on
        // it calls onDelete and not onClick.
        Row(
            modifier.fillMaxWidth().clickable { onClick(item) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f keeps the close button at the end and cuts a long query to one line.
            Text(
                text = item.title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            IconButton(onClick = { onDelete(item) }) {
                IconContent.CLOSE_ICON_SMALL()
            }
        }
    }

    /**
     * A found title: poster, title, and a line about it.
     */
    @Composable
    fun SearchResultItem(
        image: ImageRequest,
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Clickable comes before padding, so the 16 and 8 dp margins also count as part of the tap
        // area.
        Row(
            modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same placeholder drawable is shown while the image loads and if it fails, and
            // Crop fills the fixed 60 by 85 dp frame.
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier.size(60.dp, 85.dp).clip(RoundedCornerShape(4.dp)),
                placeholder = painterResource(R.drawable.ic_content_placeholder),
                error = painterResource(R.drawable.ic_content_placeholder),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(12.dp))
            // The text column takes the width that is left after the 60 dp poster and the 12 dp
            // spacer.
            Column(Modifier.weight(1f)) {
                // The title may wrap to two lines before it is cut with an ellipsis.
                Text(title, style = PellaviaTextStyle.CardTitle, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // The subtitle is one line with no overflow set, so any longer text is clipped and
                // shows no ellipsis.
                Text(
                    subtitle,
                    Modifier.padding(top = 4.dp),
                    style = PellaviaTextStyle.CardDescription,
                    color = MaterialTheme.colors.secondaryColor,
                    maxLines = 1,
                )
            }
        }
    }
}
