/*
 * Routes one no-argument function over many unrelated jobs, chosen by the kind fixed at
 * construction. list, source and p1 are cast in each branch to whatever that job needs. invoke
 * handles the jobs that produce a value: item providers for lists and pagers, a bring-into-view
 * rectangle, a configured JsBridge and a sized image modifier. Kinds 3, 4, 5 and 7 through 10 go
 * to dispatch instead, which runs side effects, and invoke then returns Unit. Those side effects
 * are a child placement pass, listener removal, finishing navigation transitions, analytics
 * events, a share intent and a transition-map update. If a kind is paired with arguments of the
 * wrong types, the first cast fails with ClassCastException.
 */
package lazylist

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.f_2
import androidx.fragment.app.f0_2
import app.pellavia.mobile.R
import app.pellavia.mobile.engine.NativeApi
import app.pellavia.mobile.engine.extension.RequestExtension
import content.ContentItem
import de.prosiebensat1digital.oasisjsbridge.JsBridge
import de.prosiebensat1digital.oasisjsbridge.JsBridgeConfig
import detail.DetailState
import detail.SectionState
import dimens.PosterDefaults
import events.ItemEvent
import events.NamedEvent
import geometry.Offset
import geometry.Rect
import geometry.Size
import gestures.ContentInViewNode
import imageloader.ImageRequestState
import imageloader.ImageState
import jsengine.EngineOptions
import jsengine.JsEngineFactory
import jsengine.NativeApiHolder
import kotlinx.coroutines.CoroutineScope
import compose.layout.LayoutCoordinates
import lazylayout.NearestRangeKeyIndexMap
import listeners.AttachListener
import logging.ConsoleMessageHandler
import navigation.BackStackEntry
import navigation.NavigatorState
import network.HttpClientProvider
import node.LayoutNode
import node.LayoutPhase
import node.LayoutState
import node.NodeCoordinator
import node.PassDelegate
import node.Strings
import pager.PagerItemProvider
import platform.ContainerListener
import platform.HostView
import relocation.BringIntoViewNode
import runtime.FunctionState
import runtime.MutableState
import share.ShareableItem
import transition.TransitionEntry
import combinator.ModifierCompanion
import unit.Constraints
import unit.Density
import unit.IntSize
import views.ViewTags

/**
 * kind selects the branch, while list, source and p1 have no fixed type, so what each one means
 * changes with kind.
 */
