/*
 * Draws the home tab as one lazy column. HomeScreen collects the component's state and passes it
 * to HomeListContent, together with click handlers remembered per component. HomeListContent shows
 * the featured slides and the continue-watching row when they have items. After them it shows one
 * of three things: a loading item, an error with retry, or the content rows. FeaturedCarousel
 * pages endlessly through the slides on a timer that restarts on each page change, and
 * FeaturedSlide draws one slide with its poster and a shaded caption.
 */
package ld

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.catalog.model.FilterRequest
import app.catalog.model.VideoListItem
import app.home.HomeEvents
import app.home.ImmutableFeaturedContentItem
import app.home.ImmutableVideoListItem
import app.home.Model
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.pellavia.mobile.ui.components.ContentCarousel
import app.pellavia.mobile.ui.modiifer.pagerFadeTransition
import app.pellavia.mobile.ui.modiifer.pagerSlideTransition
import cards.CardType
import coil.compose.AsyncImage
import history.HistoryItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

/**
 * The home tab: the featured slides, the continue-watching row and the content rows of the
 * component's model.
 */
@Composable
fun HomeScreen(component: HomeEvents) {
    // Each new model from the component's state flow recomposes the list below.
    val state by component.state.collectAsState()
    // These arguments match HomeListContent's parameters by position. Each handler is remembered
    // with component as its key, so every recomposition passes the same instance. That keeps the
    // remembered rows below from being rebuilt, because their key includes two of these callbacks.
    HomeListContent(
        state,
        remember(component) { VideoItemClickHandler(component, 0) },
        remember(component) { VideoItemClickHandler(component, 1) },
        remember(component) { ItemLongClickHandler(component, 1) },
        remember(component) { ItemLongClickHandler(component, 0) },
        remember(component) { MoreContentClickHandler(component) },
        remember(component) { RefreshHandler(component) },
        remember(component) { ContinueWatchClickHandler(component) },
    )
}

/**
 * The home list: featured slides and continue watching when there are any, then the rows, their
 * placeholders while they load, or the error with a retry button.
 */
@Composable
fun HomeListContent(
    state: Model,
    onFeaturedClick: (ImmutableVideoListItem) -> Unit,
    onHistoryClick: (HistoryItem) -> Unit,
    onHistoryLongClick: (HistoryItem) -> Unit,
    onContentClick: (VideoListItem) -> Unit,
    onMoreContentClick: (String, FilterRequest) -> Unit,
    onRefresh: () -> Unit,
    onContinueWatchClick: () -> Unit,
) {
    // Built once for each combination of content list and the two callbacks, and called later as
    // rows(scope, index) for each row. The cast throws ClassCastException if a clicked item is not
    // a VideoListItem.
    val rows = remember(state.homeContent, onContentClick, onMoreContentClick) {
        ContentCarouselItem(state.homeContent, { onContentClick(it as VideoListItem) }, onMoreContentClick)
    }
    val continueWatching = stringResource(R.string.msg_continue_watching)
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Fixed keys keep the featured and continue-watching items, and the pager state inside
        // them, in their slots when the rows below change.
        if (state.featured.isNotEmpty()) {
            item(key = "featured", contentType = CardType.FULL_WIDTH_CARD.code) {
                FeaturedCarousel(state.featured, onFeaturedClick)
            }
        }
        if (state.watchList.isNotEmpty()) {
            item(key = "continue", contentType = CardType.HISTORY_CARD.code) {
                // A long press on a watched content asks what to do with it.
                ContentCarousel(continueWatching, onContinueWatchClick, state.watchList, Modifier, onHistoryLongClick, onHistoryClick)
            }
        }
        when {
            // Loading is checked before error, so when both flags are set only the loading item
            // shows. Rows, loading item and error never appear together.
            state.isLoading -> item(contentType = RowSectionCodeProvider()) { ItemRenderer(this) }
            state.isError -> item { HomeError(onRefresh) }
            else -> items(
                count = state.homeContent.size,
                key = { ItemValueSelector(state.homeContent[it]) },
                contentType = { RowSectionKeyProvider(state.homeContent[it]) },
            ) { index -> rows(this, index) }
        }
    }
}

/**
 * Featured slides in an endless pager: page indices are offset by 2000 and wrapped onto the list.
 * Each slide stays for its own delay before the next one comes. Wide screens show the neighbouring
 * slides at the sides, smaller and with a gap.
 */
