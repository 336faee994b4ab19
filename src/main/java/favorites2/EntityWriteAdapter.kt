/*
 * Acts as one Room update-or-delete adapter for four tables, with kind, fixed at construction,
 * choosing the table. Kind 0 updates favorites, 1 updates history_content, 2 deletes from
 * search_history_content, and any other value deletes from history_sync_queue. Room compiles the
 * SQL from createQuery and calls bind once per entity. Each bind branch must therefore fill
 * exactly the placeholders of its statement, in column order, ending with the WHERE id value. An
 * entity that doesn't match the kind makes the cast in bind throw ClassCastException.
 */
package favorites2

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import app.pellavia.mobile.data.history.db.HistoryEntity
import app.pellavia.mobile.data.search.db.SearchHistoryEntity
import app.pellavia.mobile.data.sync.db.HistorySyncQueueItem

class EntityWriteAdapter(
    val dao: Any?,
    database: RoomDatabase,
    val kind: Int
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * These column lists must stay in step with the bind branch of the same kind: adding a column
     * here shifts every later placeholder index.
     */
    override fun createQuery(): String =
        when (kind) {
            // UPDATE OR ABORT aborts this statement on a constraint violation. Kind 1 uses plain
            // UPDATE, which SQLite also resolves as ABORT by default.
            0 ->
                "UPDATE OR ABORT `favorites` SET `id` = ?,`serverId` = ?,`title` = ?,`poster` = ?," +
                    "`country` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"
            1 ->
                "UPDATE `history_content` SET `id` = ?,`title` = ?,`poster` = ?,`duration` = ?,`serverId` = ?," +
                    "`is_deleted` = ?,`is_anime` = ?,`currentPosition` = ?,`isSerial` = ?,`playlistId` = ?," +
                    "`pritator` = ?,`season` = ?,`episode` = ?,`pritator_name` = ?,`seasonNumber` = ?," +
                    "`episodeNumber` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"
            2 -> "DELETE FROM `search_history_content` WHERE `id` = ?"
            else -> "DELETE FROM `history_sync_queue` WHERE `id` = ?"
        }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val favorite = entity as FavoriteEntity

                // The id is bound twice, at 1 for SET and at 9 for WHERE, so an update rewrites
                // the row under the same key.
                statement.bindString(1, favorite.id)

                // serverId is nullable, so a missing value is bound as SQL NULL instead of being
                // passed to bindString.
                val serverId = favorite.serverId
                if (serverId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, serverId)
                }

                statement.bindString(3, favorite.title)
                statement.bindString(4, favorite.poster)
                statement.bindString(5, favorite.country)
                // Booleans are stored as integers, with true as 1 and false as 0; every flag in
                // kind 1 follows the same rule.
                statement.bindLong(6, if (favorite.isDeleted) 1L else 0L)
                statement.bindLong(7, favorite.createdAt)
                statement.bindLong(8, favorite.updatedAt)
                statement.bindString(9, favorite.id)
            }

            1 -> {
                val history = entity as HistoryEntity

                // The Int id is widened to Long and bound again at 19 for the WHERE clause.
                statement.bindLong(1, history.id.toLong())
                statement.bindString(2, history.title)
                statement.bindString(3, history.poster)
                statement.bindLong(4, history.duration)

                val serverId = history.serverId
                if (serverId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, serverId)
                }

                statement.bindLong(6, if (history.isDeleted) 1L else 0L)
                statement.bindLong(7, if (history.isAnime) 1L else 0L)
                statement.bindLong(8, history.currentPosition)
                statement.bindLong(9, if (history.isSerial) 1L else 0L)
                statement.bindString(10, history.playlistId)
                statement.bindString(11, history.pritator)

                // season, episode, seasonNumber and episodeNumber are the nullable columns of this
                // row, and each gets SQL NULL when absent.
                val season = history.season
                if (season == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, season)
                }

                val episode = history.episode
                if (episode == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, episode)
                }

                statement.bindString(14, history.pritatorName)

                val seasonNumber = history.seasonNumber
                if (seasonNumber == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, seasonNumber)
                }

                val episodeNumber = history.episodeNumber
                if (episodeNumber == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, episodeNumber)
                }

                statement.bindLong(17, history.createdAt)
                statement.bindLong(18, history.updatedAt)
                statement.bindLong(19, history.id.toLong())
            }

            2 -> {
                statement.bindString(1, (entity as SearchHistoryEntity).id)
            }

            else -> {
                // Reached for kind 3 and every other value outside 0 to 2, matching the else
                // branch of createQuery; the id is bound as a long.
                statement.bindLong(1, (entity as HistorySyncQueueItem).id)
            }
        }
    }
}
