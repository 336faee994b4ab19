package app.catalog.ui

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * List item that only adds vertical space.
 */
class ItemSpacer(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    /**
     * This emits a 100-high spacer. The item scope in p1 is never read, so only p3's flags decide
     * skipping.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as t0.p_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as t0.t_2).Z()) {
            composer.u0()
        } else {
            androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(f1.m_2.b, 100f), composer)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ItemSpacer(3)
    }
}
