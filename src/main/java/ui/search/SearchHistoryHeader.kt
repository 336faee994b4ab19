/*
 * Composable title placed as the first row of the search history section. It draws a localized
 * string with 16dp horizontal and 8dp vertical padding, using the theme accent color and a
 * semibold small body style.
 */
package ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.pellavia.mobile.R
import app.ui.theme.ThemeColors

@Composable
fun SearchHistoryHeader() {
    Text(
        text = stringResource(R.string.msg_search_history_header),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = ThemeColors.accentColor,
        style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold)
    )
}