@Composable
private fun FeaturedCarousel(
    items: ImmutableList<ImmutableFeaturedContentItem>,
    onClick: (ImmutableVideoListItem) -> Unit,
) {
    // A page count of Int.MAX_VALUE and a start at page 2000 let the user swipe 2000 pages back
    // and practically without end forward. floorMod maps any page onto the list: with 3 slides,
    // page 2000 is slide 0 and page 1999 is slide 2. items must not be empty, because floorMod by
    // zero throws; HomeListContent only calls this with a non-empty list.
    val pagerState = rememberPagerState(initialPage = 2000) { Int.MAX_VALUE }
    // Keyed on the current page, so a swipe or the automatic step cancels the pending wait and
    // starts a new one with the new slide's delayTime. The animated scroll then changes
    // currentPage, which restarts this effect and keeps the loop going.
    LaunchedEffect(pagerState.currentPage, items) {
        delay(items[Math.floorMod(pagerState.currentPage - 2000, items.size)].delayTime)
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // Below 550 dp there is no spacing and no side padding. At 600 dp each side gets 600 / 5 =
        // 120 dp. At 900 dp each side gets 900 / 3 = 300 dp, which leaves a 300 dp centre page
        // with the neighbouring slides in the padding.
        val wide = maxWidth > 550.dp
        val pageSpacing = if (maxWidth < 550.dp) 0.dp else 16.dp
        val sidePadding = if (maxWidth < 550.dp) 0.dp else maxWidth / if (maxWidth < 800.dp) 5 else 3
        // beyondViewportPageCount = 1 composes one extra page past each side of the visible ones,
        // so the next slide's image starts loading before it scrolls in.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = sidePadding),
            beyondViewportPageCount = 1,
            pageSpacing = pageSpacing,
        ) { page ->
            val featured = items[Math.floorMod(page - 2000, items.size)]
            val transition = if (wide) Modifier.pagerSlideTransition(page, pagerState) else Modifier.pagerFadeTransition(page, pagerState)
            FeaturedSlide(featured, transition) { onClick(featured.item) }
        }
        // Declared after the pager, so the logo draws on top of it.
        Icon(
            painter = painterResource(R.drawable.pellavia),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart).padding(horizontal = 32.dp, vertical = 16.dp).size(80.dp, 20.dp),
            tint = Color.Unspecified,
        )
    }
}

/**
 * One slide: a clickable 16:10 box filled with the cropped poster, with the caption at its bottom.
 * The poster uses posterOriginal and falls back to poster when that is null. The placeholder
 * drawable shows while the image loads and when loading fails.
 */
@Composable
private fun FeaturedSlide(featured: ImmutableFeaturedContentItem, modifier: Modifier, onClick: () -> Unit) {
    val item = featured.item
    Box(modifier.fillMaxWidth().aspectRatio(16f / 10f).clickable(onClick = onClick)) {
        AsyncImage(
            model = item.posterOriginal ?: item.poster,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.ic_content_placeholder),
            error = painterResource(R.drawable.ic_content_placeholder),
            contentScale = ContentScale.Crop,
        )
        // The title is read on a shade that darkens towards the bottom.
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xCC000000))))
                .padding(horizontal = 20.dp, vertical = 16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, fill = false) lets a long title shrink and ellipsize to leave room
                // for the heart, while a short title keeps its own width, so the heart sits right
                // after it.
                Text(item.title, Modifier.weight(1f, fill = false), style = PellaviaTextStyle.Header, maxLines = 2, overflow = TextOverflow.Ellipsis)
                if (featured.isFavorite) {
                    Spacer(Modifier.width(8.dp))
                    Icon(Icons.Filled.Favorite, contentDescription = null, tint = Color(0xFFE00043))
                }
            }
            // listOfNotNull drops missing parts, so no stray separator appears. Year 2019, no
            // country and genre Drama give "2019 · Drama"; with all three null the line is empty.
            Text(
                listOfNotNull(item.year, item.country, item.genre).joinToString(" · "),
                style = PellaviaTextStyle.CardDescription,
                maxLines = 1,
            )
        }
    }
}

/** Grey stand-ins of the rows while the home contents load. */
@Composable
fun SectionsPreview() {
    // Three sections, each a 160 × 18 dp bar over four cards. With 6 dp padding on every side,
    // each 116 × 168 dp card takes 128 × 180 dp.
    val shade = Color(0xFF2D2D2D)
    Column {
        repeat(3) {
            Box(Modifier.padding(horizontal = 20.dp, vertical = 8.dp).size(160.dp, 18.dp).background(shade, RoundedCornerShape(4.dp)))
            Row(Modifier.padding(horizontal = 12.dp)) {
                repeat(4) {
                    Box(Modifier.padding(6.dp).size(116.dp, 168.dp).clip(RoundedCornerShape(6.dp)).background(shade))
                }
            }
        }
    }
}

@Composable
private fun HomeError(onRetry: () -> Unit) {
    // The button only calls onRetry; what the list shows after that depends on the next state.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 64.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.msg_home_error), style = PellaviaTextStyle.StateTitle, textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        Button(onClick = onRetry) {
            Text(stringResource(R.string.msg_retry))
        }
    }
}
