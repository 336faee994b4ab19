/*
 * Root navigation component. It holds a stack of Config screens that starts at HomeConfig, is
 * saved with Config.serializer and is popped by the back button, plus an optional slot for a
 * content menu. child turns each config into an AppRoot.Child that wraps a Koin-injected
 * component, whose parameters come from StoreInitLambda, ChildFactoryLambda or inline lambdas.
 * router and stateStore are public so OutputForwarder can drive navigation. handleDeeplink,
 * toggleSearch, openLibrary and openDetail are the entry points for moving between screens.
 */
package app.root.component

import app.account.store.ApplicationStoreWrapper
import app.action.AppRoot
import app.action.BannerAction
import app.action.CategoryAction
import app.action.ComponentAction
import app.action.FilterAction
import app.action.OfferAction
import app.action.ProductAction
import app.action.SearchAction
import app.action.SortAction
import app.action.SourceAction
import app.action.ViewAction
import app.catalog.component.CatalogRoot
import app.content.component.ContentComponent
import app.data.ClickHandler
import app.home.HomeEvents
import app.menu.model.ContentMenuItem
import app.pellavia.mobile.feature.details.component.DetailsRoot
import app.report.api.ReportViewModel
import app.report3.ReportSubject
import app.search2.SearchHolder
import app.ui.actions2.HistoryComponent
import app.ui.actions2.ListDataSource
import app.ui.actions2.ListStateSource
import account.router.AccountRouter
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DelicateDecomposeApi
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import watchlist.WatchlistStore

class DefaultAppRoot(
    private val componentContext: ComponentContext,
    applicationStore: ApplicationStoreWrapper,
    val output: (AppRoot.Output) -> Unit,
    val libraryStore: WatchlistStore
) : AppRoot,
    ComponentContext by componentContext,
    KoinComponent {

    /**
     * Drives the menu slot. dismiss on it clears the menu, and it starts empty because EmptyLambda
     * supplies null.
     */
    val stateStore = SlotNavigation<ContentMenuItem>()
    /**
     * Shared with OutputForwarder, which pushes details and reports onto it.
     */
    val router = StackNavigation<Config>()

    /**
     * childStack creates the HomeConfig child while this property is still initializing. So child
     * runs before stack and menuRouter are assigned and must not read them. The key keeps this
     * stack's saved state apart from the slot's in the same context, and changing it drops the
     * restored stack.
     */
    private val stack = childStack(
        source = router,
        initialConfiguration = HomeConfig,
        serializer = Config.serializer(),
        handleBackButton = true,
        childFactory = ChildFactory(
            receiver = this
        ),
        key = "AppRootStack",
    )

    val childStack: Value<ChildStack<Config, AppRoot.Child>> = stack

    val menuRouter = childSlot(
        source = stateStore,
        serializer = ContentMenuItem.serializer(),
        initialConfiguration = EmptyLambda,
        childFactory = MenuChildFactory(
            receiver = this
        )
    )

    // Switches to search from the catalog, and to the catalog from anywhere else
    fun toggleSearch() {
        val isCatalog = stack.value.active.instance is ProductAction
        router.bringToFront(if (isCatalog) BackCallback else CatalogConfig)
    }

    /**
     * Called by ChildFactory for each new stack entry. Every branch resolves its component at once
     * through inject(...).value, so the parameter lambda runs then, with the child's own
     * componentContext rather than the root's. Only the Report branch passes no context, just the
     * subject and a RatingEffect.
     */
    fun child(
        configItem: Config,
        componentContext: ComponentContext
    ): AppRoot.Child = when (configItem) {
        HomeConfig -> FilterAction(
            component = inject<HomeEvents>(
                parameters = ClickHandler(7, componentContext, this)
            ).value
        )
        CatalogConfig -> ProductAction(
            component = inject<CatalogRoot>(parameters = StoreInitLambda(componentContext, this, 2)).value
        )
        SettingsConfig -> ComponentAction(
            component = inject<AccountRouter>(parameters = StoreInitLambda(componentContext, this, 3)).value
        )
        is MoreContent -> OfferAction(
            component = inject<ContentComponent>(parameters = ChildFactoryLambda(configItem, this, componentContext, 0)).value
        )
        FavoriteConfig -> SourceAction(
            component = inject<ListStateSource>(parameters = StoreInitLambda(componentContext, this, 0)).value
        )
        HistoryConfig -> ViewAction(
            component = inject<ListDataSource>(parameters = StoreInitLambda(componentContext, this, 1)).value
        )
        is DetailConfig -> CategoryAction(
            component = inject<DetailsRoot>(parameters = ChildFactoryLambda(configItem, this, componentContext, 1)).value
        )
        is Report -> SearchAction(
            component = inject<ReportViewModel>(
                parameters = {
                    parametersOf(
                        ReportSubject(configItem.contentId, configItem.subjectType, configItem.title, null, configItem.poster),
                        RatingEffect(this, 6)
                    )
                }
            ).value
        )
        BackCallback -> BannerAction(
            component = inject<SearchHolder>(
                parameters = { parametersOf(AppRootLambda(this, 0)) }
            ).value
        )
        LibrarySerializer -> SortAction(
            component = inject<HistoryComponent>(
                parameters = StoreInitLambda(componentContext, this, 4)
            ).value
        )
    }

    /**
     * The literal text null and the empty string are ignored. Scheme links go through
     * bringToFront, so an existing screen of that kind moves to the top instead of being
     * duplicated. Unknown prefixes do nothing.
     */
    fun handleDeeplink(deeplink: String) {
        if (deeplink == "null" || deeplink.isEmpty()) return
        // Example: the web prefix followed by 123/ splits into segments ending in 123 and an empty
        // string. The blank one is skipped, so openDetail("123") runs. A link with no all-digit
        // segment opens nothing.
        if (deeplink.startsWith("https://video.example/w/")) {
            // Web links carry the content id as the last numeric path segment
            deeplink.split("/")
                .lastOrNull { it.isNotBlank() && Regex("\\d+").matches(it) }
                ?.let { openDetail(it) }
            return
        }
        val config = when {
            deeplink.startsWith("mvl://search") -> BackCallback
            deeplink.startsWith("mvl://catalog") -> CatalogConfig
            deeplink.startsWith("mvl://favorite") -> FavoriteConfig
            deeplink.startsWith("mvl://history") -> HistoryConfig
            else -> return
        }
        router.bringToFront(config)
    }

    fun openLibrary() {
        router.bringToFront(LibrarySerializer)
    }

    @OptIn(DelicateDecomposeApi::class)
    fun openDetail(contentId: String) {
        // push, unlike bringToFront, always adds an entry, so opening details from details stacks
        // them and back returns to the previous one.
        router.push(DetailConfig(contentId))
    }
}
