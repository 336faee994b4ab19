/*
 * Shows a paged catalog grid with a modal bottom sheet for filters, driven by the view model's
 * state flow and paging flow. The sheet's content switches on the filter screen held in state. The
 * main column picks a loading view, an empty message or the grid from the paging refresh state.
 * Opening and closing go through coroutine lambdas that set the view model's dialog flag and
 * animate the sheet. A one-time effect collects view model events to close the sheet or to forward
 * a system back.
 */
package app.pellavia.mobile.feat.catalog.ui.screens

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import app.pellavia.mobile.R
import app.pellavia.mobile.feat.catalog.model.CatalogScreenEvent
import app.pellavia.mobile.feat.catalog.model.FilterScreen
import app.pellavia.mobile.feat.catalog.ui.components.BottomSheetWithBackButton
import app.pellavia.mobile.feat.catalog.ui.components.BottomSheetWithCloseDialog
import app.pellavia.mobile.feat.catalog.ui.components.CatalogHeader
import app.pellavia.mobile.feat.catalog.ui.components.ContentCard
import app.pellavia.mobile.feat.catalog.viewmodel.CatalogViewModel
import app.catalog.ui.EmptyMessage as EmptyScreen
import app.loading.ProgressIndicator.show as LoadingScreen
import app.pellavia.mobile.utils.createStringWithDivider

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import androidx.compose.foundation.layout.statusBarsPadding

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * onContentClick receives the clicked item's id, and backPressed is called only when the view
 * model emits SystemBack.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
