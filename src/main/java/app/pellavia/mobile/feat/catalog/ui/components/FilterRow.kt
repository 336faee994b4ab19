/*
 * Draws one settings-style row with a filter's name on the left, its current choice in gray on the
 * right and a faint divider underneath; tapping anywhere in the column calls onClick.
 */
package app.pellavia.mobile.feat.catalog.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.pellavia.mobile.ui.PellaviaTextStyle
import app.pellavia.mobile.ui.theme.grayColor

@Composable
internal fun FilterRow(
    label: String,
    selectedLabel: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clickable comes before the caller's modifier, so anything the caller adds applies inside the
    // click area.
    Column(
        modifier = Modifier
            .clickable { onClick() }
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The label is the only weighted child, so it takes all the width left after the
            // selected label is measured, which pushes the selected label to the row's right edge.
            Text(
                modifier = Modifier.weight(2f),
                text = label,
                fontSize = 16.sp,
                style = PellaviaTextStyle.NormalText,
            )
            // The explicit fontSize and color override the matching values in the style.
            Text(
                text = selectedLabel,
                color = grayColor,
                fontSize = 16.sp,
                textAlign = TextAlign.End,
                style = PellaviaTextStyle.NormalText,
            )
        }
        Divider(color = grayColor.copy(alpha = 0.3f))
    }
}
