/*
 * Shows the history screen from a nullable state, either as an empty-state message or as a lazily
 * built list of cards. Taps and long presses on a card hand that card's item to the caller's
 * callbacks.
 */
package app.pellavia.mobile.feat.history.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.pellavia.mobile.R
import app.pellavia.mobile.domain.history.model.HistoryItemDTO
import app.pellavia.mobile.feat.history.model.HistoryScreenState
import app.pellavia.mobile.feat.history.ui.components.HistoryCard
import app.catalog.ui.EmptyMessage as EmptyScreen

/**
 * The long-press callback defaults to a no-op, so callers may omit it.
 */
@Composable
fun HistoryScreen(
    state: HistoryScreenState?,
    onHistoryClick: (HistoryItemDTO) -> Unit,
    onHistoryLongClick: (HistoryItemDTO) -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // This when has no else branch, so a null state or any other state leaves the column
        // blank.
        when {
            // The state is compared by equality rather than by type, so this branch matches only a
            // value equal to EmptyHistoryList.
            state == HistoryScreenState.EmptyHistoryList -> {
                EmptyScreen(
                    stringResource(R.string.history_empty_title),
                    stringResource(R.string.history_empty_subtitle)
                )
            }

            // The type check smart-casts state, which is what allows result to be read below.
            state is HistoryScreenState.HistoryResultList -> {
                LazyColumn {
                    // Keying by id keeps each card's composition tied to its item when the list
                    // changes; duplicate ids make LazyColumn throw.
                    items(
                        items = state.result,
                        key = { historyItem -> historyItem.id }
                    ) { history ->
                        HistoryCard(
                            item = history,
                            onClick = { onHistoryClick(it) },
                            onLongPress = { onHistoryLongClick(it) }
                        )
                    }
                }
            }
        }
    }
}
