/*
 * Routes each output of a root child to an action on the root. The action can push or pop the root
 * router, activate the content-menu slot in the state store, open a detail, pass an action up
 * through root.output, or send an intent to the library store. invoke picks a handler by the fixed
 * kind, then matches the output's type or value. Outputs that no branch matches are ignored. The
 * content list is the exception: any output other than a chosen item pops it.
 */
package app.root.component

import app.action.DetailAction
import app.action.HistoryItemAction
import app.content.component.ContentItem
import app.detail.state.ContentConfigEvent
import app.detail.state.ContentEvent
import app.detail.state.HistoryEvent
import app.detail.state.MenuClickEvent
import app.detail.state.MoreClickEvent
import app.home.ContinueWatchAction
import app.home.ItemAddAction
import app.home.ItemIdAction
import app.home.ItemRemoveAction
import app.menu.model.ContentMenuItem
import app.pellavia.mobile.feature.details.component.DetailsRootOutput
import app.report.api.ReportResult
import app.report3.ReferenceKey
import app.report4.ReportClick
import app.ui.actions2.FavoriteItemAction
import app.ui.actions2.OnBackClicked
import app.ui.actions2.OnFavoriteMoreClicked
import app.ui.actions2.OnHistoryMoreClicked
import app.ui.actions2.WatchItemRemoval
import com.arkivanov.decompose.DelicateDecomposeApi
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import watchlist.RemoveHistoryIntent
import app.home.FilterAction as HomeFilterAction
import app.ui.actions2.HistoryItemAction as ListHistoryItemAction

/**
 * The root's handling of its children's outputs; kind picks the child: 0 home, 1 content list,
 * 2 detail, 3 favorites, 4 history, 6 report, 7 account, any other the library.
 */
@OptIn(DelicateDecomposeApi::class)
class RatingEffect(
    private val root: DefaultAppRoot,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(output: Any) {
        // Kind 5, and any number not listed, falls through to the library handler, the same as 3,
        // 4 and 8.
        when (kind) {
            0 -> onHomeOutput(output)
            1 -> onContentOutput(output)
            2 -> onDetailOutput(output)
            3, 4, 8 -> onLibraryOutput(output)
            // The report screen leaves only by popping on ReportResult.Closed; its other outputs
            // are ignored.
            6 -> if (output == ReportResult.Closed) root.router.pop()
            7 -> if (output is ReportClick) {
                // A report opened from the account screen has ReferenceKey.App as its subject and
                // no title's id or name.
                root.router.push(Report(contentId = "0", title = "", subjectType = ReferenceKey.App))
            }
            else -> onLibraryOutput(output)
        }
    }

    private fun onHomeOutput(output: Any) {
        // A null sort code becomes an empty orderBy. A long-pressed item's menu is built with
        // isFavorite false, hasContentInHistory true and an empty country.
        when (output) {
            is ItemIdAction -> root.openDetail(output.itemId)
            is HomeFilterAction -> root.router.push(
                MoreContent(
                    name = output.name,
                    contentIds = output.filterRequest.contentTypes,
                    genres = output.filterRequest.genres,
                    orderBy = output.filterRequest.orderBy.code.orEmpty()
                )
            )
            // A watched item plays; a long press opens its content menu.
            is ItemAddAction -> root.output(HistoryItemAction(output.item))
            is ItemRemoveAction -> root.stateStore.activate(
                ContentMenuItem(
                    id = output.item.id,
                    poster = output.item.poster,
                    title = output.item.title,
                    description = output.item.description.orEmpty(),
                    country = "",
                    isFavorite = false,
                    hasContentInHistory = true
                )
            )
            // ContinueWatchAction is an object, so it is matched by equality, and it opens the
            // full history on the root stack.
            ContinueWatchAction -> root.router.push(HistoryConfig)
        }
    }

    /**
     * Every output except a chosen item pops the list. A new output type added to this child would
     * therefore close it.
     */
    private fun onContentOutput(output: Any) {
        when (output) {
            is ContentItem -> root.openDetail(output.content.id.toString())
            else -> root.router.pop()
        }
    }

    private fun onDetailOutput(output: Any) {
        when (output) {
            // Content ids are passed through toString, since openDetail takes a String.
            DetailsRootOutput.Back -> root.router.pop()
            is MenuClickEvent -> root.stateStore.activate(output.item)
            is ContentConfigEvent -> root.output(DetailAction(output.content, output.config))
            is HistoryEvent -> root.output(HistoryItemAction(output.history))
            is ContentEvent -> root.openDetail(output.content.id.toString())
            is MoreClickEvent -> root.router.push(MoreContent(name = output.name, contentId = output.contentId))
        }
    }

    private fun onLibraryOutput(output: Any) {
        when (output) {
            // These outputs match only their INSTANCE singletons, by equality.
            OnBackClicked.INSTANCE -> root.router.pop()
            OnHistoryMoreClicked.INSTANCE -> root.router.push(HistoryConfig)
            // Removing a watch item skips the router: a RemoveHistoryIntent with the item's id
            // goes straight to the library store.
            OnFavoriteMoreClicked.INSTANCE -> root.router.push(FavoriteConfig)
            is FavoriteItemAction -> root.openDetail(output.item.id)
            is ListHistoryItemAction -> root.output(HistoryItemAction(output.historyItem))
            is WatchItemRemoval -> root.libraryStore.store.accept(RemoveHistoryIntent(output.item.id))
        }
    }
}
