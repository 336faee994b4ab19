package app.history.sync2

import history.HistoryItem

/**
 * Lambda для фильтрации элементов не в set
 */
class NotInSetLambda(
    private val remoteIds: Set<String>
) : suspend (HistoryItem) -> Boolean {
    override suspend fun invoke(item: HistoryItem): Boolean {
        // True keeps items whose id is absent; an empty set keeps every item.
        return !remoteIds.contains(item.id)
    }
}
