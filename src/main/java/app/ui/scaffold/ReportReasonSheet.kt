/*
 * A single composable lambda with two bodies chosen by type, which only the two secondary
 * constructors set. Type 0 lays out an outer column padded by the scaffold's inner padding. That
 * column holds a row with side navigation on wide layouts, and an inner column that shows the
 * child stack and a flag-controlled area. Type 1 fills a bottom sheet with a single-choice list of
 * report reasons. The choice goes to a CallbackLambda built from the view model, scope and sheet
 * state. The four stored slots mean different things for each type, so each body casts them back
 * to what its constructor put there.
 */
package app.ui.scaffold

import app.r_2
import ao.n1_2
import app.action.ScreenChild
import app.action.ScreenHandle
import app.callbacks.CallbackLambda
import app.report5.CastScreen
import app.layout.WindowLayout
import app.pellavia.mobile.R
import app.picker.ChoiceSheet
import app.report3.ReportReason
import app.util.ComposeHelpers
import app.viewmodel.ReportViewModel
import c0.a0_2
import c0.d1_2
import c0.l1_2
import c0.x0_2
import c0.y1_2
import c0.y_2
import c0.z_2
import kotlinx.coroutines.CoroutineScope
import app.data.j3_2
import t0.o1_2
import t0.p_2
import t0.t_2
import t0.v2_2
import t0.v3_2
import app.transition.u_2

