/*
 * Packs many small UI callbacks into one class: an integer index picks the behavior, and two
 * untyped fields, primary and secondary, carry whatever that behavior needs, cast back to concrete
 * types only where they are used. Callers reach it through the two-argument invoke, which sends
 * indexes 1 and 2 to measure with the constraints unwrapped and every other index to the
 * composer-taking invoke. measure either builds measurables and hands them to a policy, or builds
 * a scope and hands it to a function, taking the result from whatever secondary holds. The
 * composer branches share one shape: an early-return check on the flags, calls on the composer
 * whose order must be kept, and remembered values that are rebuilt only when j reports a change or
 * p0 returns the empty-slot marker. A mismatch between index and field types is not caught at
 * construction; it fails with a ClassCastException when the branch runs.
 */
package c0

import app.pellavia.mobile.feat.main.MainFragment
import app.accessibility.o4_2
import kotlin.jvm.internal.Lambda
import app.data.c2_2
import app.data.e2_2
import app.data.o7_2
import app.data.p7_2
import app.data.q7_2
import compose.k3_2
import compose.l2_2
import compose.o3_2
import compose.p2_2
import t0.v3_2
import t0.w3_2

/**
 * Acts as a function of two arguments whose meaning depends on index. Both primary and secondary
 * are untyped, so each branch decides what they must be: a content function, a state holder, a
 * string, a view model and so on. Because a branch casts with a plain as and not as?, a null or
 * wrongly typed field throws on first use. The exception is index 4, which takes a nullable
 * content function. The secondary constructor swaps the order of its last two parameters, so keep
 * the argument order straight when creating instances.
 */
