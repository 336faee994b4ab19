package app.catalog.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R

/**
 * Renders the filter icon.
 */
class FilterIcon {

    /**
     * The icon has a fixed 18 size and a constant tint.
     */
    @Composable
    operator fun invoke() {
        val painter = painterResource(R.drawable.ic_fluent_filter_24_filled)
        Icon(painter, null, Modifier.size(18.dp), tint = Color.White)
    }

    companion object {
        @JvmField
        val INSTANCE = FilterIcon()
    }
}
