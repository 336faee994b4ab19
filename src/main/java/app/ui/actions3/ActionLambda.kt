package app.ui.actions3

import actions.ComposeIntrinsics
import androidx.compose.runtime.Composer

/**
 * Captures action, tag and arguments once; every invocation reuses them.
 */
private class ActionLambda(
    private val action: String,
    private val tag: String?,
    private val arguments: Array<Any>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Arguments are spread in their stored array order.
            ComposeIntrinsics.runAction(action, tag, p1, *arguments)
        }
    }
}
