/*
 * Bundles many unrelated two-argument callbacks into one class: each instance holds one captured
 * value and an integer kind, and invoke(p1, p2) switches on kind, casting the arguments and the
 * captured value to whatever that branch expects. Kinds 0–3 check exit transitions and compute
 * alignment offsets through computeLongValue; 4–6 handle pointer and scaffold callbacks; 7–9 pass
 * snapshot change sets to recordChanges; 10 folds modifiers; 11–23 are composable bodies routed to
 * invoke(Composer, Int); 24 and above are store handlers that launch jobs or send results. Every
 * cast is unchecked, so the kind must match the captured value's type or a ClassCastException
 * follows. Any kind not listed falls into the last branch of each switch.
 */
package app.transition

import accessibility.AccessibilityContent
import app.accessibility.CompositionLocals
import app.accessibility.DensityLocals
import app.ui.actions2.ListDataSource
import app.ui.actions2.ListStateSource
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.WindowManager
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.main.MainFragment
import app.ui.history.ActionReferenceFunction
import app.catalog.model.FilterRequest
import collection.IdentityArraySet
import combinator.Alignment
import combinator.BiasAlignment
import combinator.ComposedElement
import combinator.Element
import combinator.FullAlignment
import combinator.HorizontalAlignment
import combinator.HorizontalBiasAlignment
import combinator.Modifier
import combinator.ModifierCompanion
import combinator.VerticalAlignment
import combinator.VerticalBiasAlignment
import components.ComponentFactories
import compose.ComposeHelpers
import app.content.component.ContentComponent
import app.core3.AppDependencies
import domain.home.ContentFetcher
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import app.filter.FilterListProvider
import app.filter.YearFilters
import app.filter.model.FilterMode
import filter.ContentTypeFilter
import filtertypes.ContentTypeFilterEntry
import filter.CountryFilter
import filter.DubbersFilter
import filter.GenreFilter
import filter.YearFilter
import geometry.Rect2
import graphics.ColorDefaults
import graphics.ColorLocals
import details.PlaylistOptionBinding
import details.PlaylistStateBinding
import details.PlaylistStoreHolder
import app.home2.LoadContentsHandler
import app.home2.Retry
import input.PointerChangeData
import insets.InsetsBuilder
import intrinsics.ComposeIntrinsics
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import layout.ContentComponentAlignment
import c0.RememberedBoxState
import c0.RowColumnLayout
import c0.ScaffoldDefaults
import locals.ThemeLocals
import material.ContentAction
import app.data.IconRenderer
import app.data.TextRenderers
import navigation.NavigationLambda
import node.ComposeNodeApplier
import app.view.compat.ValueUtils
import painting.IntSizeKt
import app.playlist.ContentIntent
import app.playlist.LoadPlaylistJob
import playlist.LoadingStarted
import app.playlist.StoreDependencies
import pointer.PointerEventWrapper
import app.report.api.ReportViewModel
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.Recomposer
import runtime.RecomposerState
import scaffold.ScaffoldState
import app.search6.FilterIntent
import app.search6.FilterLoadCoroutine
import app.search6.FilterScreenState
import app.search6.FocusedRequest
import app.search6.RemoveTypeEffect
import app.search6.ResultsLoaded
import selection.ModifierScope
import settings.SettingStateHolder2
import settingsui.SettingsRow
import sizing.SizeClassCalculator
import snapshots.RecordedObject
import snapshots.Snapshot
import snapshots.SnapshotStateObserver
import app.source.NoneSource
import app.store.HandlerStore
import systemservices.ContextServices
import catalog.component.CatalogNavigator
import uilayout.LayoutLambda
import unit.Density
import unit.IntOffset
import unit.LayoutDirection
import unit.Offset
import app.GeneralUtils
import vector.VectorIcon
import watchlist.AddFavoriteIntent
import watchlist.AddFavoriteJob
import watchlist.RemoveFavoriteIntent
import watchlist.RemoveFavoriteJob
import windowbounds.WindowBounds
import windowinsets.WindowInsetsProvider
import windowmetrics.WindowBoundsCalculator
import windowsize.WindowSizeLocal

