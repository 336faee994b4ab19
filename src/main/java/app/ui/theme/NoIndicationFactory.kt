package app.ui.theme

import app.flow.n_2
import t0.p_2
import t0.t_2
import datastore.o1_2
import datastore.p1_2

object NoIndicationFactory : o1_2 {

    /**
     * interactionSource is never read, so every call returns the one shared NoRippleIndication.
     */
    override fun a(interactionSource: n_2, composer: p_2): p1_2 {
        val impl = composer as t_2
        impl.C0(-1258346404)
        val indication = NoRippleIndication
        impl.C(false)

        return indication
    }
}
