/*
 * Draws a catalog header: a row with a white title on the left and a filter button on the right,
 * then a thin divider. Taps on the button go straight to onFilterClick. When withDot is true, a
 * small red circle is also drawn over the filter icon.
 */
package app.pellavia.mobile.feat.catalog.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.pellavia.mobile.ui.theme.redColor

@Composable
fun CatalogHeader(
    title: String,
    onFilterClick: () -> Unit,
    withDot: Boolean = false
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This is the only weighted child, so the title takes all the width the button leaves.
            // The value 2f makes no difference while no other child has a weight.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(2f),
                color = Color.White,
                style = PellaviaTextStyle.Header
            )
            IconButton(
                onClick = onFilterClick,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_fluent_filter_24_filled),
                    contentDescription = null,
                    tint = Color.White
                )
                // The dot comes after the icon inside the button, so it is painted on top of it.
                // The button centres its content, and the 12dp start and 10dp bottom padding shift
                // the 8dp circle to the right of and above the centre.
                if (withDot) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Top)
                            .padding(
                                start = 12.dp,
                                bottom = 10.dp
                            )
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(redColor)
                    )
                }
            }
        }
        // The 24dp indent is a little smaller than the row's 28dp start padding, so the line
        // starts just left of the title.
        Divider(
            color = colorResource(id = R.color.lines_color),
            startIndent = 24.dp
        )
    }
}
