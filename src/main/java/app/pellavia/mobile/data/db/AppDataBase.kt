package app.pellavia.mobile.data.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.pellavia.mobile.data.favorite.db.FavoriteDao
import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import app.pellavia.mobile.data.featured.db.FeaturedDao
import app.pellavia.mobile.data.featured.db.FeaturedEntity
import app.pellavia.mobile.data.history.db.HistoryDao
import app.pellavia.mobile.data.history.db.HistoryEntity
import app.pellavia.mobile.data.search.db.SearchHistoryDao
import app.pellavia.mobile.data.search.db.SearchHistoryEntity
import app.pellavia.mobile.data.sync.db.FavoriteSyncQueueItem
import app.pellavia.mobile.data.sync.db.HistorySyncQueueItem
import app.pellavia.mobile.data.sync.db.SyncDao

/**
 * The app's local store, file "hdmobile-db": favorites, watch history, search history, the queues
 * of changes still to be sent to the account, and the cached featured carousel.
 */
@Database(
    entities = [
        FavoriteEntity::class,
        HistoryEntity::class,
        SearchHistoryEntity::class,
        FavoriteSyncQueueItem::class,
        HistorySyncQueueItem::class,
        FeaturedEntity::class,
    ],
    version = 15,
    autoMigrations = [
        AutoMigration(from = 10, to = 11),
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 13, to = 14),
    ],
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun favoriteDao(): FavoriteDao

    abstract fun historyDao(): HistoryDao

    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun syncDao(): SyncDao

    abstract fun featuredDao(): FeaturedDao

    companion object {
        @Volatile
        private var instance: AppDataBase? = null

        /**
         * One database per process. A version without a migration path wipes and recreates the
         * tables.
         */
        fun getInstance(context: Context): AppDataBase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, "hdmobile-db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