fun CatalogScreen(
    viewModel: CatalogViewModel,
    onContentClick: (Long) -> Unit,
    backPressed: () -> Unit
) {
    val currentContentResult = viewModel.currentContentResult
    // collectAsState recomposes the screen on every state emission, and .value takes the snapshot
    // that this pass renders from.
    val state = viewModel.state.collectAsState().value
    // The wrapper collects the paging flow and exposes loadState and itemCount, which the branches
    // below read on every recomposition.
    val lazyPagingItems = currentContentResult.collectAsLazyPagingItems()
    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded set, the sheet has only hidden and expanded states, so show() opens it
    // fully in one step.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Dismisses the sheet without keeping edits: restoreFilter runs before the hide animation, and
    // the dialog flag is cleared only after hide() returns. The sheet's close button and the
    // CloseDialog event use this path.
    val closeSheetWithRestore: () -> Unit = {
        coroutineScope.launch {
            viewModel.restoreFilter()
            sheetState.hide()
            viewModel.openDialog(false)
        }
    }
    // Used as the filter screen's closeAction; it skips restoreFilter, so the current filter state
    // stays. It also clears the dialog flag before hide() starts rather than after.
    val closeSheet: () -> Unit = {
        coroutineScope.launch {
            viewModel.openDialog(false)
            sheetState.hide()
        }
    }
    // The dialog flag is set to true before show() suspends for the opening animation.
    val openSheet: () -> Unit = {
        coroutineScope.launch {
            viewModel.openDialog(true)
            sheetState.show()
        }
    }

    // The Unit key starts this collector once, when the screen enters composition, and cancels it
    // when the screen leaves. collect suspends for as long as the events flow stays open.
    LaunchedEffect(key1 = Unit) {
        viewModel.events.collect { event ->
            when (event) {
                CatalogScreenEvent.CloseDialog -> {
                    closeSheetWithRestore()
                }
                CatalogScreenEvent.SystemBack -> {
                    backPressed()
                }
            }
        }
    }
    // The sheet content is composed from state even while the sheet is hidden, so it already
    // matches the current filter screen when the sheet opens.
    ModalBottomSheetLayout(
        sheetContent = {
            when (val sheetScreen = state.filterState.filterScreen) {
                is FilterScreen.MainScreen -> {
                    // The close button goes through the restoring path, while the filter screen's
                    // own closeAction keeps the changes.
                    BottomSheetWithCloseDialog(
                        title = stringResource(R.string.msg_filter),
                        onClosePressed = closeSheetWithRestore,
                        content = {
                            FilterScreen(
                                viewModel = viewModel,
                                filterState = state.filterState,
                                closeAction = closeSheet
                            )
                        }
                    )
                }
                is FilterScreen.CategorySelector -> {
                    // The right button clears only this category's type. selectedItems falls back
                    // to an empty list when the map has no entry for that type.
                    BottomSheetWithBackButton(
                        title = sheetScreen.name,
                        rightButtonLabel = stringResource(R.string.msg_filter_clear),
                        onBackPressed = { viewModel.backToMainFilterScreen() },
                        onRightButtonPressed = { viewModel.clearFilterCategory(sheetScreen.type) },
                        content = {
                            FilterCategorySelectorScreen(
                                viewModel = viewModel,
                                filterScreen = sheetScreen,
                                selectedItems = state.filterState.selectedItemsByFilterType[
                                    sheetScreen.type
                                ] ?: emptyList()
                            )
                        }
                    )
                }
                is FilterScreen.RatingScreen -> {
                    // The rating screen gets the whole filterRequest rather than a per-type
                    // selection list.
                    BottomSheetWithBackButton(
                        title = sheetScreen.name,
                        rightButtonLabel = stringResource(R.string.msg_filter_clear),
                        onBackPressed = { viewModel.backToMainFilterScreen() },
                        onRightButtonPressed = { viewModel.clearFilterCategory(sheetScreen.type) },
                        content = {
                            FilterRatingScreen(
                                viewModel = viewModel,
                                filterRequest = state.filterState.filterRequest
                            )
                        }
                    )
                }
                else -> {}
            }
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        sheetBackgroundColor = colorResource(id = R.color.primaryColor),
        scrimColor = Color.Black.copy(alpha = 0.8f)
    ) {
        // The header stays above whichever of the three content branches is chosen.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The dot appears once at least one filter is counted, for example when filtersCount
            // is 1.
            CatalogHeader(
                title = stringResource(R.string.menu_item_catalog),
                onFilterClick = openSheet,
                withDot = state.filterState.filtersCount > 0
            )
            // Branch order matters: a refresh in progress shows the loading view even if items
            // from an earlier load exist.
            when {
                lazyPagingItems.loadState.refresh is LoadState.Loading -> {
                    LoadingScreen()
                }
                // The empty message needs all three conditions. For example, with refresh
                // NotLoading and zero items but append not at its end, the grid branch is taken
                // instead.
                lazyPagingItems.loadState.refresh is LoadState.NotLoading &&
                    lazyPagingItems.loadState.append.endOfPaginationReached &&
                    lazyPagingItems.itemCount < 1 -> {
                    EmptyScreen(
                        stringResource(R.string.msg_catalog_empty_not_found),
                        stringResource(R.string.msg_catalog_empty_not_found_desc)
                    )
                }
                else -> {
                    // Adaptive cells fit as many columns of at least 100dp as the width allows. On
                    // a 360dp screen, 328dp remains after the 16dp side padding, which gives 3
                    // columns of about 109dp each.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(minSize = 100.dp),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // Reading lazyPagingItems[index] lets paging load more data near the end
                        // of the list. A null placeholder leaves its cell empty.
                        items(lazyPagingItems.itemCount) { index ->
                            lazyPagingItems[index]?.let {
                                // Each card builds its own image request from the poster, and its
                                // description joins genre and year with " • ".
                                ContentCard(
                                    image = rememberImagePainter(
                                        request = ImageRequest.Builder(LocalContext.current)
                                            .data(data = it.poster)
                                            .build(),
                                        imageLoader = LocalImageLoader.current
                                    ),
                                    title = it.title,
                                    description = createStringWithDivider(" • ", it.genre, it.year),
                                    onClick = { onContentClick(it.id) },
                                    modifier = Modifier.align(Alignment.CenterHorizontally)
                                )
                            }
                        }
                        // These checks read the source load states, while the branch above reads
                        // the combined refresh state.
                        lazyPagingItems.apply {
                            // One extra cell for each load type that is still loading
                            if (loadState.source.refresh is LoadState.Loading) {
                                item(content = catalogLoadingItem)
                            }
                            if (loadState.source.prepend is LoadState.Loading) {
                                item(content = catalogLoadingItem)
                            }
                            if (loadState.source.append is LoadState.Loading) {
                                // The extra cells are emitted after all item cells, so the append
                                // indicator appears at the bottom of the grid.
                                item(content = catalogLoadingItem)
                            }
                        }
                    }
                }
            }
        }
    }
}
