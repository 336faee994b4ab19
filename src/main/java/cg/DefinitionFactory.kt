package cg

import app.report.ReportComponent
import app.report2.ReportStore
import kotlin.jvm.internal.Lambda
import app.report3.ClickIntent
import app.report3.ReportSubject
import app.pellavia.util.ReportStores

/**
 * Picks its build by kind: 0 makes a ReportComponent from call parameters, any other value makes a
 * store through ReportStores.createReportStore from scope lookups.
 */
class DefinitionFactory(
  val kind: Int,
) : Lambda<Any>(2), Function2<av.a, xu.a, Any> {
  override fun invoke(
    scope: av.a,
    parameters: xu.a,
  ): Any {
    val instance: Any
    when (kind) {
      0 -> {
        // Parameter order is fixed: index 0 must be the ReportSubject and index 1 the callback, or
        // the casts fail.
        val subject = parameters.a(ReportSubject::class, 0) as ReportSubject
        val callback = parameters.a(Function1::class, 1) as Function1<*, *>
        val store = scope.a(null, ReportStore::class, null) as ReportStore
        instance = ReportComponent(subject, store, callback)
      }

      else -> {
        instance =
          ReportStores.createReportStore(
            scope.a(null, bk.d_2::class, null) as bk.d_2,
            scope.a(null, ClickIntent::class, null) as ClickIntent,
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
