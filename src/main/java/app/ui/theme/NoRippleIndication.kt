package app.ui.theme

import a2.s0_2
import n1.e_2
import datastore.p1_2

// Draws only the content, without any indication.
object NoRippleIndication : p1_2 {

    /**
     * The cast throws ClassCastException if the scope is not an s0_2.
     */
    override fun a(scope: e_2) {
        (scope as s0_2).d()
    }
}
