package app.ui.scaffold

import g2.v_2
import g2.z_2

/**
 * A single shared instance with no state, usable as the semantics block.
 */
object SemanticsDismissEnabled : (z_2) -> Unit {
    override fun invoke(semantics: z_2) {
        // Sets the boolean semantics property on the receiver to true
        v_2.a.b(semantics, true)
    }
}
