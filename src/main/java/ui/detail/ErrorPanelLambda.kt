/*
 * Holds five text values, a modifier and flags for a row composable so it can be called again
 * later with the same inputs.
 */
package ui.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.components.TitleSubtitleRows
import app.util.DetailRows

// Restarts the composable chosen by [target] when its scope recomposes.
class ErrorPanelLambda(
    private val text1: String?,
    private val text2: String?,
    private val text3: String?,
    private val text4: String?,
    private val text5: String?,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
    private val target: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Target 0 selects TitleSubtitleRows and every other value selects DetailRows; both get
        // the same arguments, with the lowest bit of the changed flags set and defaults passed
        // unchanged.
        when (target) {
            0 -> TitleSubtitleRows(
                text1, text2, text3, text4, text5, modifier,
                composer, updateChangedFlags(changed or 1), defaults
            )
            else -> DetailRows(
                text1, text2, text3, text4, text5, modifier,
                composer, updateChangedFlags(changed or 1), defaults
            )
        }
    }
}
