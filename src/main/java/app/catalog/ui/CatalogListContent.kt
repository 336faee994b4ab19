package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.catalog.model.VideoListItem
import app.filter.model.CategorySelector
import app.loading.ProgressIndicator
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.components.CatalogSearchHeader
import app.pellavia.mobile.ui.components.PagingContentCard
import catalog.ContentListHandler
import catalog.component.CatalogNavigator

/**
 * Composable content selected by [kind]:
 * 0 renders the catalog grid with its loading and empty states, the top gradient and the search header,
 * 1 renders the "all" option of a filter's choices.
 */
class CatalogListContent(
    @JvmField val items: Any?,
    @JvmField val state: Any?,
    @JvmField val handler: Any?,
    @JvmField val kind: Int,
) {

    /**
     * padding is the scaffold padding. kind decides how the captured fields are cast, so a
     * mismatched kind fails with ClassCastException.
     */
    @Composable
    operator fun invoke(padding: PaddingValues = PaddingValues()) {
        val modifier = Modifier
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pagingItems = items as LazyPagingItems<VideoListItem>
                val gridState = state as LazyGridState
                val component = handler as ContentListHandler
                // Box holding the grid, the gradient and the search header
                Box(modifier) {
                    val topPadding = padding.calculateTopPadding()
                    // Exactly one of three branches runs.
                    if (pagingItems.loadState.refresh is LoadState.Loading) {
                        ProgressIndicator.show()
                    } else if (pagingItems.loadState.refresh !is LoadState.NotLoading ||
                        !pagingItems.loadState.append.endOfPaginationReached ||
                        pagingItems.itemCount >= 1
                    ) {
                        // The grid is shown unless refresh has finished with no items and no
                        // further pages. An error or pending append still shows the grid, never
                        // the empty message.
                        val minSize = 100.dp
                        // minSize serves as both cell size and padding base: padding is minSize
                        // plus the top inset, e.g. 100 + 24 = 124.
                        LazyVerticalGrid(
                            columns = GridCells.Adaptive(minSize),
                            modifier = modifier.testTag("catalog:list").padding(horizontal = 4.dp).fillMaxWidth(1.0f),
                            state = gridState,
                            contentPadding = PaddingValues(vertical = minSize + topPadding),
                        ) {
                            items(pagingItems.itemCount, contentType = { "contentCard" }) { index ->
                                // Indexing LazyPagingItems lets Paging load pages near this
                                // index. The item is null until loaded.
                                PagingContentCard(
                                    pagingItems[index],
                                    ContentClickAdapter(component),
                                    Modifier.focusable(),
                                    pagingItems.loadState.append !is LoadState.Error,
                                )
                            }
                            item(span = { GridItemSpan(maxLineSpan) }) { ItemSpacer.INSTANCE() }
                        }
                    } else {
                        val title = stringResource(R.string.msg_catalog_empty_not_found)
                        val description = stringResource(R.string.msg_catalog_empty_not_found_desc)
                        EmptyMessage(title, description)
                    }
                    // The gradient height grows with the inset, e.g. 200 + 24 = 224.
                    val headerModifier = modifier.fillMaxWidth(1.0f).height(200.dp + topPadding)
                    // The end colour is transparent, stretched across the full height of its box.
                    val colors = listOf(Color(0xFF151515), Color.Transparent)
                    Box(headerModifier.background(Brush.verticalGradient(colors)))
                    // The search header is emitted after the grid and gradient, so it draws on
                    // top. It is shifted down by the same top inset.
                    CatalogSearchHeader(
                        stringResource(R.string.hint_search_content),
                        RefreshActionReference(component, 3),
                        modifier.testTag("catalog:search_btn").padding(horizontal = 16.dp, vertical = 24.dp)
                            .padding(top = topPadding),
                    )
                }
            }
            else -> {
                val label = stringResource(R.string.msg_filter_all)
                // The "all" option counts as selected only while the selection list is empty.
                val noneSelected = (items as List<*>).isEmpty()
                val selector = state as CategorySelector
                val optionModifier = modifier.padding(horizontal = 16.dp)
                FilterOptionRow(
                    label, noneSelected, ResultForwardLambda(handler as CatalogNavigator, selector, 0),
                    optionModifier, selector.isSingleSelect,
                )
            }
        }
    }
}
