/*
 * Bundles many small callbacks into one function object, and the constructor's index picks which
 * body runs. invoke(Any?) is the single entry point: it casts its argument and the three captured
 * values (first, second, third) to what the chosen body needs. For effect, list, draw and
 * placement bodies it forwards to a typed overload, and for indices 26 and 27 it forwards to
 * installExecutors. Every typed overload branches on the same index again, so a body must use the
 * same index in invoke(Any?) and in the overload it reaches. Each branch defines its own meaning
 * for first, second and third, so their types depend on the index.
 */
package app2

import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import animation.ChildDisposable
import animation.EnterExitState
import animation.EnterTransition
import app.transition.ExitTransition
import animation.StoreActionLambda
import animation.TransitionEntry
import carousel.ContentCarouselLambda
import app.filter.model.CategorySelector
import domain.home.ContentFetcher
import common.Utils
import app.map.ComposableLambda
import app.home2.ContentFlowCollector
import app.detail.state.EpisodesModel
import app.detail.state.SeasonsModel
import app.disposal.EmptyDisposable
import app.disposal.SelectionHolder
import compose.layout.DrawScope
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import app.feed.FeedRefresher
import app.feed.FeedRepository
import foundation.PaddingHolder
import foundation.PositionHolder
import foundation.RowColumnMeasureResult
import foundation.RowColumnMeasurementHelper
import foundation.ScopeHolder
import fragmentnav.FragmentNavigator
import geometry.Offset
import gestures.ScrollableContainer
import gestures.Scroller
import graphics.AndroidCanvases
import graphics.GraphicsLayerScope
import graphics.TransformOrigin
import grid.GridItemProvider
import grid.GridState
import grid.ScrollToItemBlock
import app.history.sync.HistoryEntryDeleter
import app.home2.ActionEmitter
import app.home2.ActionFilter
import app.home2.ContentSelectHandler
import app.home2.ContentWatcher
import app.home2.FeaturedSelectHandler
import home.FeedLoaderBlock
import home.FeedRefreshBlock
import input.OffsetMapping
import input.TextFieldValue
import keys.DetailContentTypes
import keys.EpisodeKey
import keys.SeasonKey
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import compose.layout.MeasureScope
import layout.PlaceableHolder
import layout.PlacementScope
import lazy.LazyItemTypes
import lazylist.LazyListScope
import lists.IndexedItemLambda
import material.BottomSheetController
import material.DrawerActions
import material.DrawerController
import material.DrawerPosition
import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.NavOptions
import navigation.Navigator
import catalog.component.CatalogNavigator
import navstate.BackStackEntries
import node.ViewOwner
import painting.TextDrawing
import paragraphs.ParagraphLookup
import platform.AndroidComposeView
import details.PlaylistOptionBinding
import details.PlaylistStoreHolder
import ranges.TextRanges
import app.report5.ReportRefreshEffect
import app.report3.ReportReason
import app.report.api.ReportViewModel
import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import runtime.IntState
import runtime.MutableState
import runtime.State
import saveable.SaveableStateHolder
import saveable.SlotEntry
import saveable.SlotHost
import screens.CatalogFooter
import app.catalog.ui.CatalogListContent
import app.catalog.ui.OptionItems
import app.catalog.ui.PagingItemRenderer
import search.SearchItemLambdas
import app.search.model.SearchCategory
import semantics.SemanticsHelpers
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import snapshot.SnapshotHolder
import app.store.AbstractStore
import app.store.ExecutorBuilder
import textfield.SelectionPathAction
import textfield.TextFieldHolder
import unit.Density
import viewinterop.ViewHolderHost
import watchlist.FavoritesLoadedHandler
import watchlist.HistoryEntryDeleterHandler
import watchlist.HistoryLoadedHandler

