/*
 * A composable lambda that skips itself when nothing changed. Otherwise, kind 0 provides key as a
 * local value around content, and any other kind renders content through StyledContent with key.
 */
package app.data

import graphics.ColorValue
import runtime.ComposeContext
import runtime.ComposeContextImpl
import app.core3.AppDependencies

class ContentLambda(
    val key: Long,
    val content: (ComposeContext, Int) -> Unit,
    val kind: Int
) :
    (ComposeContext, Int) -> Unit {

    override fun invoke(p0: ComposeContext, p1: Int) {
        // Masked change flags equal to 2 mean that no argument changed, so the body may be skipped
        // if the composer allows it.
        if ((p1 and 0xb) == 2) {
            val composer = p0 as ComposeContextImpl
            if (composer.canSkip()) {
                composer.skipRest()
                return
            }
        }
        if (kind == 0) {
            AppDependencies.provide(
                TrailerCardKeyLambda.local.provides(ColorValue.box(key)),
                com.bumptech.glide.d_2.M(p0, 1867794295, ActionEntry(1, content)),
                p0,
                48
            )
        } else {
            StyledContent.render(key, null, null, content, p0, 0, 6)
        }
    }
}
