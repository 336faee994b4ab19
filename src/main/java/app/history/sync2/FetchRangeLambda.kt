/*
 * Wraps a fetch of one history page as a callable suspending object.
 */
package app.history.sync2

/**
 * Lambda для получения страницы
 */
class FetchRangeLambda(
    private val manager: HistorySyncManager,
    private val startIndex: Int,
    private val endIndex: Int
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        // The start and end indexes reach the service unchanged.
        return manager.historyService.getWatchHistoryPage(startIndex, endIndex)
    }
}
