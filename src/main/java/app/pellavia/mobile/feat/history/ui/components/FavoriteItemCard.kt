/*
 * Draws one favorites row as a Compose Row: a clipped 60 by 85 dp poster on the left, and a column
 * with the title and description on the right. The whole row, padding included, is the click
 * target.
 */
package app.pellavia.mobile.feat.history.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.ui.PellaviaTextStyle

/**
 * A favorites row: the poster, the title and the country beside it; a tap calls onClick.
 */
@Composable
fun FavoriteItemCard(
    image: Painter,
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 16 dp inset is part of the touch area and of the
    // ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // ContentScale.Crop fills the fixed 60 by 85 dp box, cutting off what overflows, and the
        // image is clipped to the theme's small shape.
        Image(
            modifier = Modifier
                .width(60.dp)
                .height(85.dp)
                .clip(MaterialTheme.shapes.small),
            painter = image,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // Fixed 16 dp gap between the poster and the text.
        Spacer(modifier = Modifier.width(16.dp))

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The title may take two lines and ends with an ellipsis if longer.
            Text(
                text = title,
                style = PellaviaTextStyle.CardTitle,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // The description is cut to one line with no overflow setting given, so excess text is
            // clipped without an ellipsis.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = description,
                style = PellaviaTextStyle.CardDescription,
                maxLines = 1,
            )
        }
    }
}
