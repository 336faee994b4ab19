package injection

import helpers.ParameterChecks
import params.ParametersHolder
import app.navigation.ReportScreenCallbacks
import scopes.ScopeContext

class DefinitionFactory : Function2<ParametersHolder, ScopeContext, ReportScreenCallbacks> {
    override fun invoke(scope: ParametersHolder, parameters: ScopeContext): ReportScreenCallbacks {
        return create(scope, parameters)
    }

    companion object {
        @JvmField
        val INSTANCE = DefinitionFactory()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun create(scope: ParametersHolder, parameters: ScopeContext): ReportScreenCallbacks {
            val popBack = parameters.valueAt(
                ParameterChecks.checkedClass(
                    scope,
                    "\$this\$factory",
                    parameters,
                    "<name for destructuring parameter 0>",
                    Function0::class.java
                ),
                0
            ) as Function0<Unit>
            val navigateToShare = parameters.valueAt(Function0::class, 1) as Function0<Unit>
            return ReportScreenCallbacks(popBack, navigateToShare)
        }
    }
}
