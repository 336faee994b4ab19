/*
 * Builds the details and playlist feature roots for Koin factory definitions, switching on the
 * kind fixed at construction. Kind 0 goes to createViewModel, which reads an InputModel, an output
 * callback and a ComponentContext by position, adds DetailsDependencies from the scope and builds
 * a DefaultDetailsRoot. Any other kind reads a title, a DetailsStoreFacade, a ComponentContext and
 * an output callback, adds StoreDependencies and builds a DefaultPlaylistRoot. Callers must pass
 * the parameters in exactly these positions, and the dependency bundles come from the
 * DataSourceFactory definitions that AppModule registers.
 */
package app.di2

import com.arkivanov.decompose.ComponentContext
import app.detail.state.InputModel
import app.pellavia.mobile.feature.details.component.DetailsRootOutput
import app.pellavia.mobile.feature.details.component.PlaylistRoot
import app.playlist.DetailsDependencies
import app.playlist.DetailsStoreFacade
import app.playlist.StoreDependencies
import details.DefaultDetailsRoot
import details.DefaultPlaylistRoot
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    companion object {

        /**
         * The two shared instances that AppModule hands to the DetailsRoot and PlaylistRoot
         * definitions.
         */
        val kindZero = ServiceFactory(0)
        val kindOne = ServiceFactory(1)

        fun createViewModel(scope: Scope, params: ParametersHolder): DefaultDetailsRoot {
            // Resolve the input data model used to initialize the feature
            val input = params.elementAt<InputModel>(0, InputModel::class);
            // At runtime only the Function1 class can be checked, so a callback that expects
            // another argument type passes here and fails only when it is invoked.
            @Suppress("UNCHECKED_CAST")
            val function = params.elementAt<Function1<*, *>>(1, Function1::class) as (DetailsRootOutput) -> Unit;
            val context = params.elementAt<ComponentContext>(2, ComponentContext::class);
            // Resolve dependencies required by the feature
            val dependencies = scope.get<DetailsDependencies>(DetailsDependencies::class, null, null);
            // Create the feature implementation and inject parameters
            return DefaultDetailsRoot(dependencies, context, input, function);
        }
    }

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            // Kind 0 expects three parameters, while the other branch expects four and puts the
            // callback at index 3 instead of 1.
            0 -> createViewModel(scope, params)
            else -> {
                // Extract the factory parameters by position
                val title = params.elementAt<String>(0, String::class)
                val store = params.elementAt<DetailsStoreFacade>(1, DetailsStoreFacade::class)
                val context = params.elementAt<ComponentContext>(2, ComponentContext::class)
                // The same erasure applies as in createViewModel: a callback of the wrong argument
                // type is caught only when it is called.
                @Suppress("UNCHECKED_CAST")
                val function = params.elementAt<Function1<*, *>>(3, Function1::class) as (PlaylistRoot.Output) -> Unit
                // Resolves through the kind-1 DataSourceFactory definition, which brings only a
                // StoreFactory and a ContentRepository.
                val storeDependencies = scope.get<StoreDependencies>(StoreDependencies::class, null, null)
                DefaultPlaylistRoot(title, store, context, storeDependencies, function)
            }
        }
    }
}
