/*
 * Holds a menu item, its action list and five callbacks, and when invoked as a composable renders
 * ItemActionMenu with all of them, passing the item as accountMenuItem.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import app.item.ItemAction
import app.menu.model.ContentMenuItem
import app.menu.ui.ItemActionMenu
import kotlinx.collections.immutable.ImmutableList

class AccountScreenContent(
    val account: ContentMenuItem,
    val items: ImmutableList<ItemAction>,
    val onBack: () -> Unit,
    val onOpenDetail: () -> Unit,
    val onChangeFavorite: () -> Unit,
    val onRemoveFromHistory: () -> Unit,
    val onOpenReport: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each callback is forwarded unchanged; this class adds no state or logic of its own.
        ItemActionMenu(
            accountMenuItem = account,
            items = items,
            onBack = onBack,
            onOpenDetail = onOpenDetail,
            onChangeFavorite = onChangeFavorite,
            onRemoveFromHistory = onRemoveFromHistory,
            onOpenReport = onOpenReport
        )
    }
}
