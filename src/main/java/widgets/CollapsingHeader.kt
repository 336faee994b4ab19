/*
 * Lays out a top app bar above the given content in one column; the bar takes the theme's
 * background and onBackground colours, so it matches the screen behind it.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.pellavia.mobile.R

/** A screen under a bar with [title] and the back arrow, which calls [onValueChange]. */
@Composable
fun CollapsingHeader(
    title: String,
    modifier: Modifier = Modifier,
    onValueChange: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onValueChange) {
                    Icon(painterResource(R.drawable.ic_fluent_arrow), contentDescription = null)
                }
            },
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.onBackground,
        )
        // The content gets no scrolling or insets here; it fills whatever room the column gives
        // under the bar.
        content()
    }
}
