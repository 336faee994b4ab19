/*
 * Routes outputs from child components back into DefaultAppRoot. Kind 0 treats the value as a
 * catalog output and any other kind as a content menu output; a value of the other type throws
 * ClassCastException at the cast. A menu output either dismisses the slot, navigates, or becomes
 * one intent sent to the library store.
 */
package app.root.component

import app.catalog.component.CatalogRoot
import catalog.ContentIdItem
import app.catalog.component.SearchClicked
import app.report3.ReferenceKey
import app.item.ItemAdded
import app.item.ItemNoOp
import app.item.ItemRemoved
import app.item.ItemSelected
import app.item.ItemToggled
import app.menu.component.ContentMenu
import com.arkivanov.decompose.DelicateDecomposeApi
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.push
import watchlist.AddFavoriteIntent
import watchlist.RemoveFavoriteIntent
import watchlist.RemoveHistoryIntent

@OptIn(DelicateDecomposeApi::class)
class OutputForwarder(
    private val receiver: DefaultAppRoot,
    private val kind: Int
) : (Any) -> Unit {

    /**
     * Example: StoreInitLambda kind 2 builds OutputForwarder(root, 0), so the catalog's outputs
     * land in onCatalogOutput.
     */
    override fun invoke(p1: Any) = when (kind) {
        0 -> onCatalogOutput(p1 as CatalogRoot.Output)
        else -> onContentMenuOutput(p1 as ContentMenu.Output)
    }

    /**
     * Only ItemToggled and ItemAdded reach the store. ItemNoOp and ItemSelected are handled before
     * it, and ItemRemoved and any unmatched output return early.
     */
    private fun onContentMenuOutput(output: ContentMenu.Output) {
        when (output) {
            ItemNoOp -> receiver.stateStore.dismiss()
            is ItemSelected -> receiver.openDetail(output.item.id)
            else -> receiver.libraryStore.store.accept(
                when (output) {
                    is ItemToggled -> {
                        // enabled chooses between adding and removing. Only adding copies title,
                        // poster and country into the intent.
                        if (output.enabled) {
                            AddFavoriteIntent(
                                itemId = output.item.id,
                                title = output.item.title,
                                poster = output.item.poster,
                                country = output.item.country
                            )
                        } else {
                            RemoveFavoriteIntent(itemId = output.item.id)
                        }
                    }
                    is ItemAdded -> {
                        // ItemAdded becomes a history removal intent that carries only the item
                        // id.
                        RemoveHistoryIntent(itemId = output.item.id)
                    }
                    is ItemRemoved -> {
                        // Uses push rather than bringToFront, so each report opens a new entry on
                        // the stack.
                        receiver.router.push(
                            Report(
                                contentId = output.item.id,
                                poster = output.item.poster,
                                title = output.item.title,
                                subjectType = ReferenceKey.Content
                            )
                        )
                        // Returns before accept, so opening the report sends nothing to
                        // the library store.
                        return
                    }
                    else -> return
                }
            )
        }
    }

    /**
     * ContentIdItem pushes a new details entry, and SearchClicked brings the search screen
     * (BackCallback) forward. Any other output does nothing.
     */
    private fun onCatalogOutput(output: CatalogRoot.Output) {
        val navigation = receiver.router
        when (output) {
            is ContentIdItem -> navigation.push(
                DetailConfig(
                    contentId = output.contentId
                )
            )
            SearchClicked -> navigation.bringToFront(BackCallback)
        }
    }
}
