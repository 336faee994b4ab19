/*
 * Captures AnimatedToolbar's arguments in a function object so the toolbar can be called again
 * later with the same values.
 */
package ui.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.toolbar.AnimatedToolbar

class ActionLambda(
    private val text: String,
    private val scrollState: ScrollState,
    private val offset: Float,
    private val onClick: () -> Unit,
    private val onIconClick: () -> Unit,
    private val enabled: Boolean,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Passes the stored flags with their lowest bit set; the Int argument of invoke is
        // ignored.
        AnimatedToolbar(
            text, scrollState, offset, onClick, onIconClick, enabled,
            composer, updateChangedFlags(changed or 1)
        )
    }
}