// One class for many lambda bodies; [index] selects which body runs.
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val index: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns whatever the chosen body produces: a DisposableEffectResult, a TransformOrigin,
     * true, a NavBackStackEntry or null, and Unit for the rest. Any index above 27 falls to the
     * last branch and is treated as a DisposableEffectScope body.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> return invoke(p1 as DisposableEffectScope)
            1 -> return invoke(p1 as DisposableEffectScope)
            2 -> {
                val scope = p1 as GraphicsLayerScope
                // A null state leaves the default: alpha and both scales become 1f and the origin
                // becomes TransformOrigin.Center.
                val alphaState = this.first as State<*>?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1f
                scope.alpha = alpha
                val scaleState = this.second as State<*>?
                scope.scaleX = if (scaleState != null) (scaleState.value as Number).toFloat() else 1f
                scope.scaleY = if (scaleState != null) (scaleState.value as Number).toFloat() else 1f
                val originState = this.third as State<*>?
                val transformOrigin = if (originState != null) originState.value as TransformOrigin else TransformOrigin.Center
                scope.transformOrigin = transformOrigin
                return Unit
            }
            3 -> {
                // The three ordinals pick where the origin comes from; any other value throws.
                val ordinal = (p1 as EnterExitState).ordinal
                val origin: TransformOrigin? = when (ordinal) {
                    0 -> {
                        val enter = this.second as EnterTransition
                        val exit = this.third as ExitTransition
                        // Ordinal 0 prefers the enter transition's scale origin and falls back to
                        // the exit one; ordinal 2 checks them the other way round.
                        enter.data.scale?.transformOrigin ?: exit.data.scale?.transformOrigin
                    }
                    1 -> {
                        this.first as TransformOrigin?
                    }
                    2 -> {
                        val exit = this.third as ExitTransition
                        val enter = this.second as EnterTransition
                        exit.data.scale?.transformOrigin ?: enter.data.scale?.transformOrigin
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // A null origin from any branch ends up as Center, so the result is never null.
                val packed = origin?.packedValue ?: TransformOrigin.Center.packedValue
                return TransformOrigin(packed)
            }
            4 -> {
                val delta = (p1 as Number).toFloat()
                val container = this.first as ScrollableContainer
                // Without reverseDirection the delta is negated before scrolling and the consumed
                // amount is flipped back. For example, delta 10 scrolls by -10; if the scroller
                // consumes -6, the result is 6.
                val direction = if (!container.reverseDirection) -1f else 1f
                val scaled = direction * delta
                val scroller = this.second as Scroller
                val consumed = scroller.scrollBy(scaled)
                val result = consumed * direction
                // A partly consumed scroll cancels the captured job. In the example above 6 < 10,
                // so the animation stops instead of pushing against a boundary.
                if (abs(result) < abs(delta)) {
                    val job = this.third as Job
                    val message = "Scroll animation cancelled because scroll was not consumed ($result < $delta)"
                    job.cancel(message)
                }
                return Unit
            }
            5 -> {
                invoke(p1 as PlacementScope)
                return Unit
            }
            6 -> {
                invoke(p1 as PlacementScope)
                return Unit
            }
            7 -> {
                invoke(p1 as PlacementScope)
                return Unit
            }
            8 -> {
                invoke(p1 as PlacementScope)
                return Unit
            }
            9 -> {
                // Validates the index against the provider's current count before any coroutine
                // starts. With 20 items, index 20 throws and 19 is accepted.
                val itemIndex = (p1 as Number).toInt()
                val provider = this.first as Function0<*>
                // The provider is a function, so the item count is read fresh on every call.
                val itemProvider = provider.invoke() as GridItemProvider
                if (itemIndex < 0 || itemIndex >= itemProvider.itemCount()) {
                    throw IllegalArgumentException("Can't scroll to index $itemIndex, it is out of bounds [0, ${itemProvider.itemCount()})")
                }
                val scope = this.second as CoroutineScope
                val gridState = this.third as GridState
                // The scroll runs asynchronously in the captured scope; true only means that it
                // was scheduled.
                scope.launch(block = ScrollToItemBlock(gridState, itemIndex, null) as suspend CoroutineScope.() -> Unit)
                return true
            }
            10 -> {
                val fieldValue = p1 as TextFieldValue
                // The full value, including selection and composition, is always stored, even when
                // the text itself did not change.
                val valueHolder = this.second as MutableState<TextFieldValue>
                valueHolder.value = fieldValue
                val textHolder = this.third as MutableState<String>
                // The comparison must happen before textHolder is overwritten. Otherwise it would
                // always report no change and the text callback in first would never fire. Moving
                // only the cursor updates valueHolder without calling it.
                val changed = textHolder.value != fieldValue.annotatedString.text
                val annotatedString = fieldValue.annotatedString
                textHolder.value = annotatedString.text
                if (changed) {
                    (this.first as Function1<String, Unit>).invoke(annotatedString.text)
                }
                return Unit
            }
            11 -> {
                invoke(p1 as DrawScope)
                return Unit
            }
            12 -> {
                val receiver = p1 as SemanticsReceiver
                val title = this.first as String
                // The title is set on every call, but the dismiss action is added only while the
                // drawer's current position is Open.
                SemanticsKeys.TITLE.setValue(receiver, title)
                val drawer = this.second as DrawerController
                if ((drawer.swipeState.currentValueState.value as DrawerPosition) == DrawerPosition.Open) {
                    // The DrawerActions object gets the drawer and the captured coroutine scope so
                    // that the dismiss can animate the drawer closed.
                    SemanticsHelpers.dismiss(receiver, DrawerActions(1, drawer, this.third as CoroutineScope))
                }
                return Unit
            }
            13 -> return invoke(p1 as DisposableEffectScope)
            14 -> {
                invoke(p1 as DrawScope)
                return Unit
            }
            15 -> {
                // Handles completion, where the throwable is null on normal completion. The
                // callback in first runs before the channel is closed.
                val throwable = p1 as Throwable?
                (this.first as Function1<Throwable?, Unit>).invoke(throwable)
                val channelHolder = this.second as ChannelHolder
                (channelHolder.channel as Channel<*>).close(throwable)
                while (true) {
                    // tryReceive yields null once the channel is empty or closed, which ends the
                    // loop. Each leftover element is handed to the third callback together with
                    // the same throwable.
                    val element = (channelHolder.channel as Channel<*>).tryReceive().getOrNull() ?: break
                    (this.third as Function2<Any?, Throwable?, Unit>).invoke(element, throwable)
                }
                return Unit
            }
            16 -> {
                val entry = p1 as NavBackStackEntry
                var result: NavBackStackEntry? = null
                // An entry whose destination is not a NavDestination is skipped and maps to null.
                val destination = entry.destination as? NavDestination
                if (destination != null) {
                    val navigator = this.first as Navigator
                    val args: Bundle? = entry.arguments
                    val options = this.second as NavOptions?
                    Utils.handleExtras(this.third)
                    // The navigator may redirect to another destination or return null; a null
                    // leaves the result null.
                    val newDestination = navigator.navigate(destination, args, options)
                    if (newDestination != null) {
                        // If navigation lands on the same destination, the original entry is
                        // reused unchanged.
                        if (newDestination == destination) {
                            result = entry
                        } else {
                            val state = navigator.state
                            // A redirected destination gets a fresh back stack entry. Its
                            // arguments are the original ones merged with the new destination's
                            // defaults, and it is built from the controller state's context, host
                            // lifecycle state and view model.
                            val resolvedArgs = newDestination.addInDefaultArgs(entry.arguments)
                            val controllerState = state.controllerState
                            result = BackStackEntries.create(
                                controllerState.context,
                                newDestination,
                                resolvedArgs,
                                controllerState.hostLifecycleState,
                                controllerState.viewModel
                            )
                        }
                    }
                }
                return result
            }
            17 -> {
                val owner = p1 as LifecycleOwner?
                val navigator = this.first as FragmentNavigator
                val pendingOps = navigator.pendingOps
                val fragment = this.second as Fragment
                // Looks for a pending operation whose first element matches the fragment's tag;
                // such a fragment is skipped.
                val found = pendingOps.any { (it as Pair<*, *>).first == fragment.tag }
                // The observer is attached only when a lifecycle owner exists, no pending
                // operation names this fragment, and the fragment's view lifecycle has reached at
                // least CREATED.
                if (owner != null && !found) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val backStackEntry = this.third as NavBackStackEntry
                        // The navigator's factory builds the observer for the captured back stack
                        // entry.
                        lifecycle.addObserver(navigator.fragmentViewObserver.invoke(backStackEntry) as LifecycleObserver)
                    }
                }
                return Unit
            }
            18 -> {
                // Counts frames and recomputes the rate once every 5 frames; the formula treats
                // the timestamps as milliseconds.
                val time = (p1 as Number).toLong()
                val frameCountHolder = this.first as MutableState<Int>
                frameCountHolder.value = frameCountHolder.value + 1
                if (frameCountHolder.value == 5) {
                    val fpsHolder = this.third as MutableState<Int>
                    val startTimeHolder = this.second as MutableState<Long>
                    val durationMs = 1000 * 5L
                    val elapsed = time - startTimeHolder.value
                    // 5 frames times 1000 divided by the elapsed time gives frames per second. For
                    // example, start 1000 and time 1083 give elapsed 83 and 5000 / 83 = 60.
                    val fps = (durationMs / elapsed).toInt()
                    fpsHolder.value = fps
                    // After each sample the window restarts at this frame, with the start time
                    // moved here and the counter reset to 0.
                    startTimeHolder.value = time
                    frameCountHolder.value = 0
                }
                return Unit
            }
            19 -> {
                invoke(p1 as LazyListScope)
                return Unit
            }
            20 -> {
                val offsetX = (p1 as Offset).x
                val sizeState = this.third as IntState
                val onLeft = this.first as Function0<*>
                val onRight = this.second as Function0<*>
                // Splits the width held in the IntState in half. A tap with x beyond the half runs
                // first and any other tap runs second; with width 400, x 250 runs first and x 200
                // runs second.
                val middle = sizeState.intValue / 2
                if (offsetX > middle) {
                    onLeft.invoke()
                } else {
                    onRight.invoke()
                }
                return Unit
            }
            21 -> {
                invoke(p1 as LazyListScope)
                return Unit
            }
            22 -> {
                invoke(p1 as LazyListScope)
                return Unit
            }
            23 -> {
                val reason = p1 as ReportReason
                (this.first as ReportViewModel).submitReport(reason)
                (this.second as CoroutineScope).launch(
                    block = ReportRefreshEffect(this.third as BottomSheetController, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            24 -> {
                invoke(p1 as LazyListScope)
                return Unit
            }
            25 -> {
                // Starts four independent coroutines in the store's own scope, so their lifetime
                // follows the store.
                val store = p1 as AbstractStore
                val refresher = this.first as FeedRefresher
                // Each block gets its dependency, and all but the refresh block also get the store
                // so that they can report back to it.
                store.launch(block = FeedRefreshBlock(refresher, null) as suspend CoroutineScope.() -> Unit)
                val feedRepo = this.second as FeedRepository
                store.launch(block = FeedLoaderBlock(feedRepo, store, null) as suspend CoroutineScope.() -> Unit)
                val collector = this.third as ContentFlowCollector
                store.launch(block = ContentWatcher(collector, store, null) as suspend CoroutineScope.() -> Unit)
                store.launch(block = ActionEmitter(store, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            26 -> {
                installExecutors(p1 as ExecutorBuilder)
                return Unit
            }
            27 -> {
                installExecutors(p1 as ExecutorBuilder)
                return Unit
            }
            else -> return invoke(p1 as DisposableEffectScope)
        }
    }

    /**
     * Index 26 installs one set of actions and reducers. Every other index, which is reached only
     * with 27, installs a second set. The number passed to each ActionFilter differs across all
     * eleven registrations.
     */
    fun installExecutors(builder: ExecutorBuilder) {
        when (index) {
            26 -> {
                val fetcher = this.first as ContentFetcher
                // The fetcher is shared by an action and by the last reducer in this branch.
                builder.actions.add(ActionFilter(0, ContentCarouselLambda(fetcher, 7)))
                builder.actions.add(ActionFilter(1, FeaturedSelectHandler.INSTANCE))
                builder.actions.add(ActionFilter(2, ContentSelectHandler.INSTANCE))
                builder.reducers.add(ActionFilter(3, ContentCarouselLambda(this.second as FavoriteRemover, 8)))
                builder.reducers.add(ActionFilter(4, ContentCarouselLambda(this.third as FavoriteDeleter, 9)))
                builder.reducers.add(ActionFilter(5, StoreActionLambda(fetcher, 27)))
            }
            else -> {
                builder.actions.add(ActionFilter(6, HistoryLoadedHandler.INSTANCE))
                builder.actions.add(ActionFilter(7, FavoritesLoadedHandler.INSTANCE))
                // This branch takes a favorite deleter from first and a remover from second, the
                // opposite of the 26 branch's order.
                builder.reducers.add(ActionFilter(8, StoreActionLambda(this.first as FavoriteDeleter, 28)))
                builder.reducers.add(ActionFilter(9, StoreActionLambda(this.second as FavoriteRemover, 29)))
                builder.reducers.add(ActionFilter(10, HistoryEntryDeleterHandler(this.third as HistoryEntryDeleter, 0)))
            }
        }
    }

    /**
     * Runs a disposable-effect body for indices 0, 1 and 13, and for any other index the
     * key-cleanup body in the last branch.
     */
    operator fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        when (index) {
            0 -> {
                val dispatcher = this.first as OnBackPressedDispatcher
                val owner = this.second as LifecycleOwner
                val callback = this.third as BackHandlerCallback
                // The callback is registered against the owner's lifecycle; the returned
                // disposable is built from the same callback.
                dispatcher.addCallback(owner, callback)
                return CallbackDisposable(callback, 0)
            }
            1 -> {
                val holder = this.first as SnapshotHolder
                val entry = this.third as TransitionEntry
                return ChildDisposable(holder, this.second, entry)
            }
            13 -> {
                val slotHost = this.first as SlotHost
                val childKey = this.second
                // Each child key may be registered only once while active. A second registration
                // with the same key throws before any state is touched.
                if (slotHost.registries.containsKey(childKey)) {
                    throw IllegalArgumentException("Key $childKey was used multiple times ")
                }
                // The saved state for the key is removed before the live entry is put in its
                // place.
                slotHost.savedStates.remove(childKey)
                val registries = slotHost.registries
                val slotEntry = this.third as SlotEntry
                registries.put(childKey, slotEntry)
                // The disposable gets the entry, the host and the key.
                return ChildDisposable(slotEntry, slotHost, childKey)
            }
            else -> {
                val selectionHolder = this.first as SelectionHolder
                val previousKeys = selectionHolder.keys as Iterable<*>
                val currentKeys = this.second as Set<Any?>
                val stateHolder = this.third as SaveableStateHolder
                // Discards saved state for every key from the previous pass that is missing from
                // the current set. For example, previous {a, b} and current {b, c} remove only a.
                for (key in previousKeys) {
                    if (!currentKeys.contains(key)) {
                        stateHolder.removeState(key)
                    }
                }
                // The current set becomes the baseline for the next comparison. New keys need no
                // work here, because they have no saved state yet.
                selectionHolder.keys = currentKeys
                return EmptyDisposable()
            }
        }
    }

    /**
     * Adds list content for indices 19, 21 and 22, and for any other index the search results in
     * the last branch.
     */
    operator fun invoke(scope: LazyListScope) {
        when (index) {
            19 -> {
                val contentList = this.second as List<*>
                val categorySelector = this.first as CategorySelector
                val navigator = this.third as CatalogNavigator
                val header = CatalogListContent(contentList, categorySelector, navigator, 1)
                // A single header item comes first, then one item per category option.
                scope.item(content = ComposableLambda(header, 142074502, true))
                val itemSize = categorySelector.items.size
                val options = OptionItems(categorySelector, contentList, navigator)
                scope.items(itemSize, null, LazyItemTypes.DEFAULT, ComposableLambda(options, 1013436559, true))
                // The footer is appended only when the selector has fewer than 10 options; with 10
                // or more the list ends after the options.
                if (categorySelector.items.size < 10) {
                    scope.item(content = CatalogFooter.INSTANCE)
                }
                return
            }
            21 -> {
                val isReversed = (this.first as MutableState<Boolean>).value
                val modelState = this.second as State<*>
                // The reversed flag only changes the order passed on, so keys, content types and
                // the renderer all see the same ordering.
                val list: List<*> = if (isReversed) {
                    (modelState.value as SeasonsModel).seasons.reversed()
                } else {
                    (modelState.value as SeasonsModel).seasons
                }
                val keyLambda = SeasonKey.INSTANCE
                val storeHolder = this.third as PlaylistStoreHolder
                val contentType = DetailContentTypes.SEASON
                val size = list.size
                // A key factory is built only when a key function exists; with null, items have no
                // stable keys.
                val keyFactory = if (keyLambda != null) IndexedItemLambda(list, 4, keyLambda) else null
                val typeFactory = IndexedItemLambda(list, 5, contentType)
                // The renderer gets the same list object as the key and type factories, so
                // positions match across all three.
                val renderer = PagingItemRenderer(4, list, storeHolder)
                scope.items(size, keyFactory, typeFactory, ComposableLambda(renderer, -632812321, true))
                return
            }
            22 -> {
                val isReversed = (this.first as MutableState<Boolean>).value
                val modelState = this.second as State<*>
                val list: List<*> = if (isReversed) {
                    (modelState.value as EpisodesModel).episodes.reversed()
                } else {
                    (modelState.value as EpisodesModel).episodes
                }
                val keyLambda = EpisodeKey.INSTANCE
                val optionBinding = this.third as PlaylistOptionBinding
                val contentType = DetailContentTypes.EPISODE
                val size = list.size
                // Same layout as the seasons branch, but with episodes, the episode key and
                // content type, and the option binding.
                val keyFactory = if (keyLambda != null) IndexedItemLambda(list, 6, keyLambda) else null
                val typeFactory = IndexedItemLambda(list, 7, contentType)
                val renderer = PagingItemRenderer(5, list, optionBinding)
                scope.items(size, keyFactory, typeFactory, ComposableLambda(renderer, -632812321, true))
                return
            }
            else -> {
                val items = this.first as List<*>
                val keyLambda = SearchItemLambdas.KEY
                val category = this.second as SearchCategory
                val clickAction = this.third as Function1<*, *>
                val contentType = SearchItemLambdas.CONTENT_TYPE
                val size = items.size
                // The search branch uses the same pattern, with keys and content types from
                // SearchItemLambdas and with the category and click action passed to the item
                // content.
                val keyFactory = if (keyLambda != null) IndexedItemLambda(items, 8, keyLambda) else null
                val typeFactory = IndexedItemLambda(items, 9, contentType)
                val options = OptionItems(items, category, clickAction)
                scope.items(size, keyFactory, typeFactory, ComposableLambda(options, -632812321, true))
                return
            }
        }
    }

    /**
     * Index 11 draws a text field with its selection highlight. Any other index draws an Android
     * view.
     */
    operator fun invoke(scope: DrawScope) {
        when (index) {
            11 -> {
                val textFieldHolder = this.first as TextFieldHolder
                val layoutResult = textFieldHolder.layoutResult
                // Nothing is drawn until the text has been laid out.
                if (layoutResult != null) {
                    val fieldValue = this.second as TextFieldValue
                    val offsetMapping = this.third as OffsetMapping
                    val drawCanvas = scope.drawContext.canvas
                    val collapsed = fieldValue.selection.collapsed
                    val textLayoutResult = layoutResult.value
                    if (!collapsed) {
                        val selection = fieldValue.selection
                        // Selection bounds are in the original text and are mapped through the
                        // offset mapping before use, because the layout holds the transformed
                        // text.
                        val start = offsetMapping.originalToTransformed(selection.min)
                        val end = offsetMapping.originalToTransformed(selection.max)
                        if (start != end) {
                            val multiParagraph = textLayoutResult.multiParagraph
                            val intrinsics = multiParagraph.intrinsics
                            // Rejects mapped bounds that are negative, reversed or beyond the
                            // laid-out text length.
                            if (start < 0 || start > end || end > intrinsics.annotatedString.text.length) {
                                throw IllegalArgumentException("Start($start) or End($end) is out of range [0..${intrinsics.annotatedString.text.length}), or start > end!")
                            }
                            val path = if (start == end) {
                                androidx.compose.ui.graphics.Path()
                            } else {
                                val rangePath = androidx.compose.ui.graphics.Path()
                                // Collects the outline of the selected range across every
                                // paragraph it spans into rangePath.
                                ParagraphLookup.findParagraphsByRange(
                                    multiParagraph.paragraphInfoList,
                                    TextRanges.create(start, end),
                                    SelectionPathAction(rangePath, start, end)
                                )
                                rangePath
                            }
                            // The highlight is painted before the text, so the glyphs stay on top
                            // of it.
                            drawCanvas.drawPath(path, textFieldHolder.selectionPaint)
                        }
                    }
                    // The text is painted even when the selection is collapsed or empty.
                    TextDrawing.paint(drawCanvas, textLayoutResult)
                }
            }
            else -> {
                val viewHolder = this.first as ViewHolderHost
                val viewOwner = this.second as ViewOwner
                val view: View = this.third as ViewHolderHost
                val drawCanvas = scope.drawContext.canvas
                // A GONE view is skipped completely and isDrawing stays false.
                if (viewHolder.view.visibility != View.GONE) {
                    // isDrawing is true only around the draw call, so the holder can tell that the
                    // draw comes from here.
                    viewHolder.isDrawing = true
                    val composeView = viewOwner.owner as? AndroidComposeView
                    if (composeView != null) {
                        val canvas: Canvas = AndroidCanvases.nativeCanvas(drawCanvas)
                        composeView.androidViewsHandler
                        // The view draws into the native canvas behind the draw scope, and only
                        // when the owner is an AndroidComposeView.
                        view.draw(canvas)
                    }
                    viewHolder.isDrawing = false
                }
            }
        }
    }

    /**
     * Index 5 places at a computed offset, 6 at a fixed position, 7 at the padding's corner, and
     * any other index hands off to the row/column helper.
     */
    operator fun invoke(scope: PlacementScope) {
        when (index) {
            5 -> {
                val offsetHolder = this.first as ScopeHolder
                // The offset is computed from the captured measure scope, and its packed value
                // holds x in the upper 32 bits and y in the lower 32 bits.
                val packed = offsetHolder.offset.invoke(this.second as MeasureScope).packedValue
                val rtlAware = offsetHolder.rtlAware
                val placeable = this.third as PlaceableHolder
                if (rtlAware) {
                    // For example, packed 0x0000000A00000014 gives x 10 and y 20. The rtlAware
                    // flag chooses relative placement, which mirrors x in right-to-left layouts.
                    scope.placeRelativeWithLayer(placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                } else {
                    scope.placeWithLayer(placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                }
            }
            6 -> {
                val positionHolder = this.first as PositionHolder
                val rtlAware = positionHolder.rtlAware
                val placeable = this.second as PlaceableHolder
                val density: Density = this.third as MeasureScope
                if (rtlAware) {
                    // The position is converted to pixels with the captured measure scope's
                    // density.
                    scope.placeRelative(placeable, density.roundToPx(positionHolder.x), density.roundToPx(positionHolder.y))
                } else {
                    val x = density.roundToPx(positionHolder.x)
                    val y = density.roundToPx(positionHolder.y)
                    scope.place(placeable, x, y, 0f)
                }
            }
            7 -> {
                val placeable = this.first as PlaceableHolder
                val measureScope = this.second as MeasureScope
                val padding = this.third as PaddingHolder
                // The left padding depends on layout direction, so in right-to-left layouts it is
                // taken from the end side; the top padding has no direction.
                val x = measureScope.roundToPx(padding.paddingValues.calculateLeftPadding(measureScope.layoutDirection))
                val y = measureScope.roundToPx(padding.paddingValues.calculateTopPadding())
                scope.place(placeable, x, y, 0f)
            }
            else -> {
                (this.first as RowColumnMeasurementHelper).placeHelper(
                    scope,
                    this.second as RowColumnMeasureResult,
                    0,
                    (this.third as MeasureScope).layoutDirection
                )
            }
        }
    }
}
