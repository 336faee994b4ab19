/*
 * Compose screens for a content's details and its playlist. DetailsScreen and RootScreen render
 * Decompose child stacks. MovieDetailContent maps the detail store's value through
 * DetailStateMapper into a DetailViewState. It draws the loading, error and loaded parts in one
 * Box, so more than one can show at once. The detail page's actions call
 * ActionReference(component, n), each call site with its own index from 0 to 10. The playlist
 * picks one of three lists by the child's component type and draws it with PlaylistList.
 */
package app.watch.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.binding.asValue
import app.catalog.model.Episode
import app.catalog.model.Season
import app.detail.state.DetailViewState
import app.detail.state.DubbersModel
import app.detail.state.EpisodeComponent
import app.detail.state.EpisodesModel
import app.detail.state.SeasonsModel
import app.detail.state.ShowComponent
import app.detail.state.TrailerComponent
import app.detail.state2.DetailStateMapper
import app.pellavia.mobile.R
import app.pellavia.mobile.feature.details.component.DetailsRoot
import app.pellavia.mobile.feature.details.component.PlaylistRoot
import app.pellavia.mobile.ui.components.HistoryCard
import app.pellavia.mobile.ui.components.SectionHeader
import app.pellavia.mobile.ui.components.TrailerCarousel
import app.source.TrailerData
import app.pritator.model.Pritator
import app.toolbar.AnimatedToolbar
import coil.compose.AsyncImage
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.operator.map
import details.DetailsInfoComponent
import ui.detail.CardWidth
import ui.detail.MovieHeader
import ui.detail.TitleSection

/**
 * A content's detail: the detail page, or the playlist over it.
 */
@Composable
fun DetailsScreen(component: DetailsRoot) {
    // Each child is drawn by ChildContentRenderer.render. No animation is passed, so switching
    // children is not animated.
    Children(stack = component.childStack) { child ->
        ChildContentRenderer.render(child)
    }
}

/**
 * The detail page: header with the watch, favorite and menu buttons, the last watched episode,
 * ratings, description, credits, trailers and similar contents, under a top bar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MovieDetailContent(component: DetailsInfoComponent) {
    // Keyed on component, so the store is wrapped and mapped once per component rather than on
    // every recomposition.
    val stateValue = remember(component) { component.store.asValue().map(DetailStateMapper) }
    val state: DetailViewState by stateValue.subscribeAsState()
    val scrollState = rememberScrollState()
    // A screen narrower than 600 dp uses the compact layout, where the poster goes into
    // MovieHeader. At 600 dp and wider, the poster is drawn beside the scrolling column.
    val isCompact = LocalConfiguration.current.screenWidthDp < 600
    Box(Modifier.fillMaxSize()) {
        // isLoading and hasError are checked separately, not as one branch. The Row below is
        // always composed, but it stays empty until content is non-null.
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center).padding(horizontal = 16.dp))
        }
        if (state.hasError) {
            Column(Modifier.align(Alignment.Center).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.error_generic_title), style = MaterialTheme.typography.subtitle1)
                // Retry uses index 0.
                Button(onClick = ActionReference(component, 0), Modifier.padding(top = 16.dp)) {
                    Text(stringResource(R.string.detail_retry))
                }
            }
        }
        Row(Modifier.fillMaxSize()) {
            // The side poster appears only in the wide layout, and only once the content is
            // loaded. The compact layout passes the poster into its header instead.
            val content = state.content
            if (!isCompact && content != null) {
                AsyncImage(
                    model = state.poster,
                    contentDescription = "Content Poster",
                    modifier = Modifier.fillMaxWidth(0.4f).padding(top = 32.dp, start = 24.dp, end = 24.dp, bottom = 24.dp)
                        .clip(RoundedCornerShape(24.dp)),
                    placeholder = painterResource(R.drawable.ic_content_placeholder),
                    error = painterResource(R.drawable.ic_content_placeholder),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(Modifier.verticalScroll(scrollState)) {
                if (content != null) {
                    // Genres are joined with the default ", " separator into one tags string. Both
                    // headers use it.
                    val tags = content.genres.joinToString()
                    if (isCompact) {
                        // Both headers get the same details and three actions. The compact one
                        // also gets the poster, or "" when it is null, plus the scroll state, and
                        // uses indices 1 to 3. TitleSection uses indices 4 to 6 and sits 56 dp
                        // down.
                        MovieHeader(
                            state.poster.orEmpty(), state.title, state.isFavorite, content.hasPlaylist,
                            content.ageLimit?.age, content.releaseYear, content.country, content.formattedDuration, tags,
                            scrollState, ActionReference(component, 1), ActionReference(component, 2), ActionReference(component, 3),
                        )
                    } else {
                        TitleSection(
                            state.title, state.isFavorite, content.hasPlaylist,
                            content.ageLimit?.age, content.releaseYear, content.country, content.formattedDuration, tags,
                            ActionReference(component, 4), ActionReference(component, 5), ActionReference(component, 6),
                            Modifier.padding(top = 56.dp),
                        )
                    }
                    // The history card appears only when state.history is non-null. Its click uses
                    // index 7.
                    state.history?.let { history ->
                        HistoryCard(history, null, ActionReference(component, 7))
                    }
                    if (content.ratings.isNotEmpty()) {
                        LazyRow(
                            Modifier.fillMaxWidth().padding(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Each rating chip reads "title value". Clicking one calls
                            // UnitCallback.
                            items(content.ratings) { rating ->
                                Chip(onClick = UnitCallback) { Text("${rating.title} ${rating.value}") }
                            }
                        }
                    }
                    // Missing credit lists render as empty strings instead of hiding the block.
                    Description(content.description, Modifier.padding(vertical = 16.dp))
                    // Each credit list is joined with ", ". An empty list joins to "", and
                    // DetailRows leaves that row out, so a content with no producers shows no
                    // producers row.
                    app.util.DetailRows(
                        content.directors.joinToString(), content.actors.joinToString(), content.producers.joinToString(),
                        content.composers.joinToString(), content.country, Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                    // The check is on the full trailer list. The carousel then receives only the
                    // GenericItem entries, each reduced to its thumbnail URL and id.
                    if (state.trailers.isNotEmpty()) {
                        TrailerCarousel(
                            stringResource(R.string.detail_trailers),
                            state.trailers.filterIsInstance<app.detail.state2.GenericItem>().map { TrailerData(it.thumbnailUrl, it.id) },
                        )
                    }
                    if (content.similarContents.isNotEmpty()) {
                        // The header's click uses index 8.
                        SectionHeader(
                            modifier = Modifier.padding(vertical = 4.dp),
                            title = stringResource(R.string.msg_watch_similar_content),
                            onClick = ActionReference(component, 8),
                        )
                        // One click reference is built per composition and shared by every
                        // similar-content item.
                        val onContentClick = ContentClickReference(component)
                        LazyRow(Modifier.fillMaxWidth(), contentPadding = PaddingValues(horizontal = 12.dp)) {
                            // Items are keyed by id so each tile stays tied to its content when
                            // the list changes. The ids must be unique within the list.
                            items(content.similarContents, key = { it.id }) { item ->
                                Column(Modifier.width(120.dp).padding(4.dp).clickable { onContentClick(item) }) {
                                    // Each tile is 120 dp wide with 4 dp padding, so the image is
                                    // 112 dp wide. At 2:3 that gives 112 × 1.5 = 168 dp of height.
                                    AsyncImage(
                                        model = item.poster,
                                        contentDescription = item.title,
                                        modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)),
                                        placeholder = painterResource(R.drawable.ic_content_placeholder),
                                        error = painterResource(R.drawable.ic_content_placeholder),
                                        contentScale = ContentScale.Crop,
                                    )
                                    // Titles are cut at two lines.
                                    Text(item.title, style = MaterialTheme.typography.caption, maxLines = 2)
                                }
                            }
                        }
                    }
                    // Spacing at the end so the last section is not flush with the bottom of the
                    // scroll.
                    Spacer(Modifier.height(24.dp))
                }
            }
        }
        // The toolbar is drawn last in the Box, so it lies over the column. It reads the same
        // scrollState and uses indices 9 and 10.
        AnimatedToolbar(state.title, scrollState, CardWidth.value, ActionReference(component, 9), ActionReference(component, 10), isCompact)
    }
}

/**
 * The description, cut at eight lines until tapped.
 */
