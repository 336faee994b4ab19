/*
 * Draws a clickable list row: an icon on the left, then a title and subtitle stacked in a column,
 * all on a rounded, filled background. The caller supplies the icon resource, the texts and the
 * click action. A caller's modifier is applied before the row's own background, clip and click
 * handling.
 */
package app.ui.item

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.colors.primaryTextColor
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle

/**
 * Fill color shared by the background of every row.
 */
val accentColor = Color(0xFF2D2D2D)

/**
 * Composable generic element for lists.
 *
 * @param iconRes item icon resource id
 * @param title item title
 * @param subtitle item subtitle
 * @param onClick item action
 * @param modifier to be applied
 */
@Composable
fun ListItem(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered against onClick, so the same wrapper lambda is reused across recompositions until
    // a different onClick arrives.
    val onItemClick = remember(onClick) { { onClick() } }
    // The clip after the background keeps the click ripple inside the same 8dp rounded corners
    // that the background draws.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(color = accentColor, shape = RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onItemClick)
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it. The 16dp padding around the 32dp icon makes it take 64dp.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
                .size(32.dp)
        )
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                text = title,
                color = primaryTextColor,
                style = titleTextStyle
            )
            // The subtitle sits 4dp below the title, and both texts keep 16dp from the row's end.
            Text(
                modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 16.dp, bottom = 0.dp),
                text = subtitle,
                color = primaryTextColor,
                style = subtitleTextStyle
            )
        }
    }
}
