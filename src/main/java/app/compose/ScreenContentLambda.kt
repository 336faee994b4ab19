/*
 * One function class serves several unrelated screen pieces, chosen by id. Id 0 turns density and
 * constraints into lazy grid column sizes and positions and returns them as GridSlots. Every other
 * id is a composable body run through the typed invoke with a composer and changed flags. The
 * three untyped fields hold different values for each id and are cast where used, so passing them
 * in the wrong order for an id fails at those casts. Each composable branch first checks whether
 * it may skip, then emits its content, several of them by opening groups with fixed keys and
 * building a layout node by hand.
 */
package app.compose

import actions.ActionsModel
import animation.AnimationSpecs
import app.pellavia.mobile.R
import arrangement.BoxPolicies
import arrangement.BoxScopeApi
import arrangement.BoxScopeInstance
import arrangement.PaddingSpec
import arrangement.RowArrangement
import bodies.BodyLambda
import callbacks.CallbackLambda
import catalog.CatalogModel
import catalog.CatalogState
import colors.ColorHelpers
import effects.ActionsLambda
import effects.BorderDrawer
import effects.EffectData
import effects.EnterEffect
import effects.ExitEffect
import effects.OffsetLambda
import effects.SlideEffect
import errors.ComposeErrors
import flags.ChangedFlags
import geometry.BoxedSize
import graphics.ColorValues
import headers.HeaderLambda
import lambdas.SlideInOffset
import lambdas.SlideOutOffset
import lambdas.SourceCallback
import loading.LoadingComposables
import material.BarColors
import material.BarScrollBehavior
import material.ColorPalette
import material.MaterialDimens
import material.PaletteTools
import material.TopBars
import node.NodeOps
import outline.ComposeOutlines
import results.ResultComposables
import rows.RowComposables
import runtime.ComposerApi
import runtime.MutableValueHolder
import runtime.NodeApplier
import runtime.SlotComposer
import runtime.SlotMarkers
import runtime.ValueHolder
import screen.ContentState
import screen.DetailState
import screen.ErrorState
import screen.LoadingState
import screen.ScreenState
import sections.SectionEntry
import sources.SourceEntry
import surface.HostLayout
import surface.HostProperties
import surface.HostView
import app.ui.theme.ThemeColors
import theme.ThemeLocals
import tokens.BarTokens
import tokens.ElevationLevels
import ui.Alignments
import ui.ModifierRoot
import unit.DensityScope
import unit.Direction
import unit.PackedConstraints
import unit.PackedOffset
import visibility.VisibilityComposables
import widgets.UiFunctions
import kotlin.math.max

