/*
 * Supplies the AuthTv config serializer through the library-internal ObjectSerializer; it encodes
 * no fields and decodes back to AuthTv.INSTANCE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.router.integration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

public object AuthTvSerializerProvider : () -> KSerializer<AuthTv> {
  override fun invoke(): KSerializer<AuthTv> = ObjectSerializer(
      "app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.AuthTv",
      AuthTv.INSTANCE,
      emptyArray(),
  )

}
