/*
 * Lays out a full-width sheet whose caller-supplied content sits under a fixed header made of a
 * blue gradient strip, a drag handle, a centred title and a top-right close button. Box paints its
 * children in declaration order, so content goes first and every header piece is drawn over it.
 * The close icon only calls onClosePressed, so hiding the sheet is left to the caller.
 */
package app.pellavia.mobile.feat.catalog.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.pellavia.mobile.ui.theme.blueColor

@Composable
fun BottomSheetWithCloseDialog(
    title: String,
    onClosePressed: () -> Unit,
    modifier: Modifier = Modifier,
    closeButtonColor: Color = Color.Gray,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Because it is drawn first, the top 64dp of this content lies under the gradient strip
        // and should not hold anything that must stay readable.
        content()
        // The colour runs from opaque blueColor at the top to 80% alpha at 70% of the 64dp height,
        // and stays at that alpha below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(
                    Brush.verticalGradient(
                        0.0f to blueColor,
                        0.7f to blueColor.copy(alpha = 0.8f),
                    )
                )
        )
        // Padding is applied before height and width, so the clipped, coloured bar is 4 by 30dp
        // and sits 8dp below the top edge.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .height(4.dp)
                .width(30.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(colorResource(R.color.lines_color))
                .align(Alignment.TopCenter)
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(24.dp)
                .align(Alignment.TopCenter),
            style = PellaviaTextStyle.TitleNormal
        )
        // The two paddings add up to 24dp at the top and 16dp on the other sides before the 29dp
        // size is applied.
        IconButton(
            onClick = onClosePressed,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .padding(top = 8.dp)
                .size(29.dp),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = closeButtonColor
            )
        }
    }
}
