package app.ui.scaffold

import app.action.BannerAction
import app.action.ComponentAction
import app.action.FilterAction
import app.action.ObjectRef
import app.action.ProductAction
import app.action.ScreenHandle
import app.action.SortAction
import app.modifiers.LayoutModifiers
import app.pellavia.mobile.R
import app.navbar.NavigationBarItems
import app.resources.ResourceHelpers
import app.screens.ScreenComposables
import app.util.ComposeHelpers
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import layouts.NavigationBarScope
import layouts.RatingEffect
import runtime.Composer
import runtime.ComposerImpl
import combinator.ModifierCompanion

/** Items of the navigation rail (id 0) or of the bottom navigation bar (any other id). */
class NavigationMenuContent(
    @JvmField val activeScreen: ObjectRef,
    @JvmField val navigator: ScreenHandle,
    @JvmField val id: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Arguments are (scope, composer, changed flags). Id 0 builds rail items and any other id
     * builds bar items, and the two modes cast the scope to different types.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val modifier = ModifierCompanion
        when (id) {
            0 -> {
                val scope = p1 as RatingEffect
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Bits 0xe carry the scope's change state. When the caller left them unset, ask
                // the composer: 4 means the scope changed, 2 that it did not.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (!(composer as ComposerImpl).changed(scope)) 2 else 4)
                }
                // Nothing changed and the composer may skip: leave the group as it is
                if ((changed and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Each item's selection depends only on the type of the active stack child.
                    // The catalog item is selected for both ProductAction and BannerAction.
                    val homeSelected = activeScreen is FilterAction
                    // Rail click handlers alternate between NavigationItemClick and
                    // NavigationTabClick, each with ids 0 and 1. The bar below uses
                    // NavigationTabClick with ids 2 to 5 instead.
                    val onHomeClick = NavigationItemClick(navigator, 0)
                    val homeLabel = ResourceHelpers.stringResource(R.string.menu_item_home, composer)
                    // Tags match the bar items, so a lookup by tag finds the same item in either
                    // layout.
                    val homeModifier = ComposeHelpers.withTestTag(modifier, "nav:home")
                    // Keeps the scope bits from the caller and ORs in fixed flags for the other
                    // arguments. It is computed once and shared by all four items.
                    val itemChanged = (changed and 0xe) or 0x36c00
                    ScreenComposables.NavigationRailItem(scope, homeSelected, onHomeClick, R.drawable.ic_fluent_home_24_filled,
                        R.drawable.ic_fluent_home_24_filled, homeModifier, 0L, 0L, homeLabel, composer, itemChanged, 96)
                    val catalogSelected = activeScreen is ProductAction || activeScreen is BannerAction
                    val onCatalogClick = NavigationTabClick(navigator, 0)
                    val catalogLabel = ResourceHelpers.stringResource(R.string.menu_item_catalog, composer)
                    ScreenComposables.NavigationRailItem(scope, catalogSelected, onCatalogClick, R.drawable.ic_fluent_board,
                        R.drawable.ic_fluent_board, ComposeHelpers.withTestTag(modifier, "nav:catalog"), 0L, 0L, catalogLabel, composer,
                        itemChanged, 96)
                    val librarySelected = activeScreen is SortAction
                    val onLibraryClick = NavigationItemClick(navigator, 1)
                    val libraryLabel = ResourceHelpers.stringResource(R.string.menu_item_history, composer)
                    ScreenComposables.NavigationRailItem(scope, librarySelected, onLibraryClick, R.drawable.ic_fluent_library,
                        R.drawable.ic_fluent_library, ComposeHelpers.withTestTag(modifier, "nav:library"), 0L, 0L, libraryLabel,
                        composer, itemChanged, 96)
                    val otherSelected = activeScreen is ComponentAction
                    val onOtherClick = NavigationTabClick(navigator, 1)
                    val otherLabel = ResourceHelpers.stringResource(R.string.menu_item_other, composer)
                    ScreenComposables.NavigationRailItem(scope, otherSelected, onOtherClick, R.drawable.ic_fluent_settings,
                        R.drawable.ic_fluent_settings, ComposeHelpers.withTestTag(modifier, "nav:other"), 0L, 0L, otherLabel,
                        composer, itemChanged, 96)
                    // Weighted 1 and placed after the four items, so it takes whatever space the
                    // rail has left.
                    androidx.compose.foundation.layout.a.b(LayoutModifiers.weight(scope, modifier, 1.0f), composer)
                }
            }
            else -> {
                val scope = p1 as NavigationBarScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    // Same check as for the rail written the other way round: a changed scope sets
                    // 4, an unchanged one sets 2.
                    changed = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                // Nothing changed and the composer may skip: leave the group as it is
                if ((changed and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Selection rules match the rail, so both layouts highlight the same item for
                    // a given child.
                    val homeSelected = activeScreen is FilterAction
                    val onHomeClick = NavigationTabClick(navigator, 2)
                    val homeLabel = ResourceHelpers.stringResource(R.string.menu_item_home, composer)
                    val homeModifier = ComposeHelpers.withTestTag(modifier, "nav:home")
                    val itemChanged = (changed and 0xe) or 0x36c00
                    NavigationBarItems.NavigationBarItem(scope, homeSelected, onHomeClick, R.drawable.ic_fluent_home_24_filled,
                        R.drawable.ic_fluent_home_24_filled, homeModifier, 0L, 0L, homeLabel, composer, itemChanged, 96)
                    val catalogSelected = activeScreen is ProductAction || activeScreen is BannerAction
                    val onCatalogClick = NavigationTabClick(navigator, 3)
                    val catalogLabel = ResourceHelpers.stringResource(R.string.menu_item_catalog, composer)
                    NavigationBarItems.NavigationBarItem(scope, catalogSelected, onCatalogClick, R.drawable.ic_fluent_board,
                        R.drawable.ic_fluent_board, ComposeHelpers.withTestTag(modifier, "nav:catalog"), 0L, 0L, catalogLabel, composer,
                        itemChanged, 96)
                    val librarySelected = activeScreen is SortAction
                    val onLibraryClick = NavigationTabClick(navigator, 4)
                    val libraryLabel = ResourceHelpers.stringResource(R.string.menu_item_history, composer)
                    NavigationBarItems.NavigationBarItem(scope, librarySelected, onLibraryClick, R.drawable.ic_fluent_library,
                        R.drawable.ic_fluent_library, ComposeHelpers.withTestTag(modifier, "nav:library"), 0L, 0L, libraryLabel,
                        composer, itemChanged, 96)
                    val otherSelected = activeScreen is ComponentAction
                    val onOtherClick = NavigationTabClick(navigator, 5)
                    val otherLabel = ResourceHelpers.stringResource(R.string.menu_item_other, composer)
                    NavigationBarItems.NavigationBarItem(scope, otherSelected, onOtherClick, R.drawable.ic_fluent_settings,
                        R.drawable.ic_fluent_settings, ComposeHelpers.withTestTag(modifier, "nav:other"), 0L, 0L, otherLabel,
                        composer, itemChanged, 96)
                }
            }
        }
    }
}
