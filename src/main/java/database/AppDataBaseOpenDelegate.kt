/*
 * Builds, removes and checks the SQLite schema of six app tables, plus Room's room_master_table,
 * for RoomOpenHelper, which passes 15 as the schema version. RoomOpenHelper calls createAllTables
 * on a new database and dropAllTables when it discards the tables. It calls onPreMigrate and
 * onPostMigrate around migrations, onValidateSchema to compare what is on disk with the expected
 * layout, and onOpen once the database is usable. All hooks share the database object: onOpen
 * stores the handle on it and starts its invalidation tracker, and the hooks read its callbacks
 * list. The CREATE statements and the column descriptions in onValidateSchema describe the same
 * tables, so a change to one must be copied to the other.
 */
package database

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import app.pellavia.mobile.data.db.AppDataBase_Impl

/**
 * Creates, drops and validates the six app tables on a SupportSQLiteDatabase, and hands open and
 * drop events to the callbacks of database.
 */
class AppDataBaseOpenDelegate(
    val database: AppDataBase_Impl,
) : RoomOpenHelper.Delegate(15) {
    /**
     * Every statement uses IF NOT EXISTS, so running this on a database that already has some of
     * the tables leaves them untouched. Each DEFAULT clause here must match the default string
     * given for that column in onValidateSchema, or validation reports a mismatch.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // The favorites key is the TEXT id, and serverId is its only nullable column. is_deleted
        // defaults to 0, so an insert that leaves it out stores 0 instead of failing the NOT NULL
        // check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` TEXT NOT NULL, `serverId` TEXT, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `country` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // history_content has 18 columns with an INTEGER primary key. Five are nullable: serverId,
        // season, episode, seasonNumber and episodeNumber. Three have defaults: is_deleted 0,
        // is_anime 0 and pritator_name an empty SQL string literal.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_content` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `duration` INTEGER NOT NULL, `serverId` TEXT, `is_deleted` INTEGER NOT NULL DEFAULT 0, `is_anime` INTEGER NOT NULL DEFAULT 0, `currentPosition` INTEGER NOT NULL, `isSerial` INTEGER NOT NULL, `playlistId` TEXT NOT NULL, `pritator` TEXT NOT NULL, `season` TEXT, `episode` TEXT, `pritator_name` TEXT NOT NULL DEFAULT '', `seasonNumber` TEXT, `episodeNumber` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // In search_history_content only country, genre and year may be null. An insert without
        // contentType stores 'top'.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history_content` (`id` TEXT NOT NULL, `country` TEXT, `genre` TEXT, `poster` TEXT NOT NULL, `title` TEXT NOT NULL, `year` TEXT, `contentType` TEXT NOT NULL DEFAULT 'top', `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // AUTOINCREMENT makes SQLite hand out ever-increasing ids and never reuse the id of a
        // deleted row. Queue entries therefore keep their insertion order by id even after older
        // ones are removed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `contentId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        // Same four columns and key rule as favorite_sync_queue, but kept in a separate table, so
        // the two queues never share ids or rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `contentId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        // featured_contents keys on id, while contentId is a separate NOT NULL integer column. No
        // column here has a default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `featured_contents` (`id` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `poster_original` TEXT NOT NULL, `genre` TEXT NOT NULL, `country` TEXT, `year` TEXT, `delayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table sits outside the six app tables, and dropAllTables leaves it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Because of INSERT OR REPLACE with a fixed id, running this again overwrites the one row
        // instead of adding a second.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e6fc5f3b556d9214f7acbcecbabb032')")
    }

    /**
     * Drops only the six app tables and keeps room_master_table. With IF EXISTS, a missing table
     * is skipped without error. No table declares a foreign key, so the drop order does not
     * matter.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `favorites`")
        db.execSQL("DROP TABLE IF EXISTS `history_content`")
        db.execSQL("DROP TABLE IF EXISTS `search_history_content`")
        db.execSQL("DROP TABLE IF EXISTS `favorite_sync_queue`")
        db.execSQL("DROP TABLE IF EXISTS `history_sync_queue`")
        db.execSQL("DROP TABLE IF EXISTS `featured_contents`")
        // callbacks is read from database on every call and may be null, in which case the loop is
        // skipped.
        val callbackList = database.callbacks
        if (callbackList != null) {
            for (item in callbackList) {
                // The callbacks' hook for this event does no work
            }
        }
    }

    /**
     * Nothing runs after a migration, so tables are left as the migration steps made them.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    /**
     * As in dropAllTables, a null callbacks list skips the loop, and a non-null one is only
     * iterated.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        val callbackList = database.callbacks
        if (callbackList != null) {
            for (item in callbackList) {
                // The callbacks' hook for this event does no work
            }
        }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Room's dropFtsSyncTriggers removes the FTS sync triggers it finds before migration
        // statements run. createAllTables declares no FTS table, so on this schema there may be
        // nothing to drop.
        dropFtsSyncTriggers(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored on database before the invalidation tracker and the callbacks run,
        // so both already see the open handle.
        database.setDatabase(db)
        // The tracker is given the same handle that was just stored, so it is set up on the
        // connection the callbacks will use.
        database.internalInitInvalidationTracker(db)
        val callbackList = database.callbacks
        if (callbackList != null) {
            for (item in callbackList) {
                // Each registered callback gets the same open handle, in list order, after the
                // tracker is ready.
                item.onOpen(db)
            }
        }
    }

    /**
     * Compares the expected description of each table with what TableInfo.read reads from the
     * database, in the same order as createAllTables. It returns at the first mismatch, so later
     * tables are not checked. The message names the table and its entity class and prints both
     * descriptions. The result is (true, null) only when all six tables match.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity 8 equals the column count. The primary key position is 1 only for the
        // primary key column. The notNull argument is true exactly for the columns declared NOT NULL
        // in createAllTables, so serverId is false.
        val _columnsFavorites = HashMap<String, TableInfo.Column>(8)
        // The favorites key is TEXT, so this description must say TEXT and not INTEGER, or the
        // comparison fails.
        _columnsFavorites.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("serverId", TableInfo.Column("serverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("poster", TableInfo.Column("poster", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("country", TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is the string "0", the same text as DEFAULT 0 in the CREATE statement.
        _columnsFavorites.put("is_deleted", TableInfo.Column("is_deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty because createAllTables declares no foreign keys or indices for this
        // table.
        val _foreignKeysFavorites = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFavorites = HashSet<TableInfo.Index>(0)
        // The table name passed here must equal the name read back from the database for equals to
        // succeed.
        val _infoFavorites = TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites)
        // TableInfo.read builds the same kind of description from the live table on db: its
        // columns, foreign keys and indices.
        val _existingFavorites = TableInfo.read(db, "favorites")
        // A difference in any column's type, nullability, key position or default makes this check
        // fail for the whole table.
        if (!_infoFavorites.equals(_existingFavorites)) {
            // The message begins with the table name and the simple entity class FavoriteEntity,
            // then prints the expected and found descriptions on separate lines so the differing
            // column can be spotted.
            return RoomOpenHelper.ValidationResult(false, "favorites(app.pellavia.mobile.data.favorite.db.FavoriteEntity).\n Expected:\n" + _infoFavorites + "\n Found:\n" + _existingFavorites)
        }
        // 18 entries, one for each column of history_content in createAllTables.
        val _columnsHistoryContent = HashMap<String, TableInfo.Column>(18)
        // Unlike favorites, history_content keys on an INTEGER id, and that type must match the
        // CREATE statement.
        _columnsHistoryContent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("poster", TableInfo.Column("poster", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("serverId", TableInfo.Column("serverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // is_deleted and is_anime both carry the default "0", matching the two DEFAULT 0 clauses
        // in createAllTables.
        _columnsHistoryContent.put("is_deleted", TableInfo.Column("is_deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("is_anime", TableInfo.Column("is_anime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("currentPosition", TableInfo.Column("currentPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("isSerial", TableInfo.Column("isSerial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("playlistId", TableInfo.Column("playlistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("pritator", TableInfo.Column("pritator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("season", TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("episode", TableInfo.Column("episode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default keeps the SQL quotes, as written in the CREATE statement, in the same way as
        // contentType below.
        _columnsHistoryContent.put("pritator_name", TableInfo.Column("pritator_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("seasonNumber", TableInfo.Column("seasonNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("episodeNumber", TableInfo.Column("episodeNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryContent.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryContent = HashSet<TableInfo.ForeignKey>(0)
        val _indicesHistoryContent = HashSet<TableInfo.Index>(0)
        val _infoHistoryContent = TableInfo("history_content", _columnsHistoryContent, _foreignKeysHistoryContent, _indicesHistoryContent)
        val _existingHistoryContent = TableInfo.read(db, "history_content")
        if (!_infoHistoryContent.equals(_existingHistoryContent)) {
            // Reached only when favorites matched, so this message means history_content is the
            // first table that differs.
            return RoomOpenHelper.ValidationResult(false, "history_content(app.pellavia.mobile.data.history.db.HistoryEntity).\n Expected:\n" + _infoHistoryContent + "\n Found:\n" + _existingHistoryContent)
        }
        // The capacity 9 is the number of search_history_content columns. country, genre and year
        // are the ones marked nullable below.
        val _columnsSearchHistoryContent = HashMap<String, TableInfo.Column>(9)
        _columnsSearchHistoryContent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryContent.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryContent.put("genre", TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryContent.put("poster", TableInfo.Column("poster", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryContent.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryContent.put("year", TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Written as "'top'" with the SQL quotes kept, to match DEFAULT 'top' in createAllTables.
        _columnsSearchHistoryContent.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0, "'top'", TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryContent.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryContent.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistoryContent = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchHistoryContent = HashSet<TableInfo.Index>(0)
        val _infoSearchHistoryContent = TableInfo("search_history_content", _columnsSearchHistoryContent, _foreignKeysSearchHistoryContent, _indicesSearchHistoryContent)
        val _existingSearchHistoryContent = TableInfo.read(db, "search_history_content")
        if (!_infoSearchHistoryContent.equals(_existingSearchHistoryContent)) {
            // The message names the table and the entity class SearchHistoryEntity, in the same
            // format as the earlier tables.
            return RoomOpenHelper.ValidationResult(false, "search_history_content(app.pellavia.mobile.data.search.db.SearchHistoryEntity).\n Expected:\n" + _infoSearchHistoryContent + "\n Found:\n" + _existingSearchHistoryContent)
        }
        // These column descriptions have no AUTOINCREMENT flag, so that keyword in createAllTables
        // is never compared. Only name, type, nullability, key position and default are checked.
        val _columnsFavoriteSyncQueue = HashMap<String, TableInfo.Column>(4)
        _columnsFavoriteSyncQueue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteSyncQueue.put("action", TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteSyncQueue.put("contentId", TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteSyncQueue.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteSyncQueue = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFavoriteSyncQueue = HashSet<TableInfo.Index>(0)
        val _infoFavoriteSyncQueue = TableInfo("favorite_sync_queue", _columnsFavoriteSyncQueue, _foreignKeysFavoriteSyncQueue, _indicesFavoriteSyncQueue)
        val _existingFavoriteSyncQueue = TableInfo.read(db, "favorite_sync_queue")
        if (!_infoFavoriteSyncQueue.equals(_existingFavoriteSyncQueue)) {
            return RoomOpenHelper.ValidationResult(false, "favorite_sync_queue(app.pellavia.mobile.data.sync.db.FavoriteSyncQueueItem).\n Expected:\n" + _infoFavoriteSyncQueue + "\n Found:\n" + _existingFavoriteSyncQueue)
        }
        // Same four columns as favorite_sync_queue. Only the table name and the entity class in
        // the message differ.
        val _columnsHistorySyncQueue = HashMap<String, TableInfo.Column>(4)
        _columnsHistorySyncQueue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistorySyncQueue.put("action", TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistorySyncQueue.put("contentId", TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistorySyncQueue.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistorySyncQueue = HashSet<TableInfo.ForeignKey>(0)
        val _indicesHistorySyncQueue = HashSet<TableInfo.Index>(0)
        val _infoHistorySyncQueue = TableInfo("history_sync_queue", _columnsHistorySyncQueue, _foreignKeysHistorySyncQueue, _indicesHistorySyncQueue)
        val _existingHistorySyncQueue = TableInfo.read(db, "history_sync_queue")
        if (!_infoHistorySyncQueue.equals(_existingHistorySyncQueue)) {
            return RoomOpenHelper.ValidationResult(false, "history_sync_queue(app.pellavia.mobile.data.sync.db.HistorySyncQueueItem).\n Expected:\n" + _infoHistorySyncQueue + "\n Found:\n" + _existingHistorySyncQueue)
        }
        // The capacity 9 covers every featured_contents column. Only country and year are marked
        // nullable.
        val _columnsFeaturedContents = HashMap<String, TableInfo.Column>(9)
        _columnsFeaturedContents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedContents.put("contentId", TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedContents.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedContents.put("poster", TableInfo.Column("poster", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedContents.put("poster_original", TableInfo.Column("poster_original", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedContents.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedContents.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedContents.put("year", TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedContents.put("delayTime", TableInfo.Column("delayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFeaturedContents = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFeaturedContents = HashSet<TableInfo.Index>(0)
        val _infoFeaturedContents = TableInfo("featured_contents", _columnsFeaturedContents, _foreignKeysFeaturedContents, _indicesFeaturedContents)
        val _existingFeaturedContents = TableInfo.read(db, "featured_contents")
        if (!_infoFeaturedContents.equals(_existingFeaturedContents)) {
            // featured_contents is checked last, so this failure means the five earlier tables all
            // matched.
            return RoomOpenHelper.ValidationResult(false, "featured_contents(app.pellavia.mobile.data.featured.db.FeaturedEntity).\n Expected:\n" + _infoFeaturedContents + "\n Found:\n" + _existingFeaturedContents)
        }
        // Reached only after all six comparisons pass, and the message is null because there is
        // nothing to report.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
