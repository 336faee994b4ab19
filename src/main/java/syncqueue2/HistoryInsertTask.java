/*
 * Callable that writes one HistorySyncQueueItem through a SyncDaoHolder adapter chosen by kind and
 * returns Unit. Each write sits between c() and x() on the holder's shared database, and r() runs
 * in a finally block on both success and failure.
 */
package syncqueue2;

import app.pellavia.mobile.data.sync.db.HistorySyncQueueItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

import o7.d0_2;

public final class HistoryInsertTask implements Callable {

    // Selects which adapter the item is written through.
    public final int kind;

    public final SyncDaoHolder database;

    public final HistorySyncQueueItem item;

    public HistoryInsertTask(SyncDaoHolder syncDaoHolder, HistorySyncQueueItem historySyncQueueItem, int i) {
        this.kind = i;
        this.database = syncDaoHolder;
        this.item = historySyncQueueItem;
    }

    public final Unit insertHistory() {
        int i = this.kind;
        HistorySyncQueueItem item = this.item;
        SyncDaoHolder syncDaoHolder = this.database;
        // Kind 0 writes through contentDao and any other value through historyQueueDao; both
        // adapters were built on the holder's one database.
        switch (i) {
            case 0:
                d0_2 database = syncDaoHolder.database;
                database.c();
                try {
                    syncDaoHolder.contentDao.h(item);
                    // x() is reached only when h() returns normally, so a throwing insert skips it
                    // and goes straight to r().
                    database.x();
                    return Unit.INSTANCE;
                } finally {
                    database.r();
                }
            default:
                d0_2 database2 = syncDaoHolder.database;
                database2.c();
                try {
                    syncDaoHolder.historyQueueDao.h(item);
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
                return insertHistory();
            default:
                return insertHistory();
        }
    }
}