/**
 * The id picks the branch in both invoke methods: 0 is measurement, 1 to 6 each have their own
 * composable branch, and any other id falls into the screen-state branch.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the id 1 border box; note that padding is stored as first and size as second, the
     * reverse of the parameter order.
     */
    constructor(size: MutableValueHolder, padding: PaddingSpec, content: Function2<*, *, *>?) :
        this(padding, size, content, 1)

    /**
     * Used through Function2: id 0 returns the computed GridSlots, while any other id unboxes
     * param to Int, forwards to the typed invoke and returns Unit.
     */
    override fun invoke(input: Any?, param: Any?): Any? = when (id) {
        0 -> {
            val density = input as DensityScope
            val constraints = (param as PackedConstraints).value
            // Without a bounded width there is nothing to divide into columns, so an unbounded
            // maximum width is rejected before any measuring.
            if (PackedConstraints.maxWidth(constraints) == Int.MAX_VALUE) {
                throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
            }
            val padding = first as PaddingSpec
            val direction = Direction.Ltr
            // The two padding values are read for left-to-right direction only, summed, converted
            // to pixels and taken off the maximum width.
            val start = androidx.compose.foundation.layout.e_2.e(padding, direction)
            val horizontalPadding = androidx.compose.foundation.layout.e_2.d(padding, direction) + start
            val availableWidth = PackedConstraints.maxWidth(constraints) - density.toPx(horizontalPadding)
            val columns = second as ColumnsSpec
            val arrangement = third as RowArrangement
            val spacing = density.toPx(arrangement.spacing())
            // Column count is how many minimum-size cells plus spacing fit, using integer division
            // and never less than 1; e.g. width 1000, spacing 8 and minSize 120 px give 1008 / 128
            // = 7 columns.
            val sizes = UiFunctions.cellSizes(
                availableWidth,
                max((availableWidth + spacing) / (density.toPx((columns as AdaptiveColumns).minSize) + spacing), 1),
                spacing,
            ).toIntArray()
            // arrange writes each column's start position into this array in place, one entry per
            // size.
            val positions = IntArray(sizes.size)
            arrangement.arrange(density, availableWidth, sizes, direction, positions)
            GridSlots(sizes, positions)
        }
        else -> {
            invoke(input as ComposerApi, (param as Number).toInt())
            Unit
        }
    }

    /**
     * Every child content below is invoked with zero as its changed flags, and alignment is the
     * default box alignment given to the remembered box policies.
     */
    fun invoke(composer: ComposerApi, changed: Int) {
        val alignment = Alignments.defaultBox
        val modifierRoot = ModifierRoot.instance
        val zero: Int = 0
        when (id) {
            1 -> {
                // The body is skipped only when the masked changed bits equal 2 and the composer
                // also reports that it is skipping; otherwise it always recomposes.
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The size is read from the holder each time this body runs and is passed to
                // BorderDrawer together with the padding.
                val tagged = androidx.compose.ui.layout.a.b("border")
                val size = ((second as MutableValueHolder).value as BoxedSize).value
                val padding = first as PaddingSpec
                val bordered = androidx.compose.ui.draw.a.e(tagged, BorderDrawer(size, padding, 2))
                val content = third as Function2<Any?, Any?, Any?>?
                val impl = composer as SlotComposer
                impl.startGroup(733328855)
                val policy = BoxPolicies.rememberPolicy(alignment, true, impl)
                impl.startGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeOps.factory
                val materialized = androidx.compose.ui.layout.a.d(bordered)
                // The applier is checked before any node is started, so a node is never created
                // under a different applier type.
                if (impl.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startNode()
                // When inserting, a new node is built from the factory; otherwise the node already
                // in the slot table is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Policy and locals are written onto the node through d_2.c1 for both new and
                // reused nodes.
                com.bumptech.glide.d_2.c1(impl, policy, NodeOps.setPolicy)
                com.bumptech.glide.d_2.c1(impl, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is only rewritten when the node is new or the stored slot no longer
                // matches it.
                if (impl.inserting || impl.nextSlot() != keyHash) {
                    ComposeOutlines.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOutlines.invokeMaterialized(impl, materialized, impl, zero, 2058660585)
                impl.startGroup(1661575907)
                // Content may be null here, in which case the node is emitted with no children.
                content?.invoke(impl, zero)
                ComposeOutlines.endNodes(impl, false, false, true, false)
                impl.endGroup(false)
            }
            2 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val boxScope = first as BoxScopeApi
                val sized = androidx.compose.foundation.layout.e_2.g(modifierRoot, MaterialDimens.itemSize)
                // second is only checked for null to choose the alignment; it is never invoked in
                // this branch.
                val boxAlignment = if ((second as Function2<*, *, *>?) == null) {
                    Alignments.alignmentWithoutContent
                } else {
                    Alignments.alignmentWithContent
                }
                val aligned = (boxScope as BoxScopeInstance).align(sized, boxAlignment)
                val content = third as Function2<Any?, Any?, Any?>
                val impl = composer as SlotComposer
                impl.startGroup(733328855)
                val policy = BoxPolicies.rememberPolicy(alignment, false, impl)
                impl.startGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeOps.factory
                val materialized = androidx.compose.ui.layout.a.d(aligned)
                if (impl.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                com.bumptech.glide.d_2.c1(impl, policy, NodeOps.setPolicy)
                com.bumptech.glide.d_2.c1(impl, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (impl.inserting || impl.nextSlot() != keyHash) {
                    ComposeOutlines.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOutlines.invokeMaterialized(impl, materialized, impl, zero, 2058660585)
                // Unlike id 1, content here must be non-null.
                content.invoke(impl, zero)
                // These end calls close what the start calls above opened; keep both sides in step
                // when adding or removing a group.
                impl.endGroup(false)
                impl.endGroup(true)
                impl.endGroup(false)
                impl.endGroup(false)
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                HostLayout.content(first as HostView, second as HostProperties, third as Function2<*, *, *>, composer, 72)
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val source = first as SourceEntry
                val section = second as SectionEntry
                val catalogState = third as ValueHolder
                // Items come from the current catalog content grouped by the section's key; a
                // missing key yields an empty list, not a failure.
                val list = (catalogState.value as CatalogState).content.groups[section.key] as List<*>?
                RowComposables.sectionRow(
                    source,
                    section,
                    list ?: emptyList<Any>(),
                    (catalogState.value as CatalogState).selection,
                    SourceCallback(source),
                    composer,
                    584,
                )
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Enter and exit use the same spring parameters and differ only in the offset
                // lambda (4 for in, 5 for out); both are rebuilt on every run of this body.
                val visible = (first as MutableValueHolder).value as Boolean
                val slideIn = SlideInOffset.instance
                val enterSpring = AnimationSpecs.spring(400.0f, PackedOffset(com.bumptech.glide.c_2.d(1, 1)), 1)
                val enterOffset = OffsetLambda(4, slideIn)
                val enterSlide = SlideEffect(enterSpring, enterOffset)
                val enterData = EffectData(null, enterSlide, null, null, false, null, 61)
                val enter = EnterEffect(enterData)
                val slideOut = SlideOutOffset.instance
                val exitSpring = AnimationSpecs.spring(400.0f, PackedOffset(com.bumptech.glide.c_2.d(1, 1)), 1)
                val exitOffset = OffsetLambda(5, slideOut)
                val exitSlide = SlideEffect(exitSpring, exitOffset)
                val exitData = EffectData(null, exitSlide, null, null, false, null, 61)
                val exit = ExitEffect(exitData)
                val model = second as CatalogModel
                val state = third as ValueHolder
                VisibilityComposables.animatedVisibility(
                    visible,
                    null,
                    enter,
                    exit,
                    null,
                    com.bumptech.glide.d_2.M(composer, -61973376, BodyLambda(3, model, state)),
                    composer,
                    200064,
                    18,
                )
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val colorsKey = ThemeLocals.colors
                val impl = composer as SlotComposer
                // The theme colors are read several times: accent directly, accent at 0.99 alpha,
                // and the secondary color twice.
                val accent = (impl.consume(colorsKey) as ThemeColors).accent()
                val fadedAccent = ColorValues.withAlpha((impl.consume(colorsKey) as ThemeColors).accent(), 0.99f)
                val secondary = ColorHelpers.secondaryOf(impl.consume(colorsKey) as ThemeColors)
                val actionColor = ColorHelpers.secondaryOf(impl.consume(colorsKey) as ThemeColors)
                // The palette lookup and the bar colors cache sit inside their own group.
                impl.startGroup(-1471507700)
                val defaultColor = ColorValues.defaultColor
                val palette = impl.consume(PaletteTools.localPalette) as ColorPalette
                // The base bar colors are built once per palette and cached on it.
                var barColors = palette.cachedBarColors
                if (barColors == null) {
                    val container = PaletteTools.colorFor(palette, 35)
                    // When the color at 35 equals the palette's base color, the scrolled container
                    // uses the tonal color at raised elevation instead; otherwise both containers
                    // share that color.
                    val scrolledContainer = if (PaletteTools.colorFor(palette, 35) == palette.baseColor) {
                        PaletteTools.tonalColor(palette, ElevationLevels.raised)
                    } else {
                        PaletteTools.colorFor(palette, 35)
                    }
                    val navigationColor = PaletteTools.colorFor(palette, BarTokens.navigationColorKey)
                    val titleColor = PaletteTools.colorFor(palette, BarTokens.titleColorKey)
                    val actionIconColor = PaletteTools.colorFor(palette, BarTokens.actionColorKey)
                    barColors = BarColors(container, scrolledContainer, navigationColor, titleColor, actionIconColor)
                    palette.cachedBarColors = barColors
                }
                // The cached base colors are combined with the theme-derived colors and the
                // default color for this bar.
                val colors = barColors.withColors(accent, fadedAccent, secondary, actionColor, defaultColor)
                impl.endGroup(false)
                val titleState = second as ValueHolder
                // Title and actions are each wrapped by d_2.M under their own fixed key before
                // being passed to the bar.
                val title = com.bumptech.glide.d_2.M(composer, 753681859, HeaderLambda(3, titleState))
                val actions = third as ActionsModel
                TopBars.topBar(
                    title,
                    null,
                    com.bumptech.glide.d_2.M(composer, -614778751, ActionsLambda(actions, 17)),
                    null,
                    null,
                    colors,
                    first as BarScrollBehavior,
                    composer,
                    390,
                    26,
                )
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val screenState = first as ScreenState
                val impl: SlotComposer
                // Each state opens a group with its own key, and the single endGroup below closes
                // it; a state matching none of the branches still opens an empty group so the
                // nesting stays balanced.
                if (screenState == ErrorState) {
                    impl = composer as SlotComposer
                    impl.startGroup(-1002254750)
                    UiFunctions.animatedMessage(
                        UiFunctions.textResource(R.string.msg_something_went_wrong, impl),
                        "https://cdn.example/stickers/error.json",
                        null,
                        impl,
                        48,
                        4,
                    )
                } else if (screenState == LoadingState) {
                    impl = composer as SlotComposer
                    impl.startGroup(-1002254502)
                    LoadingComposables.indicator(impl, 0)
                } else if (screenState is ContentState) {
                    impl = composer as SlotComposer
                    impl.startGroup(-1002254401)
                    // second is the item callback shared by the content and detail views.
                    ResultComposables.list(screenState.items, second as Function1<*, *>, impl, 8)
                } else if (screenState is DetailState) {
                    impl = composer as SlotComposer
                    impl.startGroup(-1002254165)
                    val media = screenState.media
                    val flag = screenState.flag
                    // A nested group holds the remembered action for the detail view.
                    impl.startGroup(-1002254005)
                    val callback = third as Function1<*, *>
                    val callbackChanged = impl.changed(callback)
                    // Reuse the remembered action unless the callback changed.
                    var slot = impl.nextSlot()
                    // A new action is created and stored only when the callback changed or the
                    // slot is still empty; otherwise the one from the previous run is reused.
                    if (callbackChanged || slot === SlotMarkers.empty) {
                        slot = CallbackLambda(3, callback)
                        impl.updateSlot(slot)
                    }
                    val action = slot as Function0<*>
                    impl.endGroup(false)
                    // Detail uses both callbacks: third through the remembered action and second
                    // passed on directly.
                    ResultComposables.detail(media, flag, action, second as Function1<*, *>, impl, 8)
                } else {
                    impl = composer as SlotComposer
                    // Any other state emits nothing inside its group.
                    impl.startGroup(-1002253854)
                }
                impl.endGroup(false)
            }
        }
    }
}
