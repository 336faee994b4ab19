package app.paging.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.actions2.HistoryComponent
import app.ui.actions2.OnFavoriteMoreClicked
import app.ui.actions2.OnHistoryMoreClicked
import sf.DefaultHistoryComponent

/**
 * The reported name and signature must match the handler. Handler 1 reports onFavoriteMoreClick
 * and emits OnFavoriteMoreClicked. Handler 0 reports onWatchListMoreClick and emits
 * OnHistoryMoreClicked.
 */
class MoreClickReference(
    receiver: HistoryComponent,
    val handler: Int
) : FunctionReferenceImpl(
    0,
    receiver,
    HistoryComponent::class.java,
    if (handler == 1) "onFavoriteMoreClick" else "onWatchListMoreClick",
    if (handler == 1) "onFavoriteMoreClick()V" else "onWatchListMoreClick()V",
    0
), () -> Unit {
    override fun invoke() = onClick()

    fun onClick() {
        when (handler) {
            0 -> (receiver as HistoryComponent as DefaultHistoryComponent).output.invoke(OnHistoryMoreClicked)
            else -> (receiver as HistoryComponent as DefaultHistoryComponent).output.invoke(OnFavoriteMoreClicked)
        }
    }
}
