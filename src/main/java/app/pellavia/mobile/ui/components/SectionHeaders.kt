/*
 * Draws the one-line heading row that sits above a content section, with an optional tap action,
 * plus a design-time preview wrapped in the app theme. The header keeps no state of its own:
 * whether it can be tapped depends only on whether the caller passes a callback.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.ui.PellaviaTextStyle
import theme.AppTheme

/**
 * Title of a content section. With [onClick] the whole row is clickable and ends with an arrow.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    onClick: (() -> Unit)? = null,
) {
    // Clickable comes before padding, so the padded margin around the text is part of the tap
    // area; a null onClick adds an empty Modifier and leaves the chain unchanged.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 20.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title all the width the arrow leaves free, so a long title is cut
        // with an ellipsis instead of pushing the arrow off the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = PellaviaTextStyle.TitleNormal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (onClick != null) {
            // The arrow has no description because the row itself carries the click.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}

@Preview
@Composable
fun SectionHeaderPreview() {
    AppTheme {
        ContentDetail()
    }
}
