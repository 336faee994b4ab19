package app.di4

import app.account.store.ApplicationStoreWrapper
import definition.BeanDefinition
import definition.DefinitionKind
import feature.account.AccountStateHolder
import holder.QualifierHolder
import instance.FactoryInstance
import keys.QualifierKeys
import modules.LazySerializer
import parameters.ParametersHolder
import scope.ScopeContext

object AppModule : Function1<LazySerializer, Unit> {

    override fun invoke(module: LazySerializer) {
        defineModule(module)
    }

    fun defineModule(module: LazySerializer) {
        QualifierKeys.rootQualifier
        // Registered as DefinitionKind.Factory with the scope qualifier and no extra bound types,
        // so the lambda below runs on each resolution.
        module.register(FactoryInstance(
            BeanDefinition(
                QualifierHolder.scopeQualifier(),
                AccountStateHolder::class,
                null,
                fun ParametersHolder.(parameters: ScopeContext): AccountStateHolder {
                    // The first parameter must be a Function1; the cast does not check its generic
                    // types.
                    val backer = parameters.elementAt(Function1::class, 0) as Function1<Any?, Any?>
                    return AccountStateHolder(
                        get(null, ApplicationStoreWrapper::class, null) as ApplicationStoreWrapper,
                        backer
                    )
                },
                DefinitionKind.Factory,
                emptyList()
            )
        ))
    }
}
