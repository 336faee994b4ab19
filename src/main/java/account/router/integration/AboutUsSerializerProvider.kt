/*
 * Builds the serializer for the AboutUs object through the library-internal ObjectSerializer,
 * which the suppression makes reachable; it writes no fields and decodes to AboutUs.INSTANCE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.router.integration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

public object AboutUsSerializerProvider : () -> KSerializer<AboutUs> {
  override fun invoke(): KSerializer<AboutUs> = ObjectSerializer(
      "app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.AboutUs",
      AboutUs.INSTANCE,
      emptyArray(),
  )

}
