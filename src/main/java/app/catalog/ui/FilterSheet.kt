/*
 * Builds the body of one filter's sheet: a header with a clear action, a height-capped scrolling
 * list of options, and an apply button. Tapping an option sends a ToggleItemIntent to the
 * navigator's catalog store, and the "all" row comes from CatalogListContent with kind 1. Applying
 * is left entirely to the caller's onSelect.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filter.model.CategorySelector
import app.pellavia.mobile.R
import app.search6.ToggleItemIntent
import catalog.component.CatalogNavigator
import filter.FilterItem

/**
 * The choices of one filter: the "all" option, one option per item, and the button that applies
 * the choice. [onSelect] applies it.
 */
@Composable
fun FilterSheet(
    navigator: CatalogNavigator,
    filterState: CategorySelector,
    selection: List<FilterItem>,
    title: String,
    onSelect: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The clear action and the "all" row both build ResultForwardLambda from the same
        // navigator, filter state and 0.
        SheetHeader(
            title, ViewModelActionLambda(navigator, 0),
            stringResource(R.string.msg_filter_clear), ResultForwardLambda(navigator, filterState, 0),
        )
        // The 420 dp cap keeps long option lists scrolling inside the sheet while the apply button
        // stays below them.
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
            item { CatalogListContent(selection, filterState, navigator, 1)() }
            items(filterState.items.size) { index ->
                val option = filterState.items[index] as FilterItem
                // An option counts as checked when selection contains an equal item.
                FilterOptionRow(
                    option.name, selection.contains(option),
                    { navigator.catalogStore.accept(ToggleItemIntent(option, filterState.type, filterState.isSingleSelect)) },
                    Modifier.padding(horizontal = 16.dp), filterState.isSingleSelect,
                )
            }
            // Only lists with fewer than 10 items get the 24 dp trailing space.
            if (filterState.items.size < 10) {
                item { Spacer(Modifier.height(24.dp)) }
            }
        }
        Button(
            onClick = onSelect,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = CircleShape,
        ) {
            Text(stringResource(R.string.msg_filter_apply))
        }
    }
}
