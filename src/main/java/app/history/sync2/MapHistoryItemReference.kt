package app.history.sync2

import app.pellavia.mobile.data.history.db.HistoryEntity
import history.HistoryItem
import app.pellavia.mobile.data.history.mapper.mapToHistoryItemModel

/**
 * Ссылка на функцию mapToHistoryItemModel
 */
val MapHistoryItemReference: suspend (HistoryEntity) -> HistoryItem =
    HistoryEntity::mapToHistoryItemModel