/**
 * Two-argument lambda whose behaviour is selected by [kind]; [captured] is the value it closes over.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Most branches cast both arguments before doing any work, so a wrong argument type usually
     * fails before side effects; kind 25 interleaves casts with state reads. Branches that act
     * only for effect return Unit, kind 4 returns null, and the rest return a computed value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
             0 -> {
                // Kind 0 yields true only when both the current and the target state are PostExit
                // and the captured exit transition's hold flag is false; for example, PostExit to
                // PostExit with hold set yields false.
                val current = p1 as ExitTransitionState
                val target = p2 as ExitTransitionState
                val postExit = ExitTransitionState.PostExit
                return current == postExit && target == postExit && !(captured as ExitTransition).data.hold
            }
             1 -> {
                // Kinds 1–3 share this code; the difference lies in computeLongValue, which
                // switches on the same kind to choose vertical, full or horizontal alignment, and
                // the packed long is wrapped in an IntOffset.
                val packed = computeLongValue((p1 as Offset).value, p2 as LayoutDirection)
                return IntOffset(packed)
            }
             2 -> {
                val packed = computeLongValue((p1 as Offset).value, p2 as LayoutDirection)
                return IntOffset(packed)
            }
             3 -> {
                val packed = computeLongValue((p1 as Offset).value, p2 as LayoutDirection)
                return IntOffset(packed)
            }
             4 -> {
                // Kind 4 only casts its arguments and the captured value, which throws on a
                // mismatched type, and reads the theme local before returning null.
                p1 as PointerChangeData
                (p2 as Number).toLong()
                GeneralUtils.throwCast(captured)
                val compositionLocal = ThemeLocals.local
                return null
            }
             5 -> {
                p1 as PointerEventWrapper
                // The PointerEventWrapper argument is only type-checked; the packed value of the
                // Rect2 is what reaches the captured scope's dispatchPointerEvent.
                val packed = (p2 as Rect2).value
                (captured as ModifierScope).dispatchPointerEvent(packed)
                return Unit
            }
             6 -> {
                // Only the first argument, converted to float, is stored into the scaffold state's
                // value; the second is converted but plays no further part.
                val fraction = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (captured as ScaffoldState).value.set(fraction)
                return Unit
            }
             7 -> {
                // Kinds 7–9 are identical here; the Snapshot argument is only type-checked, and
                // recordChanges picks the real behaviour by kind.
                val changed = p1 as Set<Any?>
                p2 as Snapshot
                recordChanges(changed)
                return Unit
            }
             8 -> {
                val changed = p1 as Set<Any?>
                p2 as Snapshot
                recordChanges(changed)
                return Unit
            }
             9 -> {
                val changed = p1 as Set<Any?>
                p2 as Snapshot
                recordChanges(changed)
                return Unit
            }
            10 -> {
                // Kind 10 is one step of a fold over modifier elements: the accumulated modifier
                // is chained with the next element. A ComposedElement is first expanded by calling
                // its factory on the Modifier companion with the captured composer, and the result
                // is passed through ButtonText.resolve. For example, folding plain A and then
                // composed C starting from the companion gives companion.then(A).then(resolved C).
                val accumulated = p1 as Modifier
                var element: Modifier = p2 as Element
                if (element is ComposedElement) {
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    val composer = captured as Composer
                    element = ButtonText.resolve(composer, factory(ModifierCompanion, composer, 0))
                }
                return accumulated.then(element)
            }
            // Kinds 11–23 delegate to the composable overload, which switches on kind again; the
            // second argument carries the changed flags as an Int.
            11 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            12 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            13 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            14 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            15 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            16 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            17 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            18 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            19 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            20 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            21 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            22 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            23 -> { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
            24 -> {
                val scope = p1 as HandlerStore
                val intent = p2 as FilterIntent
                val provider = captured as FilterListProvider
                // The load runs in the store's coroutine scope with the provider, the intent and
                // the store itself; this handler returns at once without waiting for it.
                scope.launch(block = FilterLoadCoroutine(provider, intent, scope, null))
                return Unit
            }
            25 -> {
                val scope = p1 as HandlerStore
                val intent = p2 as RemoveTypeEffect
                // The list for the intent's type is copied from the current state, and a type
                // missing from the categories map yields an empty list.
                val filterState = (scope.state() as FilterScreenState).filterState
                val list = filterState.categories[intent.type] as List<Any?>?
                val selected = (list ?: emptyList()).toMutableList()
                // Only non-empty category lists are counted: for categories genre=[a, b],
                // country=[] and year=[c], the count is 2, or 3 once the rating filter is set.
                val categoryLists = filterState.categories.values.toList()
                val list_count = ArrayList<Any?>()
                for (category in categoryLists) {
                    if (!(category as List<*>).isEmpty()) {
                        list_count.add(category)
                    }
                }
                val size = list_count.size
                var request: FilterRequest = filterState.filterRequest
                // The rating filter counts as one more active filter unless it is unset
                val count = if (request.ratingBy !is NoneSource) size + 1 else size
                val type = intent.type
                // The request is rebuilt for the type named by the intent. For content type,
                // genre, country and dubbers, the values of the selected entries fill one position
                // of the copy and the other positions stay null; the four calls differ only in
                // that position and in the final integer argument. Any type not matched keeps the
                // state's current request.
                if (type == ContentTypeFilter.instance) {
                    val current = filterState.filterRequest
                    // Each entry must be a ContentTypeFilterEntry; its value, not the entry
                    // itself, goes into the request.
                    val list3 = ArrayList<Any?>(selected.size)
                    for (entry in selected) { list3.add((entry as ContentTypeFilterEntry).value) }
                    request = FilterRequest.copy(current, list3, null, null, null, null, null, null, null, 1022)
                } else {
                    if (type == GenreFilter.instance) {
                        val current = filterState.filterRequest
                        val list4 = ArrayList<Any?>(selected.size)
                        for (entry in selected) { list4.add((entry as ContentTypeFilterEntry).value) }
                        request = FilterRequest.copy(current, null, list4, null, null, null, null, null, null, 1021)
                    } else {
                        if (type == CountryFilter.instance) {
                            val current = filterState.filterRequest
                            val list5 = ArrayList<Any?>(selected.size)
                            for (entry in selected) { list5.add((entry as ContentTypeFilterEntry).value) }
                            request = FilterRequest.copy(current, null, null, list5, null, null, null, null, null, 1019)
                        } else {
                            if (type == DubbersFilter.instance) {
                                val current = filterState.filterRequest
                                val list6 = ArrayList<Any?>(selected.size)
                                for (entry in selected) { list6.add((entry as ContentTypeFilterEntry).value) }
                                request = FilterRequest.copy(current, null, null, null, list6, null, null, null, null, 1015)
                            } else {
                                if (type == YearFilter.instance) {
                                    val current = filterState.filterRequest
                                    // For years only the first selected entry is used and turned
                                    // into a range by YearFilters.yearRangeFor; an empty selection
                                    // gives an empty list. The captured cast serves only as a type
                                    // check, since the call is made on the YearFilters object.
                                    val list7 = if (selected.size > 0) {
                                        captured as YearFilters
                                        YearFilters.yearRangeFor(selected[0] as ContentTypeFilterEntry)
                                    } else {
                                        emptyList<Any?>()
                                    }
                                    request = FilterRequest.copy(current, null, null, null, null, list7, null, null, null, 1007)
                                }
                            }
                        }
                    }
                }
                // Search input and categories are read from the store state again at this point,
                // while the count and request come from the values computed above.
                val mode = FilterMode.Result
                val searchInput = (scope.state() as FilterScreenState).filterState.searchInput
                val categories = (scope.state() as FilterScreenState).filterState.categories
                // Callbacks receive ResultsLoaded before the FocusedRequest label is sent, and
                // both carry the same rebuilt request.
                scope.sendToCallbacks(ResultsLoaded(count, searchInput, request, mode, categories)); scope.sendLabel(FocusedRequest(request)); return Unit
            }
            26 -> {
                val scope = p1 as HandlerStore
                val intent = p2 as ContentIntent
                // LoadingStarted is sent before the playlist job is launched, so callbacks see the
                // loading signal before the job produces anything.
                scope.sendToCallbacks(LoadingStarted())
                val dependencies = captured as StoreDependencies
                scope.launch(block = LoadPlaylistJob(dependencies, intent, scope, null))
                return Unit
            }
            27 -> {
                val scope = p1 as HandlerStore
                p2 as Retry
                val fetcher = captured as ContentFetcher
                // The Retry argument carries no data that is used; a retry simply launches a fresh
                // content load with the captured fetcher and the store.
                scope.launch(block = LoadContentsHandler(fetcher, scope, null))
                return Unit
            }
            28 -> {
                val scope = p1 as HandlerStore
                val intent = p2 as RemoveFavoriteIntent
                val deleter = captured as FavoriteDeleter
                // Unlike the load handlers, the removal job receives only the deleter and the
                // intent, not the store.
                scope.launch(block = RemoveFavoriteJob(deleter, intent, null))
                return Unit
            }
            else -> {
                // Every kind not matched above, including 29, lands here and launches
                // AddFavoriteJob with the captured FavoriteRemover.
                val scope = p1 as HandlerStore
                val intent = p2 as AddFavoriteIntent
                val remover = captured as FavoriteRemover
                scope.launch(block = AddFavoriteJob(remover, intent, null))
                return Unit
            }
        }
    }

    /**
     * Composable overload reached from kinds 11–23. Each branch first tests the change flags in i
     * together with the composer's skipping state; when nothing changed and skipping is allowed,
     * the group is skipped and its previous output kept. Because of short-circuit evaluation, the
     * ComposerImpl cast in that test only runs when the flag test passes.
     */
    fun invoke(composer: Composer, i: Int) {
        val modifierCompanion = ModifierCompanion
        when (kind) {
            11 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as AccessibilityContent).Content(composer, 8)
                }
            }
            12 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 12 draws the captured vector icon with the description "Back Arrow" in
                    // the Surface colour.
                    IconRenderer.render(captured as VectorIcon, "Back Arrow", null, ColorDefaults.Surface, composer, 3120, 4)
                }
            }
            13 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 13 lays out a row with start arrangement and centred vertical
                    // alignment, holding a boxed logo, a spacer and the label, all within the
                    // captured modifier's text styling.
                    val verticalAlignment = Alignment.Center
                    val arrangement = ContentComponentAlignment.Start
                    val textModifier = captured as Modifier
                    val t = composer as ComposerImpl
                    // Row holding a boxed logo and the sign-in label
                    t.startReplaceableGroup(693286680)
                    val rowPolicy = RowColumnLayout.measure(arrangement, verticalAlignment, t)
                    t.startReplaceableGroup(-1323940314)
                    val rowKeyHash = t.compoundKeyHash
                    val rowLocals = t.currentCompositionLocalMap
                    val constructor = ComposeNodeApplier.constructor
                    val rowContent = androidx.compose.ui.layout.a.d(modifierCompanion)
                    // The applier check is computed once and reused for the nested box node
                    // further down.
                    val hasApplier = t.applier is Applier<*>
                    if (!hasApplier) {
                        ComposeIntrinsics.invalidApplier()
                    }
                    t.startNode()
                    // A layout node is created only while the composer is inserting, that is on
                    // first composition; on recomposition the existing node is reused.
                    if (t.inserting) { t.createNode(constructor) } else { t.useNode() }
                    val setMeasurePolicy = ComposeNodeApplier.setMeasurePolicy
                    com.bumptech.glide.d_2.c1(t, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeApplier.setLocalMap
                    com.bumptech.glide.d_2.c1(t, rowLocals, setLocalMap)
                    val setKeyHash = ComposeNodeApplier.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs, so an unchanged node gets no redundant write.
                    if (t.inserting || t.rememberedValue() != rowKeyHash) {
                        ValueUtils.writeIntAndValue(rowKeyHash, t, rowKeyHash, setKeyHash)
                    }
                    ValueUtils.invokeAndSetCount(t, rowContent, t, 0, 2058660585)
                    // The box gets its own measure policy with TopStart alignment and no
                    // propagated minimum constraints, and its own key hash and locals, repeating
                    // the node setup used for the row.
                    val boxModifier = androidx.compose.foundation.a.g(modifierCompanion, ColorDefaults.Surface, ColorLocals.Default)
                    t.startReplaceableGroup(733328855)
                    val boxPolicy = RememberedBoxState.measure(Alignment.TopStart, false, t)
                    t.startReplaceableGroup(-1323940314)
                    val boxKeyHash = t.compoundKeyHash
                    val boxLocals = t.currentCompositionLocalMap
                    val boxContent = androidx.compose.ui.layout.a.d(boxModifier)
                    if (!hasApplier) {
                        ComposeIntrinsics.invalidApplier()
                    }
                    t.startNode()
                    if (t.inserting) { t.createNode(constructor) } else { t.useNode() }
                    com.bumptech.glide.d_2.c1(t, boxPolicy, setMeasurePolicy)
                    com.bumptech.glide.d_2.c1(t, boxLocals, setLocalMap)
                    if (t.inserting || t.rememberedValue() != boxKeyHash) {
                        ValueUtils.writeIntAndValue(boxKeyHash, t, boxKeyHash, setKeyHash)
                    }
                    ValueUtils.invokeAndSetCount(t, boxContent, t, 0, 2058660585)
                    val logoModifier = androidx.compose.foundation.layout.e_2.h(modifierCompanion, 12f)
                    // The logo drawable is drawn with the Tint colour and the modifier built just
                    // above.
                    IconRenderer.renderPainter(IntSizeKt.painter(R.drawable.ic_google_logo, t), "Google Logo", logoModifier, ColorDefaults.Tint, t, 3512, 0)
                    // This call follows the box's children; the same call appears again after the
                    // row's children below.
                    ValueUtils.writeBooleans(t, false, true, false, false)
                    // The same 8f value goes both to the spacer between logo and label and to the
                    // label modifier.
                    val spacing = 8f
                    androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.m(modifierCompanion, spacing), t)
                    val labelModifier = androidx.compose.foundation.layout.e_2.k(
                        androidx.compose.foundation.layout.e_2.j(textModifier, 4f, 0.0f, 2), 0.0f, 0.0f, spacing, 0.0f, 11
                    )
                    // The label comes from the sign-in string resource, at 14sp with the label
                    // font family and weight.
                    val s = AppDependencies.stringOf(R.string.authentication_sign_in_with_google, t)
                    val fontFamily = TextStyles.label
                    val fontWeight = FontWeights.label
                    val fontSize = ComposeIntrinsics.sp(14)
                    TextRenderers.render(s, labelModifier, androidx.compose.ui.graphics.a.d(4285887861L), fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, t, 200064, 0, 130960)
                    ValueUtils.writeBooleans(t, false, true, false, false)
                }
            }
            14 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 14 renders catalog content for the captured navigator.
                    ComponentFactories.content(captured as CatalogNavigator, composer, 8)
                }
            }
            15 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 15, 16, 17 and 19–22 render the same arrow icon button and differ only
                    // in the click lambda built from the captured value: LayoutLambda kind 29
                    // here, and NavigationLambda kinds 0, 1, 3, 4, 5 and 6 in the later branches.
                    val arrow = ComposeHelpers.vectorIcon(R.drawable.ic_fluent_arrow, composer)
                    val listState = captured as ListStateSource
                    AppDependencies.iconButton(arrow, null, LayoutLambda(listState, 29), composer, 0, 2)
                }
            }
            16 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrow = ComposeHelpers.vectorIcon(R.drawable.ic_fluent_arrow, composer)
                    val listData = captured as ListDataSource
                    AppDependencies.iconButton(arrow, null, NavigationLambda(listData, 0), composer, 0, 2)
                }
            }
            17 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrow = ComposeHelpers.vectorIcon(R.drawable.ic_fluent_arrow, composer)
                    val component = captured as ContentComponent
                    AppDependencies.iconButton(arrow, null, NavigationLambda(component, 1), composer, 0, 2)
                }
            }
            18 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = captured as MainFragment
                    // requireActivity throws when the fragment is not attached, so this composable
                    // must only run while the fragment has an activity.
                    val activity = fragment.requireActivity()
                    val t = composer as ComposerImpl
                    t.startReplaceableGroup(866044206)
                    t.consume(CompositionLocals.LocalContext)
                    // Density is read here to convert the pixel window size into dp further down.
                    val density = t.consume(DensityLocals.LocalDensity) as Density
                    // Current window bounds, computed per API level
                    val sdk = Build.VERSION.SDK_INT
                    val bounds: Rect
                    // API 30 and above read the bounds directly from the window manager's current
                    // window metrics.
                    if (sdk >= 30) {
                        bounds = (ContextServices.windowService(activity) as WindowManager).currentWindowMetrics.bounds
                    } else if (sdk >= 29) {
                        val tag = WindowBoundsCalculator.TAG
                        val configuration = activity.resources.configuration
                        bounds = try {
                            // On API 29 the hidden windowConfiguration field is read by reflection
                            // and its bounds copied into a new Rect; any reflective failure is
                            // logged and the API 28 computation is used instead.
                            val field = Configuration::class.java.getDeclaredField("windowConfiguration")
                            field.isAccessible = true
                            val windowConfiguration = field.get(configuration)
                            val rect = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration) as Rect
                            Rect(rect)
                        } catch (e: ReflectiveOperationException) {
                            Log.w(tag, e)
                            WindowBoundsCalculator.computeBoundsApi28(activity)
                        }
                    } else if (sdk >= 28) {
                        bounds = WindowBoundsCalculator.computeBoundsApi28(activity)
                    } else if (sdk >= 24) {
                        // API 24–27 start from the display's rect size, which can leave out the
                        // navigation bar; outside multi-window mode the real display size is
                        // fetched for comparison.
                        bounds = Rect()
                        val defaultDisplay = activity.windowManager.defaultDisplay
                        defaultDisplay.getRectSize(bounds)
                        if (!activity.isInMultiWindowMode) {
                            val point = Point()
                            IntSizeKt.getRealSize(defaultDisplay, point)
                            val resources = activity.resources
                            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                            // A missing navigation_bar_height resource counts as height 0, which
                            // leaves the bounds unchanged unless they already match the real size.
                            val dimensionPixelSize = if (identifier > 0) {
                                resources.getDimensionPixelSize(identifier)
                            } else {
                                0
                            }
                            // Extend the bounds by the navigation bar when it fills the rest of the display
                            val extendedBottom = bounds.bottom + dimensionPixelSize
                            // Example: real size 1080x2340, rect 1080x2214 and bar 126 give
                            // 2214+126=2340, so bottom becomes 2340; in landscape the bottom check
                            // fails and the right edge is extended instead when right+126 equals
                            // the real width.
                            if (extendedBottom == point.y) {
                                bounds.bottom = extendedBottom
                            } else {
                                val extendedRight = bounds.right + dimensionPixelSize
                                if (extendedRight == point.x) {
                                    bounds.right = extendedRight
                                }
                            }
                        }
                    } else {
                        // Below API 24 the real display size is used, falling back to the rect
                        // size when either dimension comes back as 0.
                        val defaultDisplay = activity.windowManager.defaultDisplay
                        val point = Point()
                        IntSizeKt.getRealSize(defaultDisplay, point)
                        bounds = Rect()
                        val x = point.x
                        val y = point.y
                        if (x != 0 && y != 0) {
                            bounds.right = x
                            bounds.bottom = y
                        } else {
                            defaultDisplay.getRectSize(bounds)
                        }
                    }
                    val insetsSdk = Build.VERSION.SDK_INT
                    // Insets are computed from the activity only on API 30 and above; otherwise a
                    // default built by InsetsBuilder(8) is used.
                    val windowInsets = if (insetsSdk >= 30) {
                        if (insetsSdk < 30) {
                            throw Exception("Incompatible SDK version")
                        }
                        WindowInsetsProvider.computeInsets(activity)
                    } else {
                        InsetsBuilder(8).build()
                    }
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    WindowBounds(left, top, right, bottom)
                    // The pixel bounds are converted to a compose rect, whose width and height
                    // become a dp size through the density and then a size class.
                    val composeRect = androidx.compose.ui.graphics.a.f0(Rect(left, top, right, bottom))
                    val dpSize = density.toDpSize(com.bumptech.glide.d_2.h(composeRect.width, composeRect.height))
                    val sizeClass = SizeClassCalculator.fromDpSize(dpSize)
                    // The replaceable group is closed before the size class is provided, so
                    // ContentAction kind 7 composes outside it with WindowSizeLocal set to the
                    // computed class.
                    t.endReplaceableGroup(false)
                    AppDependencies.provide(
                        WindowSizeLocal.local.provides(sizeClass),
                        com.bumptech.glide.d_2.M(composer, 492375418, ContentAction(7, fragment, sizeClass)),
                        composer,
                        48
                    )
                }
            }
            19 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrow = ComposeHelpers.vectorIcon(R.drawable.ic_fluent_arrow, composer)
                    val binding = captured as PlaylistStateBinding
                    AppDependencies.iconButton(arrow, null, NavigationLambda(binding, 3), composer, 0, 2)
                }
            }
            20 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrow = ComposeHelpers.vectorIcon(R.drawable.ic_fluent_arrow, composer)
                    val binding = captured as PlaylistOptionBinding
                    AppDependencies.iconButton(arrow, null, NavigationLambda(binding, 4), composer, 0, 2)
                }
            }
            21 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrow = ComposeHelpers.vectorIcon(R.drawable.ic_fluent_arrow, composer)
                    val holder = captured as PlaylistStoreHolder
                    AppDependencies.iconButton(arrow, null, NavigationLambda(holder, 5), composer, 0, 2)
                }
            }
            22 -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrow = ComposeHelpers.vectorIcon(R.drawable.ic_fluent_arrow, composer)
                    val viewModel = captured as ReportViewModel
                    AppDependencies.iconButton(arrow, null, NavigationLambda(viewModel, 6), composer, 0, 2)
                }
            }
            else -> {
                if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 23 and any other unmatched kind build a vertically scrolling column of
                    // settings rows, using the same node setup as the row in kind 13.
                    val scrollModifier = androidx.compose.foundation.a.x(modifierCompanion, androidx.compose.foundation.a.v(composer))
                    val settings = captured as SettingStateHolder2
                    val t = composer as ComposerImpl
                    // Scrollable column of settings entries
                    t.startReplaceableGroup(-483455358)
                    val columnPolicy = ScaffoldDefaults.measure(ContentComponentAlignment.Top, Alignment.Start, t)
                    t.startReplaceableGroup(-1323940314)
                    val keyHash = t.compoundKeyHash
                    val locals = t.currentCompositionLocalMap
                    val constructor = ComposeNodeApplier.constructor
                    val columnContent = androidx.compose.ui.layout.a.d(scrollModifier)
                    if (t.applier !is Applier<*>) {
                        ComposeIntrinsics.invalidApplier()
                    }
                    t.startNode()
                    if (t.inserting) { t.createNode(constructor) } else { t.useNode() }
                    com.bumptech.glide.d_2.c1(t, columnPolicy, ComposeNodeApplier.setMeasurePolicy)
                    com.bumptech.glide.d_2.c1(t, locals, ComposeNodeApplier.setLocalMap)
                    val setKeyHash = ComposeNodeApplier.setCompositeKeyHash
                    if (t.inserting || t.rememberedValue() != keyHash) {
                        ValueUtils.writeIntAndValue(keyHash, t, keyHash, setKeyHash)
                    }
                    ValueUtils.invokeAndSetCount(t, columnContent, t, 0, 2058660585)
                    // A spacer comes first, ahead of the four rows.
                    androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.e_2.h(modifierCompanion, 24f), t)
                    val player = AppDependencies.stringOf(R.string.msg_setting_player, t)
                    // Each row is made clickable through ActionReferenceFunction on the captured
                    // settings holder, with indices 1–4 in the order player, content, bookmarks
                    // and network.
                    SettingsRow.item(0, 4, t, androidx.compose.foundation.a.l(modifierCompanion, false, ActionReferenceFunction(settings, 1), 7), player, null)
                    val content = AppDependencies.stringOf(R.string.msg_setting_content, t)
                    SettingsRow.item(0, 4, t, androidx.compose.foundation.a.l(modifierCompanion, false, ActionReferenceFunction(settings, 2), 7), content, null)
                    val bookmarks = AppDependencies.stringOf(R.string.msg_setting_bookmarks, t)
                    SettingsRow.item(0, 4, t, androidx.compose.foundation.a.l(modifierCompanion, false, ActionReferenceFunction(settings, 3), 7), bookmarks, null)
                    val network = AppDependencies.stringOf(R.string.msg_setting_network, t)
                    SettingsRow.item(0, 4, t, androidx.compose.foundation.a.l(modifierCompanion, false, ActionReferenceFunction(settings, 4), 7), network, null)
                    ValueUtils.writeBooleans(t, false, true, false, false)
                }
            }
        }
    }

    /**
     * Handles snapshot change sets: kind 7 queues them on a recomposer, kind 8 forwards them to a
     * channel, and every other kind appends them to an observer's pending changes.
     */
    fun recordChanges(set: Set<Any?>) {
        when (kind) {
            7 -> {
                // Under the recomposer lock, changes are queued only while its state is at least
                // Idle. A RecordedObject is queued only if check(1) passes, and any other item is
                // always queued.
                var continuation: Continuation<Unit>? = null
                val recomposer = captured as Recomposer
                synchronized(recomposer.lock) {
                    if ((recomposer.stateFlow.value as RecomposerState) >= RecomposerState.Idle) {
                        if (set is IdentityArraySet<*>) {
                            // An IdentityArraySet is walked by index over its backing values up to
                            // its size rather than through an iterator.
                            val values = set.values
                            val size = set.size
                            for (index in 0 until size) {
                                val item = values[index]
                                if (item !is RecordedObject || item.check(1)) {
                                    recomposer.pending.add(item)
                                }
                            }
                        } else {
                            for (item in set) {
                                if (item is RecordedObject && !item.check(1)) {
                                    continue
                                }
                                recomposer.pending.add(item)
                            }
                        }
                        // The continuation is taken inside the lock but resumed after it is
                        // released, so the resumed code never runs while the lock is held; it
                        // stays null when the state check fails.
                        continuation = recomposer.takeContinuation()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
            }
            8 -> {
                // Forward the change set once any element qualifies
                for (item in set) {
                    // Example: for a set holding a RecordedObject that fails check(4) followed by
                    // a plain object, the plain object qualifies and the whole set is sent once.
                    // An empty set, or one where every item fails, sends nothing. trySend does not
                    // suspend, and its result is not checked.
                    if (item is RecordedObject && !item.check(4)) {
                        continue
                    }
                    (captured as Channel<Any?>).trySend(set)
                    return
                }
            }
            else -> {
                val observer = captured as SnapshotStateObserver
                // Append the change set to the pending changes until the swap succeeds
                do {
                    val ref = observer.ref
                    val previous = ref.get()
                    // Pending changes grow in steps: null becomes S1, then a second set turns it
                    // into [S1, S2], and a third appends to give [S1, S2, S3]. Any other stored
                    // type goes to report().
                    val updated: Collection<Any?> = if (previous == null) {
                        set
                    } else if (previous is Set<*>) {
                        listOf(previous, set)
                    } else if (previous is List<*>) {
                        (previous as Collection<Any?>) + listOf(set)
                    } else {
                        SnapshotStateObserver.report()
                    }
                } while (!GeneralUtils.compareAndSetCollection(ref, previous, updated))
                // An update is scheduled only when the observer reports itself dirty, and it is
                // handed a ContentBackCallback of kind 25.
                if (observer.isDirty()) {
                    observer.scheduleUpdate.invoke(ContentBackCallback(observer, 25))
                }
            }
        }
    }

    /** Offset produced by the captured alignment for the packed size [value]. */
    fun computeLongValue(value: Long, layoutDirection: LayoutDirection): Long {
        // The packed size holds the width in the upper 32 bits and the height in the lower 32, as
        // the shifts show. For value = (300 shl 32) or 100, kind 1 aligns the height 100
        // vertically, kind 3 aligns the width 300 horizontally with the layout direction, and each
        // passes its result to c_2.d with 0 in the other position.
        val alignment = captured
        when (kind) {
            1 -> return com.bumptech.glide.c_2.d(
                0,
                ((alignment as VerticalAlignment) as VerticalBiasAlignment).align(0, (value and 0xffffffffL).toInt())
            )
            // Kind 2 passes the whole packed size and the layout direction to the full alignment
            // against a zero source size.
            2 -> return ((alignment as FullAlignment) as BiasAlignment).align(0L, value, layoutDirection)
            else -> return com.bumptech.glide.c_2.d(
                ((alignment as HorizontalAlignment) as HorizontalBiasAlignment).align(0, (value shr 32).toInt(), layoutDirection),
                0
            )
        }
    }
}
