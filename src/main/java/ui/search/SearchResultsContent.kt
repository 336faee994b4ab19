/*
 * Renders one search item inside a lazy list, with the layout chosen by kind. Kind 0 draws a
 * history row whose delete and click callbacks are SearchClickHandler instances in modes 0 and 1.
 * Any other kind draws a result row with a poster loaded through Coil.
 */
package ui.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.search.SearchContentState
import app.search2.SearchHolder
import app.search.model.SearchItem
import app.search4.SearchItemSelected
import app.pellavia.util.PellaviaUiUtils
import app.pellavia.mobile.util.joinWithSeparator
import coil.request.ImageRequest

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.SearchResultsContent(item: SearchItem, callbacks: SearchHolder, kind: Int) {
    if (kind == 0) {
        PellaviaUiUtils.SearchHistoryItem(
            item = item,
            onDelete = SearchClickHandler(callbacks, 0),
            onClick = SearchClickHandler(callbacks, 1),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        )
    } else {
        // The request is rebuilt on each recomposition from the current Android context and
        // fetches the poster with a 100 ms crossfade.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(item.poster)
            .crossfade(100)
            .build()
        // A click does the same as SearchClickHandler mode 1: it selects the item in the store,
        // then emits SearchContentState. The subtitle joins country, genre and year with a bullet
        // separator.
        PellaviaUiUtils.SearchResultItem(
            image = request,
            title = item.title,
            subtitle = joinWithSeparator(" • ", item.country, item.genre, item.year),
            onClick = {
                callbacks.searchStore.accept(SearchItemSelected(item))
                callbacks.output(SearchContentState(item))
            },
            modifier = Modifier.animateItemPlacement()
        )
    }
}
