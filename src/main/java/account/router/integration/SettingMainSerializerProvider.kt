/*
 * Supplies the SettingMain config serializer through the library-internal ObjectSerializer, which
 * the suppression makes reachable; it encodes no fields and decodes to SettingMain.INSTANCE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.router.integration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

public object SettingMainSerializerProvider : () -> KSerializer<SettingMain> {
  override fun invoke(): KSerializer<SettingMain> = ObjectSerializer(
      "app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.SettingMain",
      SettingMain.INSTANCE,
      emptyArray(),
  )

}
