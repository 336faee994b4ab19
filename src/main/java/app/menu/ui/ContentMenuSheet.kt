package app.menu.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.account.ui.AccountScreenContent
import app.account.ui.ActionReference
import app.account.ui.DelayedPresenterLoad
import app.menu.component.ContentMenu

/**
 * The content menu as a modal bottom sheet over the screen, while [menu] is set. When the menu is
 * closed the sheet slides away first: its content is kept for half a second.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentMenuSheet(menu: ContentMenu?) {
    val presenter = remember { mutableStateOf(menu) }
    LaunchedEffect(menu, block = DelayedPresenterLoad(menu, presenter))
    val shown = presenter.value ?: return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (menu == null) {
        LaunchedEffect(Unit) { sheetState.hide() }
    }
    val model = shown.listComponent
    ModalBottomSheet(
        onDismissRequest = ActionReference(shown, 1),
        sheetState = sheetState,
        containerColor = MaterialTheme.colors.surface,
    ) {
        AccountScreenContent(
            account = model.item,
            items = model.actions,
            onBack = ActionReference(shown, 1),
            onOpenDetail = ActionReference(shown, 2),
            onChangeFavorite = ActionReference(shown, 0),
            onRemoveFromHistory = ActionReference(shown, 3),
            onOpenReport = ActionReference(shown, 4),
        )()
    }
}
