package app.paging.compose

import history.HistoryItem
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.actions2.HistoryComponent
import app.ui.actions2.HistoryItemAction
import sf.DefaultHistoryComponent

/**
 * Arity 1 matches the HistoryItem parameter. Handler 1 names the long-click method and any other
 * value names the click method, in both the name and the JVM signature.
 */
class HistoryClickReference(
    receiver: HistoryComponent,
    val handler: Int
) : FunctionReferenceImpl(
    1,
    receiver,
    HistoryComponent::class.java,
    if (handler == 1) "onHistoryItemLongClick" else "onHistoryItemClick",
    if (handler == 1) "onHistoryItemLongClick(Lapp/pellavia/mobile/domain/history/model/HistoryItem;)V" else "onHistoryItemClick(Lapp/pellavia/mobile/domain/history/model/HistoryItem;)V",
    0
), Function1<HistoryItem, Unit> {
    override fun invoke(item: HistoryItem) = onItemClick(item)

    fun onItemClick(item: HistoryItem) {
        when (handler) {
            // Only a plain click emits HistoryItemAction. Both branches still cast the receiver,
            // so a non-default HistoryComponent throws.
            0 -> (receiver as HistoryComponent as DefaultHistoryComponent).output.invoke(HistoryItemAction(item))
            // A long click has no effect on the history list.
            else -> receiver as HistoryComponent as DefaultHistoryComponent
        }
    }
}
