/*
 * Callable that writes one FavoriteSyncQueueItem through one of two adapters held by a
 * SyncDaoHolder, chosen by kind, and returns Unit. The write sits between c() and x() on the
 * holder's database. r() is called in a finally block, so it runs whether the write succeeds or
 * throws.
 */
package syncqueue2;

import app.pellavia.mobile.data.sync.db.FavoriteSyncQueueItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

import o7.d0_2;

public final class FavoriteInsertTask implements Callable {

    // Selects which adapter the item is written through.
    public final int kind;

    public final SyncDaoHolder database;

    public final FavoriteSyncQueueItem item;

    public FavoriteInsertTask(SyncDaoHolder syncDaoHolder, FavoriteSyncQueueItem favoriteSyncQueueItem, int i) {
        this.kind = i;
        this.database = syncDaoHolder;
        this.item = favoriteSyncQueueItem;
    }

    public final Unit insertFavorite() {
        int i = this.kind;
        FavoriteSyncQueueItem favoriteSyncQueueItem = this.item;
        SyncDaoHolder syncDaoHolder = this.database;
        // Kind 0 uses favoriteQueueDao; every other value, such as 1 or -1, uses syncDao, on the
        // same shared database.
        switch (i) {
            case 0:
                d0_2 database = syncDaoHolder.database;
                database.c();
                try {
                    syncDaoHolder.favoriteQueueDao.h(favoriteSyncQueueItem);
                    database.x();
                    return Unit.INSTANCE;
                } finally {
                    // Runs after x() on success, and also after an exception thrown by h(), in
                    // which case x() was skipped.
                    database.r();
                }
            default:
                d0_2 database2 = syncDaoHolder.database;
                database2.c();
                try {
                    syncDaoHolder.syncDao.h(favoriteSyncQueueItem);
                    database2.x();
                    return Unit.INSTANCE;
                } finally {
                    database2.r();
                }
        }
    }

    @Override
    public final Object call() {
        int i = this.kind;
        switch (i) {
            case 0:
                return insertFavorite();
            default:
                return insertFavorite();
        }
    }
}
