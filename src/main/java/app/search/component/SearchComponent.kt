package app.search.component

import com.arkivanov.decompose.ComponentContext
import app.core3.AppDependencies
import app.dispatch.DispatcherProvider
import app.home.HomeEvents
import app.home2.FeatureStore
import app.mapper.ContextListener
import app.params.ParameterSource
import app.statekeeper.StateKeeperOwner
import app.storeext.DbUtil
import `in`.AppUtils

class SearchComponent(
    val componentContext: ComponentContext,
    val store: FeatureStore,
    val output: (Any) -> Unit,
) : HomeEvents, StateKeeperOwner, ComponentContext by componentContext {
    /**
     * Resolved from AppDependencies on every read instead of being stored in this component.
     */
    override val coroutineScope: DispatcherProvider
        get() = AppDependencies.get()
    /**
     * Built once, at construction, from the store's state stream.
     */
    val state: ParameterSource = AppUtils.mapWith(DbUtil.states(store), ContextListener)
}