// type 0: scaffold body laid out inside the inner padding; type 1: report reason bottom sheet
class ReportReasonSheet private constructor(
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
    private val state: v3_2<*>,
    private val third: Any?
) : Function3<Any?, p_2, Int, Unit> {

    /**
     * Stores first = layout, second = root, state = stackState and third = visibilityState.
     */
    constructor(layout: WindowLayout, root: ScreenHandle, stackState: o1_2<*>, visibilityState: o1_2<*>) :
        this(0, layout, root, stackState, visibilityState)

    /**
     * The slot order differs from the parameter order: first = viewModel, second = scope, state =
     * reasonsState and third = sheetState.
     */
    constructor(reasonsState: o1_2<*>, viewModel: ReportViewModel, scope: CoroutineScope, sheetState: j3_2) :
        this(1, viewModel, scope, reasonsState, sheetState)

    /**
     * Any nonzero type takes the sheet branch. A receiver of the wrong class throws
     * ClassCastException.
     */
    override fun invoke(receiver: Any?, composer: p_2, changed: Int) {
        when (type) {
            0 -> content(receiver as d1_2, composer, changed)
            else -> sheetContent(receiver as z_2, composer, changed)
        }
    }

    private fun content(innerPadding: d1_2, composer: p_2, changed: Int) {
        // When the 0xe bits of changed are all zero, 4 or 2 is ORed in, depending on
        // j(innerPadding). For example, changed 0 with j returning true gives dirty 4.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as t_2).j(innerPadding)) 4 else 2)
        } else {
            changed
        }
        // With dirty 18, the mask leaves 18. If Z() is also true, only u0() runs and no layout is
        // emitted.
        if ((dirty and 0x5b) == 18 && (composer as t_2).Z()) {
            composer.u0()
            return
        }
        val modifier = f1.m_2.b
        val fillElement = androidx.compose.foundation.layout.f_2.c
        val composerImpl = composer as t_2
        composerImpl.C0(-49441252)
        val insets = androidx.compose.foundation.layout.d_2.c(composerImpl)
        composerImpl.C(false)
        // The column is filled and sized against the window insets, and its bottom padding is
        // innerPadding.a().
        val columnModifier = androidx.compose.foundation.layout.e_2.k(
            y1_2.b(fillElement, x0_2(insets.k, n1_2.e)), 0.0f, 0.0f, 0.0f, innerPadding.a(), 7
        )
        val layout = first as WindowLayout
        val root = second as ScreenHandle
        val visibilityState = third as v3_2<*>

        // Outer column
        composerImpl.C0(-483455358)
        val verticalArrangement = c0.j_2.c
        val horizontalAlignment = f1.a.m
        val columnPolicy = y_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.C0(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.v()
        val createNode = a2.m_2.b
        val columnContent = androidx.compose.ui.layout.a.d(columnModifier)
        val applier = composerImpl.a_2
        // Any applier that is not a t0.e_2 ends the call here: V() runs, then a
        // NullPointerException is thrown.
        if (applier !is t0.e_2<*>) {
            i8.g0_2.V()
            throw NullPointerException()
        }
        composerImpl.F0()
        // When O is set, createNode is passed to u; otherwise S0() is called instead.
        if (composerImpl.O) {
            composerImpl.u(createNode)
        } else {
            composerImpl.S0()
        }
        val setPolicy = a2.m_2.f
        com.bumptech.glide.d_2.c1(composerImpl, columnPolicy, setPolicy)
        val setLocals = a2.m_2.e
        com.bumptech.glide.d_2.c1(composerImpl, columnLocals, setLocals)
        val setHash = a2.m_2.i
        // The hash setter runs only when O is set or p0() no longer matches the hash read when
        // this node was opened.
        if (composerImpl.O || composerImpl.p0() != columnHash) {
            m.e_2.B(columnHash, composerImpl, columnHash, setHash)
        }
        u_2.n(0, columnContent, v2_2(composerImpl), composerImpl, 2058660585)
        val columnScope = a0_2.a
        // The row gets weight 1.0 inside the outer column, so it takes the height that is left.
        val rowModifier = r_2.F(columnScope, modifier, 1.0f)

        // Row holding the optional side navigation and the content column
        composerImpl.C0(693286680)
        val rowPolicy = l1_2.a(c0.j_2.a, f1.a.j, composerImpl)
        composerImpl.C0(-1323940314)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.v()
        val rowContent = androidx.compose.ui.layout.a.d(rowModifier)
        if (applier !is t0.e_2<*>) {
            i8.g0_2.V()
            throw NullPointerException()
        }
        composerImpl.F0()
        if (composerImpl.O) {
            composerImpl.u(createNode)
        } else {
            composerImpl.S0()
        }
        com.bumptech.glide.d_2.c1(composerImpl, rowPolicy, setPolicy)
        com.bumptech.glide.d_2.c1(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.p0() != rowHash) {
            m.e_2.B(rowHash, composerImpl, rowHash, setHash)
        }
        u_2.n(0, rowContent, v2_2(composerImpl), composerImpl, 2058660585)
        composerImpl.C0(684724270)
        // Side navigation is added only when the layout reports itself wide. It receives the stack
        // state's value cast to qj.a, with a.b cast to ScreenChild.
        val showNavigation = layout.isWide()
        val stackState = state
        if (showNavigation) {
            ComposeHelpers.SideNavigation((stackState.value as qj.a).a.b as ScreenChild, root, composerImpl, 72)
        }
        composerImpl.C(false)

        // Inner content column
        composerImpl.C0(-483455358)
        val innerPolicy = y_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.C0(-1323940314)
        val innerHash = composerImpl.P
        val innerLocals = composerImpl.v()
        val innerContent = androidx.compose.ui.layout.a.d(modifier)
        if (applier !is t0.e_2<*>) {
            i8.g0_2.V()
            throw NullPointerException()
        }
        composerImpl.F0()
        if (composerImpl.O) {
            composerImpl.u(createNode)
        } else {
            composerImpl.S0()
        }
        com.bumptech.glide.d_2.c1(composerImpl, innerPolicy, setPolicy)
        com.bumptech.glide.d_2.c1(composerImpl, innerLocals, setLocals)
        if (composerImpl.O || composerImpl.p0() != innerHash) {
            m.e_2.B(innerHash, composerImpl, innerHash, setHash)
        }
        u_2.n(0, innerContent, v2_2(composerImpl), composerImpl, 2058660585)
        // The stack is read again from the same state, and it is shown with weight 1.0 in the
        // inner column.
        val stack = stackState.value as qj.a
        val animation = ij.c_2.G(n1_2.K())
        zr.g_2.g(stack, r_2.F(columnScope, modifier, 1.0f), animation, ScaffoldLambdas.childContent, composerImpl, 3592, 0)
        // The second argument is the visibility flag read from the fourth constructor argument; it
        // goes with ScaffoldLambdas.visibleContent.
        qj.m_2.b(
            columnScope,
            ComposeHelpers.readFlag(visibilityState),
            null,
            null,
            null,
            null,
            ScaffoldLambdas.visibleContent,
            composerImpl,
            1572870,
            30
        )
        // There are three identical calls, matching the three layouts opened above: the outer
        // column, the row and the inner column.
        m.e_2.E(composerImpl, false, true, false, false)
        m.e_2.E(composerImpl, false, true, false, false)
        m.e_2.E(composerImpl, false, true, false, false)
    }

    private fun sheetContent(sheetScope: z_2, composer: p_2, changed: Int) {
        // When changed masked by 0x51 equals 16 and Z() is true, only u0() runs and no sheet
        // content is emitted.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as t_2
            if (composerImpl.Z()) {
                composerImpl.u0()
                return
            }
        }
        val title = q8.d_2.v1(R.string.msg_report_select_reason, composer)
        val reasonsState = state
        // Each reason is paired with its own name as the label, so the list shows one row per
        // reason in the order the state holds them.
        val items = CastScreen.extractCastState(reasonsState).value as Iterable<ReportReason>
        val mapped = items.map { reason ->
            reason to reason.name
        }

        // The selected value comes from the same extracted state as the items, so both reflect one
        // read. The callback uses the view model, scope and sheet state given to the type 1
        // constructor.
        ChoiceSheet.SingleChoiceList(
            title,
            mapped,
            CastScreen.extractCastState(reasonsState).selected,
            CallbackLambda(first as ReportViewModel, second as CoroutineScope, third as j3_2, 23),
            androidx.compose.foundation.layout.a.k(),
            composer,
            576,
            0
        )
    }
}
