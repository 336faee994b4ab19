/*
 * Captures count, size and modifier, and composes AnimatedBars with them each time the object is
 * invoked as content.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import animation.AnimatedBars

class ForwardingLayoutLambda(
    private val count: Int,
    private val size: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedDefault: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AnimatedBars(count, size, modifier)
    }
}
