/*
 * A single zero-argument function object whose kind, fixed at construction, picks which of several
 * unrelated computations invoke runs on wrapped. invoke groups kinds by helper: action kinds go to
 * runAction and yield Unit, predicate kinds go to evaluateCondition, width kinds go to
 * computeMaxWidth and list kinds go to loadList. The remaining kinds compute a value inline or
 * through a single-purpose helper. Each helper switches on kind again, so a helper's else branch
 * serves the kinds routed to it that it does not name.
 */
package androidx.activity

import android.app.Application
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.l_2
import app.bitmapcache.BitmapCache
import bitmapcache.EmptyBitmapCache
import app.bitmapcache.LayeredBitmapCache
import app.bitmapcache.MemoryBitmapCache
import app.bitmapcache.WeakBitmapCache
import controls.RangeState
import controls.StopListener
import dialogevents.Dismissed
import dialogs.DialogController
import dialogstate.Closed
import flows.FlowBuilders
import http.MediaType
import http.MediaTypeParser
import interaction.InteractionState
import app.ui.helpers.AndroidViewHolder
import intrinsics.IntrinsicSource
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToInt
import layout.LayoutElement
import layout.LayoutEvent
import loader.LoaderBuilder
import model.ScreenModel
import navigation.BackStackEntry
import app.pellavia.network.CacheEntry
import pager.PagerModel
import paragraph.ParagraphEntry
import paragraph.ParagraphSet
import player.ItemRef
import player.PlaybackState
import scroll.ClickableNode
import scroll.ScrollPosition
import sizing.MemorySizes
import snapshot.StateReaders
import source.DataSource
import source.SourceTask
import state.CompositeKey
import state.GroupEntry
import state.PendingGroups
import state.SnapshotValue
import state.ValueState
import toggle.Toggle
import tokens.TokenReader
import tree.TreeNode
import tree.TreeResult

/**
 * wrapped is untyped and each kind casts it to a different class, so wrapped and kind must be
 * paired correctly at construction.
 */
