/*
 * Supplies lazy-list item content in three forms chosen by id: an empty-list message, a column of
 * five grey placeholder rows, or a single placeholder row. The empty forms use the LazyItemScope's
 * fillParentMaxSize, so the message item takes the list's full size. The placeholder columns use a
 * plain Modifier and take only the height of their rows. The favorites and history variants share
 * both private composables.
 */
package app.paging.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle

class LazyListItemContent(val id: Int) {

    /**
     * The LazyItemScope is passed in explicitly because fillParentMaxSize is only reachable as a
     * member of that scope.
     */
    @Composable
    fun itemContent(scope: LazyItemScope) {
        when (this.id) {
            0 -> Column(with(scope) { Modifier.fillParentMaxSize() }, Arrangement.Top, Alignment.Start) {
                // Ids 0 and 3 differ only in these two string resources.
                EmptyListMessage(stringResource(R.string.favorite_empty_title), stringResource(R.string.favorite_empty_subtitle))
            }
            1 -> Column(Modifier, Arrangement.Top, Alignment.Start) {
                // The count of five is fixed and not tied to any page size; ids 1 and 4 render
                // identically.
                repeat(5) {
                    PlaceholderRow()
                }
            }
            // This branch has no column of its own; the single placeholder row is the item.
            2 -> PlaceholderRow()
            3 -> Column(with(scope) { Modifier.fillParentMaxSize() }, Arrangement.Top, Alignment.Start) {
                EmptyListMessage(stringResource(R.string.history_empty_title), stringResource(R.string.history_empty_subtitle))
            }
            4 -> Column(Modifier, Arrangement.Top, Alignment.Start) {
                repeat(5) {
                    PlaceholderRow()
                }
            }
            else -> PlaceholderRow()
        }
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // invoke lets an instance be called like an item lambda and simply delegates to
        // itemContent.
        itemContent(scope)
    }

    companion object {
        @JvmField
        val FAVORITES_EMPTY = LazyListItemContent(0)
        @JvmField
        val FAVORITES_PLACEHOLDER = LazyListItemContent(1)
        @JvmField
        val FAVORITES_LOADING = LazyListItemContent(2)
        @JvmField
        val HISTORY_EMPTY = LazyListItemContent(3)
        @JvmField
        val HISTORY_PLACEHOLDER = LazyListItemContent(4)
        /**
         * Id 5 has no branch of its own and reaches the else case, rendering the same single row
         * as id 2.
         */
        @JvmField
        val HISTORY_LOADING = LazyListItemContent(5)
    }
}

/** Title and subtitle of an empty list, centred. */
@Composable
private fun EmptyListMessage(title: String, subtitle: String) {
    // The column fills the width with 32 dp side padding and 64 dp top and bottom padding, and
    // both texts are centred horizontally.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 64.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = PellaviaTextStyle.StateTitle, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(subtitle, style = PellaviaTextStyle.NormalText, textAlign = TextAlign.Center)
    }
}

/** A grey stand-in of a library row while its page loads. */
@Composable
private fun PlaceholderRow() {
    // One shade serves the left block and both bars.
    val shade = Color(0xFF2D2D2D)
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The left block is a fixed 60 by 85 dp with 4 dp rounded corners, and a 16 dp spacer
        // separates it from the bars.
        Box(Modifier.size(60.dp, 85.dp).background(shade, RoundedCornerShape(4.dp)))
        Spacer(Modifier.width(16.dp))
        Column {
            // The first bar spans the remaining width at 16 dp tall; the second is a fixed 120 by
            // 12 dp, placed 8 dp below it.
            Box(Modifier.fillMaxWidth().height(16.dp).background(shade, RoundedCornerShape(4.dp)))
            Spacer(Modifier.height(8.dp))
            Box(Modifier.width(120.dp).height(12.dp).background(shade, RoundedCornerShape(4.dp)))
        }
    }
}
