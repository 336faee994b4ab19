/*
 * Registers a Koin factory that builds a new AccountRouterImpl on each request from a
 * ComponentContext and callback passed as parameters.
 */
package di2

import account.router.AccountRouter
import account.router.integration.AccountRouterImpl
import com.arkivanov.decompose.ComponentContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun ServiceModule(): Module {
    return module {
        factory<AccountRouter> { (context: ComponentContext, callback: (Any?) -> Unit) ->
            AccountRouterImpl(context, callback)
        }
    }
}
