package ld

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ui.UiUtils

/**
 * A single object, so every use shares the same instance.
 */
object ItemRenderer : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer may skip.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        UiUtils.SectionsPreview(null, composer, 0, 1)
    }
}
