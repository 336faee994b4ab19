/*
 * A one-argument function object that stores start- or end-handle info, built from the owner's
 * current position, under key m0.f0_2.c on the receiver.
 */
package app.selection

import kotlin.jvm.internal.Lambda

class SelectionUpdateLambda(
    @JvmField val owner: m0.n_2,
    @JvmField val isStartHandle: Boolean,
    @JvmField val isExpanded: Boolean,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // The argument must be both a g2.z_2 and a g2.j_2, or a cast throws ClassCastException.
        val receiver = value as g2.z_2
        val position = owner.a()
        val key = m0.f0_2.c
        val info = m0.e0_2(
            if (isStartHandle) k0.y0_2.SelectionStart else k0.y0_2.SelectionEnd,
            position,
            if (isExpanded) 1 else 3,
            zc.a.v0(position)
        )
        (receiver as g2.j_2).k(key, info)
    }

}
