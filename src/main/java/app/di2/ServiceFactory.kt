package app.di2

import com.arkivanov.decompose.ComponentContext
import app.detail.state.InputModel
import app.playlist.DetailsDependencies
import app.playlist.DetailsStoreFacade
import app.playlist.StoreDependencies
import app.view.compat.ValueUtils
import details.DefaultDetailsRoot
import details.DefaultPlaylistRoot
import di.parameter.InjectionParameters
import di.scope.InjectionScope

/**
 * kind selects what invoke builds: 0 gives a DefaultDetailsRoot, any other value a
 * DefaultPlaylistRoot.
 */
class ServiceFactory(private val kind: Int) : Function2<InjectionScope, InjectionParameters, Any> {
    companion object {

        /**
         * AppModule registers these shared instances instead of constructing new ones.
         */
        val kindZero = ServiceFactory(0)
        val kindOne = ServiceFactory(1)

        fun createViewModel(scope: InjectionScope, params: InjectionParameters): DefaultDetailsRoot {
            // Resolve the input data model used to initialize the feature
            val input = params.get(ValueUtils.KotlinClass(scope, "\$this\$factory", params, "<name for destructuring parameter 0>", InputModel::class.java), 0) as InputModel;
            // Parameters are read by position, so callers must pass input, callback and context in
            // slots 0, 1 and 2.
            val function = params.get(Function1::class, 1) as Function1<*, *>;
            val context = params.get(ComponentContext::class, 2) as ComponentContext;
            // Resolve dependencies required by the feature
            val dependencies = scope.get(null, DetailsDependencies::class, null) as DetailsDependencies;
            // Create the feature implementation and inject parameters
            return DefaultDetailsRoot(dependencies, context, input, function);
        }
    }

    override fun invoke(scope: InjectionScope, params: InjectionParameters): Any {
        return when (kind) {
            0 -> createViewModel(scope, params)
            else -> {
                // Extract the factory parameters by position
                val title = params.get(ValueUtils.KotlinClass(scope, "\$this\$factory", params, "<name for destructuring parameter 0>", String::class.java), 0) as String
                // The playlist order differs: title, store and context, then the callback in slot
                // 3.
                val store = params.get(DetailsStoreFacade::class, 1) as DetailsStoreFacade
                val context = params.get(ComponentContext::class, 2) as ComponentContext
                val function = params.get(Function1::class, 3) as Function1<*, *>
                // StoreDependencies comes from the scope, not from the caller's parameters.
                val storeDependencies = scope.get(null, StoreDependencies::class, null) as StoreDependencies
                DefaultPlaylistRoot(title, store, context, storeDependencies, function)
            }
        }
    }
}
