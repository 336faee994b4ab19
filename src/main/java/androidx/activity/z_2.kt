/*
 * Runs one of many single-argument behaviours picked by caseIndex, each acting on the value held
 * in capture, cast to whatever type that case expects. invoke casts the incoming argument, passes
 * it to a helper, and returns that helper's result. The cases cover back handling, node placement,
 * text and query state updates, Koin startup, JSON encoding, glow sizing, and completion of
 * waiters or tasks. If capture or the argument has the wrong type for its case, the call fails at
 * the cast. Several helpers test caseIndex again, so each must only be reached from the cases that
 * route to it.
 */
package androidx.activity

import android.content.Context
import android.view.MotionEvent
import animation.AnimationHolder
import animation.ValueHolder
import app.pellavia.mobile.feat.main.MainFragment
import catalog.ButtonText
import catalog.ItemList
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import effects.EdgeGlow
import effects.TapNode
import geometry.OffsetHolder
import geometry.PackedSizes
import input.InputCommand
import input.TextInputHandler
import interop.ItemsContainer
import java.util.concurrent.CancellationException
import jsonutil.CaseConverterJsonHolder
import jsonutil.JsonString
import settings2.Options
import koinext.KoinAndroid
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.KSerializer
import lambdas.ActionLambda
import compose.layout.DrawNode
import layout.LayoutPlacer
import layout.PositionInfo
import logging.LogLevel
import logging.LogSink
import compose.ProgressSink
import app.component2.Created
import modules.AppModules
import node.LayoutItem
import platform.DelegatingKeyboardHost
import app.accessibility.KeyboardHost
import app.accessibility.PropertyScope
import platform.RatingEffect
import pointer.PointerEventWrapper
import pointer.TouchInterceptor
import props.PropertyRegistry
import registry.InstanceRegistry
import result.JsonResult
import resultutil.JsonResults
import richtext.TextValue
import saveable.DensityHolder
import saveable.SaveableCheck
import sizes.SizeConversions
import slider.RangeState
import state.FunctionState
import state.IntHolder
import state.ValueState
import tasks.CancellableTask
import textfield.ImeActionScope
import textfield.ReceiverScope
import textnode.ContentState
import textnode.ItemRequest
import textnode.ItemState
import textnode.QueryHolder
import textnode.QueryRequest
import textnode.QueryState
import unit.SizeHolder
import work.Waiter

/**
 * Declared with arity 1 and exposed as Function1, so a single instance can be passed wherever a
 * one-argument callback is expected.
 */
