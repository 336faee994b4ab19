/*
 * Shows a picker for one filter category: a scrollable list with an "all" row and one row per item
 * in filterScreen.items, followed by an apply button. Each tap goes to CatalogViewModel together
 * with filterScreen.type. Which rows look selected comes only from selectedItems, so the list
 * redraws with a new selection only after the caller passes an updated list.
 */
package app.pellavia.mobile.feat.catalog.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.pellavia.mobile.R
import filter.FilterItem
import app.pellavia.mobile.feat.catalog.model.FilterScreen
import app.catalog.ui.FilterOptionRow as SingleRow
import app.pellavia.mobile.feat.catalog.viewmodel.CatalogViewModel

@Composable
fun FilterCategorySelectorScreen(
    viewModel: CatalogViewModel,
    filterScreen: FilterScreen.CategorySelector,
    selectedItems: List<FilterItem>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(64.dp))

        // The weight gives the list the height left over after the spacer and button are measured,
        // so the button stays below the list however many rows there are. Since this is the only
        // weighted child, the value 2f itself does not change its size.
        LazyColumn(Modifier.weight(2f)) {
            item {
                // This row shows as selected exactly when selectedItems is empty. Tapping it asks
                // the view model to clear the category instead of selecting any item.
                SingleRow(
                    text = stringResource(R.string.msg_filter_all),
                    selected = selectedItems.isEmpty(),
                    onClick = { viewModel.clearFilterCategory(filterScreen.type) },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isSingleSelect = filterScreen.isSingleSelect,
                )
            }
            // Selection is checked with contains, so it relies on FilterItem equality between
            // selectedItems and filterScreen.items.
            items(filterScreen.items.size) { index ->
                val item = filterScreen.items[index]
                SingleRow(
                    text = item.name,
                    selected = selectedItems.contains(item),
                    onClick = {
                        viewModel.selectCategoryItem(
                            item,
                            filterScreen.type,
                            filterScreen.isSingleSelect
                        )
                    },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isSingleSelect = filterScreen.isSingleSelect
                )
            }

            // With 9 items the categorySpacerItem entry is appended after the rows. With 10 or
            // more it is left out.
            if (filterScreen.items.size < 10) {
                item(content = categorySpacerItem)
            }
        }

        // Only the category type is sent on apply. The button passes no selection of its own.
        Button(
            onClick = {
                viewModel.applyCategory(filterScreen.type)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = CircleShape,
            colors = ButtonDefaults.textButtonColors(
                colorResource(R.color.extraColor)
            ),
            content = categoryApplyButtonContent
        )
    }
}
