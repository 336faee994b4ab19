/*
 * One Function3 implementation serves as the body of several different composables. invoke
 * switches on caseId, casts its three untyped arguments (receiver, composer, change flags) and the
 * four constructor captures to the types that case expects, and then emits UI or, in case 2,
 * returns a modifier. Cases 4, 6 and 7 go through paddedContent, which repeats one fixed sequence
 * of composer calls around different content. Remembered objects use the same slot pattern
 * throughout: the slot value is compared with the t0.o_2.a marker and a new object is stored
 * through O0 only when they match, so later calls reuse the stored one. A caseId paired with the
 * wrong captures fails with ClassCastException at its first cast, and those unchecked generic
 * casts are why the warning is suppressed.
 */
@file:Suppress("UNCHECKED_CAST")

package app.transition

import android.content.Context
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.home.HomeState
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.components.ContentCarousel
import app.settings.SettingsState
import k0.r2_2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import app.data.v5_2
import app.data.w5_2
import compose.o3_2
import t0.v3_2
import t0.z1_2
import app.transition.n0_2
import app.transition.o0_2
import app.transition.s_2
import app.transition.y_2
import x.c2_2

/**
 * Composable lambda bodies of several screens and components, selected by [caseId].
 * Cases 4, 6 and 7 receive the scaffold padding and are handled by [paddedContent].
 */
