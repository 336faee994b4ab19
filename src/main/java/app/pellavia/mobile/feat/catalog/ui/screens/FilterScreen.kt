/*
 * Renders the catalog filter screen: two sorting chips, one row per filter category and the apply
 * and reset buttons. All data is read from FilterScreenState and every change is sent to
 * CatalogViewModel, so the screen holds no state beyond its scroll positions. The sorting chips
 * send an edited filterRequest through updateFilter at once. Category rows hand off to
 * navigateToFilterSelector. Both bottom buttons call the view model first and only then
 * closeAction.
 */
package app.pellavia.mobile.feat.catalog.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.pellavia.mobile.R
import app.pellavia.mobile.domain.content.model.OrderBy
import app.pellavia.mobile.domain.references.filter.model.FilterType
import app.pellavia.mobile.domain.references.filter.model.toShortString
import app.pellavia.mobile.feat.catalog.model.FilterScreenState
import app.pellavia.mobile.feat.catalog.ui.components.FilterRow
import app.pellavia.mobile.feat.catalog.viewmodel.CatalogViewModel
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.pellavia.mobile.ui.component.Chip

/**
 * The screen redraws when the caller passes a new filterState. Highlighted chips, row labels and
 * the reset badge all come from that parameter, not from values read back from viewModel.
 */
@Composable
fun FilterScreen(
    viewModel: CatalogViewModel,
    filterState: FilterScreenState,
    closeAction: () -> Unit
) {
    // The whole screen scrolls vertically, so the category list and the buttons below it stay
    // reachable however many categories there are.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(64.dp))

        Text(
            text = stringResource(id = R.string.msg_filter_sorting),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 16.dp),
            style = PellaviaTextStyle.SmallDescription
        )
        // This chip row has its own remembered scroll state, separate from the column's, so it
        // scrolls sideways on its own.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Copying filterRequest changes only orderBy and keeps every other filter field. The
            // chip is highlighted when the current orderBy is an OrderBy.Fresh instance, not when
            // it equals a specific value.
            Chip(
                label = stringResource(id = R.string.msg_filter_order_by_data),
                onClick = {
                    viewModel.updateFilter(
                        filterRequest = filterState.filterRequest.copy(
                            orderBy = OrderBy.Fresh()
                        )
                    )
                },
                isEnable = filterState.filterRequest.orderBy is OrderBy.Fresh,
                color = colorResource(id = R.color.extraColor)
            )

            // This chip mirrors the one above for OrderBy.Popularity. Because orderBy holds one
            // value at a time, at most one of the two chips is highlighted.
            Chip(
                label = stringResource(id = R.string.msg_filter_order_by_popularity),
                onClick = {
                    viewModel.updateFilter(
                        filterRequest = filterState.filterRequest.copy(
                            orderBy = OrderBy.Popularity()
                        )
                    )
                },
                isEnable = filterState.filterRequest.orderBy is OrderBy.Popularity,
                color = colorResource(id = R.color.extraColor)
            )
        }

        Text(
            text = stringResource(id = R.string.msg_filter),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 16.dp),
            style = PellaviaTextStyle.SmallDescription
        )

        // Rows appear in the order of categoryList.data, and an empty list shows no rows. A
        // stringResource lookup runs for each row's label.
        filterState.categoryList.data.forEach { item ->
            val label = stringResource(id = item.nameResId)
            // A Rating row shows selectedRating as it stands. Any other type is looked up in
            // selectedItemsByFilterType, and that lookup gives null when the type has no entry. So
            // toShortString takes a nullable receiver, with the "all" string passed as its
            // emptyList text.
            val value =
                when (item.filterType) {
                    is FilterType.Rating -> filterState.selectedRating
                    else -> filterState.selectedItemsByFilterType[item.filterType].toShortString(
                        emptyList = stringResource(id = R.string.msg_filter_all)
                    )
                }

            // Tapping a row opens the selector for that filter type, with the label already
            // resolved here passed as its name.
            FilterRow(
                label = label,
                selectedLabel = value,
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = {
                    viewModel.navigateToFilterSelector(
                        name = label, type = item.filterType
                    )
                },
            )
        }
        // This 100dp gap separates the category rows from the action buttons.
        Spacer(modifier = Modifier.height(100.dp))

        // applyFilter runs before closeAction, so the view model already has the request when the
        // screen is dismissed.
        Button(
            onClick = {
                viewModel.applyFilter()
                closeAction.invoke()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = CircleShape,
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = colorResource(id = R.color.extraColor)
            ),
            content = {
                filterApplyFilterButtonContent()
            },
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Reset clears the filter in the view model and then closes the screen. It does not change
        // the filterState shown here.
        OutlinedButton(
            onClick = {
                viewModel.clearFilter()
                closeAction.invoke()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = CircleShape,
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = colorResource(id = R.color.primaryColor)
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.msg_filter_reset_filter),
                    style = PellaviaTextStyle.TitleNormal
                )
                if (filterState.filtersCount > 0) {
                    // The badge is drawn only when filtersCount is above zero. Modifier order
                    // matters here: the first padding is an outer margin, clip and background then
                    // paint the circle, and the last horizontal padding lies inside it, so the
                    // colored pill is 16dp wider than the digits.
                    Text(
                        text = filterState.filtersCount.toString(),
                        modifier = Modifier
                            .padding(start = 8.dp, top = 2.dp)
                            .align(Alignment.CenterVertically)
                            .clip(CircleShape)
                            .background(
                                color = colorResource(id = R.color.extraColor),
                            )
                            .padding(
                                horizontal = 8.dp,
                            ),
                        style = PellaviaTextStyle.NormalText
                    )
                }
            }
        )

    }

}
