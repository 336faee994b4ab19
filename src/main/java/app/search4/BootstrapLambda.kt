/*
 * Packs many unrelated behaviours into one function object, and switch picks which one runs
 * against outer. The behaviours are launching store coroutines, registering executor handlers,
 * flagging disk cache journal errors, notifying observers, forwarding values to a channel or to
 * store callbacks, opening a URL, looking up an entry and clamping a scroll delta. Both outer and
 * the argument are cast to the types the chosen case expects, so a mismatched pair throws
 * ClassCastException. Most cases return Unit; cases 5, 11 and 12 return a value.
 */
package app.search4

import android.content.Intent
import android.net.Uri
import app.accessibility.AndroidUriLauncher
import app.children.ChildComponent
import app.client.ClientCallback
import app.component2.ComponentArgs
import app.home2.ActionFilter
import app.httpcache.HttpDiskCache
import app.imagecache.ImageDiskCache
import app.imaging2.ImagingActionHandler
import app.imaging2.UpdateCheckCoroutine
import app.instancekeeper.RetainedInstance
import app.lookup.EntryLookup
import app.lookup.MatchedEntry
import app.mvi.Store
import app.mvi.disposable.AddSubscription
import app.mvi.disposable.DisposableScope
import app.mvi.disposable.Subscription
import app.observable.ObservableHost
import app.scroll.ScrollRange
import search.SearchHistoryRepositoryImpl
import app.search.model.SearchHistoryRepository
import app.store.AbstractStore
import app.store.ExecutorBuilder
import app.text.AnnotatedRange
import `in`.AppUtils
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import update.check.UpdateChecker
import watchlist.WatchlistIntentHandler

// Shared function object; [switch] selects the behaviour run on [outer].
class BootstrapLambda(private val outer: Any?, private val switch: Int): (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        when (switch) {
            // Cases 0 and 1 both reach bootstrap, which branches on switch again.
            0 -> bootstrap(p as AbstractStore)
            1 -> bootstrap(p as AbstractStore)
            2 -> {
                val receiver = p as ExecutorBuilder
                // Adds two imaging action handlers and one watchlist intent handler, each wrapped
                // in an ActionFilter under its own numeric key.
                receiver.actionHandlers.add(ActionFilter(20, ImagingActionHandler.onStart))
                receiver.actionHandlers.add(ActionFilter(21, ImagingActionHandler.onResult))
                receiver.intentHandlers.add(
                    ActionFilter(
                        22, WatchlistIntentHandler(
                            outer as ClientCallback, 1
                        )
                    ))
            }
            3 -> {
                // The exception is only type-checked; its only effect is to mark the image cache
                // journal as having errors.
                p as IOException
                (outer as ImageDiskCache).hasJournalErrors = true
            }
            4 -> {
                p as Boolean
                (outer as ObservableHost).notifyChanged()
            }
            5 -> {
                p as ComponentArgs
                // The arguments are ignored; outer is returned as the child.
                return outer as ChildComponent
            }
            6 -> {
                p as Boolean
                (outer as RetainedInstance).destroy()
            }
            // trySend never suspends, and its result is dropped, so a value sent to a full or
            // closed channel is lost.
            7 -> (outer as ProducerScope<Any?>).channel.trySend(p)
            8 -> {
                // Delivery happens on the main thread only, and is skipped once the store is
                // disposed.
                AppUtils.checkMainThread()
                val store = outer as Store
                if (!store.isDisposed()) {
                    store.actions.sendToCallbacks(p)
                }
            }
            9 -> {
                val subscription = p as Subscription
                (outer as DisposableScope).subscriptions.update(AddSubscription(subscription))
            }
            10 -> {
                val url = p as String
                val launcher = outer as AndroidUriLauncher
                // Opens the URL with the standard VIEW action, using the launcher's context.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                launcher.context.startActivity(intent)
            }
            11 -> {
                val argument = p as AnnotatedRange
                val entry = EntryLookup.find(argument.item as String, outer as Map<*, *>)
                // Returns null when the lookup result is not a MatchedEntry.
                return entry as? MatchedEntry
            }
            12 -> {
                val v = (p as Number).toFloat()
                val range = outer as ScrollRange
                // The delta is clamped to the room left in its direction. With offset 10 and
                // minOffset 0, v = -15 gives max(-15, -10) = -10. With maxOffset 100 and offset
                // 95, v = 8 gives min(8, 5) = 5.
                val coercedValue = when {
                    v < 0 -> max(
                        v,
                        range.minOffset().toFloat() - range.offset())
                    else -> min(
                        v,
                        range.maxOffset.value.toFloat() - range.offset()
                    )
                }
                // The fraction left over from earlier calls is carried forward. With remainder 0.4
                // and a clamped 2.3, dv is 2.7, the offset moves by 2 and the remainder becomes
                // about 0.7.
                val dv: Float = range.remainder + coercedValue
                val intPart = dv.toInt()
                if (abs(dv) > 0f) {
                    range.offsetState.value = range.offset() + intPart
                    range.remainder = dv - intPart
                }
                // The clamped delta is returned, not the whole pixels actually applied.
                return coercedValue
            }
            else -> {
                // Any switch value not matched above lands here and marks the HTTP cache journal.
                p as IOException
                (outer as HttpDiskCache).hasJournalErrors = true
            }
        }
        return Unit
    }

    /**
     * Switch 0 collects search history for the store's lifetime and dispatches each list as
     * ItemsLoaded, which requires outer to be a SearchHistoryRepositoryImpl. Every other value
     * launches the update check coroutine.
     */
    private fun bootstrap(store: AbstractStore) {
        when(switch) {
            0 -> {
                val repository = outer as SearchHistoryRepository
                store.launch { (repository as SearchHistoryRepositoryImpl).observeSearchHistory().collectLatest {
                    store.dispatchAction(ItemsLoaded(it))
                } }
            }
            else-> store.launch(block= UpdateCheckCoroutine(outer as UpdateChecker, store))
        }
    }
}
