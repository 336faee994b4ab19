/*
 * Shows a two-tab screen that switches between a favorites list and a viewing-history list. One
 * pager state drives both the tab row and the horizontal pager, so tapping a tab scrolls the pager
 * and swiping the pager changes the selected tab. The nullable states and click callbacks are
 * passed unchanged to FavoriteScreen and HistoryScreen.
 */
package app.pellavia.mobile.feat.history.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.pellavia.mobile.R
import app.engine.favorites.FavoriteItem as FavoriteItemDTO
import app.pellavia.mobile.domain.history.model.HistoryItemDTO
import app.pellavia.mobile.feat.favorite.model.FavoriteScreenState
import app.pellavia.mobile.feat.history.model.HistoryScreenState
import app.pellavia.mobile.ui.PellaviaTextStyle

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState

import kotlinx.coroutines.launch

/**
 * The history long-click defaults to a no-op, so callers without long-press handling can leave it
 * out.
 */
@Composable
fun PersonalWatchListScreen(
    favoriteState: FavoriteScreenState?,
    historyState: HistoryScreenState?,
    onFavoriteClick: (FavoriteItemDTO) -> Unit,
    onHistoryClick: (HistoryItemDTO) -> Unit,
    onHistoryLongClick: (HistoryItemDTO) -> Unit = {},
) {
    // Tab clicks are not suspending but animateScrollToPage is, so they launch into this
    // composition-bound scope, whose jobs are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // List order fixes the page indices: index 0 is favorites and 1 is history, matching the
    // branches in the pager below.
    val menuItems = mutableListOf(
        stringResource(id = R.string.menu_item_favorite),
        stringResource(id = R.string.menu_item_history),
    )
    // The page count is read from the title list, so it stays at two; a new title without a
    // matching branch would show an empty page.
    val pagerState = rememberPagerState { menuItems.size }
    Column(
        modifier = Modifier.statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The indicator and divider are empty, so only each Tab's selected flag marks the current
        // page.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = colorResource(id = R.color.primaryColor),
            contentColor = Color.White,
            indicator = {},
            divider = {},
        ) {
            menuItems.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // Scrolls with animation instead of jumping, and the tab highlight
                            // follows the pager's current page.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    text = {
                        Text(
                            text = title,
                            style = PellaviaTextStyle.Header,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                )
            }
        }

        // The line is indented 24dp from the start edge.
        Divider(
            color = colorResource(id = R.color.lines_color),
            startIndent = 24.dp,
        )
        // Any index other than 0 or 1 falls through the when and draws nothing.
        HorizontalPager(
            state = pagerState,
        ) { index ->
            when(index) {
                0 -> FavoriteScreen(
                    state = favoriteState,
                    onFavoriteClick = onFavoriteClick
                )
                1 -> HistoryScreen(
                    state = historyState,
                    onHistoryClick = onHistoryClick,
                    onHistoryLongClick = onHistoryLongClick,
                )
            }
        }
    }
}