class LambdaAdapter(@JvmField val wrapped: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    fun createDefaultFactory(): SavedStateViewModelFactory {
        val entry = wrapped as BackStackEntry
        // The application context is used only if it is an Application; otherwise, or when entry
        // has no context, the factory gets null.
        val context = entry.context?.applicationContext
        return SavedStateViewModelFactory(context as? Application, entry, entry.arguments())
    }

    fun computeTreeResult(): TreeResult {
        return TreeNode.compute(wrapped as TreeNode)
    }

    fun resolveScreenModel(): ScreenModel {
        // The snapshot is read through StateReaders and the holder's value is then cast, so a
        // holder with anything else throws ClassCastException.
        return StateReaders.read(wrapped as SnapshotValue).holder.value as ScreenModel
    }

    fun parseContentType(): MediaType? {
        val contentType = (wrapped as CacheEntry).headers.get("Content-Type")
        val mediaType: MediaType?
        if (contentType != null) {
            mediaType = MediaTypeParser.parse(contentType)
        } else {
            mediaType = null
        }
        return mediaType
    }

    fun createMemoryCache(): LayeredBitmapCache {
        val context = (wrapped as LoaderBuilder).context
        val percent = MemorySizes.defaultPercent(context)
        val weakCache = WeakBitmapCache()
        val maxSize: Int
        // A zero or negative percent disables the strong layer without computing a size.
        if (percent > 0.0) {
            maxSize = MemorySizes.calculateSize(context, percent)
        } else {
            maxSize = 0
        }
        // Both layers share the same weakCache instance. When maxSize is not positive,
        // EmptyBitmapCache takes the strong layer's place.
        val strongCache: BitmapCache =
            if (maxSize > 0) MemoryBitmapCache(maxSize, weakCache) else EmptyBitmapCache(weakCache)
        return LayeredBitmapCache(strongCache, weakCache)
    }

    /**
     * Called from invoke for kinds 2, 3, 6, 8, 23 and 24. Kinds 2 and 6 cause a side effect and
     * report true, and kind 24 falls to the else branch.
     */
    fun evaluateCondition(): Boolean {
        val target = wrapped
        return when (kind) {
            2 -> {
                (target as ClickableNode).onClick.invoke()
                true
            }
            3 -> {
                val scrollPosition = target as ScrollPosition
                // True while the position is strictly below the maximum; for example, 4 of 5 gives
                // true and 5 of 5 gives false.
                scrollPosition.position.intValue < scrollPosition.maxPosition.intValue
            }
            6 -> {
                (target as Toggle).setActive(true)
                true
            }
            8 -> {
                val range = target as RangeState
                range.current.floatValue() < range.limit.floatValue()
            }
            23 -> {
                val playback = target as PlaybackState
                // Both the index and the offset must equal their expected values, and the offset
                // is compared with exact float equality.
                playback.currentIndex() == (playback.expectedIndex.value as Number).toInt() &&
                        playback.currentOffset() == (playback.expectedOffset.value as Number).toFloat()
            }
            else -> (target as ItemRef).current() != null
        }
    }

    /**
     * Kind 13 measures a ParagraphSet; kind 14 reaches the else branch and asks the
     * IntrinsicSource directly.
     */
    fun computeMaxWidth(): Float {
        val target = wrapped
        when (kind) {
            13 -> {
                val entries = (target as ParagraphSet).items
                var widest: ParagraphEntry?
                if (entries.isEmpty()) {
                    widest = null
                } else {
                    widest = entries.get(0) as ParagraphEntry
                    var maxWidth = widest.paragraph.width()
                    val lastIndex = entries.lastIndex
                    var i = 1
                    if (1 <= lastIndex) {
                        while (true) {
                            val candidate = entries.get(i) as ParagraphEntry
                            val width = candidate.paragraph.width()
                            // Only a strictly wider paragraph replaces the current one. For
                            // example, with widths 3, 7 and 7 the first 7 is kept and 7 is
                            // returned.
                            if (maxWidth.compareTo(width) < 0) {
                                widest = candidate
                                maxWidth = width
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // The width is read again from the chosen entry rather than reusing maxWidth.
                return widest?.paragraph?.width() ?: 0.0f
            }
            else -> return (target as IntrinsicSource).maxWidth()
        }
    }

    /**
     * Action kinds 0, 1, 7, 10, 11, 15, 16 and 18 run runAction and return Unit. Every kind
     * outside 0 to 25 falls to loadList.
     */
    override fun invoke(): Any? {
        val target = wrapped
        return when (kind) {
            0 -> {
                runAction()
                Unit
            }
            1 -> {
                runAction()
                Unit
            }
            2 -> evaluateCondition()
            3 -> evaluateCondition()
            4 -> {
                val pager = target as PagerModel
                val scrolling = pager.scrollable.isScrolling()
                val position = pager.position
                val page: Int
                // When the pager is not scrolling, the current page is used as is. While
                // scrolling, an explicit requested page (not -1) wins first, then a nonzero scroll
                // delta, then the offset threshold.
                if (scrolling) {
                    val requestedPage = pager.requestedPage
                    if (requestedPage.intValue != -1) {
                        page = requestedPage.intValue
                    } else {
                        val scrollDelta = pager.scrollDelta
                        if (scrollDelta.floatValue() != 0.0f) {
                            // The delta is converted to whole pages and added to the current page.
                            // For example, a delta of 250 with a page size of 100 gives 2.5, which
                            // rounds to 3, so from page 4 the target is 7.
                            val pages = scrollDelta.floatValue() / pager.pageSizeWithSpacing()
                            val currentPage = position.page.intValue
                            page = pages.roundToInt() + currentPage
                        } else if (abs(position.offsetFraction()) >= abs(pager.positionThreshold())) {
                            page = if (PagerModel.isScrollingForward(pager)) pager.currentPage + 1 else pager.currentPage
                        } else {
                            page = position.page.intValue
                        }
                    }
                } else {
                    page = position.page.intValue
                }
                // The chosen page passes through coercePage, and its result is what invoke
                // returns.
                pager.coercePage(page)
            }
            5 -> loadList()
            6 -> evaluateCondition()
            7 -> {
                runAction()
                Unit
            }
            8 -> evaluateCondition()
            9 -> groupEntriesByKey()
            10 -> {
                runAction()
                Unit
            }
            11 -> {
                runAction()
                Unit
            }
            12 -> computeTreeResult()
            13 -> computeMaxWidth()
            14 -> computeMaxWidth()
            15 -> {
                runAction()
                Unit
            }
            16 -> {
                runAction()
                Unit
            }
            17 -> createDefaultFactory()
            18 -> {
                runAction()
                Unit
            }
            19 -> resolveScreenModel()
            // SourceTask is always built with a second argument of 1 here.
            20 -> FlowBuilders.build(SourceTask(target as DataSource, 1))
            21 -> createMemoryCache()
            22 -> parseContentType()
            23 -> evaluateCondition()
            24 -> evaluateCondition()
            25 -> loadList()
            else -> loadList()
        }
    }

    // Groups the entries by key, joined with the object key where one is set.
    fun groupEntriesByKey(): HashMap<Any, LinkedHashSet<GroupEntry>> {
        // Each group keeps entries in insertion order, and a repeated equal entry is stored once.
        val map = HashMap<Any, LinkedHashSet<GroupEntry>>()
        val groups = wrapped as PendingGroups
        val size = groups.entries.size
        for (i in 0 until size) {
            val entry = groups.entries.get(i) as GroupEntry
            val objectKey = entry.objectKey
            val key = entry.key
            // Entries with key 1 and no objectKey are filed under 1, while key 1 with objectKey A
            // is filed under CompositeKey(1, A).
            val mapKey: Any = if (objectKey != null) CompositeKey(key, entry.objectKey) else key
            var set = map.get(mapKey)
            if (set == null) {
                set = LinkedHashSet()
                map.put(mapKey, set)
            }
            set.add(entry)
        }
        return map
    }

    /**
     * Reached from invoke for kinds 5 and 25, and for every kind outside 0 to 25, which reads from
     * a TokenReader.
     */
    fun loadList(): List<*> {
        val target = wrapped
        when (kind) {
            5 -> return (target as ValueState<*>).value as List<*>
            25 -> {
                var list: List<*>
                try {
                    list = (target as Function0<*>).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    list = emptyList<Any>()
                }
                return list
            }
            else -> {
                val reader = target as TokenReader
                return TokenReader.readAll(reader, reader.source)
            }
        }
    }

    /**
     * Invoked for kinds 0, 1, 7, 10, 11, 15, 16 and 18; kind 18 reaches the else branch.
     */
    fun runAction() {
        val target = wrapped
        when (kind) {
            0 -> (target as k0_2).f()
            1 -> {
                (target as InteractionState).pending = false
            }
            7 -> (target as StopListener).onStop()
            10 -> (target as LayoutElement).invalidate()
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(LayoutEvent.DETACHED)
            }
            15 -> {
                val holder = target as AndroidViewHolder
                val view = holder.typedView
                // The reset block receives the holder's current typedView.
                holder.resetBlock.invoke(view)
            }
            16 -> {
                (target as l_2).b = null
            }
            else -> {
                val controller = target as DialogController
                val closed = Closed
                // The state is set to Closed before Dismissed is sent, so onEvent runs when the
                // state already reads Closed.
                controller.state.update(closed)
                val dismissed = Dismissed
                controller.onEvent.invoke(dismissed)
            }
        }
    }
}
