/*
 * Stores the arguments of an animated-visibility call so it can run later as a composable block;
 * each invoke forwards them, with the caller's composer, to
 * VisibilityComposables.animatedVisibility.
 */
package app.transition

import changes.ChangedFlags
import runtime.ComposerHandle
import ui.UiModifier
import visibility.VisibilityComposables

class ComposableContentLambda(
    val isVisible: Boolean,
    val modifier: UiModifier,
    val enterTransition: EnterSpec,
    val exitTransition: ExitSpec,
    val label: String,
    val content: Function3<*, *, *, *>,
    val arity: Int,
    val defaultFlags: Int,
) : (ComposerHandle, Int) -> Unit {

    override fun invoke(composer: ComposerHandle, changed: Int) {
        // The flags come from the stored arity with its low bit set, not from changed: an arity of
        // 6 gives 7.
        VisibilityComposables.animatedVisibility(
            isVisible,
            modifier,
            enterTransition,
            exitTransition,
            label,
            content,
            composer,
            ChangedFlags.update(arity or 0x1),
            defaultFlags,
        )
    }
}
