/*
 * Maps the active child of the navigation stack to its screen composable by type and passes along
 * that child's component. It also supplies a full-screen overlay in the theme background.
 * ChildContent tests ten child types in turn, and a child of none of them renders nothing. Overlay
 * paints the background over the whole area and attaches a clickable set up with enabled false and
 * no indication.
 */
package app.ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.action.AppRoot
import app.action.BannerAction
import app.action.CategoryAction
import app.action.ComponentAction
import app.action.FilterAction
import app.action.OfferAction
import app.action.ProductAction
import app.action.SearchAction
import app.action.SortAction
import app.action.SourceAction
import app.action.ViewAction
import app.catalog.ui.CatalogScreen
import app.content.ui.ContentListScreen
import app.paging.compose.FavoriteListScreen
import app.paging.compose.HistoryListScreen
import app.paging.compose.LibraryScreen
import app.report5.CastScreen
import app.watch.ui.DetailsScreen
import app.ui.actions.AccountRouterContent
import ld.HomeScreen
import ui.search.SearchScreen

/** Shows the screen that matches the active child of the navigation stack. */
@Composable
fun ChildContent(child: AppRoot.Child) {
    // The order of type checks decides which screen wins.
    if (child is ComponentAction) {
        // Each branch relies on the smart cast from its is check to reach the component property
        // of that specific type.
        AccountRouterContent(child.component)
    } else if (child is ProductAction) {
        CatalogScreen(child.component)
    } else if (child is FilterAction) {
        // FilterAction is also the type that NavigationMenuContent marks as home.
        HomeScreen(child.component)
    } else if (child is SortAction) {
        LibraryScreen(child.component)
    } else if (child is BannerAction) {
        // The search screen belongs to BannerAction, a type that the menu groups under catalog.
        SearchScreen(child.component)
    } else if (child is OfferAction) {
        // OfferAction, CategoryAction, SourceAction, ViewAction and SearchAction are not among the
        // types NavigationMenuContent checks.
        ContentListScreen(child.component)
    } else if (child is CategoryAction) {
        DetailsScreen(child.component)
    } else if (child is SourceAction) {
        FavoriteListScreen(child.component)
    } else if (child is ViewAction) {
        HistoryListScreen(child.component)
    } else if (child is SearchAction) {
        // A SearchAction child opens CastScreen, not SearchScreen; SearchScreen is reached only
        // through BannerAction.
        CastScreen(child.component)
    }
}

/** A full-size box in the theme's background colour that takes every click. */
@Composable
fun Overlay() {
    // remember keeps one MutableInteractionSource across recompositions instead of creating a new
    // one each time. With indication set to null, no ripple is drawn on the overlay.
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background, RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = false,
                onClick = {}
            )
    )
}