class DispatchLambda(val list: Any?,
                     val source: Any?,
                     val p1: Any?,
                     val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0, 1, 2 and 6, plus any kind outside 0..10, are computed here; the remaining kinds
        // are delegated to dispatch.
        when (kind) {
            0  -> {
                // Reads the current list scope and the state's nearest range, then wraps both in a
                // NearestRangeKeyIndexMap so the returned provider looks keys up through it.
                val value = (list as FunctionState<*>).value as LazyListScope
                val state = source as ListState
                val pointers = state.scrollPosition.nearestRangeState.value
                val composable = NearestRangeKeyIndexMap(
                    pointers, value
                )
                val lazyLayoutMeasureScope = p1 as ItemScope
                return LazyItemProvider(
                    state,
                    value,
                    lazyLayoutMeasureScope,
                    composable
                )
            }

            1 -> {
                val interactionSource = (list as FunctionState<*>).value as Function4<Any?, Any?, Any?, Any?, Unit>
                val lambdaContent = (source as FunctionState<*>).value as Function1<Any?, Any?>
                // p1 supplies the page count lazily; it is invoked once per call and its Number
                // result is truncated with toInt, so 3.7 gives 3.
                val subcompose = ((p1 as Function0<*>).invoke() as Number).toInt()
                return PagerItemProvider(
                    subcompose,
                    lambdaContent,
                    interactionSource
                )
            }

            2 -> {
                val bringIntoViewRequester = list as BringIntoViewNode
                // Resolves the rectangle to reveal from the requester, the coordinates in source
                // and the rectangle supplier in p1; a null rectangle leads straight to a null
                // return.
                val rect = BringIntoViewNode.resolveRect(
                    bringIntoViewRequester,
                    source as LayoutCoordinates,
                    p1 as () -> Rect?
                )
                var result: Any? = null
                if (rect != null) {
                    val contentNode = bringIntoViewRequester.parentNode as ContentInViewNode
                    // A viewport size equal to the packed value 0L is treated as not yet placed;
                    // no destination can be computed then, so the call throws.
                    if (IntSize.sizeEquals(contentNode.viewportSize, 0L)) {
                        throw IllegalStateException(
                            "Expected BringIntoViewRequester to not be used before parents are placed."
                        )
                    }
                    // The rect is shifted by the negated destination offset: if computeDestination
                    // yields (10, 20), a rect with left 50 and top 80 ends up at left 40, top 60.
                    result = rect.translate(
                        Offset.negate(contentNode.computeDestination(contentNode.viewportSize, rect))
                    )
                }
                return result
            }

            3, 4, 5 -> {
                dispatch()
                return Unit
            }

            6 -> {
                val context = list as JsEngineFactory
                val androidDemoApp = (source as EngineOptions).useXhr
                val builderInitialization = (p1 as CoroutineScope).coroutineContext
                // Starts from a bare JsBridge config and always enables timers, promises and
                // console output, while XHR follows the engine option useXhr.
                val mImpl = JsBridgeConfig.bareConfig()
                mImpl.setTimeoutConfig.enabled = true
                mImpl.xhrConfig.enabled = androidDemoApp
                mImpl.promiseConfig.enabled = true
                mImpl.consoleConfig.enabled = true
                // Console messages are handed to a ConsoleMessageHandler bound to this factory.
                mImpl.consoleConfig.appendMessage = ConsoleMessageHandler(context, 4)
                val xhrConfig = mImpl.xhrConfig
                val corsConfig = context.httpClientProvider
                // The XHR config receives the provider's HTTP client unconditionally, even when
                // XHR itself is disabled.
                xhrConfig.okHttpClient = (corsConfig.value as HttpClientProvider).client
                // JS Bridge
                val delegate = context.context
                val delegate1 = JsBridge(mImpl, delegate)
                val converters = NativeApiHolder.api
                // The NativeApi implementation held by NativeApiHolder is registered on the bridge
                // and exposed to scripts as the global named native.
                delegate1.registerJsToNativeInterface(NativeApi::class, converters)
                    .assignToGlobal("native")
                // When XHR is off, a RequestExtension is attached to the bridge with the same HTTP
                // provider and the coroutine context taken from p1.
                if (!androidDemoApp) {
                    val handler = corsConfig.value as HttpClientProvider
                    RequestExtension(delegate1, handler, builderInitialization)
                }
                return delegate1
            }

            7, 8, 9, 10 -> {
                dispatch()
                return Unit
            }

            else -> {
                // Reads the painter from the image state; with no painter, or with an unspecified
                // or infinite intrinsic size, the code falls through to the fallback poster size.
                val painter = ((list as ImageRequestState).stateHolder.value as ImageState).painter()
                var size: Size? = null
                if (painter != null) {
                    size = Size(painter.intrinsicSize())
                }
                val boxModifier = ModifierCompanion.INSTANCE
                if (size != null) {
                    val packed = size.packedValue
                    if (packed != Size.UNSPECIFIED && Size.width(packed) != Float.POSITIVE_INFINITY
                        && Size.height(packed) != Float.POSITIVE_INFINITY
                    ) {
                        val width = Size.width(packed)
                        val height = Size.height(packed)
                        val maxWidth = source as c_2
                        // Scale the intrinsic size down so it fits the available width.
                        val f1 = if (width > Constraints.maxWidth(maxWidth.b))
                            Constraints.maxWidth(maxWidth.b) / width else 1.0f
                        val src = p1 as Density
                        // Both dimensions use the same factor, so the aspect ratio is kept, and
                        // Density converts the pixel values to dp before f_2.j receives them.
                        return f_2.j(boxModifier, src.toDp(width * f1), src.toDp(height * f1))
                    }
                }
                // Reached whenever no usable size exists; only the fallback dimension is passed,
                // through f_2.i.
                return f_2.i(boxModifier, PosterDefaults.fallbackSize)
            }
        }
    }

    /**
     * Runs the side-effect jobs that invoke passes on; of the kinds invoke sends here, only kind
     * 10 reaches the final else branch.
     */
    @Suppress("UNCHECKED_CAST")
    fun dispatch() {
        when (kind) {
            3 -> {
                val parent = list as PassDelegate
                val layoutState = parent.state
                // Each pass starts by resetting the counter and marking every child as unordered.
                // previousOrder keeps the last order and order becomes Int.MAX_VALUE, while usage
                // 2 is moved to 3.
                layoutState.childPlaceCounter = 0
                val onFeedbackListener = layoutState.node.childrenVector()
                val childCount = onFeedbackListener.size
                // The count check guards the do-while loop, which would otherwise read index 0 of
                // an empty vector.
                if (childCount > 0) {
                    val children = onFeedbackListener.content
                    var i = 0
                    do {
                        val child = (children[i] as LayoutNode).state.passDelegate!!
                        child.previousOrder = child.order
                        child.order = Int.MAX_VALUE
                        if (child.usage == 2) {
                            child.usage = 3
                        }
                    } while (++i < childCount)
                }

                // START is set before any child is placed, and END only after the sweep over
                // unplaced children, so the two bracket the whole pass.
                parent.setPhase(LayoutPhase.START)
                val translationY = parent.coordinator().delegate
                // When the coordinator has a delegate, its placing flag is copied to the inner
                // coordinator delegate of each child of p1's node before placement. The flag is
                // reset to false afterwards, and children without a delegate are skipped.
                if (translationY != null) {
                    val topInset = translationY.placing
                    val nodes = (p1 as LayoutState).node.children()
                    val size = nodes.size
                    for (index in 0 until size) {
                        val cb = (nodes[index] as LayoutNode).nodes.innerCoordinator.delegateOrNull()
                        if (cb != null) {
                            cb.placing = topInset
                        }
                    }
                }

                (source as NodeCoordinator).measureResult().placeChildren()
                // The delegate is read again rather than reused, so the reset depends on whether a
                // delegate exists after placeChildren has run.
                if (parent.coordinator().delegate != null) {
                    val nodes = (p1 as LayoutState).node.children()
                    val size = nodes.size
                    for (index in 0 until size) {
                        val plugin = (nodes[index] as LayoutNode).nodes.innerCoordinator.delegateOrNull()
                        if (plugin != null) {
                            plugin.placing = false
                        }
                    }
                }

                val nodeCoordinator = parent.state.node.childrenVector()
                val lineCount = nodeCoordinator.size
                if (lineCount > 0) {
                    val pointer = nodeCoordinator.content
                    var i = 0
                    do {
                        val child = (pointer[i] as LayoutNode).state.passDelegate!!
                        val oldId = child.previousOrder
                        val id = child.order
                        // A child gets onOrderCleared only if its order is still Int.MAX_VALUE and
                        // differs from before. For example, previous 2 and now MAX_VALUE is
                        // notified, while a child already at MAX_VALUE before the pass is not.
                        if (oldId != id && id == Int.MAX_VALUE) {
                            child.onOrderCleared()
                        }
                    } while (++i < lineCount)
                }

                parent.setPhase(LayoutPhase.END)
            }

            4 -> {
                val view: View = list as HostView
                val viewAttachStateListener = source as AttachListener
                // Detaches both listeners tied to this view: the attach-state listener on the view
                // itself and the container listener in the holder kept in the view's tags.
                view.removeOnAttachStateChangeListener(viewAttachStateListener)
                val listener = p1 as ContainerListener
                ViewTags.listenerHolder(view).listeners.remove(listener)
            }

            5 -> {
                val args = source as NavigatorState
                val fragment = p1 as f0_2
                // Every transition still in progress is marked complete, with a verbose log line
                // only when verbose logging is enabled for the FragmentManager tag.
                for (backStackEntry in args.transitionsInProgress.value as Iterable<BackStackEntry>) {
                    if (Log.isLoggable(
                            "FragmentManager",
                            Log.VERBOSE
                        )) {
                        Log.v(
                            "FragmentNavigator", "Marking transition " +
                                "complete for entry $backStackEntry " +
                                "due to fragment $fragment viewmodel " +
                                "being cleared"
                        )
                    }
                    args.markTransitionComplete(backStackEntry)
                }
            }

            7 -> {
                val configRepository = list as AnalyticsTracker
                val data = source as ContentItem
                val detailState = p1 as DetailState
                val type = detailState.type
                // Tracks an item event built from the content item together with the detail
                // state's type and origin.
                configRepository.events.track(ItemEvent(data, type, detailState.origin))
            }

            8 -> {
                val titleRepository = list as AnalyticsTracker
                val name = source as String
                val type = (p1 as SectionState).type
                // Tracks a named event carrying the section state's type.
                titleRepository.events.track(NamedEvent(name, type))
            }

            9 -> {
                val shareSubjectItem = list as ShareableItem
                // The share link is a fixed share prefix followed by the item id, and it goes into
                // the body text together with the title.
                val detailUrl = Strings.concat("https://share.example/w/", shareSubjectItem.id)
                val context = source as Context
                val shareText = context.getString(R.string.share_body_text,
                    shareSubjectItem.title,
                    detailUrl
                )
                val shareSubject = context.getString(R.string.share_subject_text)
                val shareHeader = context.getString(R.string.share_via_text)
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                // The chooser title comes from a string resource. p1 is invoked only after
                // startActivity returns, so an exception there skips it.
                context.startActivity(Intent.createChooser(sendIntent, shareHeader))
                (p1 as () -> Any?).invoke()
            }

            else -> {
                val updatedStatus = list as TransitionEntry
                val direction = updatedStatus.direction
                // Directions with ordinal 0 and 2 add the entry, 1 and 3 remove it.
                val adding = when (direction.ordinal) {
                    0 -> true
                    1 -> false
                    2 -> true
                    3 -> false
                    else -> throw NoWhenBranchMatchedException()
                }
                // Builds and assigns a new map rather than editing in place. Removal drops the
                // source key; adding maps source to a fresh TransitionEntry that copies child,
                // direction and value, replacing any entry already held for that key.
                val followingIds = p1 as MutableState<Any?>
                val map = if (!adding) {
                    (followingIds.value as Map<Any?, Any?>) - source
                } else {
                    (followingIds.value as Map<Any?, Any?>) + Pair(
                        source, TransitionEntry(
                            updatedStatus.child,
                            updatedStatus.direction, updatedStatus.value
                        )
                    )
                }
                followingIds.value = map
            }
        }
    }
}