class ComposeLambda(
    @JvmField val index: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    // Takes the value first and the content function last, then stores them like the primary constructor.
    constructor(index: Int, secondary: Any?, primary: Function3<*, *, *, *>?) : this(index, primary, secondary)

    /**
     * Dispatches on index, and both arguments are cast inside the chosen branch. Every branch
     * except 1 and 2 expects a t0.p_2 composer and a Number of flags, calls the composer-taking
     * invoke, and returns Unit. Indexes 1 and 2 expect a y1.p1_2 and a v2.a box, and they return
     * what measure produces. For example, index 10 with (composer, 0) runs branch 10 of
     * invoke(composer, i) and yields Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (index) {
            0 -> {
                // The flags arrive boxed, so they are converted with toInt; passing a non-Number
                // here throws before any UI work starts.
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            1 -> {
                // The raw Long is read from field a of the v2.a box, so measure works with an
                // unboxed constraints value.
                return measure(arg1 as y1.p1_2, (arg2 as v2.a).a)
            }
            2 -> {
                // Index 2 goes through the same entry point as index 1, but inside measure it
                // falls into the else branch, which treats the fields differently.
                return measure(arg1 as y1.p1_2, (arg2 as v2.a).a)
            }
            3 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            4 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            5 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            6 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            7 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            8 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            9 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            10 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            11 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            12 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            13 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            14 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            15 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            16 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            17 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            18 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            19 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            20 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            21 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            22 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            23 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            24 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            25 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            26 -> {
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
            else -> {
                // Any index outside 0..26, including negative values, lands here and reaches the
                // else branch of invoke(composer, i), which expects a Function1 in primary.
                invoke(arg1 as t0.p_2, (arg2 as Number).toInt())
                return Unit
            }
        }
    }

    // Measure step for the layout variants (index 1 and 2).
    fun measure(scope: y1.p1_2, constraints: Long): y1.l0_2 {
        // Index 1 wraps primary in a new index-0 instance together with a box scope built from
        // scope and constraints. That instance is passed, through b1.p_2 with a fixed key, to
        // scope.h, which returns the measurables. The y1.k0_2 policy in secondary then computes
        // the y1.l0_2 result from those measurables.
        when (index) {
            1 -> {
                // The box scope captures these exact constraints, so the content reads the size
                // limits of this measure pass.
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints)
                // Index 0 calls primary with secondary as its scope, so the wrapped content later
                // runs with boxScope as its receiver argument.
                val content = ComposeLambda(0, primary as Function3<*, *, *, *>, boxScope)
                val measurables = scope.h(Unit, b1.p_2(content, -1945019079, true))
                return (secondary as y1.k0_2).b(scope, measurables, constraints)
            }
            else -> {
                // Every index other than 1 ends here, which in practice means index 2. It builds
                // an f0.k0_2 from the f0.b0_2 in primary and the incoming scope, then calls the
                // two-argument function in secondary.
                val measureScope = f0.k0_2(primary as f0.b0_2, scope)
                // The constraints are boxed again in v2.a before the call, and the result is cast
                // to y1.l0_2. A function returning anything else throws here.
                return (secondary as Function2<Any?, Any?, Any?>).invoke(measureScope, v2.a(constraints)) as y1.l0_2
            }
        }
    }

    /**
     * Runs the composable body chosen by index. The flags value i only controls the early return
     * at the top of each branch. The four locals are read once up front and shared by the branches
     * below: contentScale by 24 and 25, emptySlot by every remember step, columnAlignment by the
     * column layouts, and baseModifier as the starting modifier wherever a fresh one is needed.
     */
    fun invoke(composer: t0.p_2, i: Int) {
        val contentScale = y1.k_2.b
        // Remember steps compare p0() against this marker by identity (===), so an empty slot is
        // told apart from a stored null or a stored equal value.
        val emptySlot = t0.o_2.a
        val columnAlignment = f1.a.m
        val baseModifier = f1.m_2.b
        when (index) {
            // Used as the content wrapper created by measure for index 1. It forwards the captured
            // box scope and this composer to primary with flags 0.
            0 -> {
                // Most branches mask the flags with 11. When the result is 2 and Z() returns true,
                // u0() is called and the branch returns without touching primary or secondary. For
                // any other flag value the body always runs, and Z() is not consulted. For
                // example, i = 2 gives 2 and 11, which is 2, so the check applies; i = 3 gives 3
                // and 11, which is 3, so the body runs.
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                (primary as Function3<Any?, Any?, Any?, Any?>).invoke(secondary as androidx.compose.foundation.layout.c_2, composer, 0)
            }
            // Writes a value computed from the composer into the b state of the f0.b1_2 before
            // calling primary. The content therefore reads a value that is current for this
            // composition, not a stale one.
            3 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val scopeState = secondary as f0.b1_2
                // This write must stay ahead of the invoke below. If the order were reversed, the
                // content would see the value from the previous pass.
                scopeState.b.value = ba.a.U0(composer)
                (primary as Function3<Any?, Any?, Any?, Any?>).invoke(scopeState, composer, 8)
            }
            // Primary may be null here, unlike in the other branches. With no content, k0.e_2.b is
            // drawn using the modifier in secondary; otherwise the content function runs with
            // flags 0.
            4 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val content = primary as Function2<Any?, Any?, Any?>?
                val composerImpl = composer as t0.t_2
                // Each path passes its own key to C0, and both paths finish with the same
                // C(false). Changing one key or removing the shared C(false) would break the
                // pairing between the two paths.
                if (content == null) {
                    composerImpl.C0(1275643845)
                    k0.e_2.b(secondary as f1.p_2, composerImpl, 0)
                } else {
                    composerImpl.C0(1275643915)
                    content.invoke(composerImpl, 0)
                }
                composerImpl.C(false)
            }
            // Uses the mask 3 instead of 11 for the early-return check, so it reacts to a
            // different set of flag bits than most branches.
            5 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                // The modifier is built from the fixed tag "indicator", and the graphics block is
                // then applied to it.
                val indicator: f1.p_2 = androidx.compose.ui.layout.a.b("indicator")
                val composerImpl = composer as t0.t_2
                composerImpl.C0(1844203561)
                val offsetState = primary as v3_2
                // The layer block is cached between compositions. It is rebuilt only when j
                // reports that offsetState changed or when the slot is still empty, so an
                // unchanged state reuses the same lambda instance.
                val changed = composerImpl.j(offsetState)
                var remembered = composerImpl.p0()
                if (changed || remembered === emptySlot) {
                    // The block captures offsetState itself rather than a snapshot of its value,
                    // so it can read the latest offset whenever it runs.
                    remembered = q0.r1_2(offsetState, 1)
                    composerImpl.O0(remembered)
                }
                val layerBlock = remembered as Function1<Any?, Unit>
                composerImpl.C(false)
                val transformed = androidx.compose.ui.graphics.a.C(indicator, layerBlock)
                // The color comes from field c of the q0.q1_2 in secondary and is combined with
                // the shape-like value from p2_2.a(5, ...) on the transformed modifier. p_2.a then
                // draws it.
                val color = (secondary as q0.q1_2).c
                val token = r0.e_2.a
                p_2.a(androidx.compose.foundation.a.g(transformed, color, p2_2.a(5, composerImpl)), composerImpl, 0)
            }
            // Also uses the mask 3. The gu.j_2 in primary is turned into a value by l2_2.b.b and
            // passed to q8.d_2.e together with the content function in secondary.
            6 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val valueFactory = l2_2.b
                q8.d_2.e(valueFactory.b(primary as gu.j_2), secondary as Function2<Any?, Any?, Unit>, composer, 0)
            }
            // The three-argument function is stored in field a of the t0.j1_2 in primary, not in
            // primary itself. It is invoked with secondary as its first argument and flags 8.
            7 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                ((primary as t0.j1_2).a as Function3<Any?, Any?, Any?, Any?>).invoke(secondary, composer, 8)
            }
            // Whether the content runs depends on the Boolean returned by a() on the y1.y_2 in
            // primary. That value is passed to E0 first and then to k, and J() follows in both
            // cases.
            8 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val active = (primary as y1.y_2).a()
                val content = secondary as Function2<Any?, Any?, Any?>
                val composerImpl = composer as t0.t_2
                composerImpl.E0(active)
                val changed = composerImpl.k(active)
                // When active is false, the content is not invoked at all; instead y is called
                // with the change result from k. J() must stay after both paths so that the call
                // opened by E0 is always followed by it.
                if (active) {
                    content.invoke(composerImpl, 0)
                } else {
                    composerImpl.y(changed)
                }
                composerImpl.J()
            }
            // Passes field a of the o4_2 in primary and the content function in secondary to
            // b2.e1_2.a with flags 8.
            9 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                b2.e1_2.a((primary as o4_2).a, secondary as Function2<Any?, Any?, Unit>, composer, 8)
            }
            // Both fields must be Strings. They are passed in order, primary then secondary, so
            // swapping them at construction swaps them on screen.
            10 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                i8.g0_2.W(primary as String, secondary as String, composer)
            }
            // Secondary must be an Array<Any?>, and it is wrapped with primary into an e0.u_2 with
            // the tag 15. The trailing 6 and 508 are passed as they stand.
            11 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                c2_2.a(u2.b_2.a_2, e0.u_2(15, primary as t0.n1_2, secondary as Array<Any?>), null, null, null, null, 0L, 0L, null, composer, 6, 508)
            }
            // Emits one layout node around the popup content. The modifier is built from
            // baseModifier and z2 values, then its alpha-like value is set from
            // canCalculatePosition: 1.0f when the position can be computed, 0.0f otherwise, so the
            // popup stays laid out but gets 0 until then.
            12 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val popupView = primary as z2.u_2
                val modifier: f1.p_2 = androidx.compose.ui.draw.a.b(
                    androidx.compose.ui.layout.b_2.i(g2.m_2.b(baseModifier, false, z2.c_2.e), z2.j_2(popupView, 1)),
                    if (popupView.canCalculatePosition) 1.0f else 0.0f
                )
                // The content is built with a fixed key, and it captures the v3_2 state in
                // secondary through z2.d_2, so it reads the state each time it runs.
                val content = com.bumptech.glide.d_2.M(composer, 606497925, z2.d_2(1, secondary as v3_2))
                val composerImpl = composer as t0.t_2
                composerImpl.C0(1406149896)
                val measurePolicy = z2.f_2.c
                composerImpl.C0(-1323940314)
                // Sets up the node. The current compound key P, the locals map from v(), the node
                // factory and the materialized modifier are all read before the node is created,
                // because the calls below consume them in this order.
                val compoundKey = composerImpl.P
                val localMap = composerImpl.v()
                val nodeFactory = a2.m_2.b
                val materialized = androidx.compose.ui.layout.a.d(modifier)
                // The node can only be emitted when the composer's a_2 is a t0.e_2. Otherwise V()
                // is called and a NullPointerException is thrown, so this branch must not run
                // under any other kind of a_2.
                if (composerImpl.a_2 !is t0.e_2) {
                    i8.g0_2.V()
                    throw NullPointerException()
                }
                composerImpl.F0()
                // When O is true, a new node is created with the factory; otherwise S0() is
                // called. Either way, the measure policy and the locals map are then written
                // through c1 with their a2.m_2 setters.
                if (composerImpl.O) {
                    composerImpl.u(nodeFactory)
                } else {
                    composerImpl.S0()
                }
                com.bumptech.glide.d_2.c1(composerImpl, measurePolicy, a2.m_2.f)
                com.bumptech.glide.d_2.c1(composerImpl, localMap, a2.m_2.e)
                val keyUpdater = a2.m_2.i
                // The compound key is written only when O is true or when the stored slot value
                // differs from P. An unchanged key skips this write on later passes.
                if (composerImpl.O || composerImpl.p0() != compoundKey) {
                    m.e_2.B(compoundKey, composerImpl, compoundKey, keyUpdater)
                }
                m.e_2.D(composerImpl, materialized, composerImpl, 0, 2058660585)
                content.invoke(composerImpl, 6)
                // These four closing calls, in the order C(false), C(true), C(false), C(false),
                // balance the C0 calls and the node started above. Adding or removing a C0 means
                // adjusting this tail.
                composerImpl.C(false)
                composerImpl.C(true)
                composerImpl.C(false)
                composerImpl.C(false)
            }
            // Nothing is emitted when the String in primary is empty; for "" the branch ends
            // without any call on the composer. A non-empty string shows an e2_2 button whose
            // click wrapper is remembered and rebuilt only when the action in secondary changes.
            13 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                if ((primary as String).length > 0) {
                    val composerImpl = composer as t0.t_2
                    composerImpl.C0(1900394557)
                    val action = secondary as Function1<Any?, Unit>
                    val changed = composerImpl.j(action)
                    var remembered = composerImpl.p0()
                    if (changed || remembered === emptySlot) {
                        // fd.j_2 takes the tag 0 here and 1 in branch 20. Both wrap the same kind
                        // of one-argument action, so the tag selects the behavior inside fd.j_2.
                        remembered = fd.j_2(0, action)
                        composerImpl.O0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composerImpl.C(false)
                    e2_2.a(onClick, null, false, null, fd.i_2.c, composerImpl, 24576, 14)
                }
            }
            // Reads the color-scheme local four times, twice through a() and twice through h9.a.b,
            // and builds the colors from them. It then shows q0.k0_2.b with a fixed icon-like
            // value, content built from the rf.e_2 in secondary, and the o3_2 in primary.
            14 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val schemeLocal: w3_2 = n0.h0_2.a_2
                val composerImpl = composer as t0.t_2
                val colors: k3_2 = i8.g0_2.f0((composerImpl.s(schemeLocal) as n0.f0_2).a(), (composerImpl.s(schemeLocal) as n0.f0_2).a(),
                    h9.a.b(composerImpl.s(schemeLocal) as n0.f0_2), h9.a.b(composerImpl.s(schemeLocal) as n0.f0_2), composer)
                q0.k0_2.b(md.c_2.a_2, null, com.bumptech.glide.d_2.M(composer, 69766870, w.k_2(secondary as rf.e_2, 15)),
                    null, null, colors, primary as o3_2, composer, 390, 26)
            }
            // Takes the view state from field b of the MainFragment in primary and casts it to
            // lh.d_2. The first argument comes from the fragment's static accessor i, and
            // secondary must be an s0.c_2.
            15 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val fragment: MainFragment = primary as MainFragment
                ja.a.b(MainFragment.i(fragment), secondary as s0.c_2, fragment.b.value as lh.d_2, null, composer, 8, 8)
            }
            // Same structure as branch 14, but with xd.b_2 and content built from a bf.n_2 in
            // secondary under its own key and tag 19.
            16 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val schemeLocal: w3_2 = n0.h0_2.a_2
                val composerImpl = composer as t0.t_2
                val colors: k3_2 = i8.g0_2.f0((composerImpl.s(schemeLocal) as n0.f0_2).a(), (composerImpl.s(schemeLocal) as n0.f0_2).a(),
                    h9.a.b(composerImpl.s(schemeLocal) as n0.f0_2), h9.a.b(composerImpl.s(schemeLocal) as n0.f0_2), composer)
                q0.k0_2.b(xd.b_2.a_2, null, com.bumptech.glide.d_2.M(composer, -634157161, w.k_2(secondary as bf.n_2, 19)),
                    null, null, colors, primary as o3_2, composer, 390, 26)
            }
            // Differs from 14 and 16 by passing xd.d_2.b in the fourth position, which is why its
            // flag pair is 3462, 18 instead of 390, 26. Secondary must be a bf.o_2.
            17 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val schemeLocal: w3_2 = n0.h0_2.a_2
                val composerImpl = composer as t0.t_2
                val colors: k3_2 = i8.g0_2.f0((composerImpl.s(schemeLocal) as n0.f0_2).a(), (composerImpl.s(schemeLocal) as n0.f0_2).a(),
                    h9.a.b(composerImpl.s(schemeLocal) as n0.f0_2), h9.a.b(composerImpl.s(schemeLocal) as n0.f0_2), composer)
                q0.k0_2.b(xd.d_2.a_2, null, com.bumptech.glide.d_2.M(composer, -1733075759, w.k_2(secondary as bf.o_2, 20)),
                    xd.d_2.b, null, colors, primary as o3_2, composer, 3462, 18)
            }
            // Same structure as 17, with xd.f_2 values and a bf.c0_2 in secondary wrapped with tag
            // 21.
            18 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val schemeLocal: w3_2 = n0.h0_2.a_2
                val composerImpl = composer as t0.t_2
                val colors: k3_2 = i8.g0_2.f0((composerImpl.s(schemeLocal) as n0.f0_2).a(), (composerImpl.s(schemeLocal) as n0.f0_2).a(),
                    h9.a.b(composerImpl.s(schemeLocal) as n0.f0_2), h9.a.b(composerImpl.s(schemeLocal) as n0.f0_2), composer)
                q0.k0_2.b(xd.f_2.a_2, null, com.bumptech.glide.d_2.M(composer, -766866547, w.k_2(secondary as bf.c0_2, 21)),
                    xd.f_2.b, null, colors, primary as o3_2, composer, 3462, 18)
            }
            // Same structure as 14, with yd.b_2 and a zf.h_2 in secondary wrapped with tag 22; no
            // fourth argument is passed.
            19 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val schemeLocal: w3_2 = n0.h0_2.a_2
                val composerImpl = composer as t0.t_2
                val colors: k3_2 = i8.g0_2.f0((composerImpl.s(schemeLocal) as n0.f0_2).a(), (composerImpl.s(schemeLocal) as n0.f0_2).a(),
                    h9.a.b(composerImpl.s(schemeLocal) as n0.f0_2), h9.a.b(composerImpl.s(schemeLocal) as n0.f0_2), composer)
                q0.k0_2.b(yd.b_2.a_2, null, com.bumptech.glide.d_2.M(composer, 431895067, w.k_2(secondary as zf.h_2, 22)),
                    null, null, colors, primary as o3_2, composer, 390, 26)
            }
            // Like branch 13, but the emptiness check reads the text at a_2.a inside the o2.a0_2
            // in primary, and the icon comes from zd.c_2.
            20 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                if ((primary as o2.a0_2).a_2.a.length > 0) {
                    val composerImpl = composer as t0.t_2
                    composerImpl.C0(175048054)
                    val action = secondary as Function1<Any?, Unit>
                    val changed = composerImpl.j(action)
                    var remembered = composerImpl.p0()
                    if (changed || remembered === emptySlot) {
                        remembered = fd.j_2(1, action)
                        composerImpl.O0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composerImpl.C(false)
                    e2_2.a(onClick, null, false, null, zd.c_2.c, composerImpl, 24576, 14)
                }
            }
            // Builds a column with two clickable text rows under a 24f spacer. Both fields must be
            // t0.o1_2 states; the first is used by the favorites row and the second by the history
            // row.
            21 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                // The column modifier combines baseModifier with a value obtained from the
                // composer through foundation.a.v, so that value is read during composition.
                val column: f1.p_2 = androidx.compose.foundation.a.x(baseModifier, androidx.compose.foundation.a.v(composer))
                val clearFavoritesState = primary as t0.o1_2
                val clearHistoryState = secondary as t0.o1_2
                val composerImpl = composer as t0.t_2
                composerImpl.C0(-483455358)
                // Every column branch builds its measure policy from j_2.c and the shared
                // columnAlignment, then runs the same node setup as branch 12.
                val measurePolicy: y1.k0_2 = y_2.a(j_2.c, columnAlignment, composerImpl)
                composerImpl.C0(-1323940314)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.v()
                val nodeFactory = a2.m_2.b
                val materialized = androidx.compose.ui.layout.a.d(column)
                if (composerImpl.a_2 !is t0.e_2) {
                    i8.g0_2.V()
                    throw NullPointerException()
                }
                composerImpl.F0()
                if (composerImpl.O) {
                    composerImpl.u(nodeFactory)
                } else {
                    composerImpl.S0()
                }
                com.bumptech.glide.d_2.c1(composerImpl, measurePolicy, a2.m_2.f)
                com.bumptech.glide.d_2.c1(composerImpl, localMap, a2.m_2.e)
                val keyUpdater = a2.m_2.i
                if (composerImpl.O || composerImpl.p0() != compoundKey) {
                    m.e_2.B(compoundKey, composerImpl, compoundKey, keyUpdater)
                }
                m.e_2.D(composerImpl, materialized, composerImpl, 0, 2058660585)
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.e_2.h(baseModifier, 24f), composerImpl)
                val clearFavoriteText: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_clear_favorite, composerImpl)
                composerImpl.C0(-784296611)
                // This remember has no change key: the click lambda is built only while the slot
                // is empty and is then reused for the life of this slot. The captured state object
                // must therefore stay the same instance across recompositions.
                var favoriteClick = composerImpl.p0()
                if (favoriteClick === emptySlot) {
                    favoriteClick = id.p_2(clearFavoritesState, 3)
                    composerImpl.O0(favoriteClick)
                }
                val onClearFavorite = favoriteClick as Function0<Unit>
                composerImpl.C(false)
                // The remembered lambda becomes the click handler through foundation.a.l with the
                // flag 7. Its row shows the string resource fetched just above.
                ij.c_2.i(0, 4, composerImpl, androidx.compose.foundation.a.l(baseModifier, false, onClearFavorite, 7), clearFavoriteText, null)
                val clearHistoryText: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_clear_history, composerImpl)
                composerImpl.C0(-784296421)
                var historyClick = composerImpl.p0()
                if (historyClick === emptySlot) {
                    // Tag 4 marks the history action, while tag 3 above marks favorites; both go
                    // through id.p_2.
                    historyClick = id.p_2(clearHistoryState, 4)
                    composerImpl.O0(historyClick)
                }
                val onClearHistory = historyClick as Function0<Unit>
                composerImpl.C(false)
                ij.c_2.i(0, 4, composerImpl, androidx.compose.foundation.a.l(baseModifier, false, onClearHistory, 7), clearHistoryText, null)
                // Closes the column with a single E call in place of branch 12's separate C calls.
                m.e_2.E(composerImpl, false, true, false, false)
            }
            // Shows one settings toggle under a 24f spacer. The checked value is read from a.a_2
            // on the jg.e_2 held by the v3_2 in secondary, and changes go to ce.h_2 with tag 0
            // around the kg.d_2 in primary.
            22 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val column: f1.p_2 = androidx.compose.foundation.a.x(baseModifier, androidx.compose.foundation.a.v(composer))
                val viewModel = primary as kg.d_2
                val settingsModel: v3_2 = secondary as v3_2
                val composerImpl = composer as t0.t_2
                composerImpl.C0(-483455358)
                val measurePolicy: y1.k0_2 = y_2.a(j_2.c, columnAlignment, composerImpl)
                composerImpl.C0(-1323940314)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.v()
                val nodeFactory = a2.m_2.b
                val materialized = androidx.compose.ui.layout.a.d(column)
                if (composerImpl.a_2 !is t0.e_2) {
                    i8.g0_2.V()
                    throw NullPointerException()
                }
                composerImpl.F0()
                if (composerImpl.O) {
                    composerImpl.u(nodeFactory)
                } else {
                    composerImpl.S0()
                }
                com.bumptech.glide.d_2.c1(composerImpl, measurePolicy, a2.m_2.f)
                com.bumptech.glide.d_2.c1(composerImpl, localMap, a2.m_2.e)
                val keyUpdater = a2.m_2.i
                if (composerImpl.O || composerImpl.p0() != compoundKey) {
                    m.e_2.B(compoundKey, composerImpl, compoundKey, keyUpdater)
                }
                m.e_2.D(composerImpl, materialized, composerImpl, 0, 2058660585)
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.e_2.h(baseModifier, 24f), composerImpl)
                val familyModeTitle: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_setting_content_family_mode, composerImpl)
                val familyModeDescription: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_setting_content_family_mode_desc, composerImpl)
                // The fifth argument is true here and false in every row of branch 23, which is
                // why this call uses the flags 24576, 104.
                `in`.b_2.l(familyModeTitle, (settingsModel.value as jg.e_2).a.a_2, ce.h_2(viewModel, 0), null, true, false, false,
                    familyModeDescription, composerImpl, 24576, 104)
                m.e_2.E(composerImpl, false, true, false, false)
            }
            // Shows three notification toggles in one column under a 24f spacer. Each row reads
            // its own field of the jg.p_2 held by the v3_2 in secondary, and reports through
            // ce.h_2 with tags 1, 2 and 3 around the kg.i_2 in primary.
            23 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val column: f1.p_2 = androidx.compose.foundation.a.x(baseModifier, androidx.compose.foundation.a.v(composer))
                val notificationSettingsView = primary as kg.i_2
                val settingsState: v3_2 = secondary as v3_2
                val composerImpl = composer as t0.t_2
                composerImpl.C0(-483455358)
                val measurePolicy: y1.k0_2 = y_2.a(j_2.c, columnAlignment, composerImpl)
                composerImpl.C0(-1323940314)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.v()
                val nodeFactory = a2.m_2.b
                val materialized = androidx.compose.ui.layout.a.d(column)
                if (composerImpl.a_2 !is t0.e_2) {
                    i8.g0_2.V()
                    throw NullPointerException()
                }
                composerImpl.F0()
                if (composerImpl.O) {
                    composerImpl.u(nodeFactory)
                } else {
                    composerImpl.S0()
                }
                com.bumptech.glide.d_2.c1(composerImpl, measurePolicy, a2.m_2.f)
                com.bumptech.glide.d_2.c1(composerImpl, localMap, a2.m_2.e)
                val keyUpdater = a2.m_2.i
                if (composerImpl.O || composerImpl.p0() != compoundKey) {
                    m.e_2.B(compoundKey, composerImpl, compoundKey, keyUpdater)
                }
                m.e_2.D(composerImpl, materialized, composerImpl, 0, 2058660585)
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.e_2.h(baseModifier, 24f), composerImpl)
                val systemTitle: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_setting_notification_system, composerImpl)
                val systemDescription: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_setting_notification_system_desc, composerImpl)
                `in`.b_2.l(systemTitle, (settingsState.value as jg.p_2).a.a, ce.h_2(notificationSettingsView, 1), null, false, false, false,
                    systemDescription, composerImpl, 0, 120)
                val subscriptionsTitle: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_setting_notification_subscriptions, composerImpl)
                val subscriptionsDescription: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_setting_notification_subscriptions_desc, composerImpl)
                // The state value is cast again for each field instead of once, so each read takes
                // the state's current value at that moment.
                val subscriptionsChecked = (settingsState.value as jg.p_2).a.b
                val subscriptionsFlag = (settingsState.value as jg.p_2).b
                // Only this row passes a seventh argument from the state, taken from field b of
                // jg.p_2 and not from its nested a.
                `in`.b_2.l(subscriptionsTitle, subscriptionsChecked, ce.h_2(notificationSettingsView, 2), null, false, false, subscriptionsFlag,
                    subscriptionsDescription, composerImpl, 0, 56)
                val releasesTitle: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_setting_notification_new_releases, composerImpl)
                val releasesDescription: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_setting_notification_new_releases_desc, composerImpl)
                // Only the last row passes true in the sixth position, and its flags 1769472, 24
                // differ from the other rows to match.
                `in`.b_2.l(releasesTitle, (settingsState.value as jg.p_2).a.c, ce.h_2(notificationSettingsView, 3), null, false, true, false,
                    releasesDescription, composerImpl, 1769472, 24)
                m.e_2.E(composerImpl, false, true, false, false)
            }
            // Shows a result screen. The column is built from plain baseModifier, not the modifier
            // used in the other column branches, and the same a7.r_2.F value built with 1.0f is
            // placed first and last around the content. Secondary must be a v3_2 holding an le.a,
            // and primary an le.b_2 that handles the buttons.
            24 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val resultHandler = primary as le.b_2
                val resultState: v3_2 = secondary as v3_2
                val composerImpl = composer as t0.t_2
                composerImpl.C0(-483455358)
                val measurePolicy: y1.k0_2 = y_2.a(j_2.c, columnAlignment, composerImpl)
                composerImpl.C0(-1323940314)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.v()
                val nodeFactory = a2.m_2.b
                val materialized = androidx.compose.ui.layout.a.d(baseModifier)
                if (composerImpl.a_2 !is t0.e_2) {
                    i8.g0_2.V()
                    throw NullPointerException()
                }
                composerImpl.F0()
                if (composerImpl.O) {
                    composerImpl.u(nodeFactory)
                } else {
                    composerImpl.S0()
                }
                com.bumptech.glide.d_2.c1(composerImpl, measurePolicy, a2.m_2.f)
                com.bumptech.glide.d_2.c1(composerImpl, localMap, a2.m_2.e)
                val keyUpdater = a2.m_2.i
                if (composerImpl.O || composerImpl.p0() != compoundKey) {
                    m.e_2.B(compoundKey, composerImpl, compoundKey, keyUpdater)
                }
                m.e_2.D(composerImpl, materialized, composerImpl, 0, 2058660585)
                val columnScope = a0_2.a
                androidx.compose.foundation.layout.a.b(a7.r_2.F(columnScope, baseModifier, 1.0f), composerImpl)
                // The C0 key wraps only the optional h3.i_2 call. C(false) follows whether or not
                // flag a is set, so the pairing holds for both values.
                composerImpl.C0(1766168603)
                if ((resultState.value as le.a).a) {
                    h3.i_2.e(composerImpl, 0)
                }
                composerImpl.C(false)
                // Flag b picks between two mutually exclusive blocks, each with its own C0 key and
                // its own closing C(false). With b false, the error block is shown instead of the
                // success one.
                if ((resultState.value as le.a).b) {
                    composerImpl.C0(1766168727)
                    val animationHost = zr.d0_2.h0(composerImpl)
                    val successSpec = ji.u_2("https://cdn.app-assets.example/stickers/success.json")
                    composerImpl.C0(1766168976)
                    // The retry-like function is remembered and keyed on animationHost, so a new
                    // host rebuilds it and the same host reuses it.
                    val changed = composerImpl.j(animationHost)
                    var remembered = composerImpl.p0()
                    if (changed || remembered === emptySlot) {
                        remembered = g9.c_2(animationHost, null, 3)
                        composerImpl.O0(remembered)
                    }
                    val onRetry = remembered as Function3<Any?, Any?, Any?, Any?>
                    composerImpl.C(false)
                    // Only value is read from the returned holder, so this recomposes when that
                    // value changes.
                    val composition = ao.n1_2.a0(successSpec, onRetry, composerImpl, 286726, 14).value
                    val itemAlignment = f1.a.n
                    // The animation is limited to 300f and padded with 32f on both axes. It uses
                    // the shared contentScale and passes Int.MAX_VALUE as a count-like argument.
                    val sized: f1.p_2 = androidx.compose.foundation.layout.f_2.i(columnScope.a(baseModifier, itemAlignment), 300f)
                    val spacing = 32f
                    zr.g_2.o(composition,
                        androidx.compose.foundation.layout.e_2.i(sized, spacing, spacing)
                            .then(androidx.compose.foundation.layout.f_2.c), false, false, 0.0f, Int.MAX_VALUE,
                        false, false, false, null, false, false, null, contentScale, false, false, null, null, composerImpl,
                        1572872, 196608, 1015740)
                    val successText: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_success, composerImpl)
                    // The text style comes from field c of the typography local and is passed
                    // through i2.g0_2.b with the mask 16777211.
                    val textStyle = i2.g0_2.b(0, 16777211, 0L, 0L, 0L, 0L, null, (composerImpl.s(q7_2.b) as p7_2).c, null,
                        n2.d0_2.v, null)
                    val textColor = h9.a.b(composerImpl.s(n0.h0_2.a_2) as n0.f0_2)
                    o7_2.b(successText,
                        columnScope.a(androidx.compose.foundation.layout.e_2.i(androidx.compose.foundation.layout.f_2.b(baseModifier,
                            1.0f), spacing, 24f), itemAlignment), textColor, 0L, null, null, null, 0L, null, t2.i_2(3), 0L, 0, false, 0,
                        0, null, textStyle, composerImpl, 0, 0, 65016)
                    composerImpl.C(false)
                } else {
                    composerImpl.C0(1766170183)
                    // The error block passes a fixed animation resource and de.e_2 with tag 1, so
                    // this action differs from the continue button's tag 2.
                    q8.d_2.j(q8.d_2.v1(app.pellavia.mobile.R.string.msg_auth_qr_authorize_error, composerImpl),
                        "https://cdn.app-assets.example/stickers/error.json", de.e_2(resultHandler, 1), composerImpl, 48, 0)
                    composerImpl.C(false)
                }
                // The continue button sits outside the b check, so it is shown for both success
                // and error. Its click goes to de.e_2 with tag 2 around the handler in primary.
                qj.m_2.p(q8.d_2.v1(app.pellavia.mobile.R.string.msg_continue, composerImpl), de.e_2(resultHandler, 2),
                    androidx.compose.foundation.layout.e_2.i(androidx.compose.foundation.layout.f_2.b(baseModifier, 1.0f),
                        16f, 32f), null, 0.0f, 0L, false, null, false, null, 0L, composerImpl, 384, 0, 2040)
                androidx.compose.foundation.layout.a.b(a7.r_2.F(columnScope, baseModifier, 1.0f), composerImpl)
                composerImpl.C(false)
                // Closes this column with w.u_2.p, while the other column branches use m.e_2.E.
                w.u_2.p(composerImpl, true, false, false)
            }
            // Shows a column with an image, guide text and a scan button. Primary must be an
            // hl.b_2 and secondary an me.t_2; both are captured in xd.j_2 with tag 5 as the
            // button's click action.
            25 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                val column: f1.p_2 = androidx.compose.foundation.a.x(baseModifier, androidx.compose.foundation.a.v(composer))
                val scanOwner = primary as hl.b_2
                val scanController = secondary as me.t_2
                val composerImpl = composer as t0.t_2
                composerImpl.C0(-483455358)
                val measurePolicy: y1.k0_2 = y_2.a(j_2.c, columnAlignment, composerImpl)
                composerImpl.C0(-1323940314)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.v()
                val nodeFactory = a2.m_2.b
                val materialized = androidx.compose.ui.layout.a.d(column)
                if (composerImpl.a_2 !is t0.e_2) {
                    i8.g0_2.V()
                    throw NullPointerException()
                }
                composerImpl.F0()
                if (composerImpl.O) {
                    composerImpl.u(nodeFactory)
                } else {
                    composerImpl.S0()
                }
                com.bumptech.glide.d_2.c1(composerImpl, measurePolicy, a2.m_2.f)
                com.bumptech.glide.d_2.c1(composerImpl, localMap, a2.m_2.e)
                val keyUpdater = a2.m_2.i
                if (composerImpl.O || composerImpl.p0() != compoundKey) {
                    m.e_2.B(compoundKey, composerImpl, compoundKey, keyUpdater)
                }
                m.e_2.D(composerImpl, materialized, composerImpl, 0, 2058660585)
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.e_2.h(baseModifier, 24f), composerImpl)
                val painter = tq.l_2.n0(app.pellavia.mobile.R.drawable.ic_pellavia_tv, composerImpl)
                val fullWidth: f1.p_2 = androidx.compose.foundation.layout.f_2.b(baseModifier, 1.0f)
                val spacing = 32f
                // The image is full width with 32f and 18f padding. It uses the shared
                // contentScale and has no content description.
                ei.h_2.a(painter, null, androidx.compose.foundation.layout.e_2.i(fullWidth, spacing, 18f), null, contentScale, 0.0f, null,
                    composerImpl, 25016, 104)
                val guideText: String = q8.d_2.v1(app.pellavia.mobile.R.string.msg_pellavia_tv_guide, composerImpl)
                val textStyle = (composerImpl.s(q7_2.b) as p7_2).i
                val textColor = h9.a.b(composerImpl.s(n0.h0_2.a_2) as n0.f0_2)
                val sidePadding = 16f
                // The text modifier chains three steps: 16f horizontal padding through e_2.j with
                // flag 2, an 8f top offset through e_2.k with flag 13, then full width through
                // f_2.b.
                o7_2.b(guideText,
                    androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.layout.e_2.k(androidx.compose.foundation.layout.e_2.j(baseModifier,
                        sidePadding, 0.0f, 2), 0.0f, 8f, 0.0f, 0.0f, 13), 1.0f), textColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, textStyle, composerImpl, 48, 0, 65528)
                // The button reuses the 16f side and 32f padding values declared above, so
                // changing those locals moves the text and the button together.
                qj.m_2.p(q8.d_2.v1(app.pellavia.mobile.R.string.msg_pellavia_tv_scan_qr, composerImpl), xd.j_2(5, scanOwner, scanController),
                    androidx.compose.foundation.layout.e_2.i(androidx.compose.foundation.layout.f_2.b(baseModifier, 1.0f),
                        sidePadding, spacing), null, 0.0f, 0L, false, null, false, null, 0L, composerImpl, 384, 0, 2040)
                m.e_2.E(composerImpl, false, true, false, false)
            }
            // Forwards secondary, cast to gj.a, to the three-argument function in primary with
            // flags 8.
            26 -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                (primary as Function3<Any?, Any?, Any?, Any?>).invoke(secondary as gj.a, composer, 8)
            }
            else -> {
                if ((i and 11) == 2) {
                    val composerImpl = composer as t0.t_2
                    if (composerImpl.Z()) {
                        composerImpl.u0()
                        return
                    }
                }
                // Reached by any index above 26 that enters this method. The one-argument function
                // in primary maps the rr.g1_2 in secondary to a modifier, and p_2.a draws that
                // modifier with flags 0.
                p_2.a((primary as Function1<Any?, Any?>).invoke(secondary as rr.g1_2) as f1.p_2, composer, 0)
            }
        }
    }
}
