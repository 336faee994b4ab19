/*
 * Packs many small deferred actions into one Function0 whose behaviour is chosen by the index i,
 * with first and second holding the captured values that index expects. invoke routes most indices
 * to dispatch and returns Unit, sends 7 to 9 to createFlow, and handles parameter resolution,
 * store creation and the fallback lookup itself. Each index casts first and second to its own
 * types, so pairing an index with the wrong values fails with ClassCastException only when
 * invoked.
 */
package app.ui.lambda2

import android.content.Context
import android.net.ConnectivityManager
import app.auth.flow.FlowActive
import app.auth.flow.FlowHolder
import app.auth.flow.FlowInactive
import app.auth.request.SignInRequest
import app.auth.settings.SettingNetworkConfig
import app.catalog.model.Episode
import app.catalog.model.Season
import app.content.model.ContentItemClickAction
import app.search.model.SearchItem
import app.detail.state.SettingRootConfig
import app.detail.state.TrailerCardKeyLambda
import app.network.ConnectivityCallback
import app.parameters.LazyParameter
import app.parameters.ParameterSource
import app.parameters.ResolvedParameters
import app.parameters.ValueParameter
import app.parameters.provider.ParameterProvider
import app.parameters.value.ParameterValue
import app.playlist.ResourceIdIntent
import app.playlist.TrackIdIntent
import app.registry.ContextRegistry
import app.registry.RegistryEntry
import app.report3.ReportSubject
import app.root.component.DefaultAppRoot
import app.root.component.RatingEffect
import app.root.component.Report
import app.search2.SearchHolder
import app.search.SearchContentState
import app.search4.SearchItemSelected
import app.store.ExecutorBuilder
import app.store.HandlerStore
import update2.UpdateMeta
import app.util.ContextUtils
import bn.s1_2
import details.DefaultDetailsRoot
import details.OutputRouter
import details.PlaylistOptionBinding
import details.PlaylistStoreHolder
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import settings.BackClickAction
import settings.SettingRootComponentImpl

class DispatchLambda(private val i: Int, private val first: Any?, private val second: Any?) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (i) {
            0 -> {
                dispatch()
            }
            1 -> {
                dispatch()
            }
            2 -> {
                dispatch()
            }
            3 -> {
                dispatch()
            }
            4 -> {
                dispatch()
            }
            5 -> {
                dispatch()
            }
            6 -> {
                dispatch()
            }
            7 -> {
                return createFlow()
            }
            8 -> {
                return createFlow()
            }
            9 -> {
                return createFlow()
            }
            10 -> {
                dispatch()
            }
            11 -> {
                dispatch()
            }
            12 -> {
                val parameterSource = second as ParameterSource
                // The first argument maps a key to a ParameterValue; when it finds nothing the
                // result is null and no entries are resolved.
                val parameter = (first as Function1<Any?, Any?>).invoke(parameterSource.key) as ParameterValue?
                if (parameter != null) {
                    // Lazy entries are resolved right away, in list order; an entry of any other
                    // kind throws NoWhenBranchMatchedException.
                    val list =
                        parameterSource.entries.map {
                            when (it) {
                                is LazyParameter -> (it.provider as ParameterProvider).resolve()
                                is ValueParameter -> it.value
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    return ResolvedParameters(parameter, list)
                }
                return null
            }
            // Index 13 has no branch in dispatch, so it falls to the else branch and removes
            // second from the ContextRegistry entries.
            13 -> {
                dispatch()
            }
            14 -> {
                val context = first as CoroutineContext
                val builder = ExecutorBuilder()
                (second as Function1<ExecutorBuilder, Any?>).invoke(builder)
                val scope = CoroutineScope(context)
                return HandlerStore(scope, builder.actions, builder.handlers)
            }
            else -> {
                // Any index not handled above, such as 15, delegates to ou.b_2.f with the receiver
                // and a KClass.
                return ou.b_2.f(first as ou.b_2, second as KClass<*>)
            }
        }
        return Unit
    }

    /**
     * Only 7, 8 and 9 are routed here by invoke; 9 lands in the else branch.
     */
    fun createFlow(): xu.a {
        when (i) {
            7 -> {
                val root = first as DefaultDetailsRoot
                return s1_2.h1(
                    root.input.id,
                    root.detailsStore,
                    second as gj.d_2,
                    OutputRouter(root, 1)
                )
            }
            8 -> {
                return s1_2.h1(
                    first as gj.d_2,
                    BackClickAction(second as SettingRootComponentImpl, 4)
                )
            }
            else -> {
                // The report's fields are copied into a ReportSubject with null in the fourth
                // position, and rating effects are bound to the DefaultAppRoot.
                val report = first as Report
                return s1_2.h1(
                    ReportSubject(
                        report.contentId,
                        report.subjectType,
                        report.title,
                        null,
                        report.poster
                    ), RatingEffect(second as DefaultAppRoot, 6)
                )
            }
        }
    }

    fun dispatch() {
        when (i) {
            0 -> {
                val optionBinding = first as PlaylistOptionBinding
                val episode = second as Episode
                val trackIdIntent = TrackIdIntent(episode.id)
                // The intent goes to the playlist store before the output call; the season case
                // below keeps the same order.
                optionBinding.playlistsStore.accept(trackIdIntent)
                optionBinding.output.invoke(SettingRootConfig)
            }
            1 -> {
                val holder = first as PlaylistStoreHolder
                val season = second as Season
                val resourceIdIntent = ResourceIdIntent(season.id)
                holder.playlistStore.accept(resourceIdIntent)
                holder.output.invoke(TrailerCardKeyLambda)
            }
            2 -> {
                (first as Function1<Any?, Any?>)(second as ContentItemClickAction)
            }
            3 -> {
                val holder = first as SearchHolder
                val searchItem = second as SearchItem
                val searchItemSelected = SearchItemSelected(searchItem)
                holder.searchStore.accept(searchItemSelected)
                holder.output.invoke(SearchContentState(searchItem))
            }
            4 -> {
                // Only the first element of the pair is passed on; the second is ignored.
                val pair = second as Pair<*, *>
                (first as Function1<Any?, Any?>)(pair.first)
            }
            5 -> {
                val flowHolder = first as FlowHolder
                val currentState = flowHolder.state.value
                // An active flow launches with the holder's input and throws IllegalStateException
                // when no launcher is set; an inactive flow asks for sign-in; any other state does
                // nothing.
                if (currentState is FlowActive) {
                    (flowHolder.launcher?.a(flowHolder.input)
                        ?: error("ActivityResultLauncher cannot be null"))
                } else if (currentState == FlowInactive) {
                    val networkConfig = second as SettingNetworkConfig
                    networkConfig.output.invoke(SignInRequest.SIGN_IN)
                }
            }
            6 -> {
                // Opens the update's url using the captured Context.
                ContextUtils.openUrl(first as Context, (second as UpdateMeta).url)
            }
            10 -> {
                // A null manager skips unregistering without error.
                val connectivityManager = first as ConnectivityManager?
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(second as ConnectivityCallback)
                }
            }
            11 -> {
                // Marks slot 1 as done, then runs the callback only if every flag is now true:
                // [true, false] becomes [true, true] and runs it, while [false, false] returns
                // early. The array needs at least two elements.
                val flags = first as BooleanArray
                flags[1] = true
                for (it in flags) {
                    if (!it) {
                        return
                    }
                }
                val callback = second as Function0<Any?>
                (callback)()
            }
            else -> {
                (first as ContextRegistry).entries.remove(second as RegistryEntry)
            }
        }
    }
}
