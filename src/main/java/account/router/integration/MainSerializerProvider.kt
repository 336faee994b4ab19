/*
 * Supplies the Main config serializer, a library-internal ObjectSerializer made reachable by the
 * suppression, which writes nothing and decodes to Main.INSTANCE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.router.integration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

public object MainSerializerProvider : () -> KSerializer<Main> {
  override fun invoke(): KSerializer<Main> = ObjectSerializer(
      "app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.Main",
      Main.INSTANCE,
      emptyArray(),
  )

}
