/*
 * Routes many unrelated callbacks through one Function1 object whose integer kind picks the body,
 * while target and extra carry whatever that body casts them to. The main invoke switches on kind
 * and either handles the value inline or casts it and forwards it to a typed overload, which
 * switches on kind again. Each kind must therefore agree between the two switches and with the
 * runtime types of value, target and extra. The bodies cover modifiers, drawing, paged lazy lists
 * and grids, navigation options, Google sign-in results, database calls, store setup and
 * coroutine-to-future completion. The three constructor values are the only state, so one instance
 * can be invoked repeatedly, and each call repeats its side effects.
 */
package app.ui.helpers

import activityresult.ActivityResult
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.h0_2
import androidx.lifecycle.m0_2
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import compose.ParamBinder
import boundhandlers.BoundHandler
import calls.PendingCall
import catalogactions.CatalogActions
import com.bumptech.glide.d_2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import compat.ResourceCompat
import composable.ComposableBlock
import composeutil.ListScopeItems
import app.TaskDispatcher
import contextutil.ContextUtils
import app.database.DatabaseAction
import datasource.StoreDataSource
import detailsintents.OpenDetails
import detailsui.DetailsFeature
import disposal.ObserverDisposal
import settings.model.DnsMode
import draw.ContentScope
import draw.DrawCalls
import effects.EffectDisposer
import effects.EffectOwner
import app.filter.FilterListProvider
import app.filter.YearFilters
import filters.FilterIntentHandlers
import app.search6.RatingFilterHandler
import filters.YearIntentHandler
import futures.Completer
import gridactions.GridActions
import gridparts.GridParts
import gridscope.GridScopeItems
import app.data.ActionEntry
import keeper.DefaultInstanceHolder
import keeper.HeldInstance
import keeperhost.InstanceKeeperHost
import kotlin.comparisons.ComparisonsKt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import lazycolumn.ListScope
import lazycolumn.ListScopeImpl
import lazygrid.GridScope
import lifecycleimpl.StateTarget
import lifecyclestate.LifeState
import lifecyclestate.StateSource
import listactions.EntryActions
import listactions.ItemActions
import listadapters.IndexedLookup
import listcontent.EntryListStates
import listcontent.EntryRowContent
import listcontent.ItemListStates
import listcontent.PagedItemKeys
import modifier.UiModifier
import app.store.AbstractStore
import app.store.ExecutorBuilder
import navext.EmojiDelegate
import navigation.AnimBuilderState
import navigation.DestinationHierarchy
import navigation.NavControllerState
import navigation.NavDefaults
import navigation.NavDestinationEntry
import navigation.NavGraphNode
import navigation.NavOptionsBuilder
import navigation.PopUpToBuilder
import node.DrawScopeImpl
import node.LayoutNode2
import observers.StateObserver
import pagedgrid.ErrorContent
import pagedgrid.GridKey
import pagedgrid.GridLambdas
import pagedgrid.ItemContent
import paint.PaintBrush
import playerbinding.PlayerBinding
import popup.PopupDisposal
import popup.PopupLayout
import popup.PositionProvider
import ratingtext.AnyRatingText
import recommend.RecommendationBlock
import rowactions.RowActions
import rowlambdas.RowContentType
import rowlambdas.RowKey
import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import runtime.FunctionState
import runtime.MutableState
import screenstate.ListScreenState
import settingsintents.ChangeDns
import settingssource.SettingsSource
import settingsui.SettingsFeature
import sqlsource.SqlStatementSource
import statecontainer.SavedContainer
import statelist.SavedList
import stateutil.StateCalls
import storejobs.DataSourceJob
import storejobs.SettingsSourceJob
import text.TextSource
import update2.UpdateMeta
import values.ValueMapper
import app.core2.TextViewWidget
import java.util.concurrent.CancellationException

