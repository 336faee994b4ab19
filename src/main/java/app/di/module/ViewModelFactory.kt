/*
 * Builds a QrRootComponent whenever Koin asks for one, mixing parameters from the caller with a
 * dependency taken from the scope.
 */
package app.di.module

import app.account.store.ApplicationStoreWrapper
import app.auth.qr.QrRootComponent
import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelFactory :
    (Scope, ParametersHolder) -> QrRootComponent {

    /**
     * Parameter 0 must be a ComponentContext and parameter 1 a Function1, and the store wrapper is
     * resolved unqualified.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): QrRootComponent =
        QrRootComponent(
            context.elementAt(0, ComponentContext::class),
            scope.get(ApplicationStoreWrapper::class, null, null),
            context.elementAt(1, Function1::class),
        )
}
