/*
 * Draws a query field, a progress bar while loading, and a lazy list that starts with a row of
 * category chips once the field has text. Both composables read the search store through
 * rememberSearchState, which maps each state through SearchStateMapper and starts from the store's
 * current state, so the first frame already has data. Typing goes back to the holder through
 * QueryUpdateFunction, and chip clicks go back through SearchClickHandler.
 */
package ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.search.SearchState
import app.search.model.CategoryAnime
import app.search.model.CategoryCartoon
import app.search.model.CategoryFilm
import app.search.model.CategorySerial
import app.search.model.CategoryTelecast
import app.search.model.CategoryUnknown
import app.search.model.SearchCategory
import app.search.ui.DelayedDismissEffect
import app.search.ui.FilterBottomSheetContent
import app.search.ui.ItemSelector
import app.search2.SearchHolder
import app.search3.SearchStateMapper
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map

/**
 * The search screen: the query field, then the remembered searches while the field is empty, or
 * the found titles with their categories.
 */
@Composable
fun SearchScreen(holder: SearchHolder) {
    val state = rememberSearchState(holder)
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, the effect runs once when the screen enters composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) { DelayedDismissEffect(focusRequester, keyboardController) }
    Column(Modifier.fillMaxSize()) {
        // The call builds the field from the current query and the holder's update handler; the
        // trailing () invokes what it returns.
        FilterBottomSheetContent(
            focusRequester,
            Modifier.fillMaxWidth().padding(16.dp),
            keyboardController,
            state.value.query,
            QueryUpdateFunction(holder),
        )()
        if (state.value.isLoading) {
            LinearProgressIndicator(Modifier.fillMaxWidth(), color = MaterialTheme.colors.secondary)
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // An empty field shows the list alone; with text, the category row comes first as its
            // own list item.
            if (state.value.isEmptySearchField) {
                SearchResultsList(state, 0, holder)
            } else {
                item { SearchCategoriesSection(holder) }
                SearchResultsList(state, 1, holder)
            }
        }
    }
}

/**
 * The kinds of the found titles; a click shows only that kind.
 */
@Composable
fun SearchCategoriesSection(callbacks: SearchHolder) {
    val state = rememberSearchState(callbacks)
    // Remembered per holder, so the handler is rebuilt only when another holder is passed in.
    val onSelect = remember(callbacks) { SearchClickHandler(callbacks, 2) }
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys come from the shared selector; Compose's lazy lists reject two items with the same
        // key, so categories must yield distinct keys.
        items(state.value.searchCategories, key = ItemSelector.ITEM_VALUE_SELECTOR as (SearchCategory) -> Any) { category ->
            val selected = state.value.activeCategory.id == category.id
            // Background comes before clickable and padding, so both the pill colour and the touch
            // area cover the 16 by 6 dp padding.
            Text(
                text = stringResource(categoryTitle(category)),
                modifier = Modifier
                    .background(
                        if (selected) MaterialTheme.colors.secondary else MaterialTheme.colors.surface,
                        RoundedCornerShape(50),
                    )
                    .clickable { onSelect(category) }
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

/**
 * The when has no else branch, so a new SearchCategory kind stops compiling until it gets a title
 * here.
 */
private fun categoryTitle(category: SearchCategory): Int = when (category) {
    CategoryAnime -> R.string.msg_type_anime
    CategoryCartoon -> R.string.msg_type_cartoon
    CategoryFilm -> R.string.msg_type_film
    CategorySerial -> R.string.msg_type_serial
    CategoryTelecast -> R.string.msg_type_telecast
    CategoryUnknown -> R.string.msg_type_all
}

@Composable
private fun rememberSearchState(holder: SearchHolder): State<SearchState> {
    // Remembered per holder, so recompositions keep one flow and collectAsState does not restart
    // its collection.
    val states = remember(holder) { holder.searchStore.states.map(SearchStateMapper) }
    return states.collectAsState(SearchStateMapper(holder.searchStore.state))
}
