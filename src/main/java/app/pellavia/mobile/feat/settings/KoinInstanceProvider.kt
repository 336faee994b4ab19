package app.pellavia.mobile.feat.settings

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import app.settings.SettingRootComponent

/**
 * Lazy initializer that resolves SettingRootComponent from Koin with no qualifier. function supplies
 * its parameters.
 */
class KoinInstanceProvider(
    private val callbacks: ComponentCallbacks,
    private val function: () -> ParametersHolder
) : () -> SettingRootComponent {

    override fun invoke(): SettingRootComponent {
        return callbacks.getKoin().get(
            SettingRootComponent::class,
            null,
            function
        )
    }
}
