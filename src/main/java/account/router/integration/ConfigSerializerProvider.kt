/*
 * Builds the polymorphic serializer for Destination configs. SealedClassSerializer writes each
 * config's serial name as its type tag. On decode it looks that name up to pick one of six
 * field-less ObjectSerializers. The suppression makes the internal ObjectSerializer reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.router.integration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * SealedClassSerializer is marked InternalSerializationApi, so using it needs this opt-in.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object ConfigSerializerProvider : () -> KSerializer<Destination> {
  /**
   * subclasses and subclassSerializers pair by position, so they must keep the same length and
   * order, and the library rejects a length mismatch. A new Destination object needs an entry in
   * both. A stack saved under a renamed serial name no longer decodes.
   */
  override fun invoke(): KSerializer<Destination> = SealedClassSerializer(
      serialName = "app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config",
      baseClass = Destination::class,
      subclasses = arrayOf(
          AboutUs::class,
          Auth::class,
          AuthTv::class,
          Main::class,
          SettingMain::class,
          Updates::class,
      ),
      subclassSerializers = arrayOf(
          ObjectSerializer("app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.AboutUs", AboutUs.INSTANCE, emptyArray()),
          ObjectSerializer("app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.Auth", Auth.INSTANCE, emptyArray()),
          ObjectSerializer("app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.AuthTv", AuthTv.INSTANCE, emptyArray()),
          ObjectSerializer("app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.Main", Main.INSTANCE, emptyArray()),
          ObjectSerializer("app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.SettingMain", SettingMain.INSTANCE, emptyArray()),
          ObjectSerializer("app.pellavia.mobile.feature.account.root.component.integration.AccountRouterComponent.Config.Updates", Updates.INSTANCE, emptyArray()),
      ),
      classAnnotations = emptyArray(),
  )

}
