package app.di4

import app.account.store.ApplicationStoreWrapper
import feature.account.AccountStateHolder
import org.koin.core.module.Module

object AppModule : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        defineModule(module)
    }

    fun defineModule(module: Module) {
        // Registered as a factory with no qualifier and no extra bound types, so the lambda below
        // runs on each resolution.
        module.factory<AccountStateHolder> { parameters ->
            // The first parameter must be a Function1; the cast does not check its generic
            // types.
            @Suppress("UNCHECKED_CAST")
            val backer = parameters.elementAt<Any>(0, Function1::class) as Function1<Any?, Unit>
            AccountStateHolder(
                get<ApplicationStoreWrapper>(),
                backer
            )
        }
    }
}
