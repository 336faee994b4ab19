/*
 * Draws a clickable content card: an image loaded from a URL, a title and a description stacked in
 * a column, plus a preview that renders one sample card. The card reads its shape, typography and
 * colors from MaterialTheme, so it needs a surrounding theme such as AppTheme, as the preview
 * shows.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import coil.compose.AsyncImage
import colors.textPrimary
import colors.textSecondary
import theme.AppTheme

/**
 * Movie card with image and text inside.
 *
 * @param image content image url
 * @param title title text [String]
 * @param description description text [String]
 * @param onClick on click card callback
 * @param modifier card modifier
 * @param titleStyle title text style
 * @param maxLines maximum number of title lines
 */
@Composable
fun ContentCard(
    image: String,
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = MaterialTheme.typography.headlineSmall,
    maxLines: Int = 2,
) {
    // Padding is applied before clickable, so the 8dp/10dp margin is not part of the tap area. The
    // caller's modifier is chained last, so it acts inside that padding and clickable region
    // rather than around it.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 10.dp)
            .clickable(onClick = onClick)
            .then(modifier),
        horizontalAlignment = Alignment.Start,
    ) {
        // The image fills the width at a fixed 170dp height. The same placeholder drawable shows
        // while loading and when loading fails, and the null content description leaves the image
        // out of accessibility.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp)
                .clip(MaterialTheme.shapes.small),
            placeholder = painterResource(id = R.drawable.ic_content_placeholder),
            error = painterResource(id = R.drawable.ic_content_placeholder),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The title is cut with an ellipsis after maxLines lines (2 by default). The description
        // below has no line limit and shows its whole text.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            style = titleStyle,
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth(),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.textSecondary,
        )
    }
}

@Preview
@Composable
fun ContentCardPreview() {
    AppTheme {
        ContentCard(
            "https://img.freepik.com/free-photo/full-shot-movie-characters-saturated-tone_23-2150403147.jpg",
            title = "Rogue One: A Star Wars Story",
            description = "In a time of conflict, a group of unexpected heroes band together on a mission to stop the Empire's ultimate weapon, the Death Star.",
            onClick = {},
        )
    }
}
