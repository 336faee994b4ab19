/*
 * Sets up settings navigation: commands sent to a stack navigation source drive a Decompose child
 * stack that starts on the main settings config, builds children through createChild and saves its
 * configurations with the sealed config serializer.
 */
package settings

import app.account.store.ApplicationStoreWrapper
import app.settings.Section
import app.settings.SettingRootComponent
import app.settings.store.SettingStoreImpl
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Root of the settings screens. The ComponentContext members come from componentContext, and
 * onBackClicked is kept for leaving the screens.
 */
public class SettingRootComponentImpl(
    internal val applicationStore: ApplicationStoreWrapper,
    internal val settingStore: SettingStoreImpl,
    componentContext: ComponentContext,
    internal val onBackClicked: () -> Unit
) : SettingRootComponent,
    KoinComponent,
    ComponentContext by componentContext {

    /**
     * Push and pop commands sent here change the child stack below; it is internal so other code
     * in the module can navigate.
     */
    internal val stackConfigSource = StackNavigation<SettingRootConfig>()

    /**
     * A stack restored from saved state takes precedence over initialConfiguration; key names that
     * saved state and must be unique among stacks in this context. With handleBackButton set, back
     * presses pop the stack while it holds more than one child.
     */
    override val childStack: Value<ChildStack<Any, Section>> = childStack(
        source = stackConfigSource,
        serializer = SettingRootConfig.serializer(),
        initialConfiguration = SettingRootConfig.SettingMain,
        key = "DefaultChildStack",
        handleBackButton = true,
        childFactory = ::createChild
    )

    /**
     * Returns the global Koin instance; GlobalContext.get() throws if Koin has not been started.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
