/*
 * Builds objects for Koin definitions and picks what to build by kind. Kind 0 reads a subject and
 * a result callback from the call parameters and pairs them with a ReportStore resolved from the
 * scope. Any other kind builds that ReportStore from a StoreFactory and a ReportSource in the
 * scope. ModuleInit registers the two shared instances kept in the companion.
 */
package cg

import app.report.ReportComponent
import app.report.api.ReportResult
import app.report2.ReportStore
import app.report3.ReportSource
import app.report3.ReportSubject
import com.arkivanov.mvikotlin.core.store.StoreFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Picks its build by kind: 0 makes a ReportComponent from call parameters, any other value makes a
 * ReportStore from scope lookups.
 */
internal class DefinitionFactory(
  val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): Any {
    val instance: Any
    when (kind) {
      0 -> {
        // Callers must pass the subject first and the callback second, because the parameters are
        // read by position.
        val subject = parameters.elementAt<ReportSubject>(0, ReportSubject::class)
        @Suppress("UNCHECKED_CAST")
        val callback = parameters.elementAt<Function1<*, *>>(1, Function1::class) as (ReportResult) -> Unit
        val store = scope.get<ReportStore>(ReportStore::class, null, null)
        instance = ReportComponent(subject, store, callback)
      }

      else -> {
        instance =
          ReportStore(
            scope.get<StoreFactory>(StoreFactory::class, null, null),
            scope.get<ReportSource>(ReportSource::class, null, null),
          )
      }
    }
    return instance
  }

  companion object {
    val TRACK_FACTORY = DefinitionFactory(0)

    val PLAYER_FACTORY = DefinitionFactory(1)
  }
}
