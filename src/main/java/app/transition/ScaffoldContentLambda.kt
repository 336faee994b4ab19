/*
 * Measures a scaffold through subcomposition and also serves as the composable body for slot
 * contents, with the branch chosen by mode. In mode 2, measureScaffold subcomposes the top bar,
 * snackbar, FAB, bottom bar and main content in that order. The bottom bar needs the FAB position,
 * and the main content needs the measured bar heights. The results go into a ScaffoldPlacement
 * that places everything. The main content is composed through a second instance in mode 1, which
 * turns bar heights and window insets into PaddingValues for the content lambda.
 */
package app.transition

import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import animation.AnimatableHolder
import app.map.ComposableLambda
import constraints.ConstraintsMath
import fab.FabAlignment
import kotlin.jvm.internal.Lambda
import layout.LayoutContentLambda
import c0.LayoutDensity
import c0.LayoutInsets
import layout.PaddingValues
import layoutresult.BooleanHash
import compose.layout.Measurable
import measurement.Placeable
import compose.layout.SubcomposeMeasureScope
import placement.FabPosition
import recomposition.ChangedFlags
import runtime.Composer
import runtime.ComposerImpl
import scaffold.ScaffoldDimens
import scaffold.ScaffoldPlacement
import scaffold.ScaffoldSlot
import combinator.Modifier
import unit.Constraints
import unit.LayoutDirection
import visibility.ButtonText

/**
 * Mode 0 and 3 or more call a composable, mode 1 lays out the main content with the
 * scaffold padding, mode 2 measures the scaffold slots.
 */
class ScaffoldContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. It selects the branch in both invoke overloads and decides what each
     * untyped field holds.
     */
    val mode: Int

    /**
     * measureScaffold builds its mode 1 instance through this constructor. The 4th argument, an
     * Int, fills layoutScope, and the 7th, a Function3, fills fabContent; those argument types are
     * what select this overload over the other one.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        layoutScope: Int,
        contentPadding: Any?,
        insets: Any?,
        fabContent: Function3<*, *, *, *>?,
        mode: Int
    ) : super(2) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.layoutScope = layoutScope
        this.contentPadding = contentPadding
        this.insets = insets
        this.fabContent = fabContent
    }

    /**
     * Fills the same fields as the other constructor with a different parameter order. Here the
     * 7th argument must be an Int.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        contentPadding: Any?,
        insets: Any?,
        fabContent: Any?,
        layoutScope: Int,
        mode: Int
    ) : super(2) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.contentPadding = contentPadding
        this.insets = insets
        this.fabContent = fabContent
        this.layoutScope = layoutScope
    }

    /**
     * In mode 2, first, second and third are the top bar, snackbar and FAB composables,
     * contentPadding is the window insets, insets is the bottom bar composable and fabContent is
     * the main content. In mode 1, first is the insets, second is the measure scope and third is
     * the top bar placeables.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val layoutScope: Int
    /**
     * In mode 1 this holds the bottom bar placeables and insets holds the bottom bar height. In
     * mode 2 layoutScope holds the FAB alignment.
     */
    val contentPadding: Any?
    val insets: Any?
    val fabContent: Any?

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Modes 0, 1 and 3 or more are composable calls taking a Composer and changed flags and
        // returning Unit. Mode 2 is the measure policy, which takes a scope and packed Constraints
        // and returns the layout result.
        return when (mode) {
            0 -> {
                invoke(p1 as Composer?, (p2 as Number).toInt())
                Unit
            }
            1 -> {
                invoke(p1 as Composer?, (p2 as Number).toInt())
                Unit
            }
            2 -> measureScaffold(p1 as SubcomposeMeasureScope, (p2 as Constraints).value)
            else -> {
                invoke(p1 as Composer?, (p2 as Number).toInt())
                Unit
            }
        }
    }

    fun measureScaffold(measure: SubcomposeMeasureScope, packed: Long): Any? {
        // The incoming maximums become the scaffold's own size, whatever its children measure.
        val width = Constraints.getMaxWidth(packed)
        val height = Constraints.getMaxHeight(packed)
        // same maximums, minimum width and height set to zero
        val looseConstraints = Constraints.copyWithDefaults(packed, 0, 0, 0, 0, 10)

        // Each pass hands one element to MeasureLoops.measureInto with the loose constraints and
        // continues from the index it returns. The top bar height is the tallest placeable
        // collected, or 0 when there is none.
        val topBarPlaceables = measure.subcompose(ScaffoldSlot.TopBar, first as Function2<*, *, *>?)
        val topBarSlot = ArrayList<Placeable>(topBarPlaceables.size)
        val topBarSize = topBarPlaceables.size
        var topBarIndex = 0
        while (topBarIndex < topBarSize) {
            topBarIndex = MeasureLoops.measureInto(
                topBarPlaceables[topBarIndex] as Measurable,
                looseConstraints,
                topBarSlot,
                topBarIndex,
                1
            )
        }
        val topBarHeight = topBarSlot.maxByOrNull { it.height }?.height ?: 0

        val snackbarPlaceables = measure.subcompose(ScaffoldSlot.Snackbar, second as Function2<*, *, *>?)
        // In this mode contentPadding holds the window insets. The !! uses below require it to be
        // non-null.
        val windowInsets = contentPadding as LayoutDensity?
        val snackbarSlot = ArrayList<Placeable>(snackbarPlaceables.size)
        val snackbarSize = snackbarPlaceables.size
        var snackbarIndex = 0
        while (snackbarIndex < snackbarSize) {
            // Snackbars get the loose constraints offset by the negated left plus right insets
            // horizontally and by the negated bottom inset vertically, so they stay inside the
            // insets.
            snackbarIndex = MeasureLoops.measureInto(
                snackbarPlaceables[snackbarIndex] as Measurable,
                ConstraintsMath.offset(
                    -windowInsets!!.getLeft(measure, measure.layoutDirection) -
                        windowInsets.getRight(measure, measure.layoutDirection),
                    looseConstraints,
                    -windowInsets.getBottom(measure)
                ),
                snackbarSlot,
                snackbarIndex,
                1
            )
        }
        // Height and width are maximised independently and may come from different placeables.
        // Both are 0 when there is no snackbar.
        val maxSnackbarHeight = snackbarSlot.maxByOrNull { it.height }?.height ?: 0
        val maxSnackbarWidth = snackbarSlot.maxByOrNull { it.width }?.width ?: 0

        val fabPlaceables = measure.subcompose(ScaffoldSlot.Fab, third as Function2<*, *, *>?)
        val fabSlot = ArrayList<Placeable>(fabPlaceables.size)
        val fabSize = fabPlaceables.size
        // Each FAB is measured directly under the same inset-reduced constraints as the snackbar.
        // Zero-area results are dropped, so an empty fabSlot means there is no FAB to position.
        for (i in 0 until fabSize) {
            val p = (fabPlaceables[i] as Measurable).measure(
                ConstraintsMath.offset(
                    -windowInsets!!.getLeft(measure, measure.layoutDirection) -
                        windowInsets.getRight(measure, measure.layoutDirection),
                    looseConstraints,
                    -windowInsets.getBottom(measure)
                )
            )
            // placeables without area are left out
            if (p.height != 0 && p.width != 0) {
                fabSlot.add(p)
            }
        }

        // The alignment is an Int compared through FabAlignment.matches.
        val fabAlignment = layoutScope
        val fabPosition = if (fabSlot.isNotEmpty()) {
            val fabWidth = fabSlot.maxByOrNull { it.width }!!.width
            val fabHeight = fabSlot.maxByOrNull { it.height }!!.height

            // Alignment 0 sits fabSpacing in from the start edge, mirrored in RTL. Alignments 2
            // and 3 sit at the end edge, and any other value centres. Example with width 1080,
            // fabWidth 168 and spacing 48 px: start in LTR gives 48, end in LTR gives
            // 1080-48-168=864, and centre gives (1080-168)/2=456.
            val fabLeftOffset = if (FabAlignment.matches(fabAlignment, 0)) {
                if (measure.layoutDirection == LayoutDirection.Ltr) {
                    measure.roundToPx(ScaffoldDimens.fabSpacing)
                } else {
                    width - measure.roundToPx(ScaffoldDimens.fabSpacing) - fabWidth
                }
            } else if (!FabAlignment.matches(fabAlignment, 2) && !FabAlignment.matches(fabAlignment, 3)) {
                (width - fabWidth) / 2
            } else if (measure.layoutDirection != LayoutDirection.Ltr) {
                measure.roundToPx(ScaffoldDimens.fabSpacing)
            } else {
                width - measure.roundToPx(ScaffoldDimens.fabSpacing) - fabWidth
            }
            // The position records the left offset and the tallest FAB height. The width used
            // above is the widest FAB, which may be a different placeable.
            FabPosition(fabLeftOffset, fabHeight)
        } else null

        // The bottom bar composable from insets is wrapped together with the FAB position. This is
        // why the bottom bar can only be subcomposed after the FAB is measured.
        val bottomBarContent = LayoutContentLambda(6, fabPosition, insets as Function2<*, *, *>?)
        val bottomBarPlaceables = measure.subcompose(
            ScaffoldSlot.BottomBar,
            ComposableLambda(bottomBarContent, 1843374446, true)
        )
        val bottomBarSlot = ArrayList<Placeable>(bottomBarPlaceables.size)
        val bottomBarSize = bottomBarPlaceables.size
        var bottomBarIndex = 0
        while (bottomBarIndex < bottomBarSize) {
            bottomBarIndex = MeasureLoops.measureInto(
                bottomBarPlaceables[bottomBarIndex] as Measurable,
                looseConstraints,
                bottomBarSlot,
                bottomBarIndex,
                1
            )
        }
        // This is null rather than 0 when the bottom bar slot is empty, and that choice picks the
        // branches below.
        val bottomBarHeight: Int? = bottomBarSlot.maxByOrNull { it.height }?.height

        // With a bottom bar and an alignment other than 3, the offset is spacing + bar + FAB
        // height: 48+200+168=416. Otherwise it is the bottom inset + spacing + FAB height. It is
        // null when there is no FAB.
        val fabOffsetFromBottom: Int? = if (fabPosition != null) {
            val fabHeight = fabPosition.height
            val offset: Int
            val bottomGap: Int
            if (bottomBarHeight != null && !FabAlignment.matches(fabAlignment, 3)) {
                offset = bottomBarHeight + fabHeight
                bottomGap = measure.roundToPx(ScaffoldDimens.fabSpacing)
            } else {
                offset = measure.roundToPx(ScaffoldDimens.fabSpacing) + fabHeight
                bottomGap = windowInsets!!.getBottom(measure)
            }
            bottomGap + offset
        } else null

        // The snackbar sits above the FAB if there is one, otherwise above the bottom bar,
        // otherwise above the bottom inset. Example: snackbar 100 with FAB offset 416 gives 516.
        // The result is 0 when the snackbar slot is empty.
        val snackbarOffsetFromBottom = if (maxSnackbarHeight != 0) {
            maxSnackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: windowInsets!!.getBottom(measure))
        } else 0

        // The main content body in mode 1 receives the insets, scope, top bar placeables, top bar
        // height, bottom bar placeables, bottom bar height and the content lambda, in the field
        // order its branch reads them.
        val mainContent = ScaffoldContentLambda(
            windowInsets,
            measure,
            topBarSlot,
            topBarHeight,
            bottomBarSlot,
            bottomBarHeight,
            fabContent as Function3<*, *, *, *>?,
            1
        )
        // Subcomposed last because its padding depends on the measured top and bottom bars.
        val contentPlaceables = measure.subcompose(
            ScaffoldSlot.MainContent,
            ComposableLambda(mainContent, 1655277373, true)
        )
        val mainContentSlot = ArrayList<Placeable>(contentPlaceables.size)
        val contentSize = contentPlaceables.size
        var contentIndex = 0
        while (contentIndex < contentSize) {
            contentIndex = MeasureLoops.measureInto(
                contentPlaceables[contentIndex] as Measurable,
                looseConstraints,
                mainContentSlot,
                contentIndex,
                1
            )
        }

        // The layout takes the incoming maximums as its size, and all slots and offsets go to
        // ScaffoldPlacement for placement.
        return BooleanHash.layout(
            measure,
            width,
            height,
            ScaffoldPlacement(
                mainContentSlot,
                topBarSlot,
                snackbarSlot,
                bottomBarSlot,
                fabPosition,
                width,
                maxSnackbarWidth,
                windowInsets,
                measure,
                height,
                snackbarOffsetFromBottom,
                bottomBarHeight,
                fabSlot,
                fabOffsetFromBottom
            )
        )
    }

    fun invoke(composer: Composer?, changed: Int) {
        when (mode) {
            // Forwards the stored fields as a transition render call. layoutScope serves as the
            // changed flags here, with bit 1 set.
            0 -> {
                ButtonText.RenderForTransition(
                    first as AnimatableHolder?,
                    second as Function1<*, *>?,
                    third as Modifier?,
                    contentPadding as EnterTransition?,
                    insets as ExitTransition?,
                    fabContent as Function3<*, *, *, *>?,
                    composer,
                    ChangedFlags.updateChangedFlags(layoutScope or 1)
                )
            }
            1 -> {
                // When the low two bits of changed are 2 and the composer is skipping, the whole
                // group is skipped and the content lambda is not called.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val windowInsets = first as LayoutDensity
                val scope = second as SubcomposeMeasureScope
                val insetsPadding = LayoutInsets(windowInsets, scope)
                // Top padding is the top inset when there is no top bar; otherwise it is the top
                // bar height converted to dp.
                val top = if ((third as List<*>).isEmpty()) {
                    insetsPadding.calculateTop()
                } else {
                    scope.toDp(layoutScope)
                }
                // Bottom padding is the bottom bar height when bottom bar placeables exist and the
                // height is non-null; otherwise it is the bottom inset. Start and end come from
                // the insets in the current layout direction.
                val bottom = if (!(contentPadding as List<*>).isEmpty() && (insets as Int?) != null) {
                    scope.toDp(insets as Int)
                } else {
                    insetsPadding.calculateBottom()
                }
                val start = insetsPadding.calculateStartPadding(scope.layoutDirection)
                val end = insetsPadding.calculateEndPadding(scope.layoutDirection)
                val paddingValues = PaddingValues(start, top, end, bottom)
                (fabContent as Function3<Any?, Any?, Any?, Any?>).invoke(paddingValues, composer, 0)
            }
            else -> {
                (first as ComposableLambda).invokeComposable(
                    second,
                    third,
                    contentPadding,
                    insets,
                    fabContent,
                    composer,
                    ChangedFlags.updateChangedFlags(layoutScope) or 1
                )
            }
        }
    }
}
