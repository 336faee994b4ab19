/*
 * Registers two factory definitions on a Koin module, both under the root scope qualifier with no
 * own qualifier and no secondary types. Resolving ReportViewModel runs DefinitionFactory kind 0,
 * which in turn resolves ReportStore through the second definition, built by kind 1. Kind.Factory
 * means Koin builds a new instance on every resolution instead of caching one.
 */
package cg

import app.report.api.ReportViewModel
import app.report2.ReportStore
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q
import kotlin.reflect.KClass

@OptIn(KoinInternalApi::class)
internal class ModuleInit(
  arity: Int,
) : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // The root scope's qualifier, as Koin names it
    val scopeQualifier = _q("_root_")
    val viewModelQualifier = scopeQualifier
    val viewModelKind = Kind.Factory
    val trackFactory = DefinitionFactory.TRACK_FACTORY
    val secondaryTypes = emptyList<KClass<*>>()

    val viewModelDefinition =
      BeanDefinition(
        viewModelQualifier,
        ReportViewModel::class,
        null,
        trackFactory,
        viewModelKind,
        secondaryTypes,
      )

    // Indexing by primary type is what lets a lookup of ReportViewModel reach this factory.
    module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))

    val playerFactory = DefinitionFactory.PLAYER_FACTORY
    val storeQualifier = scopeQualifier
    val storeKind = Kind.Factory
    val storeDefinition =
      BeanDefinition(
        storeQualifier,
        ReportStore::class,
        null,
        playerFactory,
        storeKind,
        secondaryTypes,
      )

    val storeFactoryInstance = FactoryInstanceFactory(storeDefinition)
    module.indexPrimaryType(storeFactoryInstance)
  }

  companion object {
    val MODULE_INSTANCE = ModuleInit(1)
  }
}
