/*
 * Draws the catalogue tab and its filter sheet. CatalogScreen reads the stack for the paged
 * catalogue and the dialog slot for the sheet. The slot child decides whether the modal sheet is
 * shown or hidden, and hiding the sheet by gesture reports back to the filter navigator.
 * FilterContent picks one of three sheet pages from the navigator's filter state, and each choice
 * made there goes to the navigator's catalogStore as an intent or effect. The sheet header, option
 * rows and empty message are internal, so other files of the module can use them.
 */
package app.catalog.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RangeSlider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.catalog.component.CatalogRoot
import app.filter.model.CategorySelector
import app.filter.model.FilterState
import app.filter.model.RatingScreen
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.search6.CategoryValue
import app.search6.RatingRangeIntent
import app.search6.RemoveTypeEffect
import app.source.ImdbSource
import app.source.KpSource
import app.source.ShikimoriSource
import catalog.FilterItem
import catalog.InactiveFilterItem
import catalog.component.CatalogNavigator
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import common.MovilyTextButton
import filter.RatingFilter

/**
 * The catalogue tab: the paged catalogue with its search field and filter button, and the filter
 * sheet over it while the dialog slot is Active.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CatalogScreen(component: CatalogRoot) {
    // dialog.child is null while the slot is empty, so sheet may be null here.
    val stack by component.stack.subscribeAsState()
    val dialog by component.dialog.subscribeAsState()
    val main = stack.active.instance.component
    val sheet = dialog.child?.instance
    // The sheet state keeps the confirmValueChange lambda from its first composition. Reading the
    // sheet through rememberUpdatedState lets that lambda see the current child rather than the
    // one it was created with.
    val currentSheet by rememberUpdatedState(sheet)
    // A sheet hidden by a swipe or a tap outside closes the filter the way back does.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { value ->
            if (value == ModalBottomSheetValue.Hidden) (currentSheet as? FilterItem)?.component?.onBackPressed()
            true
        },
        skipHalfExpanded = true,
    )
    // Runs again whenever the slot child changes: a FilterItem slides the sheet up, and any other
    // child, or none, slides it down.
    LaunchedEffect(sheet) {
        if (sheet is FilterItem) sheetState.show() else sheetState.hide()
    }
    // The inactive child keeps its navigator, so the sheet still has its content while it hides.
    val navigator = (sheet as? FilterItem)?.component ?: (sheet as? InactiveFilterItem)?.component
    // When there is no navigator at all, the sheet holds only a 1 dp spacer.
    ModalBottomSheetLayout(
        sheetContent = {
            if (navigator != null) FilterContent(navigator) else Spacer(Modifier.height(1.dp))
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        sheetBackgroundColor = MaterialTheme.colors.surface,
        scrimColor = Color.Black.copy(alpha = 0.8f),
    ) {
        // Collecting the paging flow here ties the loaded pages to this composition; the same
        // items and grid state go to the list content below.
        val items = main.pagingData.collectAsLazyPagingItems()
        val gridState = rememberLazyGridState()
        // Starts true, so the filter button is visible before the first scroll. The LaunchedEffect
        // keyed on gridState hands the grid state and this flag to SearchCollector, and cancels
        // the collection when the composable leaves.
        val isScrollingUp = remember { mutableStateOf(true) }
        LaunchedEffect(gridState) { SearchCollector(gridState, isScrollingUp).collect() }
        Scaffold(
            backgroundColor = MaterialTheme.colors.background,
            floatingActionButton = {
                // The filter button shows while the list is not scrolled further down.
                AnimatedVisibility(isScrollingUp.value) {
                    ExtendedFloatingActionButton(
                        text = { FilterButton.LABEL() },
                        onClick = ActionReference(main, 1),
                        icon = { FilterIcon.INSTANCE() },
                        backgroundColor = MaterialTheme.colors.secondary,
                    )
                }
            },
        ) { padding ->
            CatalogListContent(items, gridState, main, 0)(padding)
        }
    }
}

/**
 * Content of the filter sheet: the filter list, the choices of one filter, or the rating range.
 */
@Composable
fun FilterContent(navigator: CatalogNavigator) {
    val state by navigator.state.subscribeAsState()
    val filterState = state.filterState
    // Subscribing to the navigator's state recomposes the sheet on every filter change. A
    // CategorySelector shows its choices with that type's selected items (an empty list when there
    // are none), and its trailing lambda sends RemoveTypeEffect for the shown type to the store. A
    // RatingScreen shows the range page, and anything else shows the filter list.
    when (val screen = filterState.filterScreen) {
        is CategorySelector -> FilterSheet(
            navigator, screen, filterState.selectedItemsByFilterType[screen.type].orEmpty(), screen.name,
        ) { navigator.catalogStore.accept(RemoveTypeEffect(screen.type)) }
        is RatingScreen -> RatingContent(navigator, screen, filterState)
        else -> FilterListContent(navigator, filterState)
    }
}