@Suppress("UNCHECKED_CAST")
class z_2(
    val capture: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    // One shared lambda body per caseIndex; capture holds that lambda's captured value.
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Returns Unit, or returns early without effect when no target is found.
        0 -> handleBackEvent(p1 as b_2)
        1 -> checkValue(p1)
        2 -> applyPackedSize((p1 as SizeHolder).packed)
        3 -> onTapped(p1 as OffsetHolder)
        // Numbers of any boxed type are accepted and converted with toFloat before the float
        // overload runs.
        4 -> invoke((p1 as Number).toFloat())
        5 -> invoke(p1 as PropertyScope)
        6 -> captureFor((p1 as Number).toInt())
        7 -> checkValue(p1)
        8 -> updateInput(p1 as TextValue)
        9 -> updateInput(p1 as TextValue)
        10 -> onPointerDrag(p1 as PointerEventWrapper)
        11 -> applyProgress(p1 as AnimationHolder)
        // Shares checkValue with cases 1 and 7 and reaches its last branch, which reads the check
        // from a DensityHolder.
        12 -> checkValue(p1)
        13 -> retainAllItems(p1 as MutableList<Any?>)
        // The input is clamped before mapping: with min 0.0 and max 10.0, an input of 12 becomes
        // 10.0 and an input of -3 becomes 0.0.
        14 -> (capture as RangeState).let { state ->
            state.mapper.map((p1 as Number).toDouble().coerceIn(state.min, state.max))
        }
        15 -> forwardTouchEvent(p1 as MotionEvent)
        16 -> placeNodes(p1 as LayoutPlacer)
        17 -> registerEndListener(p1 as () -> Unit)
        18 -> clearChildViews(p1 as LayoutItem)
        19 -> onCompletion(p1 as Throwable?)
        // Keeps only the low 32 bits of the packed size: a value of (7 shl 32) or 480 stores 480.
        20 -> (capture as IntHolder).setIntValue(((p1 as PositionInfo).size() and 0xffffffffL).toInt())
        21 -> onBackRequested(p1 as x_2)
        22 -> hideKeyboard(p1 as ImeActionScope)
        23 -> setBooleanValue(p1 as Boolean)
        24 -> initKoin(p1 as Options)
        25 -> placeNodes(p1 as LayoutPlacer)
        26 -> encodeToJson(p1)
        27 -> getItemOrDefault((p1 as Number).toInt())
        // Any caseIndex outside 0..28 falls through to onCompletion, which cancels a
        // CancellableTask because it is not case 19.
        28 -> sendValue(p1)
        else -> onCompletion(p1 as Throwable?)
    }

    /**
     * trySend does not suspend, and its result is discarded, so a value the channel refuses
     * because it is full or closed is dropped without an error.
     */
    fun sendValue(p1: Any?) {
        (capture as ProducerScope<Any?>)
            .channel.trySend(p1)
    }

    /**
     * Views are removed from the container whether or not the owner is a RatingEffect.
     */
    fun clearChildViews(p1: LayoutItem): Unit = p1.let { owner ->
        (owner as? RatingEffect)?.let { view ->
            // Registered once; runs when the view's current apply pass ends.
            val listener = ActionLambda(11, view, capture as ItemsContainer)
            // The contains check keeps repeated calls from adding the same listener more than
            // once.
            view.endApplyListeners.let { listeners ->
                if (!listeners.contains(listener)) listeners.add(listener)
            }
        }
        (capture as ItemsContainer).removeAllViewsInLayout()
    }

    fun forwardTouchEvent(p1: MotionEvent) {
        // onTouchEvent is lateinit; reading it before it is set throws.
        (capture as TouchInterceptor).onTouchEvent.invoke(p1)
    }

    fun onBackRequested(p1: x_2) {
        (capture as MainFragment)
            .backPressedDispatcher.onBack()
    }

    /**
     * Uses c when it is non-null, otherwise the last entry of b whose a_2 is true, and returns
     * without effect when neither exists.
     */
    fun handleBackEvent(p1: b_2): Unit = p1.let { event ->
        (
            (
                (capture as k0_2).c
                    ?: capture.b.lastOrNull { it.a_2 }
                ) ?: return
            ).e(event)
    }

    /**
     * Any index that is negative or past the end yields fallback: with three items, index 5
     * returns fallback.
     */
    fun getItemOrDefault(p1: Int): Created = p1.let { index ->
        ((capture as ItemList).items.getOrNull(index))
            ?: (capture).fallback
    }

    fun setBooleanValue(p1: Boolean) {
        (capture as ValueState).value = p1
    }

    /**
     * Case 1 returns true only when the new value differs from the current one; cases 7 and 12
     * return true when no save check is present.
     */
    fun checkValue(p1: Any?): Boolean = p1.let { newValue ->
        if (caseIndex == 1) newValue != (capture as ValueHolder).current.value
        else if (caseIndex == 7) (capture as SaveableCheck?)?.canSave(newValue) ?: true
        else (capture as DensityHolder).check?.canSave(newValue) ?: true
    }

    /**
     * Case 16 places every node in the list at the origin relative to the layout direction, while
     * case 25 places one node at the absolute origin.
     */
    fun placeNodes(p1: LayoutPlacer): Unit = p1.let { scope ->
        if (caseIndex == 16)
            (capture as List<DrawNode>).forEach { node -> LayoutPlacer.placeRelativeAt(scope, node, 0, 0) }
        else
            LayoutPlacer.placeAt(scope, capture as DrawNode, 0, 0)
    }

    /**
     * Returns null when either the serializer or the value is null; otherwise the value is encoded
     * with the shared json instance and wrapped as a result.
     */
    fun encodeToJson(p1: Any?): JsonResult? = p1.let { value ->
        (capture as KSerializer<Any?>?)
            ?.let { serializer ->
                value?.let { nonNull ->
                    JsonResults.of(
                        JsonString(CaseConverterJsonHolder.json.encodeToString(serializer, nonNull)),
                    )
                }
            }
    }

    /**
     * The animated value must be a Number, and it is passed on as a Float.
     */
    fun applyProgress(p1: AnimationHolder) {
        (capture as ProgressSink).setProgress((p1.valueState.value as Number).toFloat())
    }

    fun onTapped(p1: OffsetHolder) {
        (capture as TapNode).onTap?.invoke()
    }

    /**
     * Only case 19 completes a Waiter; every other caller cancels a CancellableTask and ignores
     * the throwable.
     */
    fun onCompletion(p1: Throwable?) {
        if (caseIndex == 19) {
            if (p1 == null) {
                // A normal completion requires the future to be done already; if it is not,
                // require throws IllegalArgumentException.
                require((capture as Waiter).future.isDone)
            } else if (p1 is CancellationException) {
                (capture as Waiter).future.cancel(true)
            } else {
                (capture as Waiter).future.setException(p1.cause ?: p1)
            }
        } else {
            (capture as CancellableTask).cancel()
        }
    }

    /**
     * The packed Long carries width in its high 32 bits and height in its low 32 bits.
     */
    fun applyPackedSize(p1: Long) {
        val size = SizeConversions.toSize(p1)
        val glow = capture as EdgeGlow
        // The comparison is made before containerSize is overwritten, so changed reflects the
        // previous size.
        val changed = !PackedSizes.areEqual(size, glow.containerSize)
        glow.containerSize = SizeConversions.toSize(p1)
        if (changed) {
            // For (300 shl 32) or 120, width is 300 and height is 120, so the left and right
            // effects get 120 by 300.
            val width = (p1 shr 32).toInt()
            val height = (p1 and 0xffffffffL).toInt()
            glow.apply {
                topGlow.setSize(width, height)
                bottomGlow.setSize(width, height)
                // The side effects take height and width in swapped order.
                leftGlow.setSize(height, width)
                rightGlow.setSize(height, width)
                topStretch.setSize(width, height)
                bottomStretch.setSize(width, height)
                leftStretch.setSize(height, width)
                rightStretch.setSize(height, width)
            }
        }
        // Effects are refreshed and invalidated only when the size actually changed, so an
        // unchanged size does no extra work.
        if (changed) {
            glow.refreshEffects()
            glow.invalidateGlow()
        }
    }

    fun initKoin(p1: Options) {
        // The context is registered and the properties are saved before any modules load, so
        // module definitions can rely on both.
        KoinAndroid.registerContext(p1, capture as Context)
        val values = ButtonText.properties()
        val koin = p1.koin
        (koin.propertyRegistry as PropertyRegistry).saveProperties(values)
        val moduleList = AppModules.all()
        val shouldLog = (koin.logger as LogSink).isEnabled(LogLevel.INFO)
        val createEagerInstances = p1.createEager
        // Timing runs only when INFO logging is enabled; the module load itself is the same on
        // both paths.
        if (shouldLog) {
            val start = d_2.m0()
            koin.loadModules(moduleList, createEagerInstances, false)
            val end = d_2.m0()
            // The difference between the two readings is divided by 1E06 and reported as
            // milliseconds.
            val duration = (end - start) / 1E06
            val created = (koin.instanceRegistry as InstanceRegistry).count()
            LogSink.log(LogLevel.INFO, "Started $created definitions in $duration ms")
        } else {
            koin.loadModules(moduleList, createEagerInstances, false)
        }
    }

    /**
     * A null host does nothing; a non-null host must be a DelegatingKeyboardHost whose platform
     * input is a TextInputHandler.
     */
    fun hideKeyboard(p1: ImeActionScope) {
        (capture as KeyboardHost?)?.let { host ->
            ((host as DelegatingKeyboardHost).inputService.platformInput as TextInputHandler)
                .sendCommand(InputCommand.HideKeyboard)
        }
    }

    /**
     * Removes from the incoming list every element that capture does not contain and returns true
     * if anything was removed; an empty capture clears the list.
     */
    fun retainAllItems(p1: MutableList<Any?>): Boolean = p1.let { incoming ->
        incoming.retainAll(capture as Collection<Any?>)
    }

    /**
     * Case 8 updates rich content state and case 9 updates plain query text; both paths always
     * return true.
     */
    fun updateInput(p1: TextValue): Boolean = p1.let { newInput ->
        if (caseIndex == 8) {
            with(capture as ContentState) {
                val existingState = stateOrNull()
                if (existingState != null) {
                    // Equal input leaves both the state and its request untouched.
                    if (newInput != existingState.value) {
                        existingState.value = newInput
                        existingState.request?.let { request ->
                            request.update(newInput, style, fontResolver, overflow, softWrap, maxLines, minLines, placeholders)
                        }
                    }
                } else {
                    (ItemState(text, newInput)).also { newState ->
                        newState.request = ItemRequest(
                            newInput, style, fontResolver, overflow, softWrap, maxLines, minLines, placeholders,
                        ).also { request ->
                            request.init(requireConfig().density)
                        }
                        substitutionState.value = newState
                    }
                }
                // Called on every path, whether or not the value changed.
                d_2.y0(this)
            }
        } else {
            with(capture as QueryState) {
                val existingHolder = queryHolderOrNull()
                if (existingHolder != null) {
                    // Only the plain text is compared, so input that differs in other fields but
                    // has the same text causes no update.
                    if (newInput.text != existingHolder.value) {
                        (newInput.text).also {
                            existingHolder.value = it
                            existingHolder.request?.let { request ->
                                request.update(it, style, fontResolver, overflow, softWrap, maxLines, minLines)
                            }
                        }
                    }
                } else {
                    (QueryHolder(text, newInput.text)).also {
                        it.request = QueryRequest(
                            newInput.text, style, fontResolver, overflow, softWrap, maxLines, minLines,
                        ).also { request ->
                            request.init(requireConfig().density)
                        }
                        substitutionState.value = it
                    }
                }
                // Called on every path, as in case 8.
                d_2.y0(this)
            }
        }
        true
    }

    /**
     * The argument is ignored, so every index returns the same captured value.
     */
    fun captureFor(p1: Int): Any? = capture

    /**
     * The drag handler runs before the event is consumed, so the handler still sees the event
     * unconsumed.
     */
    fun onPointerDrag(p1: PointerEventWrapper): Unit = p1.let { wrapper ->
        (capture as ReceiverScope).onDrag(c_2.U0(wrapper, false))
        wrapper.consume()
    }

    /**
     * Records the name first and then the offset function under the key "offset".
     */
    fun invoke(p1: PropertyScope) {
        p1.setName("offset")
        p1.properties().put("offset", capture as Function1<*, *>)
    }

    /**
     * The function is read from the state at each call, so a replaced value takes effect on the
     * next call.
     */
    fun invoke(p1: Float): Unit = p1.let {
        ((capture as FunctionState)
            .value as Function1<Float, Unit>)(it)
    }

    /**
     * A callback already in the list is not added a second time.
     */
    fun registerEndListener(p1: () -> Unit): Unit = p1.let { callback ->
        (capture as RatingEffect).endApplyListeners.let { listeners ->
            if (!listeners.contains(callback)) listeners.add(callback)
        }
    }
}
