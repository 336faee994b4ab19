/*
 * Two small pieces of a content's detail view. One is a wrapping row of up to five short texts.
 * The other is a poster loaded from its address, with the placeholder drawable standing in while
 * it loads and when it fails.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import coil.compose.AsyncImage
import androidx.compose.ui.res.painterResource

/**
 * The short facts of a content in a row that wraps, the empty ones left out.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TitleSubtitleRows(
    text1: String?,
    text2: String?,
    text3: String?,
    text4: String?,
    text5: String?,
    modifier: Modifier = Modifier,
) {
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Null and empty texts are dropped, but blank ones are kept; with all five missing, the
        // row is empty. orEmpty only satisfies the type, since no null gets past the filter.
        listOf(text1, text2, text3, text4, text5).filterNot { it.isNullOrEmpty() }.forEach {
            Text(it.orEmpty(), style = MaterialTheme.typography.subtitle2, maxLines = 1)
        }
    }
}

/**
 * A content's poster, cropped to fill its place.
 */
@Composable
fun VideoPoster(poster: String, modifier: Modifier = Modifier) {
    // fillMaxSize comes first, so the caller's modifier is applied after it.
    AsyncImage(
        model = poster,
        contentDescription = "Content Poster",
        modifier = Modifier.fillMaxSize().then(modifier),
        placeholder = painterResource(R.drawable.ic_content_placeholder),
        error = painterResource(R.drawable.ic_content_placeholder),
        contentScale = ContentScale.Crop,
    )
}
