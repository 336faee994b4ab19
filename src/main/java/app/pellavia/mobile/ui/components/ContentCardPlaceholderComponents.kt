/*
 * Draws a loading skeleton for the content card: three shimmering blocks stacked with the same
 * padding, 170dp image height and 8dp/2dp gaps as ContentCard.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import colors.placeholderColor
import shimmer.ShimmerHighlight
import shimmer.shimmerPlaceholder

@Composable
fun ContentCardPlaceholder(
  modifier: Modifier = Modifier,
) {
  // There is no click handler, and the caller's modifier is still chained after the padding.
  Column(
    modifier = Modifier
      .padding(horizontal = 8.dp, vertical = 10.dp)
      .then(modifier),
    horizontalAlignment = Alignment.Start,
  ) {
    // The image block is a fixed 135dp wide rather than full width. It is clipped to the small
    // shape before the shimmer, so the shimmer stays inside that shape.
    Box(
      modifier = Modifier
        .width(135.dp)
        .height(170.dp)
        .clip(MaterialTheme.shapes.small)
        .shimmerPlaceholder(true, MaterialTheme.colorScheme.placeholderColor, ShimmerHighlight()),
    )

    Spacer(modifier = Modifier.height(8.dp))

    // The title and the description each show as one full-width bar 20dp high.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(20.dp)
        .shimmerPlaceholder(true, MaterialTheme.colorScheme.placeholderColor, ShimmerHighlight()),
    )

    Spacer(modifier = Modifier.height(2.dp))

    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(20.dp)
        .shimmerPlaceholder(true, MaterialTheme.colorScheme.placeholderColor, ShimmerHighlight()),
    )
  }
}
