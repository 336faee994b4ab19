package injection

import definitions.BeanDefinition
import definitions.DefinitionKind
import instances.FactoryInstance
import modules.LazySerializer
import qualifiers.QualifierHolder
import app.navigation.ReportScreenCallbacks

class ModuleConfigurator : Function1<LazySerializer, Unit> {
    /**
     * Registers ReportScreenCallbacks as a factory under the root qualifier, with no name and no
     * extra bound types. DefinitionFactory.INSTANCE builds each instance.
     */
    fun declareFactory(moduleDeclaration: LazySerializer) {
        moduleDeclaration.register(
            FactoryInstance(
                BeanDefinition(
                    QualifierHolder.rootQualifier(),
                    ReportScreenCallbacks::class,
                    null,
                    DefinitionFactory.INSTANCE,
                    DefinitionKind.Factory,
                    emptyList()
                )
            )
        )
    }

    override fun invoke(moduleDeclaration: LazySerializer) {
        declareFactory(moduleDeclaration)
    }

    companion object {
        @JvmField
        val INSTANCE = ModuleConfigurator()
    }
}
