package app.account.ui

import app.item.ItemAdded
import app.item.ItemNoOp
import app.item.ItemRemoved
import app.item.ItemSelected
import app.item.ItemToggled
import app.menu.component.ContentMenu

/**
 * Action ids: 0 changeFavorite, 1 onBack, 2 openContentDetail,
 * 3 removeFromWatchHistory, 4 openReportScreen.
 */
class ActionReference(
    private val receiver: ContentMenu,
    val actionId: Int
) : Function0<Unit> {

    override fun invoke() {
        when (actionId) {
            // Reads the item once, so the new flag is the negation of that read.
            0 -> {
                val item = receiver.item
                receiver.output(ItemToggled(item, !item.isFavorite))
                receiver.output(ItemNoOp)
            }

            // Emits only ItemNoOp, with no item event before it.
            1 -> receiver.output(ItemNoOp)
            2 -> {
                receiver.output(ItemSelected(receiver.item))
                receiver.output(ItemNoOp)
            }

            3 -> {
                receiver.output(ItemAdded(receiver.item))
                receiver.output(ItemNoOp)
            }

            else -> {
                // Covers id 4 and any unknown id; unlike the other branches, no ItemNoOp follows.
                receiver.output(ItemRemoved(receiver.item))
            }
        }
    }
}
