/*
 * Draws one lazy-list row for each kind of content the catalogue screens show, with the overload
 * chosen by the item list type and the component that receives clicks. The catalogue, grid and
 * history overloads read their row from LazyPagingItems and check the append load state. The
 * dubbing, episode and season overloads read a plain List. Each row passes its click, with the
 * clicked item, to the given component, and the class keeps no state.
 */
package app.catalog.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import catalog.component.CatalogComponent
import app.pritator.model.Pritator
import app.episode.ui.EpisodeListItem
import app.grid.component.ContentGridComponent
import history.HistoryItem
import app.history.component.HistoryComponent
import app.history.ui.HistoryListItem
import app.history.ui.HistoryListItemPlaceholder
import app.pellavia.mobile.R
import app.catalog.model.Episode
import app.catalog.model.Season
import app.catalog.model.VideoListItem
import app.pellavia.mobile.ui.components.PagingContentCard
import app.selector.component.DubbingComponent
import app.selector.component.EpisodeComponent
import app.selector.component.SeasonComponent
import app.ui.list.ListItem
import app.ui.settings.SettingItem

internal class PagingItemRenderer {

    /**
     * Reading items[index] tells the paging library which position is in view, and the item it
     * returns may be null. The last argument is false only while appending has failed.
     */
    @Composable
    fun renderPagingItems(
        items: LazyPagingItems<VideoListItem>,
        index: Int,
        component: CatalogComponent,
    ) {
        PagingContentCard(
            items[index],
            ContentClickAdapter(component),
            Modifier.focusable(),
            items.loadState.append !is LoadState.Error
        )
    }

    /**
     * Works like the catalogue overload, but the click goes to the grid component's onContentClick
     * through a function reference instead of through ContentClickAdapter.
     */
    @Composable
    fun renderPagingItems(
        items: LazyPagingItems<VideoListItem>,
        index: Int,
        component: ContentGridComponent,
    ) {
        PagingContentCard(
            items[index],
            component::onContentClick,
            Modifier.focusable(),
            items.loadState.append !is LoadState.Error
        )
    }

    /**
     * A null item is a row that is not loaded yet. It becomes a placeholder while loading may
     * still succeed, and draws nothing once appending has failed.
     */
    @Composable
    fun renderItem(
        scope: LazyItemScope,
        items: LazyPagingItems<HistoryItem>,
        index: Int,
        component: HistoryComponent,
    ) {
        val item = items[index]
        if (item != null) {
            // fillParentMaxWidth is only available inside LazyItemScope, which is why the caller
            // must pass scope.
            HistoryListItem(
                item,
                { component.onContentClicked(item) },
                { component.onButtonClicked(item) },
                with(scope) { Modifier.fillParentMaxWidth() }
            )
        } else if (items.loadState.append !is LoadState.Error) {
            // Item not loaded yet: show a placeholder unless appending has failed
            HistoryListItemPlaceholder()
        }
    }

    @Composable
    fun renderItem(items: List<Pritator>, index: Int, component: DubbingComponent) {
        val item = items[index]
        ListItem(
            text = item.name,
            modifier = Modifier
                .clickable { component.onItemSelected(item) }
                .padding(vertical = 4.dp),
            isMostViewed = item.isMostViewed,
            icon = null
        )
    }

    @Composable
    fun renderItem(items: List<Episode>, index: Int, component: EpisodeComponent) {
        val item = items[index]
        // An empty subtitle is turned into null, so only a non-empty subtitle reaches
        // EpisodeListItem.
        EpisodeListItem(
            title = item.title,
            subtitle = item.subtitle.takeIf { it.isNotEmpty() },
            modifier = Modifier
                .clickable { component.onItemSelected(item) }
                .padding(vertical = 8.dp)
        )
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun renderItem(items: List<Season>, index: Int, component: SeasonComponent) {
        val item = items[index]
        // The episode count both chooses the plural form and fills in the number. For example, a
        // season with 3 episodes uses the quantity form for 3 and shows 3.
        SettingItem(
            title = item.title,
            description = pluralStringResource(
                R.plurals.msg_selector_season_episode_count,
                item.episodes.size,
                item.episodes.size
            ),
            modifier = Modifier
                .clickable { component.onSeasonSelected(item) }
                .padding(vertical = 8.dp)
        )
    }
}
