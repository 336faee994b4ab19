package app.search.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pellavia.mobile.R
import app.ui.theme.secondaryColor

/**
 * Search title text.
 *
 * Main responsibilities:
 * - render the search title string.
 * - apply the app text style and secondary color.
 */
val SearchTitleBarContent: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.msg_search_title),
        modifier = Modifier,
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.secondaryColor
    )
}
