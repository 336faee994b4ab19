package database

import app.pellavia.mobile.data.db.AppDataBase_Impl
import player.decoder.a
import e3.v_2
import receiver.x0_2
import s7.b_2
import s7.f_2
import app.sqlite.c_2

/**
 * Creates, drops and validates the six app tables on a handle of type c_2, and hands open and drop
 * events to the callbacks in database.g.
 */
class AppDataBaseOpenDelegate(
    val database: AppDataBase_Impl,
) : a(15) {
    /**
     * Every statement uses IF NOT EXISTS, so running this on a database that already has some of
     * the tables leaves them untouched. Each DEFAULT clause here must match the default string
     * given for that column in m, or validation reports a mismatch.
     */
    override fun f(db: c_2) {
        db.l("CREATE TABLE IF NOT EXISTS `favorites` (`id` TEXT NOT NULL, `serverId` TEXT, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `country` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.l("CREATE TABLE IF NOT EXISTS `history_content` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `duration` INTEGER NOT NULL, `serverId` TEXT, `is_deleted` INTEGER NOT NULL DEFAULT 0, `is_anime` INTEGER NOT NULL DEFAULT 0, `currentPosition` INTEGER NOT NULL, `isSerial` INTEGER NOT NULL, `playlistId` TEXT NOT NULL, `pritator` TEXT NOT NULL, `season` TEXT, `episode` TEXT, `pritator_name` TEXT NOT NULL DEFAULT '', `seasonNumber` TEXT, `episodeNumber` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.l("CREATE TABLE IF NOT EXISTS `search_history_content` (`id` TEXT NOT NULL, `country` TEXT, `genre` TEXT, `poster` TEXT NOT NULL, `title` TEXT NOT NULL, `year` TEXT, `contentType` TEXT NOT NULL DEFAULT 'top', `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.l("CREATE TABLE IF NOT EXISTS `favorite_sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `contentId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        db.l("CREATE TABLE IF NOT EXISTS `history_sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `contentId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        db.l("CREATE TABLE IF NOT EXISTS `featured_contents` (`id` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `poster_original` TEXT NOT NULL, `genre` TEXT NOT NULL, `country` TEXT, `year` TEXT, `delayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE means repeated runs overwrite the one row instead
        // of adding rows.
        db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e6fc5f3b556d9214f7acbcecbabb032')")
    }

    /**
     * Drops only the six app tables; room_master_table and its row stay. IF EXISTS lets this run
     * on a schema that was only partly created.
     */
    override fun g(db: c_2) {
        db.l("DROP TABLE IF EXISTS `favorites`")
        db.l("DROP TABLE IF EXISTS `history_content`")
        db.l("DROP TABLE IF EXISTS `search_history_content`")
        db.l("DROP TABLE IF EXISTS `favorite_sync_queue`")
        db.l("DROP TABLE IF EXISTS `history_sync_queue`")
        db.l("DROP TABLE IF EXISTS `featured_contents`")
        // The callback list may be null, so it is checked before iterating.
        val callbackList = database.g
        if (callbackList != null) {
            for (item in callbackList) {
                // The callbacks' hook for this event does no work
            }
        }
    }

    override fun k() {}

    override fun i(db: c_2) {
        val callbackList = database.g
        if (callbackList != null) {
            for (item in callbackList) {
                // The callbacks' hook for this event does no work
            }
        }
    }

    override fun l(db: c_2) {
        v_2.b0(db)
    }

    override fun j(db: c_2) {
        // The handle is stored on database before database.s and the callbacks run, so both
        // already see the open handle.
        database.a = db
        database.s(db)
        val callbackList = database.g
        if (callbackList != null) {
            for (item in callbackList) {
                item.a(db)
            }
        }
    }

    /**
     * Compares the expected description of each table with what f_2.a reads from the database, in
     * the same order as f. It returns at the first mismatch, so later tables are not checked. The
     * message names the table and its entity class and prints both descriptions. The result is
     * (true, null) only when all six tables match.
     */
    override fun m(db: c_2): x0_2 {
        // The capacity 8 equals the column count. The first b_2 argument is 1 only for the primary
        // key column. The last argument is true exactly for the columns declared NOT NULL in f, so
        // serverId is false.
        val _columnsFavorites = HashMap<String, b_2>(8)
        _columnsFavorites.put("id", b_2(1, 1, "id", "TEXT", null, true))
        _columnsFavorites.put("serverId", b_2(0, 1, "serverId", "TEXT", null, false))
        _columnsFavorites.put("title", b_2(0, 1, "title", "TEXT", null, true))
        _columnsFavorites.put("poster", b_2(0, 1, "poster", "TEXT", null, true))
        _columnsFavorites.put("country", b_2(0, 1, "country", "TEXT", null, true))
        // The default is the literal SQL text "0", matching DEFAULT 0 in the create statement.
        _columnsFavorites.put("is_deleted", b_2(0, 1, "is_deleted", "INTEGER", "0", true))
        _columnsFavorites.put("created_at", b_2(0, 1, "created_at", "INTEGER", null, true))
        _columnsFavorites.put("updated_at", b_2(0, 1, "updated_at", "INTEGER", null, true))
        // Both sets are empty because f declares no foreign keys or indices for this table.
        val _foreignKeysFavorites = HashSet<Nothing>(0)
        val _indicesFavorites = HashSet<Nothing>(0)
        val _infoFavorites = f_2("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites)
        val _existingFavorites = f_2.a(db, "favorites")
        if (!_infoFavorites.equals(_existingFavorites)) {
            return x0_2(false, "favorites(app.pellavia.mobile.data.favorite.db.FavoriteEntity).\n Expected:\n" + _infoFavorites + "\n Found:\n" + _existingFavorites)
        }
        // 18 entries, one for each column of history_content in f.
        val _columnsHistoryContent = HashMap<String, b_2>(18)
        _columnsHistoryContent.put("id", b_2(1, 1, "id", "INTEGER", null, true))
        _columnsHistoryContent.put("title", b_2(0, 1, "title", "TEXT", null, true))
        _columnsHistoryContent.put("poster", b_2(0, 1, "poster", "TEXT", null, true))
        _columnsHistoryContent.put("duration", b_2(0, 1, "duration", "INTEGER", null, true))
        _columnsHistoryContent.put("serverId", b_2(0, 1, "serverId", "TEXT", null, false))
        _columnsHistoryContent.put("is_deleted", b_2(0, 1, "is_deleted", "INTEGER", "0", true))
        _columnsHistoryContent.put("is_anime", b_2(0, 1, "is_anime", "INTEGER", "0", true))
        _columnsHistoryContent.put("currentPosition", b_2(0, 1, "currentPosition", "INTEGER", null, true))
        _columnsHistoryContent.put("isSerial", b_2(0, 1, "isSerial", "INTEGER", null, true))
        _columnsHistoryContent.put("playlistId", b_2(0, 1, "playlistId", "TEXT", null, true))
        _columnsHistoryContent.put("pritator", b_2(0, 1, "pritator", "TEXT", null, true))
        _columnsHistoryContent.put("season", b_2(0, 1, "season", "TEXT", null, false))
        _columnsHistoryContent.put("episode", b_2(0, 1, "episode", "TEXT", null, false))
        // The quotes stay inside the string. The DDL default is '' (an empty SQL literal), so the
        // expected text is "''", not an empty Kotlin string.
        _columnsHistoryContent.put("pritator_name", b_2(0, 1, "pritator_name", "TEXT", "''", true))
        _columnsHistoryContent.put("seasonNumber", b_2(0, 1, "seasonNumber", "TEXT", null, false))
        _columnsHistoryContent.put("episodeNumber", b_2(0, 1, "episodeNumber", "TEXT", null, false))
        _columnsHistoryContent.put("createdAt", b_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsHistoryContent.put("updatedAt", b_2(0, 1, "updatedAt", "INTEGER", null, true))
        val _foreignKeysHistoryContent = HashSet<Nothing>(0)
        val _indicesHistoryContent = HashSet<Nothing>(0)
        val _infoHistoryContent = f_2("history_content", _columnsHistoryContent, _foreignKeysHistoryContent, _indicesHistoryContent)
        val _existingHistoryContent = f_2.a(db, "history_content")
        if (!_infoHistoryContent.equals(_existingHistoryContent)) {
            return x0_2(false, "history_content(app.pellavia.mobile.data.history.db.HistoryEntity).\n Expected:\n" + _infoHistoryContent + "\n Found:\n" + _existingHistoryContent)
        }
        val _columnsSearchHistoryContent = HashMap<String, b_2>(9)
        _columnsSearchHistoryContent.put("id", b_2(1, 1, "id", "TEXT", null, true))
        _columnsSearchHistoryContent.put("country", b_2(0, 1, "country", "TEXT", null, false))
        _columnsSearchHistoryContent.put("genre", b_2(0, 1, "genre", "TEXT", null, false))
        _columnsSearchHistoryContent.put("poster", b_2(0, 1, "poster", "TEXT", null, true))
        _columnsSearchHistoryContent.put("title", b_2(0, 1, "title", "TEXT", null, true))
        _columnsSearchHistoryContent.put("year", b_2(0, 1, "year", "TEXT", null, false))
        // Written as "'top'" with the SQL quotes kept, to match DEFAULT 'top' in f.
        _columnsSearchHistoryContent.put("contentType", b_2(0, 1, "contentType", "TEXT", "'top'", true))
        _columnsSearchHistoryContent.put("createdAt", b_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsSearchHistoryContent.put("updatedAt", b_2(0, 1, "updatedAt", "INTEGER", null, true))
        val _foreignKeysSearchHistoryContent = HashSet<Nothing>(0)
        val _indicesSearchHistoryContent = HashSet<Nothing>(0)
        val _infoSearchHistoryContent = f_2("search_history_content", _columnsSearchHistoryContent, _foreignKeysSearchHistoryContent, _indicesSearchHistoryContent)
        val _existingSearchHistoryContent = f_2.a(db, "search_history_content")
        if (!_infoSearchHistoryContent.equals(_existingSearchHistoryContent)) {
            return x0_2(false, "search_history_content(app.pellavia.mobile.data.search.db.SearchHistoryEntity).\n Expected:\n" + _infoSearchHistoryContent + "\n Found:\n" + _existingSearchHistoryContent)
        }
        val _columnsFavoriteSyncQueue = HashMap<String, b_2>(4)
        // The id is declared INTEGER PRIMARY KEY AUTOINCREMENT, but only its type, key position
        // and NOT NULL are described here.
        _columnsFavoriteSyncQueue.put("id", b_2(1, 1, "id", "INTEGER", null, true))
        _columnsFavoriteSyncQueue.put("action", b_2(0, 1, "action", "TEXT", null, true))
        _columnsFavoriteSyncQueue.put("contentId", b_2(0, 1, "contentId", "TEXT", null, true))
        _columnsFavoriteSyncQueue.put("createdAt", b_2(0, 1, "createdAt", "INTEGER", null, true))
        val _foreignKeysFavoriteSyncQueue = HashSet<Nothing>(0)
        val _indicesFavoriteSyncQueue = HashSet<Nothing>(0)
        val _infoFavoriteSyncQueue = f_2("favorite_sync_queue", _columnsFavoriteSyncQueue, _foreignKeysFavoriteSyncQueue, _indicesFavoriteSyncQueue)
        val _existingFavoriteSyncQueue = f_2.a(db, "favorite_sync_queue")
        if (!_infoFavoriteSyncQueue.equals(_existingFavoriteSyncQueue)) {
            return x0_2(false, "favorite_sync_queue(app.pellavia.mobile.data.sync.db.FavoriteSyncQueueItem).\n Expected:\n" + _infoFavoriteSyncQueue + "\n Found:\n" + _existingFavoriteSyncQueue)
        }
        val _columnsHistorySyncQueue = HashMap<String, b_2>(4)
        _columnsHistorySyncQueue.put("id", b_2(1, 1, "id", "INTEGER", null, true))
        _columnsHistorySyncQueue.put("action", b_2(0, 1, "action", "TEXT", null, true))
        _columnsHistorySyncQueue.put("contentId", b_2(0, 1, "contentId", "TEXT", null, true))
        _columnsHistorySyncQueue.put("createdAt", b_2(0, 1, "createdAt", "INTEGER", null, true))
        val _foreignKeysHistorySyncQueue = HashSet<Nothing>(0)
        val _indicesHistorySyncQueue = HashSet<Nothing>(0)
        val _infoHistorySyncQueue = f_2("history_sync_queue", _columnsHistorySyncQueue, _foreignKeysHistorySyncQueue, _indicesHistorySyncQueue)
        val _existingHistorySyncQueue = f_2.a(db, "history_sync_queue")
        if (!_infoHistorySyncQueue.equals(_existingHistorySyncQueue)) {
            return x0_2(false, "history_sync_queue(app.pellavia.mobile.data.sync.db.HistorySyncQueueItem).\n Expected:\n" + _infoHistorySyncQueue + "\n Found:\n" + _existingHistorySyncQueue)
        }
        val _columnsFeaturedContents = HashMap<String, b_2>(9)
        _columnsFeaturedContents.put("id", b_2(1, 1, "id", "INTEGER", null, true))
        _columnsFeaturedContents.put("contentId", b_2(0, 1, "contentId", "INTEGER", null, true))
        _columnsFeaturedContents.put("title", b_2(0, 1, "title", "TEXT", null, true))
        _columnsFeaturedContents.put("poster", b_2(0, 1, "poster", "TEXT", null, true))
        _columnsFeaturedContents.put("poster_original", b_2(0, 1, "poster_original", "TEXT", null, true))
        _columnsFeaturedContents.put("genre", b_2(0, 1, "genre", "TEXT", null, true))
        _columnsFeaturedContents.put("country", b_2(0, 1, "country", "TEXT", null, false))
        _columnsFeaturedContents.put("year", b_2(0, 1, "year", "TEXT", null, false))
        _columnsFeaturedContents.put("delayTime", b_2(0, 1, "delayTime", "INTEGER", null, true))
        val _foreignKeysFeaturedContents = HashSet<Nothing>(0)
        val _indicesFeaturedContents = HashSet<Nothing>(0)
        val _infoFeaturedContents = f_2("featured_contents", _columnsFeaturedContents, _foreignKeysFeaturedContents, _indicesFeaturedContents)
        val _existingFeaturedContents = f_2.a(db, "featured_contents")
        if (!_infoFeaturedContents.equals(_existingFeaturedContents)) {
            return x0_2(false, "featured_contents(app.pellavia.mobile.data.featured.db.FeaturedEntity).\n Expected:\n" + _infoFeaturedContents + "\n Found:\n" + _existingFeaturedContents)
        }
        // A null message goes with success. Every failure path above supplies a message.
        return x0_2(true, null)
    }
}
