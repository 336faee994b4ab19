/*
 * Draws the paged titles of a ContentComponent as an adaptive grid of cards, at least 120 dp wide,
 * under a top bar titled with the component model's title. The items come from
 * component.pagingFlow, collected as lazy paging items. Each card click goes through one
 * ContentClickHandler, and the back arrow sends OutputEvent to component.output. After the cards,
 * the paging load state adds at most one full-row footer: a spinner while the first page or a
 * later page loads, or else an error text with a retry button when either load failed. Loading is
 * checked before Error, so the spinner wins when one load runs while the other has failed.
 */
package app.content.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.content.component.ContentComponent
import app.content.component.OutputEvent
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.pellavia.mobile.util.joinWithSeparator
import app.pellavia.mobile.ui.components.ContentCard

/**
 * A full list of titles under its name, with a back arrow: the grid loads page by page, and a
 * failed load can be tried again.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ContentListScreen(component: ContentComponent) {
    // The grid reads itemCount, peek and get from this object. Its loadState drives the footer.
    val items = component.pagingFlow.collectAsLazyPagingItems()
    // This is keyed on component, so one handler is reused across recompositions and replaced only
    // when a different component is passed.
    val onClick = remember(component) { ContentClickHandler(component) }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(component.model.title) },
            navigationIcon = {
                IconButton(onClick = { component.output(OutputEvent) }) {
                    Icon(painterResource(R.drawable.ic_fluent_arrow), contentDescription = null)
                }
            },
            backgroundColor = MaterialTheme.colors.background,
        )
        LazyVerticalGrid(
            columns = GridCells.Adaptive(120.dp),
            modifier = Modifier.fillMaxSize(),
        ) {
            // key and contentType use peek, which reads a slot without telling Paging it was
            // accessed, so computing them never starts a page load. A slot not yet loaded gets its
            // key from ListItemFunctions.INTEGER_KEY for its index, and a null content type.
            items(
                count = items.itemCount,
                key = { index -> (items.peek(index)?.id ?: ListItemFunctions.INTEGER_KEY(index)) as Any },
                contentType = { index -> items.peek(index)?.let { ListItemFunctions.CONTENT_TYPE(it) } },
            ) { index ->
                val item = items[index]
                // items[index] does tell Paging about the access, which can start loading the next
                // page. A slot that is still null draws nothing.
                if (item != null) {
                    ContentCard(item.poster, item.title, joinWithSeparator(" • ", item.country, item.year), { onClick(item) },
                        titleStyle = PellaviaTextStyle.CardTitle)
                }
            }
            // refresh is the state of the first load or a reload. append is the state of loading
            // the page after the last one.
            val refresh = items.loadState.refresh
            val append = items.loadState.append
            // At most one footer is added. When neither state is Loading or Error, no footer
            // appears.
            when {
                refresh is LoadState.Loading || append is LoadState.Loading -> item(
                    span = ListItemFunctions.ITEM_KEY as LazyGridItemSpanScope.() -> GridItemSpan
                ) {
                    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(color = MaterialTheme.colors.secondary)
                    }
                }
                // This branch is reached only when neither load is running.
                refresh is LoadState.Error || append is LoadState.Error -> item(
                    span = ListItemFunctions.SPAN_KEY as LazyGridItemSpanScope.() -> GridItemSpan
                ) {
                    // A failed first page reloads the list; a failed later page is tried again.
                    val retry = remember(items) { PagingRetryAction(items, if (refresh is LoadState.Error) 0 else 1) }
                    Column(
                        Modifier.fillMaxWidth().padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(stringResource(R.string.content_list_error), color = MaterialTheme.colors.onBackground)
                        TextButton(onClick = retry) {
                            Text(stringResource(R.string.content_list_retry), color = MaterialTheme.colors.secondary)
                        }
                    }
                }
            }
        }
    }
}
