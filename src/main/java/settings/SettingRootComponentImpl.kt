package settings

import app.account.store.ApplicationStoreWrapper
import app.settings.SettingRootComponent
import app.settings.store.SettingStoreImpl

/**
 * Root of the settings screens. The gj.d_2 members come from componentContext, and onBackClicked
 * is kept for leaving the screens.
 */
public class SettingRootComponentImpl(
    private val applicationStore: ApplicationStoreWrapper,
    private val settingStore: SettingStoreImpl,
    componentContext: gj.d_2,
    private val onBackClicked: () -> Unit
) : SettingRootComponent,
    qu.a,
    gj.d_2 by componentContext {

    private val stackConfigSource = qj.e_2<SettingRootConfig>()

    /**
     * SettingRootConfig.serializer() is passed in the same call as the SettingMain starting
     * config, so every config used here must be covered by that serializer.
     */
    private val childStack = zr.d0_2.F(
        this,
        stackConfigSource,
        SettingRootConfig.serializer(),
        SettingRootConfig.SettingMain,
        "DefaultChildStack",
        true,
        ::createChild
    )

    override fun d(): qi.i_2 = q8.d_2.D0()
}
