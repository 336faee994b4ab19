/*
 * Wraps one ThemedContent call as a composable lambda, passing the captured selection, enabled
 * state, content and default again with each new composer.
 */
package app.ui.theme

import `in`.b_2
import components.ContextUtils
import kotlin.jvm.internal.Lambda
import t0.p_2

// Restarts ThemedContent with the captured arguments on recomposition.
class ThemedContentLambda(
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val content: Function2<p_2, Int, Unit>,
    val changed: Int,
    val default: Int,
) : Lambda<Unit>(2), Function2<p_2, Int, Unit> {

    override fun invoke(composer: p_2, i: Int) {

        // The captured changed value has its lowest bit set before b_2.t0, and the incoming i is
        // not used.
        ContextUtils.ThemedContent(
            isSelected,
            isEnabled,
            content,
            composer,
            b_2.t0(changed or 1),
            default
        )
    }
}
