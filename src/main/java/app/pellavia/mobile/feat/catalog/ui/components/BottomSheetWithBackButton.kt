/*
 * Draws a bottom-sheet header inside one full-width Box where children overlap. It shows a small
 * grab bar centered at the top, a back arrow at the start corner, a centered title and a tappable
 * text label at the end corner. The caller's content is composed after the title and before the
 * right label. It therefore draws over the bar, arrow and title but under the label.
 */
package app.pellavia.mobile.feat.catalog.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.pellavia.mobile.ui.theme.grayColor

@Composable
public fun BottomSheetWithBackButton(
  title: String,
  rightButtonLabel: String,
  onBackPressed: () -> Unit,
  onRightButtonPressed: () -> Unit,
  modifier: Modifier = Modifier,
  backButtonTintColor: Color = Color.White,
  content: @Composable () -> Unit,
) {
  Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
    // Padding comes before the size, so the bar is 30 by 4 dp with 8 dp of space around it.
    Box(modifier = Modifier
      .padding(8.dp)
      .height(4.dp)
      .width(30.dp)
      .clip(RoundedCornerShape(24.dp))
      .background(colorResource(id = R.color.lines_color))
      .align(Alignment.TopCenter)
    )

    IconButton(
      onClick = onBackPressed,
      modifier = Modifier
        .align(Alignment.TopStart)
        .padding(16.dp)
        .padding(top = 8.dp)
        .size(29.dp)
    ) {
      Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null,
        tint = backButtonTintColor
      )
    }

    Text(
      modifier = Modifier
        .padding(24.dp)
        .align(Alignment.TopCenter),
      text = title,
      style = PellaviaTextStyle.TitleNormal
    )

    content()

    // Clickable is applied before the paddings, so the tap area includes the padding around the
    // label.
    Text(
      modifier = Modifier
        .clickable { onRightButtonPressed() }
        .align(Alignment.TopEnd)
        .padding(16.dp)
        .padding(top = 8.dp),
      text = rightButtonLabel,
      style = PellaviaTextStyle.NormalText,
      color = grayColor
    )
  }
}
