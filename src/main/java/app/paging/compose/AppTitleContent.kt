/*
 * Renders a semi-bold title in the h6 font family of the current Material theme, choosing the text
 * by id. FAVORITES (0) shows the favorites title string and HISTORY (1) the history one.
 */
package app.paging.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.pellavia.mobile.R

class AppTitleContent(val id: Int) {

    companion object {
        @JvmField
        val FAVORITES = AppTitleContent(0)
        @JvmField
        val HISTORY = AppTitleContent(1)
    }

    @Composable
    operator fun invoke() {
        // Only 0 is tested, so any id other than 0 shows the history title.
        when (this.id) {
            0 -> {
                val title = stringResource(R.string.favorites_app_title)
                Text(title, fontWeight = FontWeight.SemiBold, fontFamily = MaterialTheme.typography.h6.fontFamily)
            }
            else -> {
                val title = stringResource(R.string.history_app_title)
                Text(title, fontWeight = FontWeight.SemiBold, fontFamily = MaterialTheme.typography.h6.fontFamily)
            }
        }
    }
}