/** The filter list: one row per filter with what it holds, and the reset button. */
@Composable
private fun FilterListContent(navigator: CatalogNavigator, filterState: FilterState) {
    Column(Modifier.fillMaxWidth()) {
        // The list page passes no label and no action, so its header has only the back arrow and
        // the title.
        SheetHeader(stringResource(R.string.msg_filter), ActionReference(navigator, 0), null, null)
        val allItems = stringResource(R.string.msg_filter_all)
        // Each category becomes one row. Its label is also the title of its choices.
        filterState.categoryList.data.forEach { item ->
            val label = stringResource(item.nameResId)
            // The rating row shows selectedRating as it is. Every other row joins the names of its
            // selected items with ", ", so picks named A and B read "A, B", and no pick reads the
            // "all" text.
            val value = if (item.filterType == RatingFilter.instance) {
                filterState.selectedRating
            } else {
                filterState.selectedItemsByFilterType[item.filterType].orEmpty()
                    .joinToString { it.name }.ifEmpty { allItems }
            }
            Row(
                Modifier.fillMaxWidth()
                    .clickable { navigator.catalogStore.accept(CategoryValue(label, item.filterType)) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(label, style = PellaviaTextStyle.NormalText)
                Text(value, style = PellaviaTextStyle.SmallDescription, textAlign = TextAlign.End)
            }
        }
        Spacer(Modifier.height(24.dp))
        // Clears every filter; the badge shows how many are active.
        OutlinedButton(
            onClick = ViewModelActionLambda(navigator, 7),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
            shape = CircleShape,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.onSurface),
        ) {
            Text(stringResource(R.string.msg_filter_reset_filter))
            // With no active filter the button shows only its label. CountBadge gets the button's
            // row scope and returns the composable called here.
            if (filterState.filtersCount > 0) {
                CountBadge(filterState.filtersCount, this, 0xFFE53935)()
            }
        }
    }
}

/** The rating filter: the rating source and the range, applied by the button. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RatingContent(navigator: CatalogNavigator, screen: RatingScreen, filterState: FilterState) {
    // The slider starts from the stored request. A missing first value gives 0 and a missing
    // second gives 10, so ["6"] becomes 6.0..10.0. Because it is keyed on ratings, the local range
    // resets whenever the stored ratings change.
    val ratings = filterState.filterRequest.ratings
    var range by remember(ratings) {
        mutableStateOf(ratings.getOrElse(0) { "0" }.toFloat()..ratings.getOrElse(1) { "10" }.toFloat())
    }
    Column(Modifier.fillMaxWidth()) {
        // Unlike the list page, this header has a clear action on the right.
        SheetHeader(
            screen.name, ViewModelActionLambda(navigator, 1),
            stringResource(R.string.msg_filter_clear), ViewModelActionLambda(navigator, 2),
        )
        val ratingBy = filterState.filterRequest.ratingBy
        // The three sources are single-choice rows. Each row is marked by the type of ratingBy,
        // and each tap goes through its own navigator action.
        FilterOptionRow("IMDB", ratingBy is ImdbSource, ViewModelActionLambda(navigator, 3), Modifier.padding(horizontal = 16.dp), true)
        FilterOptionRow("Кинопоиск", ratingBy is KpSource, ViewModelActionLambda(navigator, 4), Modifier.padding(horizontal = 16.dp), true)
        FilterOptionRow("Shikimori", ratingBy is ShikimoriSource, ViewModelActionLambda(navigator, 5), Modifier.padding(horizontal = 16.dp), true)
        // The label truncates the floats, so 6.0..10.0 reads "6 – 10".
        Text(
            "${range.start.toInt()} – ${range.endInclusive.toInt()}",
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = PellaviaTextStyle.NormalText,
        )
        // Nine steps between 0 and 10 give eleven stops, one per whole number. Moving the thumbs
        // changes only the local range; the store sees nothing until the button below is tapped.
        RangeSlider(
            value = range,
            onValueChange = { range = it },
            valueRange = 0f..10f,
            steps = 9,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Only this tap hands the range to the store, as one RatingRangeIntent carrying both ends.
        Button(
            onClick = { navigator.catalogStore.accept(RatingRangeIntent(range)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = CircleShape,
        ) {
            Text(stringResource(R.string.msg_filter_apply))
        }
    }
}

/** Title row of the filter sheet: a back arrow, the title and an optional action on the right. */
@Composable
internal fun SheetHeader(title: String, onBack: () -> Unit, actionLabel: String?, onAction: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(painterResource(R.drawable.ic_fluent_arrow), contentDescription = null)
        }
        Text(title, Modifier.weight(1f), style = PellaviaTextStyle.SmallTitle)
        // Both the label and the action must be present; either one alone shows nothing on the
        // right.
        if (actionLabel != null && onAction != null) {
            MovilyTextButton(actionLabel, onAction)
        }
    }
}

/** One choice of a filter: a radio button for a single choice, a check box for several. */
@Composable
internal fun FilterOptionRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSingleSelect: Boolean,
) {
    // The whole row and the control itself both call onClick, so a tap anywhere on the row has the
    // same effect.
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isSingleSelect) {
            RadioButton(selected = selected, onClick = onClick)
        } else {
            // The new checked value is ignored; what the box shows always comes from selected,
            // which the caller supplies.
            Checkbox(checked = selected, onCheckedChange = { onClick() })
        }
        Text(text, Modifier.padding(start = 8.dp), style = PellaviaTextStyle.NormalText)
    }
}

/** Title and description of an empty catalogue, centred. */
@Composable
internal fun EmptyMessage(title: String, description: String) {
    // The box fills its parent and centres the column both ways; the side padding keeps long text
    // off the edges.
    Box(Modifier.fillMaxSize().padding(horizontal = 32.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, style = PellaviaTextStyle.StateTitle, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text(description, style = PellaviaTextStyle.NormalText, textAlign = TextAlign.Center)
        }
    }
}
