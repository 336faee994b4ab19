/*
 * Supplies the Auth config serializer, an internal ObjectSerializer reached through the
 * suppression, which writes no fields and always decodes to Auth.INSTANCE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.router.integration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

public object AuthSerializerProvider : () -> KSerializer<Auth> {
  override fun invoke(): KSerializer<Auth> = ObjectSerializer(
      "app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.Auth",
      Auth.INSTANCE,
      emptyArray(),
  )

}
