/*
 * An empty composable body: when the masked changed bits equal 2 and the composer is skipping, it
 * skips to the group end, and otherwise it returns without emitting anything.
 */
package compose.layout

import kotlin.jvm.internal.Lambda
import t0.Composer
import t0.DefaultComposer

class SkipRecomposeLambda(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {

    companion object {
        @JvmField
        val Instance = SkipRecomposeLambda(2)
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: let the composer skip this group.
        if ((changed and 0xb) == 2) {
            val activeComposer = composer as DefaultComposer
            if (activeComposer.isSkipping()) {
                activeComposer.skipToGroupEnd()
            }
        }
    }
}
