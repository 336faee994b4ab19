/*
 * Stacks a Material 3 top app bar over caller-supplied content in one column. The bar shows the
 * title and a back-arrow icon button that calls onBackClick, and content runs in the column's
 * scope below the bar.
 */
package appbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen with a titled app bar and a back button above [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MovilyAppBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier goes on the column, so it sizes and places the bar and the content
    // together.
    Column(modifier = modifier) {
        TopAppBar(
            title = { Text(text = title) },
            navigationIcon = {
                IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            },
        )
        content()
    }
}
