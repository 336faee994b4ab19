/*
 * Packs many unrelated behaviours into one three-argument function object, and the integer variant
 * picks which one runs. invoke has a case for each variant from 0 to 15, and any other number
 * falls to the markdown branch. Each case casts p1, p2 and p3 to the types that behaviour expects,
 * then either handles them inline or forwards to composeModifier, measure, renderItem or the
 * ColumnScope invoke, which switch on variant again. The lambdas share state through captured
 * values. Variant 6 remembers a MinSizeState and wraps it in a new ComposeLambda with variant 5,
 * whose measure step reads that state's minSize. Every startReplaceableGroup is paired with an
 * end(false) or an endNodes call, so any edit must keep those pairs in the same order.
 */
package app.transition

import androidx.compose.ui.CompositionLocalMapInjectionElement
import app.pellavia.mobile.R
import common.CommonUi
import compose.ComposeKit
import compose.ValueHolder
import detailsdata.DetailsState
import detailsheet.DetailSheets
import filterstate.FilterCount
import filterui.ResetBadgeLambda
import font.FontResolver
import font.FontResolverImpl
import font.FontWeight
import graphics.Shapes
import groups.ComposeInline
import handle.HandlePositionLambda
import headers.HeaderViews
import history.HistoryActions
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.ColumnScope
import layout.Insets
import layout.InsetsPaddingModifier
import layout.OffsetLambdaModifier
import layout.RowPolicies
import layout.RowScope
import lazylist.LazyItemScope
import lists.EntryLists
import actions.DetailsActionLambda
import markdown.Markdowns
import material.ColorScheme
import material.ColorSchemes
import material.Texts
import material.Typographies
import app.data.Typography
import measure.IntrinsicScope
import compose.layout.Measurable
import compose.layout.MeasureResult
import compose.layout.MeasureScope
import measuring.MeasureLayouts
import guards.Guards
import misc.ComposeUtils
import node.ModifierChains
import node.NodeSetters
import palette.SchemeColors
import platform.Inspection
import platform.Locals
import richtext.RichTextScope
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.MovableContent
import runtime.MutableState
import runtime.Slots
import runtime.State
import runtime.Updater
import searchui.ActionLambda
import selection.SelectionHandles
import selection.SelectionManager
import sheet.PrimaryTarget
import sheet.SecondaryTarget
import sheet.SheetTarget
import sheets.SheetDefaults
import snapshot.States
import styling.TextStyleResolver
import text.TextStyle
import textinput.MinSizeState
import textinput.MinSizes
import textinput.ModifierFactoryLambda
import toolbar.CollapsingToolbarScope
import ui.Alignments
import ui.EmptyModifier
import combinator.Modifier
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import unit.PackedSize
import kotlin.jvm.internal.Lambda

/**
 * Three-argument lambda whose behaviour is chosen by [variant]; [captured] holds the value it closes over.
 */
