package app.pellavia.mobile.feat.settings

import android.content.ComponentCallbacks
import koinsupport.KoinFragmentHelper
import org.koin.core.parameter.ParametersHolder
import settingsmodel.SettingsViewModel

/**
 * Lazy initializer that resolves SettingsViewModel from Koin with no qualifier. function supplies
 * its parameters.
 */
class KoinInstanceProvider(
    private val callbacks: ComponentCallbacks,
    private val function: () -> ParametersHolder
) : () -> SettingsViewModel {

    override fun invoke(): SettingsViewModel {
        return KoinFragmentHelper.getKoin(callbacks).get(
            SettingsViewModel::class,
            null,
            function
        )
    }
}
