/*
 * Builds a fixed-width, clickable poster card: a 128 dp column whose 6 dp side padding leaves
 * exactly 116 dp for the cropped 116 by 168 dp poster loaded by Coil. Below the poster come up to
 * two lines of title and one line of year and rating. The whole column, padding included, is the
 * click target.
 */
package home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.catalog.model.VideoListItem
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle
import coil.compose.AsyncImage

/**
 * A content of a home row: poster, title, and year with rating.
 */
@Composable
fun HomeCard(
    item: VideoListItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .width(128.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 6.dp, vertical = 8.dp)
    ) {
        // The placeholder drawable shows while the poster loads and again if loading fails, so a
        // missing poster never leaves an empty rounded box.
        AsyncImage(
            model = item.poster,
            contentDescription = null,
            modifier = Modifier.size(116.dp, 168.dp).clip(RoundedCornerShape(6.dp)),
            placeholder = painterResource(R.drawable.ic_content_placeholder),
            error = painterResource(R.drawable.ic_content_placeholder),
            contentScale = ContentScale.Crop,
        )
        Text(
            item.title,
            Modifier.padding(top = 6.dp),
            style = PellaviaTextStyle.CardTitle,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The year and rating are joined with a middle dot, leaving out a null year or an empty
        // rating. For example, year "2020" and rating "7.5" give "2020 · 7.5", an empty rating
        // gives "2020", and with neither the line is empty.
        Text(
            listOfNotNull(item.year, item.rating.takeIf { it.isNotEmpty() }).joinToString(" · "),
            style = PellaviaTextStyle.CardDescription,
            maxLines = 1,
        )
    }
}