@Composable
private fun Description(text: String, modifier: Modifier = Modifier) {
    // expanded is remembered for this Description only. It starts false again if the composable
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    // A tap toggles between 8 lines and Int.MAX_VALUE, and animateContentSize smooths the change
    // in height.
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp).animateContentSize().clickable { expanded = !expanded },
        maxLines = if (expanded) Int.MAX_VALUE else 8,
        style = MaterialTheme.typography.body2,
    )
}

/**
 * The playlist: seasons, episodes or dubbers, one list at a time.
 */
@Composable
fun RootScreen(component: PlaylistRoot) {
    // Each branch subscribes to its child's state and casts it to that list's model.
    // filterIsInstance drops any entries of another type. A child of any other type draws nothing.
    Children(stack = component.childStack) { child ->
        when (val instance = child.instance) {
            is TrailerComponent -> {
                val model by instance.component.state.subscribeAsState()
                // A TrailerComponent child lists seasons by title, and a click goes to
                // onSeasonClick.
                PlaylistList(stringResource(R.string.detail_seasons), (model as SeasonsModel).seasons.filterIsInstance<Season>(), { it.title }, instance.component::onSeasonClick, instance.component::onBackClick)
            }
            is EpisodeComponent -> {
                val model by instance.component.state.subscribeAsState()
                PlaylistList(stringResource(R.string.detail_episodes), (model as EpisodesModel).episodes.filterIsInstance<Episode>(), { it.title }, instance.component::onEpisodeClick, instance.component::onBackClick)
            }
            is ShowComponent -> {
                val model by instance.component.state.subscribeAsState()
                // A ShowComponent child lists dubbers by name, and a click goes to
                // onPritatorClick.
                PlaylistList(stringResource(R.string.detail_dubbers), (model as DubbersModel).dubbers.filterIsInstance<Pritator>(), { it.name }, instance.component::onPritatorClick, instance.component::onBackClick)
            }
        }
    }
}

/**
 * Generic over the item type: name gives each row's text, onClick receives the tapped item, and
 * the back arrow calls onBack.
 */
@Composable
private fun <T> PlaylistList(title: String, items: List<T>, name: (T) -> String, onClick: (T) -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.ic_fluent_arrow), contentDescription = null)
            }
            Text(title, style = MaterialTheme.typography.subtitle1)
        }
        // fillMaxHeight gives the list the height left under the title row.
        LazyColumn(Modifier.fillMaxHeight()) {
            items(items) { item ->
                Text(
                    name(item),
                    Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 14.dp),
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }
}
