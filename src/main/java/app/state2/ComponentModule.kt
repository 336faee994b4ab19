package app.state2

import app.content.component.ContentComponent
import app.di.BeanDefinition
import app.di.DefinitionKind
import app.di.FactoryInstance
import app.di.LazySerializer
import app.di.QualifierHolder
import app.di.QualifierKeys

object ComponentModule : (LazySerializer) -> Unit {

    override fun invoke(module: LazySerializer) {
        val definition = ComponentFactory
        val componentQualifier = QualifierKeys.component
        val scopeQualifier = QualifierHolder.defaultQualifier()
        // Factory kind creates a new ContentComponent on every request rather than sharing one.
        val kind = DefinitionKind.Factory
        // The empty list means no secondary types are bound to this definition.
        val beanDefinition = BeanDefinition(
            scopeQualifier,
            ContentComponent::class,
            null,
            definition,
            kind,
            emptyList()
        )
        val factory = FactoryInstance(beanDefinition)
        module.register(factory)
    }
}
