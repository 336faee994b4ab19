/*
 * Two shared instances decide what the filter button shows: kind 0 draws the localized filter text
 * in the theme's onSecondary colour with a semibold button style, and every other kind emits
 * nothing.
 */
package app.catalog.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.pellavia.mobile.R

/**
 * Content of the filter button: [LABEL] renders the "filter" text, [EMPTY] renders nothing.
 */
class FilterButton(@JvmField val kind: Int) {

    @Composable
    operator fun invoke() {
        // Any kind other than 0 falls into the empty branch, not just 1, so a new kind needs its
        // own branch here.
        when (kind) {
            0 -> {
                val text = stringResource(R.string.msg_filter)
                Text(
                    text,
                    color = MaterialTheme.colors.onSecondary,
                    style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.SemiBold),
                )
            }
            // EMPTY emits nothing.
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val LABEL = FilterButton(0)

        @JvmField
        val EMPTY = FilterButton(1)
    }
}