class PagedContentLambda(
    @JvmField val caseId: Int,
    @JvmField val captureA: Any?,
    @JvmField val captureB: Any?,
    @JvmField val captureC: Any?,
    @JvmField val captureD: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Receives the padding as its first argument and branches on caseId again. Each branch first
     * merges the padding's change bit into changed: if bits 0xe are clear, it ORs in 4 when
     * j(padding) is true and 2 otherwise. Example: changed 16 with j false becomes 18, and 18 and
     * 0x5b is 18, so the Z() check may end the call through u0(). Changed 0 becomes 2, which never
     * skips.
     */
    fun paddedContent(padding: c0.d1_2, composerArg: t0.p_2, changed: Int) {
        // Alignment passed to c0.p_2.d by cases 4 and 6. Case 7 builds its own Column policy
        // instead.
        val alignmentTopStart = f1.a.a
        val noChanges: Int = 0
        // Every modifier chain starts from this value. Cases 4 and 7 add the padding to it, while
        // case 6 does not.
        val modifierCompanion = f1.m_2.b
        when (caseId) {
            4 -> {
                // Same skip test as described for the method. The negated call gives the same 2 or
                // 4 result as the other branches.
                if (((if ((changed and 0xe) == 0) changed or (if (!(composerArg as t0.t_2).j(padding)) 2 else 4) else changed) and 0x5b) == 18) {
                    val composer = composerArg as t0.t_2
                    if (composer.Z()) {
                        composer.u0()
                        return
                    }
                }
                // The padding is applied to the Box itself through e_2.g.
                val modifier = androidx.compose.foundation.layout.e_2.g(modifierCompanion, padding)
                val title = captureA as String
                val subtitle = captureB as String
                val options = captureC as Array<*>
                val selectedIndex = captureD as t0.n1_2
                val composer = composerArg as t0.t_2
                // Box(modifier)
                composer.C0(733328855)
                val measurePolicy = c0.p_2.d(alignmentTopStart, false, composer)
                composer.C0(-1323940314)
                // The hash is read before node setup so it can be compared with the stored value
                // further down.
                val compositeKeyHash = composer.P
                val localMap: z1_2 = composer.v()
                val constructor = a2.m_2.b
                val skippableContent = androidx.compose.ui.layout.a.d(modifier)
                // Checked before F0(). When the check fails, i8.g0_2.V() runs and the call ends
                // with NullPointerException.
                if (composer.a_2 !is t0.e_2) {
                    i8.g0_2.V()
                    throw NullPointerException()
                }
                composer.F0()
                // composer.O chooses between u with the factory a2.m_2.b and S0(). Either way, the
                // c1 calls that follow then set the measure policy and locals through a2.m_2.f and
                // a2.m_2.e.
                if (composer.O) {
                    composer.u(constructor)
                } else {
                    composer.S0()
                }
                com.bumptech.glide.d_2.c1(composer, measurePolicy, a2.m_2.f)
                com.bumptech.glide.d_2.c1(composer, localMap, a2.m_2.e)
                val setCompositeKeyHash = a2.m_2.i
                // The hash setter runs only when O is true or when p0() differs from the hash read
                // above.
                if (composer.O || composer.p0() != compositeKeyHash) {
                    m.e_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                // Emits skippableContent with noChanges before the child content. This order,
                // after the node and setter calls, must be kept.
                m.e_2.D(composer, skippableContent, composer, noChanges, 2058660585)
                // selectedIndex.intValue must lie in 0 until options.size. Any other value throws
                // ArrayIndexOutOfBoundsException at this lookup.
                i8.g0_2.W(title, subtitle, composer, options[selectedIndex.intValue])
                m.e_2.E(composer, false, true, false, false)
                return
            }
            6 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composerArg as t0.t_2).j(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composer = composerArg as t0.t_2
                    if (composer.Z()) {
                        composer.u0()
                        return
                    }
                }
                // This Box is not padded. The only use of the padding is padding.c(), which goes
                // into the grid's content padding below.
                val modifier = androidx.compose.foundation.layout.e_2.j(modifierCompanion, 0.0f, 0.0f, 3)
                val items = captureA as LazyPagingItems<*>
                val scrollBehavior = captureB as o3_2
                val gridState = captureC as e0.x0_2
                val composer = composerArg as t0.t_2
                // Box(modifier)
                composer.C0(733328855)
                val measurePolicy = c0.p_2.d(alignmentTopStart, false, composer)
                composer.C0(-1323940314)
                val compositeKeyHash = composer.P
                val localMap: z1_2 = composer.v()
                val constructor = a2.m_2.b
                val skippableContent = androidx.compose.ui.layout.a.d(modifier)
                if (composer.a_2 !is t0.e_2) {
                    i8.g0_2.V()
                    throw NullPointerException()
                }
                composer.F0()
                if (composer.O) {
                    composer.u(constructor)
                } else {
                    composer.S0()
                }
                com.bumptech.glide.d_2.c1(composer, measurePolicy, a2.m_2.f)
                com.bumptech.glide.d_2.c1(composer, localMap, a2.m_2.e)
                val setCompositeKeyHash = a2.m_2.i
                if (composer.O || composer.p0() != compositeKeyHash) {
                    m.e_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                m.e_2.D(composer, skippableContent, composer, noChanges, 2058660585)
                val bottomPadding = padding.c()
                // Three-way choice on paging state, each branch opening its own group key so the
                // composer keeps them apart. A loading refresh shows h3.i_2.e. The grid shows in
                // every other case except one: refresh NotLoading, append endOfPaginationReached
                // and itemCount 0. Example: a refresh of LoadState.Error with zero items still
                // takes the grid branch, because refresh is not NotLoading.
                if (items.loadState.refresh is LoadState.Loading) {
                    composer.C0(-1135345409)
                    h3.i_2.e(composer, 0)
                    composer.C(false)
                } else if (items.loadState.refresh !is LoadState.NotLoading ||
                    !items.loadState.append.endOfPaginationReached ||
                    items.itemCount >= 1
                ) {
                    composer.C0(-1135344812)
                    // The column spec comes from e0.a(100), and the content padding built next
                    // carries only bottomPadding.
                    val columns = e0.a(100)
                    val contentPadding = androidx.compose.foundation.layout.e_2.a(1, 0.0f, bottomPadding)
                    // Scroll position lives in the captured gridState. The modifier chain is
                    // nested scroll with scrollBehavior.a(), then e_2.j with 4f, then f_2.b with
                    // 1.0f, then ja.a.z2 with the string moreContent:list. Item content comes from
                    // y2.b_2(12, items, captureD).
                    q8.d_2.o(
                        columns,
                        ja.a.z2(
                            androidx.compose.foundation.layout.f_2.b(
                                androidx.compose.foundation.layout.e_2.j(
                                    androidx.compose.ui.input.nestedscroll.a.a(modifierCompanion, scrollBehavior.a(), null),
                                    4f,
                                    0.0f,
                                    2,
                                ),
                                1.0f,
                            ),
                            "moreContent:list",
                        ),
                        gridState,
                        contentPadding,
                        false,
                        null,
                        c0.j_2.e,
                        null,
                        false,
                        y2.b_2(12, items, captureD),
                        composer,
                        1572864,
                        432,
                    )
                    // Each branch closes its own group before the shared closing call.
                    composer.C(false)
                } else {
                    // Nothing loaded and nothing more to load: empty state
                    composer.C0(-1135345139)
                    val title = q8.d_2.v1(R.string.msg_catalog_empty_not_found, composer)
                    val description = q8.d_2.v1(R.string.msg_catalog_empty_not_found_desc, composer)
                    // Empty state built from the two resolved strings and an asset reference that
                    // ji.u_2 makes from its string argument.
                    com.bumptech.glide.d_2.f(
                        title,
                        description,
                        ji.u_2("https://cdn.example/stickers/empty.json"),
                        null,
                        composer,
                        384,
                        8,
                    )
                    composer.C(false)
                }
                // Runs after whichever branch was taken, so every branch must leave the group
                // depth as it found it.
                m.e_2.E(composer, false, true, false, false)
                return
            }
            else -> {
                // Same skip test as the other branches.
                if (((if ((changed and 0xe) == 0) changed or (if ((composerArg as t0.t_2).j(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composer = composerArg as t0.t_2
                    if (composer.Z()) {
                        composer.u0()
                        return
                    }
                }
                // Case 7 pads a Column rather than a Box, arranged by c0.j_2.c and aligned by
                // f1.a.m.
                val modifier = androidx.compose.foundation.layout.e_2.g(modifierCompanion, padding)
                val scrollBehavior = captureA as o3_2
                val listState = captureB as d0.m0_2
                val composer = composerArg as t0.t_2
                // Column(modifier)
                composer.C0(-483455358)
                val measurePolicy = c0.y_2.a(c0.j_2.c, f1.a.m, composer)
                composer.C0(-1323940314)
                val compositeKeyHash = composer.P
                val localMap: z1_2 = composer.v()
                val constructor = a2.m_2.b
                val skippableContent = androidx.compose.ui.layout.a.d(modifier)
                if (composer.a_2 !is t0.e_2) {
                    i8.g0_2.V()
                    throw NullPointerException()
                }
                composer.F0()
                if (composer.O) {
                    composer.u(constructor)
                } else {
                    composer.S0()
                }
                com.bumptech.glide.d_2.c1(composer, measurePolicy, a2.m_2.f)
                com.bumptech.glide.d_2.c1(composer, localMap, a2.m_2.e)
                val setCompositeKeyHash = a2.m_2.i
                if (composer.O || composer.p0() != compositeKeyHash) {
                    m.e_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                m.e_2.D(composer, skippableContent, composer, noChanges, 2058660585)
                // The lazy list keeps its scroll position in listState and joins nested scrolling
                // through scrollBehavior.a(). Its items come from y2.b_2(14, captureC, captureD).
                androidx.compose.foundation.lazy.b_2.a(
                    androidx.compose.ui.input.nestedscroll.a.a(modifierCompanion, scrollBehavior.a(), null),
                    listState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    y2.b_2(14, captureC, captureD),
                    composer,
                    0,
                    252,
                )
                // A fixed element sized by f_2.c with 32f follows the list inside the Column.
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(modifierCompanion, 32f), composer)
                // These four closes, in the order false, true, false, false, repeat the arguments
                // of m.e_2.E in cases 4 and 6 and unwind the Column groups.
                composer.C(false)
                composer.C(true)
                composer.C(false)
                composer.C(false)
                return
            }
        }
    }

    /**
     * Every case casts the untyped arguments itself. All cases return Unit except case 2, which
     * returns a modifier.
     */
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // Only case 2 reassigns this. Cases 3 and 5 pass the starting value on unchanged.
        var modifier: f1.p_2 = f1.m_2.b
        // Marker that tells an unfilled slot apart from a remembered value.
        val empty = t0.o_2.a
        val noChanges: Int = 0
        when (caseId) {
            0 -> {
                val scope = receiver as n0_2
                val composerArg = composerValue as t0.p_2
                val changedArg = (changedValue as Number).toInt()
                // Same change-bit merge as in paddedContent, keyed on the scope object.
                val changed = if ((changedArg and 0xe) == 0) {
                    changedArg or (if ((composerArg as t0.t_2).j(scope)) 4 else 2)
                } else {
                    changedArg
                }
                if ((changed and 0x5b) == 18 && (composerArg as t0.t_2).Z()) {
                    composerArg.u0()
                } else {
                    val currentlyVisible = captureC as d1.z_2
                    val rootScope = captureA as y_2
                    // Before the content runs, the scope goes to t0.t0_2.b together with a d.h_2
                    // built from currentlyVisible, the key captureB and rootScope.
                    t0.t0_2.b(scope, d.h_2(currentlyVisible, captureB, rootScope, 1), composerArg)
                    // Records the scope's a_2 under captureB in rootScope.d. A later call with the
                    // same key replaces the earlier entry.
                    val targetSizeMap = rootScope.d
                    targetSizeMap.put(captureB, (scope as o0_2).a_2)
                    val composer = composerArg as t0.t_2
                    composer.C0(-492369756)
                    // The s_2 scope is created once per slot. Any value other than the marker is
                    // reused, so state kept in it lasts across calls.
                    var contentScope = composer.p0()
                    if (contentScope === empty) {
                        contentScope = s_2()
                        composer.O0(contentScope)
                    }
                    // The captured content function is then called with that scope, the key
                    // captureB and noChanges.
                    composer.C(false)
                    (captureD as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                        contentScope as s_2,
                        captureB,
                        composer,
                        noChanges,
                    )
                }
                return Unit
            }
            1 -> {
                // Builds three remembered objects in order, each inside its own group: the item
                // factory, then a y1.o1_2 wrapping an f0.f0_2 over that factory, then the measure
                // function. Each step depends on the one before it.
                val stateHolder = receiver as c1.d_2
                val composerArg = composerValue as t0.p_2
                val currentItemProvider = captureD as v3_2
                val composer = composerArg as t0.t_2
                composer.C0(-492369756)
                var rememberedFactory = composer.p0()
                if (rememberedFactory === empty) {
                    // currentItemProvider is read only while the slot is empty, so a later change
                    // of captureD does not rebuild the factory.
                    val itemProvider = d0.s_2(2, currentItemProvider)
                    rememberedFactory = f0.b0_2(stateHolder, itemProvider)
                    composer.O0(rememberedFactory)
                }
                composer.C(false)
                val itemContentFactory = rememberedFactory as f0.b0_2
                composer.C0(-492369756)
                var rememberedLayoutState = composer.p0()
                if (rememberedLayoutState === empty) {
                    val reusePolicy = f0.f0_2(itemContentFactory)
                    rememberedLayoutState = y1.o1_2(reusePolicy)
                    composer.O0(rememberedLayoutState)
                }
                composer.C(false)
                val layoutState = rememberedLayoutState as y1.o1_2
                // captureA may be null. In that case the ja.a.t call is skipped, but its group is
                // still opened and closed, so slot positions stay the same either way.
                val prefetchState = captureA as f0.q0_2?
                composer.C0(-1523807258)
                if (prefetchState != null) {
                    ja.a.t(prefetchState, itemContentFactory, layoutState, composer, 576)
                }
                composer.C(false)
                val layoutModifier = captureB as f1.p_2
                val measurePolicy = captureC as Function2<*, *, *>
                composer.C0(511388516)
                // The `or` does not short-circuit, so j runs for both objects on every call. The
                // measure function is rebuilt when either call returns true or when the slot still
                // holds the marker.
                val invalid = composer.j(itemContentFactory) or composer.j(measurePolicy)
                var rememberedMeasure = composer.p0()
                if (invalid || rememberedMeasure === empty) {
                    rememberedMeasure = c0.v_2(2, itemContentFactory, measurePolicy)
                    composer.O0(rememberedMeasure)
                }
                composer.C(false)
                y1.l1_2.b(layoutState, layoutModifier, rememberedMeasure as Function2<*, *, *>, composer, 8, 0)
                return Unit
            }
            2 -> {
                // Remembers the alpha animatable, starting at 1.0f, for the cursor drawing below.
                val receiverModifier = receiver as f1.p_2
                val composer = composerValue as t0.t_2
                var rememberedAlpha = m.e_2.k(composer, 1634330012, -492369756)
                if (rememberedAlpha === empty) {
                    rememberedAlpha = x.f_2.a(1.0f)
                    composer.O0(rememberedAlpha)
                }
                composer.C(false)
                val cursorAlpha = rememberedAlpha as x.e_2
                val cursorBrush = captureA as l1.p_2
                // An unspecified solid color means no cursor is drawn
                val isBrushSpecified = !(cursorBrush is l1.s0_2 && cursorBrush.b == l1.t_2.i)
                val state = captureB as r2_2
                // The drawing is added only when state.b() is true, i2.f0_2.d(value.b) holds and
                // the brush is specified. In every other case the returned value is f1.m_2.b, not
                // receiverModifier.
                if (state.b()) {
                    val value = captureC as o2.a0_2
                    if (i2.f0_2.d(value.b) && isBrushSpecified) {
                        val selection = value.b
                        val selectionRange = i2.f0_2(selection)
                        // t0.t0_2.c receives value.a_2, the selection range and the blink object
                        // built over cursorAlpha.
                        val blink = k0.w1_2(cursorAlpha, null)
                        t0.t0_2.c(value.a_2, selectionRange, blink, composer)
                        val offsetMapping = captureD as o2.s_2
                        // The draw modifier wraps the receiver and uses cursorAlpha,
                        // offsetMapping, value, state and cursorBrush.
                        modifier = androidx.compose.ui.draw.a.e(
                            receiverModifier,
                            k0.x1_2(cursorAlpha, offsetMapping, value, state, cursorBrush, 0),
                        )
                    }
                }
                composer.C(false)
                return modifier
            }
            3 -> {
                // Wraps children in a Box whose scale and opacity come from two remembered
                // animatables.
                val children = receiver as Function2<*, *, *>
                val composerArg = composerValue as t0.p_2
                var changed = (changedValue as Number).toInt()
                // Uses l(children) for the change bit, where the other cases call j.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composerArg as t0.t_2).l(children)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && (composerArg as t0.t_2).Z()) {
                    composerArg.u0()
                } else {
                    a7.r_2.B(captureA)
                    a7.r_2.B(captureB)
                    val isVisible = Intrinsics.areEqual(null as Any?, null as Any?)
                    val duration: Int
                    // The flag sets the duration to 150 when true and 75 otherwise. It also picks
                    // the delay and the starting values.
                    if (isVisible) {
                        duration = 150
                    } else {
                        duration = 75
                    }
                    val animationDelay: Int
                    if (isVisible) {
                        val keys = captureC as List<*>
                        val size = keys.size
                        val nonNullKeys = ArrayList<Any?>(size)
                        val count = keys.size
                        for (index in 0 until count) {
                            val key = keys[index]
                            if (key != null) {
                                nonNullKeys.add(key)
                            }
                        }
                        // Counts the non-null keys: exactly one gives a delay of 0, and any other
                        // count gives 75. Example: [k, null] keeps one key, so the delay is 0,
                        // while [k1, k2] or an all-null list gives 75.
                        if (nonNullKeys.size != 1) {
                            animationDelay = 75
                        } else {
                            animationDelay = 0
                        }
                    } else {
                        animationDelay = 0
                    }
                    val opacityEasing = x.e0_2.d
                    // Opacity and scale share the same duration and delay but use the easings
                    // x.e0_2.d and x.e0_2.a.
                    val opacitySpec = c2_2(duration, animationDelay, opacityEasing)
                    a7.r_2.B(captureA)
                    val dismissAction = captureD as n0.t1_2
                    // Only the opacity effect receives this callback built around dismissAction.
                    val onAnimationFinish = n0.x_2(3, null, dismissAction)
                    val composer = composerArg as t0.t_2
                    var rememberedOpacity = m.e_2.k(composer, 1016418159, -492369756)
                    if (rememberedOpacity === empty) {
                        // Opacity starts at 0.0f and scale at 0.8f when the flag is true, and both
                        // start at 1.0f when it is false. Each is remembered once, so a later flag
                        // change does not reset its starting value.
                        rememberedOpacity = x.f_2.a(if (!isVisible) 1.0f else 0.0f)
                        composer.O0(rememberedOpacity)
                    }
                    composer.C(false)
                    val opacityAnimatable = rememberedOpacity as x.e_2
                    // Effect keyed on isVisible, running v5_2 with the opacity animatable, its
                    // spec and the finish callback.
                    t0.t0_2.d(isVisible, v5_2(opacityAnimatable, isVisible, opacitySpec, onAnimationFinish, null), composer)
                    val opacity = opacityAnimatable.c
                    composer.C(false)
                    val scaleEasing = x.e0_2.a
                    val scaleSpec = c2_2(duration, animationDelay, scaleEasing)
                    composer.C0(2003504988)
                    composer.C0(-492369756)
                    var rememberedScale = composer.p0()
                    if (rememberedScale === empty) {
                        rememberedScale = x.f_2.a(if (!isVisible) 1.0f else 0.8f)
                        composer.O0(rememberedScale)
                    }
                    composer.C(false)
                    val scaleAnimatable = rememberedScale as x.e_2
                    t0.t0_2.d(isVisible, w5_2(scaleAnimatable, isVisible, scaleSpec, null), composer)
                    val scale = scaleAnimatable.c
                    composer.C(false)
                    // The scale value fills the first two float arguments and opacity the third.
                    // All three are read from the b.value of each animatable's c.
                    val layerModifier = androidx.compose.ui.graphics.a.D(
                        modifier,
                        (scale.b.value as Number).toFloat(),
                        (scale.b.value as Number).toFloat(),
                        (opacity.b.value as Number).toFloat(),
                        0.0f,
                        0.0f,
                        null,
                        false,
                        131064,
                    )
                    a7.r_2.B(captureA)
                    // Adds semantics from n0.h1_2(null, 3) on top of the layer modifier before the
                    // Box uses it.
                    val semanticsModifier = g2.m_2.b(layerModifier, false, n0.h1_2(null, 3))
                    // Box(semanticsModifier) { children() }
                    composer.C0(733328855)
                    val measurePolicy = c0.p_2.d(f1.a.a, false, composer)
                    composer.C0(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap: z1_2 = composer.v()
                    val constructor = a2.m_2.b
                    val skippableContent = androidx.compose.ui.layout.a.d(semanticsModifier)
                    if (composer.a_2 !is t0.e_2) {
                        i8.g0_2.V()
                        throw NullPointerException()
                    }
                    composer.F0()
                    if (composer.O) {
                        composer.u(constructor)
                    } else {
                        composer.S0()
                    }
                    com.bumptech.glide.d_2.c1(composer, measurePolicy, a2.m_2.f)
                    com.bumptech.glide.d_2.c1(composer, localMap, a2.m_2.e)
                    val setCompositeKeyHash = a2.m_2.i
                    if (composer.O || composer.p0() != compositeKeyHash) {
                        m.e_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    m.e_2.D(composer, skippableContent, composer, noChanges, 2058660585)
                    // Only bits 0xe of changed, the bits merged for children, are passed on.
                    oi.e_2.r(changed and 0xe, children, composer, false, true)
                    // The two closes end the Box and the surrounding group.
                    composer.C(false)
                    composer.C(false)
                }
                return Unit
            }
            4 -> {
                // Cases 4, 6 and 7 share one entry. paddedContent branches on caseId again.
                paddedContent(receiver as c0.d1_2, composerValue as t0.p_2, (changedValue as Number).toInt())
                return Unit
            }
            5 -> {
                val composerArg = composerValue as t0.p_2
                val changed = (changedValue as Number).toInt()
                // Case 5 uses a different skip test: bits 0x51 must equal 16. So changed 16 or 18
                // checks Z(), while 0 or 17 always emits.
                if ((changed and 0x51) == 16 && (composerArg as t0.t_2).Z()) {
                    composerArg.u0()
                } else {
                    val title = q8.d_2.v1(R.string.msg_continue_watching, composerArg)
                    // featured comes from the HomeState captured when this object was made.
                    // ContentCarousel gets the starting modifier and callbacks captureB, captureC
                    // and captureD.
                    val featured = (captureA as HomeState).featured
                    ContentCarousel(
                        title,
                        captureB as Function0<Unit>,
                        featured,
                        modifier,
                        captureC as Function1<Any?, Unit>,
                        captureD as Function1<Any?, Unit>,
                        composerArg,
                        3072,
                        0,
                    )
                }
                return Unit
            }
            6 -> {
                paddedContent(receiver as c0.d1_2, composerValue as t0.p_2, (changedValue as Number).toInt())
                return Unit
            }
            7 -> {
                paddedContent(receiver as c0.d1_2, composerValue as t0.p_2, (changedValue as Number).toInt())
                return Unit
            }
            else -> {
                // Any caseId outside 0 to 7, negatives included, lands here. It uses the same 0x51
                // skip test as case 5.
                val composerArg = composerValue as t0.p_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x51) == 16 && (composerArg as t0.t_2).Z()) {
                    composerArg.u0()
                } else {
                    val title = q8.d_2.v1(R.string.msg_setting_catalog_pref_doh, composerArg)
                    val options = captureA as List<*>
                    // The value is read through captureB on every call, so it follows the current
                    // SettingsState. The cast fails if the held value is of another type.
                    val selected = ((captureB as v3_2).value as SettingsState).preferences.doh
                    val context = captureD as Context
                    // The change handler built by y2.b_2(15, captureC, context) carries the
                    // captured Context.
                    ba.a.p(title, options, selected, y2.b_2(15, captureC, context), null, composerArg, 0, 16)
                }
                return Unit
            }
        }
    }
}
