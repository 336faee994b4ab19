/*
 * Renders the four top-level destinations, home, catalog, library and other, either as a side
 * navigation rail or as a bottom navigation bar, chosen by id. Each item's selected flag comes
 * from a type check on the active screen reference. Each click handler is an object built from the
 * navigator and an integer, so the composable keeps no state of its own. The highlight follows
 * whatever reference the caller passes on each recomposition.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.NavigationRail
import androidx.compose.material.NavigationRailItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.action.BannerAction
import app.action.ComponentAction
import app.action.FilterAction
import app.action.ObjectRef
import app.action.ProductAction
import app.action.ScreenHandle
import app.action.SortAction
import app.pellavia.mobile.R

/** Items of the navigation rail (id 0) or of the bottom navigation bar (any other id). */
@Composable
fun NavigationMenuContent(
    activeScreen: ObjectRef,
    navigator: ScreenHandle,
    id: Int
) {
    // The bare Modifier companion is the shared base; each testTag call and the spacer's weight
    // build a new chain from it, so no item inherits another item's tag.
    val modifier = Modifier
    // Only 0 picks the rail; any other value, including negatives, falls to the bottom bar. For
    // example, id 1 and id -3 both render BottomNavigation.
    when (id) {
        0 -> NavigationRail {
            // Each selected flag is worked out separately. A reference that matches none of the
            // checked types, such as an OfferAction, leaves every item unselected.
            val homeSelected = activeScreen is FilterAction
            // Rail click handlers alternate between HomeLibraryNavRef and NavigationClickRef,
            // each with ids 0 and 1. The bar below uses NavigationClickRef with ids 2 to 5
            // instead.
            // Tags match the bar items, so a lookup by tag finds the same item in either
            // layout.
            NavigationRailItem(
                selected = homeSelected,
                onClick = HomeLibraryNavRef(navigator, 0),
                icon = { Icon(painterResource(R.drawable.ic_fluent_home_24_filled), null) },
                modifier = modifier.testTag("nav:home"),
                label = { Text(stringResource(R.string.menu_item_home)) },
            )
            // Catalog covers two types. BannerAction is the type ChildContent renders as
            // SearchScreen, so the catalog item stays highlighted while search is shown.
            val catalogSelected = activeScreen is ProductAction || activeScreen is BannerAction
            NavigationRailItem(
                selected = catalogSelected,
                onClick = NavigationClickRef(navigator, 0),
                icon = { Icon(painterResource(R.drawable.ic_fluent_board), null) },
                modifier = modifier.testTag("nav:catalog"),
                label = { Text(stringResource(R.string.menu_item_catalog)) },
            )
            // The library item is tied to SortAction, which ChildContent renders as LibraryScreen,
            // while its label comes from the menu_item_history string.
            val librarySelected = activeScreen is SortAction
            NavigationRailItem(
                selected = librarySelected,
                onClick = HomeLibraryNavRef(navigator, 1),
                icon = { Icon(painterResource(R.drawable.ic_fluent_library), null) },
                modifier = modifier.testTag("nav:library"),
                label = { Text(stringResource(R.string.menu_item_history)) },
            )
            // ComponentAction is the type ChildContent renders through AccountRouterContent.
            val otherSelected = activeScreen is ComponentAction
            NavigationRailItem(
                selected = otherSelected,
                onClick = NavigationClickRef(navigator, 1),
                icon = { Icon(painterResource(R.drawable.ic_fluent_settings), null) },
                modifier = modifier.testTag("nav:other"),
                label = { Text(stringResource(R.string.menu_item_other)) },
            )
            // NavigationRail lays items out in a column, so a weight of 1 lets this spacer take
            // the leftover height below the last item and keeps the four items packed at the top.
            Spacer(modifier.weight(1.0f))
        }
        else -> BottomNavigation {
            // The selection checks repeat the rail's exactly, so switching between the two layouts
            // keeps the same destination highlighted.
            val homeSelected = activeScreen is FilterAction
            BottomNavigationItem(
                selected = homeSelected,
                onClick = NavigationClickRef(navigator, 2),
                icon = { Icon(painterResource(R.drawable.ic_fluent_home_24_filled), null) },
                modifier = modifier.testTag("nav:home"),
                label = { Text(stringResource(R.string.menu_item_home)) },
            )
            // As in the rail, both ProductAction and BannerAction mark catalog, so the search
            // screen highlights catalog here too.
            val catalogSelected = activeScreen is ProductAction || activeScreen is BannerAction
            BottomNavigationItem(
                selected = catalogSelected,
                onClick = NavigationClickRef(navigator, 3),
                icon = { Icon(painterResource(R.drawable.ic_fluent_board), null) },
                modifier = modifier.testTag("nav:catalog"),
                label = { Text(stringResource(R.string.menu_item_catalog)) },
            )
            val librarySelected = activeScreen is SortAction
            BottomNavigationItem(
                selected = librarySelected,
                onClick = NavigationClickRef(navigator, 4),
                icon = { Icon(painterResource(R.drawable.ic_fluent_library), null) },
                modifier = modifier.testTag("nav:library"),
                label = { Text(stringResource(R.string.menu_item_history)) },
            )
            // The items keep the rail's order: home, catalog, library, other.
            val otherSelected = activeScreen is ComponentAction
            BottomNavigationItem(
                selected = otherSelected,
                onClick = NavigationClickRef(navigator, 5),
                icon = { Icon(painterResource(R.drawable.ic_fluent_settings), null) },
                modifier = modifier.testTag("nav:other"),
                label = { Text(stringResource(R.string.menu_item_other)) },
            )
        }
    }
}
