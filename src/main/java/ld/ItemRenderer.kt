/*
 * Renders SectionsPreview for a lazy list item and ignores the scope.
 */
package ld

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ItemRenderer {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SectionsPreview()
    }
}