/**
 * One Function1 implementation shared by several lambdas; [kind] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * A type mismatch for any kind fails with ClassCastException at the cast, not earlier. Kinds
     * 1, 19, 24 and 26 return the DisposableEffectResult built by the overload. Kinds 4 and 5
     * return the database result, kind 21 returns the held instance, and kind 22 returns a
     * SavedList. All other kinds return Unit. Any kind outside 0..26 falls to the Throwable
     * overload, whose else branch treats target as a CompletableDeferred.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val modifier = value as UiModifier
                val binder = target as LayoutNode2
                // The node gets the incoming modifier chained with the fixed extra modifier, so
                // extra always follows whatever the caller passes in the chain.
                binder.setModifier(modifier.then(extra as UiModifier))
                Unit
            }
            1 -> invoke(value as DisposableEffectScope)
            2 -> {
                val options = value as NavOptionsBuilder
                // Enter and exit start at -1 and keep that value unless the shared animConfig
                // assigns them. The pop animations are forced to -1 below whatever the config
                // does.
                val animConfig = NavDefaults.animConfig
                val animState = AnimBuilderState()
                animState.enter = -1
                animState.exit = -1
                animConfig.invoke(animState)
                val builder = options.builder
                builder.enterAnim = animState.enter
                builder.exitAnim = animState.exit
                builder.popEnterAnim = -1
                builder.popExitAnim = -1
                val destination = target as NavDestinationEntry
                // Only graph destinations get popUpTo handling; a plain destination leaves the
                // options with just the animations set.
                if (destination is NavGraphNode) {
                    // Pops up to the start destination unless the current destination's parent is in this graph's hierarchy.
                    val hierarchy = DestinationHierarchy.hierarchy(destination)
                    val navController = extra as NavControllerState
                    val iterator = hierarchy.iterator()
                    // The loop ends at the first hierarchy entry equal to the current
                    // destination's parent, leaving popUpTo untouched, or after the last entry,
                    // where popUpTo is configured. Example: for hierarchy [G, root] with the
                    // current parent being root, the loop stops on the second entry and adds no
                    // popUpTo. An empty hierarchy, or no current destination, goes straight to the
                    // popUpTo path.
                    while (true) {
                        if (!iterator.hasNext()) {
                            // The graph is read only on the popUpTo path, so a controller without
                            // a graph fails here only when no hierarchy entry matched.
                            val graph = navController.graph
                                ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                            val startId = EmojiDelegate.findStartDestination(graph).id
                            val popUpToConfig = NavDefaults.popUpToConfig
                            options.popUpToId = startId
                            val popUpTo = PopUpToBuilder()
                            // popUpToConfig fills a fresh builder, and only its inclusive flag is
                            // copied into the options; the pop target is always the graph's start
                            // destination id.
                            popUpToConfig.invoke(popUpTo)
                            options.inclusive = popUpTo.inclusive
                            break
                        }
                        val entry = iterator.next()
                        val current = navController.currentDestination()
                        if (entry == current?.parent) break
                    }
                }
                Unit
            }
            3 -> {
                invoke(value as Throwable?)
                Unit
            }
            // Kinds 4 and 5 share one entry point; runDatabaseAction switches on kind again to
            // choose between executing and querying.
            4 -> runDatabaseAction(value as DatabaseAction)
            5 -> runDatabaseAction(value as DatabaseAction)
            6 -> {
                invoke(value as String)
                Unit
            }
            7 -> {
                val activityResult = value as ActivityResult
                // A result without data is ignored: no callback and no message.
                val data = activityResult.data
                if (data != null) {
                    try {
                        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                        // getResult with ApiException::class.java rethrows a failed sign-in as
                        // ApiException, so those failures land in the catch below; other exception
                        // types are not caught here.
                        val account = task.getResult(ApiException::class.java)
                        val serverAuthCode = account.serverAuthCode
                        // A successful sign-in without a server auth code is dropped silently;
                        // target is only called with a non-null code.
                        if (serverAuthCode != null) {
                            (target as Function1<String, Any?>).invoke(serverAuthCode)
                        }
                    } catch (e: ApiException) {
                        // Each listed status code picks a fixed reaction, and extra must be a
                        // Context in every branch. The toasts use duration 0, which is
                        // Toast.LENGTH_SHORT. Codes 22, 7, 14 and 15 all show the same
                        // lost-connection message.
                        when (e.statusCode) {
                            2, 3 -> {
                                // The error dialog needs an Activity, so nothing is shown when
                                // none is found from the context. The status code is also passed
                                // as the request code, and a null dialog is skipped.
                                val activity = ContextUtils.findActivity(extra as Context)
                                if (activity != null) {
                                    GoogleApiAvailability.getInstance().getErrorDialog(activity, e.statusCode, e.statusCode)?.show()
                                }
                            }
                            22, 7 -> {
                                Toast.makeText(extra as Context, R.string.msg_lost_internet_connection, 0).show()
                            }
                            10 -> {
                                Toast.makeText(extra as Context, R.string.auth_unofficial_client, 0).show()
                            }
                            12500 -> {
                                Toast.makeText(extra as Context, R.string.auth_google_services_not_installed, 0).show()
                            }
                            14, 15 -> {
                                Toast.makeText(extra as Context, R.string.msg_lost_internet_connection, 0).show()
                            }
                            else -> {
                                // Unlisted codes are formatted into the generic message; for
                                // example, code 8 fills the auth_unknown_error string with "8".
                                val context = extra as Context
                                val message = context.getString(R.string.auth_unknown_error, e.statusCode.toString())
                                Toast.makeText(context, message, 0).show()
                            }
                        }
                    }
                }
                Unit
            }
            8 -> {
                buildGrid(value as GridScope)
                Unit
            }
            9 -> {
                val contentScope = value as ContentScope
                val drawScopeImpl = contentScope as DrawScopeImpl
                // The content is drawn first, so both rectangles are painted on top of it; target
                // supplies the first brush and extra the second.
                drawScopeImpl.drawContent()
                DrawCalls.drawRect(drawScopeImpl, target as PaintBrush, 0L, 0L, 0.3f, null, 118)
                DrawCalls.drawRect(drawScopeImpl, extra as PaintBrush, 0L, 0L, 0.0f, null, 126)
                Unit
            }
            10 -> {
                invoke(value as ListScope)
                Unit
            }
            11 -> {
                invoke(value as ListScope)
                Unit
            }
            12 -> {
                buildGrid(value as GridScope)
                Unit
            }
            13 -> {
                invoke(value as String)
                Unit
            }
            14 -> {
                invoke(value as ListScope)
                Unit
            }
            15 -> {
                val dnsMode = value as DnsMode
                val settingsFeature = target as SettingsFeature
                // The DNS change is sent to the settings store before the toast. The toast only
                // tells the user the change applies after a restart; nothing here restarts
                // anything.
                settingsFeature.store.accept(ChangeDns(dnsMode))
                ContextUtils.showToast(R.string.changes_apply_after_restart, extra as Context)
                Unit
            }
            16 -> {
                // The metadata is written into target before extra's flag is set to true, so a
                // reader that sees the flag already finds the metadata assigned.
                val updateMeta = value as UpdateMeta
                (target as MutableState<Any?>).value = updateMeta
                (extra as MutableState<Any?>).value = true
                Unit
            }
            17 -> {
                // Registers one action handler under key 5 and thirteen intent handlers under keys
                // 6 through 18, appended in the order shown. The filter list provider is bound
                // into the handlers for action 5 and intent 11. The year filters are bound into
                // the handlers for intents 16 and 8.
                val executorBuilder = value as ExecutorBuilder
                val filterListProvider = target as FilterListProvider
                val binder = ParamBinder(filterListProvider, 6)
                executorBuilder.actionHandlers.add(ActionEntry(5, binder))
                val intentHandlers = executorBuilder.intentHandlers
                intentHandlers.add(ActionEntry(10, RatingFilterHandler.onIntent10))
                intentHandlers.add(ActionEntry(11, BoundHandler(filterListProvider, 24)))
                intentHandlers.add(ActionEntry(12, FilterIntentHandlers.onIntent12))
                intentHandlers.add(ActionEntry(13, RatingFilterHandler.onIntent13))
                intentHandlers.add(ActionEntry(14, FilterIntentHandlers.onIntent14))
                intentHandlers.add(ActionEntry(15, FilterIntentHandlers.onIntent15))
                val yearFilters = extra as YearFilters
                intentHandlers.add(ActionEntry(16, BoundHandler(yearFilters, 25)))
                intentHandlers.add(ActionEntry(17, FilterIntentHandlers.onIntent17))
                intentHandlers.add(ActionEntry(18, FilterIntentHandlers.onIntent18))
                intentHandlers.add(ActionEntry(6, FilterIntentHandlers.onIntent6))
                intentHandlers.add(ActionEntry(7, FilterIntentHandlers.onIntent7))
                intentHandlers.add(ActionEntry(8, YearIntentHandler(yearFilters)))
                intentHandlers.add(ActionEntry(9, FilterIntentHandlers.onIntent9))
                Unit
            }
            18 -> {
                // Both jobs receive the store itself. launch does not wait, so the data source and
                // settings jobs run concurrently and this branch returns at once.
                val bootstrapper = value as AbstractStore
                bootstrapper.launch(block = DataSourceJob(target as StoreDataSource, bootstrapper, null))
                bootstrapper.launch(block = SettingsSourceJob(extra as SettingsSource, bootstrapper, null))
                Unit
            }
            19 -> invoke(value as DisposableEffectScope)
            20 -> {
                // The incoming state is combined with the source's current state through
                // ComparisonsKt.g. The result, cast to LifeState, is what the target receives.
                val state = value as LifeState
                (target as StateTarget).onStateChanged(ComparisonsKt.g(state, (extra as StateSource).state) as LifeState)
                Unit
            }
            21 -> {
                // Returns the instance stored under extra's key and calls the factory only when
                // that key has no entry yet. A second call with the same key returns the first
                // instance without invoking the factory. checkNotDestroyed runs before the lookup,
                // and the keeper must be a DefaultInstanceHolder.
                val factory = value as Function0<Any?>
                val holder = (target as InstanceKeeperHost).instanceKeeper()
                val key = extra as String
                val defaultHolder = holder as DefaultInstanceHolder
                defaultHolder.checkNotDestroyed()
                var instance = defaultHolder.instances[key] as HeldInstance?
                if (instance == null) {
                    instance = factory.invoke() as HeldInstance
                    defaultHolder.put(key, instance)
                }
                instance
            }
            22 -> {
                // target restores a list from the container. When it returns null, extra's factory
                // builds the list instead, and either result is wrapped in SavedList.
                val container = value as SavedContainer
                val list = (target as Function1<SavedContainer, List<Any?>?>).invoke(container)
                SavedList(list ?: (extra as Function0<List<Any?>>).invoke())
            }
            // value is mapped through extra's ValueMapper and the result is handed to target. A
            // null value fails with NullPointerException at the !! before any mapping happens.
            23 -> {
                (target as Function1<Any?, Any?>).invoke((extra as ValueMapper).map(value!!))
                Unit
            }
            24 -> invoke(value as DisposableEffectScope)
            25 -> {
                val bool = value as Boolean
                // The block's state is replaced with a fresh snapshot before extra's callback gets
                // the boolean, so the callback runs after the update.
                val recommendationBlock = target as RecommendationBlock
                val snapshot = recommendationBlock.snapshot()
                recommendationBlock.state.value = snapshot
                (extra as Function1<Boolean, Any?>).invoke(bool)
                Unit
            }
            26 -> invoke(value as DisposableEffectScope)
            else -> {
                invoke(value as Throwable?)
                Unit
            }
        }
    }

    /**
     * Kind 4 executes target as SQL text with extra as bind arguments, which may be null, and
     * returns null. The other path, reached as kind 5, runs target as a query and returns whatever
     * the DatabaseAction yields.
     */
    fun runDatabaseAction(database: DatabaseAction): Any? {
        when (kind) {
            4 -> {
                database.execSql(target as String, extra as Array<Any?>?)
                return null
            }
            else -> {
                return database.query(target as SqlStatementSource)
            }
        }
    }

    /**
     * Adds one grid item per paged item, then up to two error items: one when prepend or refresh
     * failed and one when append failed. Both are added when both conditions hold. Kind 8 renders
     * items with CatalogActions and GridKey keys; the else branch, reached as kind 12, uses
     * GridActions and GridParts. Load states are read when the scope is built, so a rebuild
     * reflects the current state.
     */
    fun buildGrid(scope: GridScope) {
        when (kind) {
            8 -> {
                val items = target as LazyPagingItems<Any>
                val itemCount = items.itemCount
                val key = GridKey.instance
                val contentType = items.itemContentType(GridLambdas.contentType)
                val content = ItemContent(0, items, extra as CatalogActions)
                GridScopeItems.items(scope, itemCount, key, contentType, ComposableBlock(content, -1638450833, true))
                // A failing prepend or refresh adds the "Error" item with the error span. The
                // ErrorContent variant is 0 here and 1 for the bottom item.
                if (items.loadState.prepend is LoadState.Error || items.loadState.refresh is LoadState.Error) {
                    val span = GridLambdas.errorSpan
                    val errorContent = ErrorContent(items, 0)
                    GridScopeItems.item(scope, span, "Error", ComposableBlock(errorContent, 1079933958, true), 1)
                }
                if (items.loadState.append is LoadState.Error) {
                    val span = GridLambdas.errorBottomSpan
                    val errorContent = ErrorContent(items, 1)
                    GridScopeItems.item(scope, span, "ErrorBottom", ComposableBlock(errorContent, -979781969, true), 1)
                }
            }
            else -> {
                val items = target as LazyPagingItems<Any>
                val itemCount = items.itemCount
                val key = GridParts.itemKey
                val contentType = items.itemContentType(GridParts.contentType)
                val content = ItemContent(2, items, extra as GridActions)
                GridScopeItems.items(scope, itemCount, key, contentType, ComposableBlock(content, 1176229904, true))
                // Unlike kind 8, this top error item passes null where kind 8 passes "Error", uses
                // ErrorContent variant 6 and ends with 5 instead of 1.
                if (items.loadState.prepend is LoadState.Error || items.loadState.refresh is LoadState.Error) {
                    val span = GridParts.errorSpan
                    val errorContent = ErrorContent(items, 6)
                    GridScopeItems.item(scope, span, null, ComposableBlock(errorContent, 1650589223, true), 5)
                }
                if (items.loadState.append is LoadState.Error) {
                    val span = GridParts.errorBottomSpan
                    val errorContent = ErrorContent(items, 7)
                    GridScopeItems.item(scope, span, "ErrorBottom", ComposableBlock(errorContent, 1387197776, true), 1)
                }
            }
        }
    }

    /**
     * Each branch does its setup immediately and returns the result object built from what it set
     * up; the scope parameter itself is never read. Kind 1 configures a popup, kind 19 adds an
     * observer, kind 24 assigns the block's owner, and the else branch, reached as kind 26,
     * registers a lifecycle observer.
     */
    fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            1 -> {
                val popupLayout = target as PopupLayout
                // The provider is set before updatePosition, so the recomputed position uses it.
                popupLayout.setPositionProvider(extra as PositionProvider)
                popupLayout.updatePosition()
                PopupDisposal()
            }
            19 -> {
                val owner = target as d_2
                // StateObserver wraps extra's state and is passed to owner.e1. The same owner and
                // observer are captured in the TaskDispatcher held by the returned EffectDisposer.
                val observer = StateObserver(extra as MutableState<Any?>, 5)
                owner.e1(observer)
                val dispatcher = TaskDispatcher(9, owner, observer)
                EffectDisposer(dispatcher, 8)
            }
            24 -> {
                val recommendationBlock = target as RecommendationBlock
                // The owner is assigned each time this branch runs, replacing any earlier owner.
                recommendationBlock.owner = extra as EffectOwner
                EffectDisposer(recommendationBlock, 9)
            }
            else -> {
                // observer is registered through lifecycle.a, and the returned ObserverDisposal is
                // built from the same lifecycle and observer pair.
                val lifecycle = target as h0_2
                val observer = extra as m0_2
                lifecycle.a(observer)
                ObserverDisposal(6, lifecycle, observer)
            }
        }
    }

    /**
     * Kinds 10 and 11 build a paged list with the same status rows and differ only in keys, row
     * content, actions type and ErrorContent variants. The else branch, reached as kind 14,
     * renders a plain list from a state value.
     */
    fun invoke(scope: ListScope) {
        when (kind) {
            10 -> {
                val items = target as LazyPagingItems<Any>
                val itemCount = items.itemCount
                val key = PagedItemKeys.entryKey
                val contentType = items.itemContentType()
                val content = EntryRowContent(0, items, extra as EntryActions)
                val block = ComposableBlock(content, -917312551, true)
                val listScope = scope as ListScopeImpl
                listScope.items(itemCount, key, contentType, block)
                // The empty screen needs all three conditions: refresh not loading and not failed,
                // append at the end of pagination, and zero items. Example: refresh NotLoading,
                // append NotLoading with endOfPaginationReached true and itemCount 0 adds the row;
                // the same states with 3 items add nothing.
                if (items.loadState.refresh is LoadState.NotLoading &&
                    items.loadState.append.endOfPaginationReached && items.itemCount < 1
                ) {
                    ListScopeItems.item(listScope, "emptyScreen", null, EntryListStates.empty, 2)
                }
                // The status checks are independent, so one pass can add several rows. For
                // example, refresh Loading with append Error adds both the loading row and the
                // "ErrorBottom" row.
                if (items.loadState.refresh is LoadState.Loading) {
                    ListScopeItems.item(listScope, null, null, EntryListStates.loading, 3)
                }
                if (items.loadState.append is LoadState.Loading) {
                    ListScopeItems.item(listScope, null, null, EntryListStates.appendLoading, 3)
                }
                if (items.loadState.prepend is LoadState.Error || items.loadState.refresh is LoadState.Error) {
                    val errorContent = ErrorContent(items, 2)
                    ListScopeItems.item(listScope, "errorScreen", null, ComposableBlock(errorContent, 1687086055, true), 2)
                }
                if (items.loadState.append is LoadState.Error) {
                    val errorContent = ErrorContent(items, 3)
                    ListScopeItems.item(listScope, null, "ErrorBottom", ComposableBlock(errorContent, 1737771048, true), 1)
                }
            }
            11 -> {
                val items = target as LazyPagingItems<Any>
                val itemCount = items.itemCount
                val key = PagedItemKeys.itemKey
                val contentType = items.itemContentType()
                val content = ItemContent(1, items, extra as ItemActions)
                val block = ComposableBlock(content, 696081821, true)
                val listScope = scope as ListScopeImpl
                listScope.items(itemCount, key, contentType, block)
                // Same empty-screen rule as kind 10, but using the ItemListStates rows and
                // ErrorContent variants 4 and 5.
                if (items.loadState.refresh is LoadState.NotLoading &&
                    items.loadState.append.endOfPaginationReached && items.itemCount < 1
                ) {
                    ListScopeItems.item(listScope, "emptyScreen", null, ItemListStates.empty, 2)
                }
                if (items.loadState.refresh is LoadState.Loading) {
                    ListScopeItems.item(listScope, null, null, ItemListStates.loading, 3)
                }
                if (items.loadState.append is LoadState.Loading) {
                    ListScopeItems.item(listScope, null, null, ItemListStates.appendLoading, 3)
                }
                if (items.loadState.prepend is LoadState.Error || items.loadState.refresh is LoadState.Error) {
                    val errorContent = ErrorContent(items, 4)
                    ListScopeItems.item(listScope, "errorScreen", null, ComposableBlock(errorContent, 119345231, true), 2)
                }
                if (items.loadState.append is LoadState.Error) {
                    val errorContent = ErrorContent(items, 5)
                    ListScopeItems.item(listScope, null, "ErrorBottom", ComposableBlock(errorContent, -998835282, true), 1)
                }
            }
            else -> {
                // The rows are read from the state's current value each time this builder runs.
                val rows = ((target as FunctionState<Any?>).value as ListScreenState).items
                val rowKey = RowKey.instance
                val rowActions = extra as RowActions
                val rowContentType = RowContentType.instance
                val size = rows.size
                // A key lookup is built only when RowKey.instance is non-null; otherwise null is
                // passed for keys. A content-type lookup is always supplied.
                val keyLookup = if (rowKey != null) IndexedLookup(rows, 2, rowKey) else null
                val typeLookup = IndexedLookup(rows, 3, rowContentType)
                val content = ItemContent(3, rows, rowActions)
                val block = ComposableBlock(content, -632812321, true)
                (scope as ListScopeImpl).items(size, keyLookup, typeLookup, block)
            }
        }
    }

    /**
     * Kind 6 opens details for value. The else branch, reached as kind 13, swaps the subtitle
     * button icon: only the exact string "Off" selects the regular icon, and any other value,
     * including "off", gives the filled one. The icon goes into the first of the four
     * compound-drawable slots, with the other three set to null.
     */
    fun invoke(value: String) {
        when (kind) {
            6 -> {
                // The flag is raised before the OpenDetails intent reaches the store.
                StateCalls.setFlag(extra as MutableState<Boolean>, true)
                val detailsFeature = target as DetailsFeature
                detailsFeature.store.accept(OpenDetails(value))
            }
            else -> (target as PlayerBinding)
                .subtitleButton.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceCompat.getDrawable(
                        (extra as OnePlayerFragment).requireContext(),
                        if (value == "Off") R.drawable.ic_fluent_closed_caption_24_regular else R.drawable.ic_fluent_closed_caption_24_filled,
                    ),
                    null,
                    null,
                    null,
                )
        }
    }

    /**
     * For kind 3, mirrors a Deferred's completion into a Completer: null means success and copies
     * the completed value, a CancellationException cancels the future, and any other throwable
     * fails it. All other kinds reaching here, including every kind outside 0..26, only cancel
     * extra's PendingCall when target's CompletableDeferred is cancelled.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun invoke(throwable: Throwable?) {
        when (kind) {
            3 -> {
                if (throwable != null) {
                    // This is java.util.concurrent's CancellationException, the type kotlinx
                    // coroutines use for cancellation on the JVM.
                    val cancellationException = throwable is CancellationException
                    val completer = target as Completer
                    if (cancellationException) {
                        // attemptedSetting is set whether or not the future accepts the outcome.
                        // The three references are cleared only when cancel(true) returns true, so
                        // a future that could not be cancelled keeps them.
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attemptedSetting = true
                        val future = completer.future
                        // Same clearing rule as the cancellation branch, applied only when
                        // setException succeeds.
                        if (future != null && future.delegate.setException(throwable)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = target as Completer
                    val deferred = extra as Deferred<Any?>
                    // getCompleted throws if the deferred has not completed, so this path relies
                    // on running only after completion with no throwable.
                    completer.set(deferred.getCompleted())
                }
            }
            else -> {
                // A deferred that completed normally leaves the pending call alone.
                if ((target as CompletableDeferred<Any?>).isCancelled) {
                    val pendingCall = extra as PendingCall
                    pendingCall.cancel()
                }
            }
        }
    }

    companion object KExtension {

        /** Builds the label of a 0..10 range filter; the full range falls back to [AnyRatingText]. */
        @JvmStatic
        fun ratingRangeLabel(title: TextSource, from: Int, to: Int): String {
            val label: TextSource
            // An AnyRatingText title ignores both bounds and yields a fresh AnyRatingText's text.
            if (title is AnyRatingText) {
                label = AnyRatingText()
            } else {
                // Only the exact pair 0 and 10 counts as the full range. Bounds are not validated,
                // so from -1 with to 10 takes the lower-bound branch. Examples: (0, 7) gives the
                // title, a separator word and 7; (3, 10) gives the title, another word and 3; (3,
                // 7) gives both words and numbers with a trailing space.
                if (from != 0 || to != 10) {
                    return if (from == 0 && to != 10) {
                        title.asString() + ", \u0434\u043e " + to
                    } else if (from != 0 && to == 10) {
                        title.asString() + ", \u043e\u0442 " + from
                    } else {
                        title.asString() + ", \u043e\u0442 " + from + " \u0434\u043e " + to + " "
                    }
                }
                // Reached only for the full range 0..10, so the title's own text is discarded.
                label = AnyRatingText()
            }
            return label.asString()
        }
    }
}
