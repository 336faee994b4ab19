/*
 * Holds the catalogue tab's Decompose navigation: a stack whose only configuration is CatalogMain,
 * and a slot for the filter sheet, each built by its child factory. onCatalogMainOutput sends
 * outputs of the main screen either up to the parent callback or into the slot. A back callback
 * registered with the component's back handler is on only while the slot's child is a FilterItem,
 * so back then goes to that sheet's component.
 */
package catalog.component

import app.catalog.component.CatalogRoot
import app.catalog.component.SearchClicked
import app.search6.SearchStore
import app.source.ContentRepository
import catalog.Content
import catalog.ContentIdItem
import catalog.ContentListHandler
import catalog.FilterItem
import catalog.MainComponent
import catalog.NoFilter
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The catalogue tab: the paged catalogue under the filter of [catalogStore], and the filter sheet
 * over it. A chosen title and a tap on search go to [output].
 */
class CatalogRootComponent(
    val contentRepository: ContentRepository,
    val catalogStore: SearchStore,
    componentContext: ComponentContext,
    private val output: (CatalogRoot.Output) -> Unit,
) : CatalogRoot, ComponentContext by componentContext {

    /**
     * Config has only CatalogMain, so this stack can hold no other screen.
     */
    private val navigation = StackNavigation<Config>()

    override val stack: Value<ChildStack<Config, MainComponent>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.CatalogMain,
        childFactory = ChildFactory(this),
    )

    /**
     * onCatalogMainOutput drives this slot, activating DialogConfig.Active to show the sheet.
     */
    val dialogSlot = SlotNavigation<DialogConfig>()

    // The sheet starts hidden; back closes it only while it is open.
    override val dialog: Value<ChildSlot<DialogConfig, CatalogRoot.DialogChild>> = childSlot(
        source = dialogSlot,
        serializer = DialogConfig.serializer(),
        initialConfiguration = { DialogConfig.Inactive },
        handleBackButton = false,
        childFactory = DialogChildFactory(this),
    )

    // The open sheet takes back as swiping it down does; a hidden sheet lets back through.
    private val dialogBack = BackCallback(isEnabled = false) {
        (dialog.value.child?.instance as? FilterItem)?.component?.onBackPressed()
    }

    /**
     * The callback is registered once at creation. The subscription then keeps it enabled exactly
     * while the slot's child instance is a FilterItem, and turns it off when the child is null or
     * of another type.
     */
    init {
        backHandler.register(dialogBack)
        dialog.subscribe { dialogBack.isEnabled = it.child?.instance is FilterItem }
    }

    /**
     * Content sends the tapped item's id as a string inside ContentIdItem, NoFilter opens the
     * filter sheet, and SearchClicked is passed on unchanged. The parameter shadows the
     * constructor property, so the callback must be reached as this.output.
     */
    fun onCatalogMainOutput(output: ContentListHandler.Output) {
        when (output) {
            is Content -> this.output(ContentIdItem(output.content.id.toString()))
            NoFilter -> dialogSlot.activate(DialogConfig.Active)
            SearchClicked -> this.output(SearchClicked)
        }
    }

    /**
     * Explicit serial names fix the saved names of the configurations, so saved navigation state
     * still restores if these classes are moved or renamed.
     */
    @Serializable
    @SerialName("app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.Config")
    sealed class Config {
        @Serializable
        @SerialName("app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.Config.CatalogMain")
        data object CatalogMain : Config()
    }

    @Serializable
    @SerialName("app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.DialogConfig")
    sealed class DialogConfig {
        @Serializable
        @SerialName("app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.DialogConfig.Active")
        data object Active : DialogConfig()

        @Serializable
        @SerialName("app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.DialogConfig.Inactive")
        data object Inactive : DialogConfig()
    }
}
