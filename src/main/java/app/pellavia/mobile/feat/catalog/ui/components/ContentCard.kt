/*
 * Renders a tappable catalog card with a fixed-size cropped cover image above a title and a
 * description, stacked top-down and left-aligned in one column.
 */
package app.pellavia.mobile.feat.catalog.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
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

@Composable
fun ContentCard(
    image: Painter,
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clickable, so the 8dp/10dp margin sits outside the touch and ripple
    // area, and the caller's modifier applies inside it rather than around it.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 10.dp)
            .clickable { onClick() }
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image is always 100 by 150 dp whatever the painter's size; Crop scales it to fill
        // that box and cuts the overflow, then the clip rounds the corners with the theme's small
        // shape. A null content description keeps it out of accessibility output.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier
                .width(100.dp)
                .height(150.dp)
                .clip(MaterialTheme.shapes.small),
            contentScale = ContentScale.Crop,
        )
        Spacer(
            modifier = Modifier.height(8.dp),
        )
        // Titles longer than two lines end in an ellipsis, while the description below has no line
        // limit.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = PellaviaTextStyle.SmallTitle,
        )
        Spacer(
            modifier = Modifier.height(2.dp),
        )
        Text(
            text = description,
            modifier = Modifier,
            style = PellaviaTextStyle.SmallDescription,
        )
    }
}