class ComposeLambda(
    val captured: Any?,
    val variant: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the modifier for variants 3, 4 and 6, and for every other variant through the
     * SelectionManager branch, which is reached from invoke only by 7. Only that last branch
     * builds on the modifier passed in; the others return a fresh value and ignore it.
     */
    fun composeModifier(modifier: Modifier, composer: Composer): Modifier {
        // Slots.EMPTY marks a slot that holds no remembered value yet. Each remember block below
        // rebuilds its value when rememberedValue returns this marker, or when a changed check
        // reports a new input.
        val empty = Slots.EMPTY
        val captured = captured
        when (variant) {
            // The captured function is the only key. On a pass where that same function instance
            // is passed again, the same OffsetLambdaModifier object comes back, so nothing is
            // allocated.
            3 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1608161351)
                val function = captured as Function1<*, *>
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.changed(function)
                var remembered = composerImpl.rememberedValue()
                // Both sides matter: changed covers a new function, and the EMPTY check covers the
                // first composition, when the slot holds nothing yet.
                if (changed || remembered === empty) {
                    remembered = OffsetLambdaModifier(function)
                    composerImpl.updateRememberedValue(remembered)
                }
                // The inner keyed group closes before the outer one. Reversing these two end calls
                // would break the nesting that startReplaceableGroup opened.
                composerImpl.end(false)
                val offsetModifier = remembered as OffsetLambdaModifier
                composerImpl.end(false)
                return offsetModifier
            }
            // Follows the same pattern as variant 3, but keyed on the captured Insets, so a new
            // InsetsPaddingModifier is made only when the insets change.
            4 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1415685722)
                val insets = captured as Insets
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.changed(insets)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = InsetsPaddingModifier(insets)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.end(false)
                val paddingModifier = remembered as InsetsPaddingModifier
                composerImpl.end(false)
                return paddingModifier
            }
            6 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1582736677)
                // Density, font resolver and layout direction are read from composition locals on
                // every pass. These fresh values feed both the remember keys and the comparison
                // against the stored MinSizeState further down.
                val density = composerImpl.consume(Locals.DENSITY) as Density
                val fontResolver = composerImpl.consume(Locals.FONT_RESOLVER) as FontResolver
                val layoutDirection = composerImpl.consume(Locals.LAYOUT_DIRECTION) as LayoutDirection
                val style = captured as TextStyle
                composerImpl.startReplaceableGroup(511388516)
                // Kotlin's or does not short-circuit, so both changed calls run on every pass,
                // unlike ||. The resolved style is rebuilt when either the style or the layout
                // direction differs.
                val styleChanged = composerImpl.changed(style) or composerImpl.changed(layoutDirection)
                var resolvedStyleSlot = composerImpl.rememberedValue()
                if (styleChanged || resolvedStyleSlot === empty) {
                    resolvedStyleSlot = TextStyleResolver.resolveDefaults(style, layoutDirection)
                    composerImpl.updateRememberedValue(resolvedStyleSlot)
                }
                composerImpl.end(false)
                val resolvedStyle = resolvedStyleSlot as TextStyle
                composerImpl.startReplaceableGroup(511388516)
                // The typeface lookup is keyed on the resolver and the resolved style, not the raw
                // style. A change that leaves the resolved style equal does not trigger a new
                // resolve.
                val fontChanged = composerImpl.changed(fontResolver) or composerImpl.changed(resolvedStyle)
                var typefaceSlot = composerImpl.rememberedValue()
                if (fontChanged || typefaceSlot === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val fontWeight = spanStyle.fontWeight
                    // Null style fields fall back before resolving: a missing weight becomes
                    // FontWeight.DEFAULT, a missing font style becomes 0 and a missing synthesis
                    // becomes 1. These values are passed to the resolver as they are.
                    val weight = fontWeight ?: FontWeight.DEFAULT
                    val fontStyle = spanStyle.fontStyle
                    val styleValue = if (fontStyle != null) fontStyle.value else 0
                    val fontSynthesis = spanStyle.fontSynthesis
                    val synthesisValue = if (fontSynthesis != null) fontSynthesis.value else 1
                    // The resolver returns a State, which is remembered as it is. Its value is
                    // read later, so a typeface that loads after this pass shows up on a later
                    // read.
                    typefaceSlot = (fontResolver as FontResolverImpl).resolve(fontFamily, weight, styleValue, synthesisValue)
                    composerImpl.updateRememberedValue(typefaceSlot)
                }
                composerImpl.end(false)
                val typefaceState = typefaceSlot as State
                composerImpl.startReplaceableGroup(-492369756)
                var sizeStateSlot = composerImpl.rememberedValue()
                // This block has no key and runs only on the first composition. On later passes,
                // the comparison below keeps the stored fields current.
                if (sizeStateSlot === empty) {
                    val typeface = typefaceState.value
                    val newState = MinSizeState()
                    sizeStateSlot = newState
                    newState.layoutDirection = layoutDirection
                    newState.density = density
                    newState.fontResolver = fontResolver
                    newState.style = style
                    newState.typeface = typeface
                    newState.minSize = MinSizes.compute(style, density, fontResolver)
                    composerImpl.updateRememberedValue(sizeStateSlot)
                }
                composerImpl.end(false)
                val sizeState = sizeStateSlot as MinSizeState
                // The current typeface is read again here, not taken from the remembered block, so
                // a State that has changed since creation is still noticed.
                val typeface = typefaceState.value
                // The state is rewritten, and minSize recomputed, only when at least one of the
                // five inputs differs from what is stored. A pass with identical inputs leaves
                // minSize untouched.
                if (layoutDirection !== sizeState.layoutDirection || density != sizeState.density || fontResolver != sizeState.fontResolver
                    || resolvedStyle != sizeState.style || typeface != sizeState.typeface) {
                    sizeState.layoutDirection = layoutDirection
                    sizeState.density = density
                    sizeState.fontResolver = fontResolver
                    sizeState.style = resolvedStyle
                    sizeState.typeface = typeface
                    sizeState.minSize = MinSizes.compute(resolvedStyle, density, fontResolver)
                }
                // Variant 5 is the measure branch that reads this sizeState's minSize. A later
                // update of sizeState reaches layout through this captured object without building
                // a new lambda.
                val result = androidx.compose.ui.layout.b_2.g(EmptyModifier.INSTANCE, ComposeLambda(sizeState, 5))
                composerImpl.end(false)
                return result
            }
            else -> {
                // This branch is reached from invoke only by variant 7, and it treats captured as
                // a SelectionManager.
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1980580247)
                val density = composerImpl.consume(Locals.DENSITY) as Density
                composerImpl.startReplaceableGroup(-492369756)
                // The PackedSize(0L) state is created once with no key, so it survives
                // recomposition. Both the position lambda and the callback below see the same
                // instance.
                var sizeSlot = composerImpl.rememberedValue()
                if (sizeSlot === empty) {
                    sizeSlot = States.mutableStateOf(PackedSize(0L))
                    composerImpl.updateRememberedValue(sizeSlot)
                }
                composerImpl.end(false)
                val sizeState = sizeSlot as MutableState
                val manager = captured as SelectionManager
                // Unlike the objects around it, this lambda is built anew on every pass, not
                // remembered.
                val positionLambda = HandlePositionLambda(5, manager, sizeState)
                composerImpl.startReplaceableGroup(-233457119)
                // The callback is rebuilt when the size state or the density changes, so it always
                // captures the density now in effect.
                val changed = composerImpl.changed(sizeState) or composerImpl.changed(density)
                var callbackSlot = composerImpl.rememberedValue()
                if (changed || callbackSlot === empty) {
                    callbackSlot = PairLambda(2, density, sizeState)
                    composerImpl.updateRememberedValue(callbackSlot)
                }
                val callback = callbackSlot as Function1<*, *>
                composerImpl.end(false)
                val handleKey = SelectionHandles.KEY
                // The factory joins the per-pass position lambda with the remembered callback, and
                // ComposeKit.composed attaches it to the incoming modifier with no inspector info.
                val factory = ModifierFactoryLambda(positionLambda, 1, callback)
                val result = ComposeKit.composed(modifier, Inspection.NO_INSPECTOR, factory)
                composerImpl.end(false)
                return result
            }
        }
    }

    /**
     * Draws a lazy-list item. Variant 13 shows the error animation, and any other variant, which
     * in practice is 15 from invoke, shows the delete-history row.
     */
    fun renderItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        val captured = captured
        when (variant) {
            13 -> {
                // A worked value: changed = 16 gives 16 and 0x51 = 16, so a skipping composer
                // jumps to the group end and draws nothing. With changed = 17 the masked result is
                // 17, and the item always draws.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The captured value must be a Function0<Unit>. It is handed to
                // CommonUi.errorAnimation together with the generic error title string.
                CommonUi.errorAnimation(CommonUi.stringResource(R.string.error_generic_title, composer),
                    "https://cdn.stickerhost.example/stickers/error.json", captured as Function0<Unit>, composer, 48, 0)
                return
            }
            else -> {
                // Uses the same skip test as variant 13: when the masked changed value equals 16
                // and the composer is skipping, the row is not redrawn.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val text = CommonUi.stringResource(R.string.msg_search_delete_history, composer)
                val typographyLocal = Typographies.LOCAL
                val composerImpl = composer as ComposerImpl
                // The style copies the typography's smallHeading with FontWeight.ACCENT, and the
                // colour comes from the scheme's secondary text.
                val style = TextStyle.copyDefault(0, 16777211, 0L, 0L, 0L, 0L, null,
                    (composerImpl.consume(typographyLocal) as Typography).smallHeading, null, FontWeight.ACCENT, null)
                val color = SchemeColors.secondaryText(composerImpl.consume(ColorSchemes.LOCAL) as ColorScheme)
                // The click action is an ActionLambda with variant 7 over the captured
                // HistoryActions. It is built on every pass.
                val clickable = androidx.compose.foundation.a.l(EmptyModifier.INSTANCE, false, ActionLambda(captured as HistoryActions, 7), 7)
                val padding = 16f
                Texts.text(text,
                    androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.layout.e_2.i(clickable, padding, padding), 1.0f),
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)
                return
            }
        }
    }

    /**
     * Measures for variants 0 and 1, and for any other variant, which invoke sends here only as 5.
     * The constraints arrive as the raw packed Long taken from Constraints.value.
     */
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val captured = captured
        when (variant) {
            // Measures with the incoming constraints unchanged and reports the placeable's own
            // width and height. Placement is left to a PairLambda over that placeable and the
            // captured PlacementSource.
            0 -> {
                val placeable = measurable.measure(constraints)
                return MeasureLayouts.layout(scope, placeable.width, placeable.height, PairLambda(0, placeable, captured as PlacementSource))
            }
            // Guards.requireCapture checks captured before anything else uses it.
            1 -> {
                val placeable = measurable.measure(constraints)
                Guards.requireCapture(captured)
                if (scope.isLookingAhead()) {
                    val width = placeable.width
                    throw NullPointerException()
                }
                // Lays out at the child's own size, and PlaceLambda with variant 0 places it.
                return MeasureLayouts.layout(scope, placeable.width, placeable.height, PlaceLambda(0, placeable))
            }
            else -> {
                androidx.compose.foundation.layout.f_2.a(EmptyModifier.INSTANCE, Float.NaN, Float.NaN)
                // Worked example: minSize = (100 shl 32) or 40 with width bounds 0..80 and height
                // bounds 0..200. The width clamps to 80 and the height stays 40, and those two
                // values go to Constraints.copyDefault.
                val minSize = (captured as MinSizeState).minSize
                // Width sits in the high 32 bits of the packed size, height in the low 32 bits.
                val placeable = measurable.measure(Constraints.copyDefault(constraints,
                    (minSize shr 32).toInt().coerceIn(Constraints.minWidth(constraints), Constraints.maxWidth(constraints)), 0,
                    (minSize and 0xffffffffL).toInt().coerceIn(Constraints.minHeight(constraints), Constraints.maxHeight(constraints)), 0, 10))
                // Reports the placeable's measured size, which may exceed the clamped values, and
                // places it with PlaceLambda variant 9.
                return MeasureLayouts.layout(scope, placeable.width, placeable.height, PlaceLambda(9, placeable))
            }
        }
    }

    /**
     * The Function3 entry point. Every cast below throws ClassCastException when the caller passes
     * arguments that do not match the variant.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val emptyModifier = EmptyModifier.INSTANCE
        val captured = captured
        when (variant) {
            // Variants 0, 1 and 5 unwrap the Constraints value class into its Long and share the
            // measure method.
            0 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            1 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            // The second argument is an index into the captured IntArray, and the third is
            // converted and then dropped. An index outside the array throws
            // ArrayIndexOutOfBoundsException.
            2 -> {
                val scope = p1 as IntrinsicScope
                val index = (p2 as Number).toInt()
                (p3 as Number).toInt()
                return (captured as IntArray)[index]
            }
            // Variants 3, 4, 6 and 7 all drop the third argument and leave the branching to
            // composeModifier.
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(modifier, composer)
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(modifier, composer)
            }
            5 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(modifier, composer)
            }
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(modifier, composer)
            }
            // Runs movable content with p1 as its parameter.
            8 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the low bits (0xe) of changed are clear, this adds 4 if p1 changed and 2 if
                // it did not. Example: changed = 16 with p1 unchanged gives flags = 18, and 18 and
                // 0x5b = 18, so a skipping composer skips.
                val flags = if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(p1)) 4 else 2) else changed
                if ((flags and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val content = captured as MovableContent
                    val composerImpl = composer as ComposerImpl
                    // Passes the composer's current local map, so the movable content sees the
                    // same composition locals as this call site.
                    composerImpl.invokeMovableContentLambda(content, composerImpl.currentCompositionLocalMap(), p1, false)
                }
                return Unit
            }
            // p1 supplies the composer that receives node updates. p2 supplies the key hash and
            // the local map.
            9 -> {
                val nodeComposer = (p1 as Updater).composer
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.compoundKeyHash
                val wrapped = captured as Modifier
                // An empty wrapped modifier is set as it is. Any other modifier is first combined
                // with an element that carries the current local map, and then materialized.
                val materialized = if (wrapped !== emptyModifier)
                    ComposeKit.materialize(composer, ModifierChains.combine(CompositionLocalMapInjectionElement(composerImpl.currentCompositionLocalMap()), wrapped))
                else wrapped
                val nodeComposerImpl = nodeComposer as ComposerImpl
                nodeComposerImpl.startReplaceableGroup(509942095)
                com.bumptech.glide.d_2.c1(nodeComposerImpl, materialized, NodeSetters.SET_MODIFIER)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is written while inserting, or when the remembered value differs.
                // An unchanged hash on a later pass writes nothing.
                if (nodeComposerImpl.inserting || nodeComposerImpl.rememberedValue() != keyHash) {
                    ComposeInline.updateCompoundKey(keyHash, nodeComposerImpl, keyHash, setKeyHash)
                }
                nodeComposerImpl.end(false)
                return Unit
            }
            // Ignores the toolbar scope and the changed flags, and calls the captured two-argument
            // function with the composer and 0.
            10 -> {
                val scope = p1 as CollapsingToolbarScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                (captured as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                return Unit
            }
            // Variants 11 and 14 need the typed ColumnScope overload, which switches on variant
            // again.
            11 -> {
                invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            // Draws the filter-reset label and a badge that appears only when the captured
            // FilterCount is above zero.
            12 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same flag derivation as variant 8, keyed on the row scope. flags = 18
                // with a skipping composer skips the whole row.
                val flags = if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2) else changed
                if ((flags and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val text = CommonUi.stringResource(R.string.msg_filter_reset_filter, composer)
                    val typographyLocal = Typographies.LOCAL
                    val composerImpl = composer as ComposerImpl
                    val bodyStyle = (composerImpl.consume(typographyLocal) as Typography).body
                    val style = TextStyle.copyDefault(0, 16777213, 0L, ComposeUtils.sp(14), 0L, 0L, null, bodyStyle, null, null, null)
                    val colorLocal = ColorSchemes.LOCAL
                    val textColor = SchemeColors.accent(composerImpl.consume(colorLocal) as ColorScheme)
                    Texts.text(text, androidx.compose.foundation.layout.e_2.i(emptyModifier, 16f, 8f), textColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
                    // The badge colour is read from the colour scheme's primary on each pass and
                    // captured by ResetBadgeLambda.
                    val badgeColor = (composerImpl.consume(colorLocal) as ColorScheme).primary()
                    val filterCount = captured as FilterCount
                    // Only the scope's bits (flags and 0xe) are forwarded, ORed with 0x180000. For
                    // example, flags = 4 passes 0x180004.
                    ComposeKit.animatedVisibility(rowScope, filterCount.count > 0, null, null, null, null,
                        com.bumptech.glide.d_2.M(composer, 1852798987, ResetBadgeLambda(filterCount, rowScope, badgeColor)), composer,
                        flags and 0xe or 0x180000, 30)
                }
                return Unit
            }
            13 -> {
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            14 -> {
                invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            15 -> {
                renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                // Any variant outside 0 to 15 renders the captured String as markdown inside the
                // rich-text scope.
                val scope = p1 as RichTextScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Only when the caller left the scope bits unset does this compare the scope,
                // adding 4 if it changed and 2 if it did not. That value decides the skip test
                // that follows.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Only the scope bits of changed are forwarded to Markdowns.markdown.
                    Markdowns.markdown(scope, captured as String, null, null, composer, changed and 0xe, 6)
                }
                return Unit
            }
        }
    }

    /**
     * Draws column content. Variant 11 shows a bottom-sheet layout, and any other variant, which
     * from invoke is 14, shows the details view.
     */
    fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val zero: Int? = 0
        val emptyModifier = EmptyModifier.INSTANCE
        val captured = captured
        when (variant) {
            // Builds a column node that holds a full-width row with the drag handle, followed by
            // content chosen by the sheet target.
            11 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // captured must be a State whose value is a ValueHolder. Its payload is read
                // further down as the SheetTarget.
                val sheetState = captured as State
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.COLUMN, Alignments.START, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val constructor = NodeSetters.CONSTRUCTOR
                val columnContent = androidx.compose.ui.layout.a.d(emptyModifier)
                // The applier check is evaluated once and reused before the row node. Each node is
                // created only while the composer is inserting; otherwise the existing node is
                // reused.
                val validApplier = composerImpl.applier is Applier
                if (!validApplier) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                com.bumptech.glide.d_2.c1(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                com.bumptech.glide.d_2.c1(composerImpl, columnLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // As in variant 9, the compound key hash is written only while inserting or when
                // the slot holds a different hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    ComposeInline.updateCompoundKey(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                ComposeInline.materializeSkippable(composerImpl, columnContent, composerImpl, zero, 2058660585)
                val rowModifier = androidx.compose.foundation.layout.f_2.b(emptyModifier, 1.0f)
                val rowArrangement = Arrangements.ROW
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, Alignments.TOP, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowContent = androidx.compose.ui.layout.a.d(rowModifier)
                if (!validApplier) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                com.bumptech.glide.d_2.c1(composerImpl, rowPolicy, setMeasurePolicy)
                com.bumptech.glide.d_2.c1(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    ComposeInline.updateCompoundKey(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                ComposeInline.materializeSkippable(composerImpl, rowContent, composerImpl, zero, 2058660585)
                // The drag handle is the row's only child. The endNodes call right after it closes
                // the row before the sheet content is added to the column.
                SheetDefaults.INSTANCE.dragHandle(null, 0.0f, 0.0f, null, 0L, composerImpl, 196608, 31)
                ComposeInline.endNodes(composerImpl, false, true, false, false)
                // Reading sheetState.value here makes this body depend on that state, so a new
                // target changes which branch runs.
                val target = (sheetState.value as ValueHolder).data.payload as SheetTarget
                // Each target type opens a group with its own key, so switching between
                // PrimaryTarget and SecondaryTarget replaces the content instead of reusing slots.
                // Any other target leaves an empty group.
                if (target is PrimaryTarget) {
                    composerImpl.startReplaceableGroup(612943013)
                    DetailSheets.content(target.item, false, composerImpl, 8, 2)
                } else if (target is SecondaryTarget) {
                    composerImpl.startReplaceableGroup(612943139)
                    DetailSheets.content(target.item, false, composerImpl, 56, 0)
                } else {
                    composerImpl.startReplaceableGroup(612943308)
                }
                // The single end closes whichever of the three groups the branch opened, and the
                // endNodes call after it closes the column.
                composerImpl.end(false)
                ComposeInline.endNodes(composerImpl, false, true, false, false)
                return
            }
            else -> {
                // Builds a scrollable column with centred children that shows the details held in
                // the captured MutableState.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                // The scroll state comes from a call that takes the composer, so it belongs to
                // this call site.
                val scrollModifier = androidx.compose.foundation.a.x(emptyModifier, androidx.compose.foundation.a.v(composer))
                val detailsState: State = captured as MutableState
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.COLUMN, centerHorizontally, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val constructor = NodeSetters.CONSTRUCTOR
                val content = androidx.compose.ui.layout.a.d(scrollModifier)
                // Unlike variant 11, the applier check here is inline, because this column creates
                // only one node.
                if (composerImpl.applier !is Applier) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                com.bumptech.glide.d_2.c1(composerImpl, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                com.bumptech.glide.d_2.c1(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeInline.updateCompoundKey(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeInline.materializeSkippable(composerImpl, content, composerImpl, zero, 2058660585)
                // A null value skips all of the details content but keeps the group keyed
                // 160598818, so the column stays in place while no details are loaded.
                val details = detailsState.value as DetailsState?
                composerImpl.startReplaceableGroup(160598818)
                // With details present, this draws the header, a divider box in the scheme's
                // divider colour, the entry list and a trailing 24 spacing call, in that order.
                if (details != null) {
                    val detailsContent = details.content
                    val header = detailsContent.header
                    val padding = 16f
                    HeaderViews.header(header, androidx.compose.foundation.layout.e_2.j(emptyModifier, padding, 0.0f, 2), composerImpl, 56, 0)
                    Boxes.box(androidx.compose.foundation.a.g(androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.layout.e_2.j(emptyModifier,
                        0.0f, padding, 1), 1.0f), 1f), SchemeColors.divider(composerImpl.consume(ColorSchemes.LOCAL) as ColorScheme), Shapes.RECTANGLE), composerImpl, 0)
                    val listHeader = detailsContent.header
                    val entries = detailsContent.entries
                    // Each DetailsActionLambda binds the same details to a different variant from
                    // 0 to 4.
                    val firstAction = DetailsActionLambda(details, 0)
                    val secondAction = DetailsActionLambda(details, 1)
                    val thirdAction = DetailsActionLambda(details, 2)
                    val fourthAction = DetailsActionLambda(details, 3)
                    // The arguments are not in variant order: after the header and entries come
                    // variants 0, 1, 4, 2 and 3. Reordering them would swap which action each list
                    // slot calls.
                    EntryLists.entryList(listHeader, entries, firstAction, secondAction, DetailsActionLambda(details, 4), thirdAction, fourthAction, composerImpl, 72)
                    androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(emptyModifier, 24f), composerImpl)
                }
                // endNodes closes the column node before end(false) closes the outer group started
                // for the column policy. Swapping the two would unbalance the groups.
                ComposeInline.endNodes(composerImpl, false, false, true, false)
                composerImpl.end(false)
                return
            }
        }
    }
}
