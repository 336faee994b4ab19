/*
 * Provides sheet header content that shows the default Material 3 drag handle.
 */
package app.pellavia.mobile.ui.modalsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The row takes the full width and uses Center arrangement, so the handle sits horizontally
 * centered in the sheet column.
 */
private val ModalSheetFillContent: @Composable ColumnScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        BottomSheetDefaults.DragHandle()
    }
}
