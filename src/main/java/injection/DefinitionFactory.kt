/*
 * Builds a ReportScreenCallbacks from two function arguments supplied when the definition is
 * resolved. It is exposed as a reusable function object, INSTANCE, whose invoke forwards to the
 * static create method.
 */
package injection

import app.navigation.ReportScreenCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefinitionFactory : Function2<Scope, ParametersHolder, ReportScreenCallbacks> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportScreenCallbacks {
        return create(scope, parameters)
    }

    companion object {
        @JvmField
        val INSTANCE = DefinitionFactory()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun create(scope: Scope, parameters: ParametersHolder): ReportScreenCallbacks {
            // Index 0 becomes popBack and index 1 becomes navigateToShare, so callers must pass
            // them in that order. The casts to Function0<Unit> are unchecked because generic types
            // are erased at runtime.
            val popBack = parameters.elementAt<Function0<*>>(0, Function0::class) as Function0<Unit>
            val navigateToShare = parameters.elementAt<Function0<*>>(1, Function0::class) as Function0<Unit>
            return ReportScreenCallbacks(popBack, navigateToShare)
        }
    }
}
