/*
 * Renders one trailer row in a lazy list. It looks up the trailer at the given index and draws a
 * video poster from its poster url, using a modifier built with this trailer's
 * TrailerCardOpenAction and the captured Context.
 */
package app.pellavia.mobile.ui.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import media.UiUtils
import app.source.TrailerData

internal class TrailerItemRenderer(
    private val items: List<TrailerData>,
    private val context: Context,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must be below items.size, or this lookup throws.
        val item = items[index]
        // Poster whose click opens the trailer's link
        UiUtils.VideoPoster(
            item.posterUrl,
            androidx.compose.foundation.a.l(
                androidx.compose.foundation.layout.a.e(Modifier),
                false,
                TrailerCardOpenAction(context, item),
                7,
            ),
        )
    }
}
