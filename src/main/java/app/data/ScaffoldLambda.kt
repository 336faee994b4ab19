/*
 * Lays out a bottom sheet inside a constraints scope. It first emits a box that holds the main
 * content and a scrim, which is shown while the sheet is not Hidden and which dismisses the sheet
 * on request. After the box is closed, it builds a bottom-centered, width-limited sheet modifier
 * and emits a surface with the given shape, colors and elevation around the header lambda. The
 * fillWidth flag turns on the nested-scroll consumer, the dragging, and the dismiss semantics, all
 * of which act on the shared drawerState. The constraints' maximum height bounds the sheet offset.
 */
package app.data

import androidx.compose.foundation.layout.FillElement
import axes.ScrollAxis
import boxes.BoxPolicies
import boxes.ConstraintsScope
import graphics.ShapeValue
import groups.GroupCalls
import helpers.KeyHelpers
import kotlinx.coroutines.CoroutineScope
import materialize.MaterializeCalls
import modifiers.Alignments
import modifiers.BaseModifier
import nestedinput.ScrollConnection
import nodes.NodeSetters
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.NodeApplier
import runtime.SlotMarkers
import runtime.UpdateScope
import semantics.SemanticsModifiers
import units.ConstraintMath
import app.core3.AppDependencies

class ScaffoldLambda(
    val fillWidth: Boolean,
    val state: BottomSheetState,
    val shape: ShapeValue,
    val elevation: Long,
    val padding: Long,
    val spacing: Float,
    val content: (ComposeContext, Int) -> Unit,
    val color: Long,
    val scope: CoroutineScope,
    val header: (Any?, ComposeContext, Int) -> Unit
) :
    (ConstraintsScope, ComposeContext, Int) -> Unit {

    override fun invoke(p0: ConstraintsScope, p1: ComposeContext, p2: Int) {
        // When the caller gave no change bits for p0, they are computed here: 4 if the scope
        // changed, otherwise 2.
        val flags = if ((p2 and 0xe) == 0) p2 or (if ((p1 as ComposeContextImpl).changed(p0)) 4 else 2) else p2
        // This masked value means that none of the tracked arguments changed, so composition can
        // be skipped when the composer allows it.
        if ((flags and 0x5b) == 18) {
            val skipping = p1 as ComposeContextImpl
            if (skipping.canSkip()) {
                skipping.skipRest()
                return
            }
        }
        val constraintsScope = p0 as androidx.compose.foundation.layout.c_2
        // Read once from the scope's constraints and used later to bound the sheet offset.
        val maxHeight = ConstraintMath.maxHeightDp(constraintsScope.b)
        val baseFunc = BaseModifier.INSTANCE
        val rowElem: FillElement = androidx.compose.foundation.layout.f_2.c
        val scrimColor = color
        val composer = p1 as ComposeContextImpl
        composer.startGroup(733328855)
        val measurePolicy = BoxPolicies.rememberPolicy(Alignments.topStart, false, composer)
        composer.startGroup(-1323940314)
        val compositeKey = KeyHelpers.currentKey(composer)
        val locals = composer.currentLocals()
        val nodeFactory = NodeSetters.nodeFactory
        val materializer = androidx.compose.ui.layout.a.d(rowElem)
        // The box node can only be built by a NodeApplier; any other applier ends in an exception.
        if (composer.applier !is NodeApplier) {
            KeyHelpers.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first composition a node is created; on recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        com.bumptech.glide.d_2.c1(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        com.bumptech.glide.d_2.c1(composer, locals, NodeSetters.setLocals)
        val keySetter = NodeSetters.setCompositeKey
        // The composite key is written only on insert or when the remembered key differs, which
        // avoids redundant node updates.
        if (composer.inserting || composer.rememberedValue() != compositeKey) {
            GroupCalls.updateCompositeKey(compositeKey, composer, compositeKey, keySetter)
        }
        MaterializeCalls.invokeMaterializer(0, materializer, UpdateScope(composer), composer, 2058660585)
        content.invoke(composer, 0)
        val dismiss = DismissRequest(1, state, scope)
        val sheetValue = state.drawerState.currentState.value
        SheetParts.scrim(scrimColor, dismiss, sheetValue != SheetPosition.Hidden, composer, 0)
        // Closes the box and its groups so that the sheet below is emitted after it, not inside
        // it.
        GroupCalls.endNodeGroups(composer, false, true, false, false)
        val bottomAlign = Alignments.bottomCenter
        val scrollModifier = androidx.compose.foundation.layout.f_2.b(
            androidx.compose.foundation.layout.f_2.n(
                androidx.compose.foundation.layout.b_2.a_2.a(
                    baseFunc,
                    bottomAlign
                ),
                0.0f,
                SheetParts.sheetMaxWidth,
                1
            ),
            1.0f
        )
        composer.startGroup(1241535654)
        // The swipe-consuming connection is remembered and rebuilt only when drawerState or the
        // axis changes, or when the slot is still empty.
        val normalModifier = if (fillWidth) {
            composer.startGroup(511388516)
            val dragState = state.drawerState
            val key = composer.changed(dragState)
            val newModifier = key or composer.changed(ScrollAxis.Vertical)
            var existing = composer.rememberedValue()
            if (newModifier || existing == SlotMarkers.EMPTY) {
                existing = ConsumeSwipeConnection(dragState, ScrollAxis.Vertical)
                composer.updateRememberedValue(existing)
            }
            composer.endGroup(false)
            androidx.compose.ui.input.nestedscroll.a.a(baseFunc, existing as ScrollConnection, null)
        } else baseFunc
        composer.endGroup(false)
        val base2 = androidx.compose.foundation.layout.e_2.f(
            scrollModifier.then(normalModifier),
            SheetLayoutCallback(state, 2)
        )
        val drawer = state.drawerState
        // Dragging is enabled only when fillWidth is set and the target state is not Hidden; the
        // offset is limited by maxHeight.
        val handle = SheetParts.sheetOffset(
            AppDependencies.draggable(
                base2,
                drawer,
                ScrollAxis.Vertical,
                fillWidth && drawer.targetState.value != SheetPosition.Hidden,
                false,
                56
            ),
            state,
            maxHeight
        )
        // Dismiss semantics are added only when fillWidth is set; otherwise the base modifier is
        // passed through unchanged.
        val layout = handle.then(
            if (fillWidth) SemanticsModifiers.semantics(baseFunc, false, SheetSemantics(0, state, scope)) else baseFunc
        )
        AppDependencies.surface(
            layout,
            shape,
            elevation,
            padding,
            null,
            spacing,
            com.bumptech.glide.d_2.M(composer, 1552994302, SheetContentLambda(header, 1)),
            composer,
            1572864,
            16
        )
    }
}
