/*
 * Composes a single layout node from the m_2.b modifier and a measure policy from c0.p_2.d, stores
 * the policy, the local map and the key hash on it through c1 and B, then composes content inside
 * it. The centered flag only chooses whether content runs wrapped by ContextUtils.ContentContainer
 * or is invoked directly, and each branch opens its own C0 group key.
 */
package app.ui.theme

import components.ContextUtils
import combinator.m_2
import i8.g0_2
import kotlin.jvm.internal.Lambda
import t0.p_2
import t0.t_2
import t0.v2_2
import app.transition.u_2

// Lays the content out in a box; when centered, the content is wrapped in ContentContainer.
class SurfaceLayoutLambda(val centered: Boolean, val content: Function2<p_2, Int, Unit>) :
    Lambda<Unit>(2), Function2<p_2, Int, Unit> {

    override fun invoke(composer: p_2, changed: Int) {

        // When the changed bits masked by 0x0B equal 2 and Z() returns true, u0() runs and the
        // whole body is skipped; otherwise it composes again.
        if ((changed and 0x0B) == 2) {
            val skipping = composer as t_2
            if (skipping.Z()) {
                skipping.u0()
                return
            }
        }
        val modifier = m_2.b
        val impl = composer as t_2
        impl.C0(733328855)
        val measurePolicy = c0.p_2.d(f1.a.a, false, impl)
        impl.C0(-1323940314)
        val keyHash = g0_2.F(impl)
        val localMap = impl.v()
        val constructor = a2.m_2.b
        val materializer = androidx.compose.ui.layout.a.d(modifier)
        if (impl.a_2 !is t0.e_2) {
            g0_2.V()
            throw NullPointerException()
        }
        impl.F0()
        if (impl.O) {
            impl.u(constructor)
        } else {
            impl.S0()
        }
        com.bumptech.glide.d_2.c1(impl, measurePolicy, a2.m_2.f)
        com.bumptech.glide.d_2.c1(impl, localMap, a2.m_2.e)
        val setKeyHash = a2.m_2.i
        // The key hash is written only when impl.O is set or p0() differs from keyHash, so an
        // unchanged hash is not stored again.
        if (impl.O || impl.p0() != keyHash) {
            m.e_2.B(keyHash, impl, keyHash, setKeyHash)
        }
        u_2.n(0, materializer, v2_2(impl), impl, 2058660585)

        if (centered) {
            impl.C0(-459366731)
            ContextUtils.ContentContainer(
                null,
                com.bumptech.glide.d_2.M(impl, -496953041, n0.z1_2(4, content)),
                impl,
                48,
                1
            )
        } else {
            impl.C0(-459366633)
            content.invoke(impl, 0)
        }
        impl.C(false)
        m.e_2.E(impl, false, true, false, false)
    }
}
