/*
 * Supplies the Updates config serializer via the internal ObjectSerializer, reachable through the
 * suppression; it writes no fields and always decodes to Updates.INSTANCE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.router.integration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

public object UpdatesSerializerProvider : () -> KSerializer<Updates> {
  override fun invoke(): KSerializer<Updates> = ObjectSerializer(
      "app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.Updates",
      Updates.INSTANCE,
      emptyArray(),
  )

}
