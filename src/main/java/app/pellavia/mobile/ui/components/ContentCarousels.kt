/*
 * Draws titled rows of cards: each composable puts a section header above a horizontally scrolling
 * lazy row with one card per list item. The two ContentCarousel overloads are picked by the list's
 * element type (VideoListItem or HistoryItem), while favorites and trailers have their own names.
 * Each card calls the caller's callback with its own item, so the caller decides what a click
 * does. History and favorite rows also pass an optional remove callback and key cards by id, and
 * trailer cards open their link directly.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cards.CardType
import app.catalog.model.VideoListItem
import app.engine.favorites.FavoriteItem
import history.HistoryItem
import home.HomeCard
import app.source.TrailerData

/**
 * Common composable for content carousels with header
 */
@Composable
fun ContentCarousel(
    title: String,
    onHeaderClick: () -> Unit,
    items: List<VideoListItem>,
    modifier: Modifier = Modifier,
    onContentClick: (VideoListItem) -> Unit,
) {
    Column(modifier) {
        // The header click is separate from the card clicks and goes to onHeaderClick.
        SectionHeader(
            modifier = Modifier.padding(vertical = 4.dp),
            title = title,
            onClick = onHeaderClick,
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp),
        ) {
            // No key is given here, so the row tracks each card by its position in the list rather
            // than by the item itself.
            items(
                items = items,
                contentType = { CardType.HOME_CARD.code },
            ) { item ->
                HomeCard(
                    item = item,
                    onClick = { onContentClick(item) },
                )
            }
        }
    }
}

/**
 * An optional onRemoveClick defaulting to null is passed unchanged to every HistoryCard.
 */
@Composable
fun ContentCarousel(
    title: String,
    onHeaderClick: () -> Unit,
    items: List<HistoryItem>,
    modifier: Modifier = Modifier,
    onRemoveClick: ((HistoryItem) -> Unit)? = null,
    onContentClick: (HistoryItem) -> Unit,
) {

    Column(modifier) {
        SectionHeader(
            modifier = Modifier.padding(vertical = 4.dp),
            title = title,
            onClick = onHeaderClick,
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp),
        ) {
            // id must be unique within the list, because a lazy list rejects duplicate keys.
            // A stable key keeps the remaining cards' state when one entry is removed.
            items(
                items = items,
                key = { it.id },
                contentType = { CardType.HISTORY_CARD.code },
            ) { item ->
                HistoryCard(
                    item = item,
                    onRemoveClick = onRemoveClick,
                    onClick = { onContentClick(item) },
                    // A row gives its items no width, so the card sets its own.
                    modifier = Modifier.width(280.dp),
                )
            }
        }
    }
}

/**
 * onRemoveClick is the last parameter here, so a trailing lambda at a call site binds to it, not
 * to onContentClick.
 */
@Composable
fun FavoriteContentCarousel(
    title: String,
    onHeaderClick: () -> Unit,
    items: List<FavoriteItem>,
    modifier: Modifier = Modifier,
    onContentClick: (FavoriteItem) -> Unit,
    onRemoveClick: ((FavoriteItem) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
    ) {
        SectionHeader(
            modifier = Modifier.padding(vertical = 4.dp),
            title = title,
            onClick = onHeaderClick,
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp),
        ) {
            // Same key rule as history: each id may appear only once in the list.
            items(
                items = items,
                key = { it.id },
                contentType = { CardType.HISTORY_CARD.code },
            ) { item ->
                FavoriteCard(
                    item = item,
                    onRemoveClick = onRemoveClick,
                    onClick = { onContentClick(item) },
                    // A row gives its items no width, so the card sets its own.
                    modifier = Modifier.width(280.dp),
                )
            }
        }
    }
}

/**
 * This carousel takes no click callbacks: its header gets no onClick, and card clicks are handled
 * inside.
 */
@Composable
fun TrailerCarousel(
    title: String,
    items: List<TrailerData>,
    modifier: Modifier = Modifier,
) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(modifier) {
        SectionHeader(
            modifier = Modifier.padding(vertical = 4.dp),
            title = title,
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp),
        ) {
            // displayUrl is the key, so no two trailers in the list may share it, while a click
            // opens rawUrl instead.
            items(
                items = items,
                key = { item -> item.displayUrl },
                contentType = { CardType.FULL_WIDTH_CARD.code },
            ) { item ->
                ImageCard(
                    item = item,
                    displaySource = null,
                    onClick = {
                        context.openYoutubeLink(item.rawUrl)
                    },
                )
            }
        }
    }
}
