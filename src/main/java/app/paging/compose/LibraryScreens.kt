/*
 * Compose screens for the library: a tab with the watch-history and favorites rows, and two full
 * paged lists, one for favorites and one for history, each under a top bar with a back arrow. The
 * tab reads its lists from the component's model state. The full lists collect the component's
 * pagingData as lazy paging items. Both full lists follow one layout: a single placeholder or
 * empty item while there are no items, then the items, then a loading item while the next page is
 * fetched. Clicks go to the component directly or through the reference helpers built here.
 */
package app.paging.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.engine.favorites.FavoriteItem
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.components.FavoriteCard
import app.pellavia.mobile.ui.components.HistoryCard
import app.pellavia.mobile.ui.components.SectionHeader
import app.ui.actions2.HistoryComponent
import app.ui.actions2.ListDataSource
import app.ui.actions2.ListStateSource
import history.HistoryItem

/**
 * The library tab: the last watched contents and the favorites, each header leading to its full
 * list.
 */
@Composable
fun LibraryScreen(component: HistoryComponent) {
    // Delegating with by collectAsState recomposes the tab each time the model flow emits a new
    // value.
    val model by component.model.collectAsState()
    // The whole tab scrolls vertically, while each row scrolls horizontally on its own.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Box(Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
            LibraryMessageContent.INSTANCE()
        }
        SectionHeader(title = stringResource(R.string.history_app_title), onClick = MoreClickReference(component, 0))
        // This is created once per composition of the tab and shared by every history card, each
        // passing its own item.
        val onHistoryClick = HistoryClickReference(component, 0)
        LazyRow(Modifier.fillMaxWidth(), contentPadding = PaddingValues(horizontal = 12.dp)) {
            // Only HistoryItem entries are kept. Keying by id keeps each card's state with its
            // item when the list changes, and two entries with the same id make the LazyRow throw.
            items(model.watchList.filterIsInstance<HistoryItem>(), key = { it.id }) { item ->
                HistoryCard(item, null, { onHistoryClick(item) }, Modifier.width(280.dp))
            }
        }
        SectionHeader(title = stringResource(R.string.favorites_app_title), onClick = MoreClickReference(component, 1))
        LazyRow(Modifier.fillMaxWidth(), contentPadding = PaddingValues(horizontal = 12.dp)) {
            // The favorites row is filtered and keyed the same way, but its clicks call the
            // component directly.
            items(model.favoriteList.filterIsInstance<FavoriteItem>(), key = { it.id }) { item ->
                FavoriteCard(item, null, { component.onFavoriteItemClick(item) }, Modifier.width(280.dp))
            }
        }
    }
}

/** The full list of favorites, with a back arrow. */
@Composable
fun FavoriteListScreen(component: ListStateSource) {
    val items = component.pagingData.collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { AppTitleContent.FAVORITES() },
            navigationIcon = { BackArrow(component::onBackClicked) },
            backgroundColor = MaterialTheme.colors.background,
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // The placeholder shows only while the first load runs with nothing to show. The empty
            // item shows only once that load finished with no items. When items exist, neither is
            // added.
            val refresh = items.loadState.refresh
            when {
                refresh is LoadState.Loading && items.itemCount == 0 -> item { LazyListItemContent.FAVORITES_PLACEHOLDER(this) }
                refresh is LoadState.NotLoading && items.itemCount == 0 -> item { LazyListItemContent.FAVORITES_EMPTY(this) }
            }
            // Reading items[index] tells Paging the slot was accessed, which can trigger loading
            // further pages as the user scrolls. A null slot draws nothing.
            items(items.itemCount) { index ->
                val item = items[index]
                if (item != null) {
                    FavoriteCard(item, null, { component.onItemClick(item) }, Modifier.fillMaxWidth())
                }
            }
            // The bottom loading item depends only on the append state, not on refresh.
            if (items.loadState.append is LoadState.Loading) {
                item { LazyListItemContent.FAVORITES_LOADING(this) }
            }
        }
    }
}

/** The full watch history, with a back arrow; a long press asks to remove an entry. */
@Composable
fun HistoryListScreen(component: ListDataSource) {
    val items = component.pagingData.collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { AppTitleContent.HISTORY() },
            navigationIcon = { BackArrow(component::onBackClicked) },
            backgroundColor = MaterialTheme.colors.background,
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // This follows the same rules for the placeholder and the empty item as the favorites
            // list.
            val refresh = items.loadState.refresh
            when {
                refresh is LoadState.Loading && items.itemCount == 0 -> item { LazyListItemContent.HISTORY_PLACEHOLDER(this) }
                refresh is LoadState.NotLoading && items.itemCount == 0 -> item { LazyListItemContent.HISTORY_EMPTY(this) }
            }
            items(items.itemCount) { index ->
                val item = items[index]
                if (item != null) {
                    // The long-press lambda gets the entry from HistoryCard and hands it, with
                    // component, to ItemDispatchLambda, which is invoked at once.
                    HistoryCard(item, { ItemDispatchLambda(component, it, 0)() }, { component.onItemClick(item) }, Modifier.fillMaxWidth())
                }
            }
            if (items.loadState.append is LoadState.Loading) {
                item { LazyListItemContent.HISTORY_LOADING(this) }
            }
        }
    }
}

/**
 * This back arrow is shared by both full lists, and its icon has no content description.
 */
@Composable
private fun BackArrow(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(R.drawable.ic_fluent_arrow), contentDescription = null)
    }
}
