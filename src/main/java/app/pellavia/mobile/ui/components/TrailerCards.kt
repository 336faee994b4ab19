package app.pellavia.mobile.ui.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.source.TrailerData
import coil.compose.AsyncImage

/**
 * A wide picture card of a trailer; [displaySource], when given, is shown instead of the
 * trailer's own picture.
 */
@Composable
fun ImageCard(
    item: TrailerData,
    displaySource: Any?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AsyncImage(
        model = displaySource ?: item.displayUrl,
        contentDescription = null,
        modifier = modifier
            .padding(horizontal = 6.dp, vertical = 8.dp)
            .size(240.dp, 135.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick),
        placeholder = painterResource(R.drawable.ic_content_placeholder),
        error = painterResource(R.drawable.ic_content_placeholder),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Opens the link in the YouTube app, or in whatever else can show it.
 */
fun Context.openYoutubeLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
