package app.catalog.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * List item that only adds vertical space.
 */
class ItemSpacer {

    /**
     * This emits a 100-high spacer.
     */
    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(100.dp))
    }

    companion object {
        @JvmField
        val INSTANCE = ItemSpacer()
    }
}
