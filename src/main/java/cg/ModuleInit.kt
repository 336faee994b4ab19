package cg

import app.report2.ReportStore
import qt.QualifierHolder
import zf.ReportViewModel
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/**
 * Registers two factory definitions on the module: ReportViewModel with TRACK_FACTORY and
 * ReportStore with PLAYER_FACTORY.
 */
class ModuleInit(
  arity: Int,
) : Lambda<Unit>(arity), Function1<wu.a, Unit> {
  override fun invoke(module: wu.a) {
    val scopeQualifier = zu.a.c
    val viewModelQualifier = QualifierHolder.defaultQualifier()
    val viewModelKind = su.c_2.Factory
    val trackFactory = DefinitionFactory.TRACK_FACTORY
    // Both definitions use the default qualifier, no scope qualifier argument, and this one empty
    // list of secondary types.
    val secondaryTypes = emptyList<KClass<*>>()

    val viewModelDefinition =
      su.b_2(
        viewModelQualifier,
        ReportViewModel::class,
        null,
        trackFactory,
        viewModelKind,
        secondaryTypes,
      )

    module.a(uu.a(viewModelDefinition))

    val playerFactory = DefinitionFactory.PLAYER_FACTORY
    val storeQualifier = QualifierHolder.defaultQualifier()
    val storeKind = su.c_2.Factory
    val storeDefinition =
      su.b_2(
        storeQualifier,
        ReportStore::class,
        null,
        playerFactory,
        storeKind,
        secondaryTypes,
      )

    val storeFactoryInstance = uu.a(storeDefinition)
    module.a(storeFactoryInstance)
  }

  companion object {
    val MODULE_INSTANCE = ModuleInit(1)
  }
}
