/*
 * Callable that runs a j0_2 statement against a SyncDaoHolder's database and maps the resulting
 * Cursor rows to favorite or history sync-queue items. Kind picks both the item type and whether
 * every row becomes a list entry or only the first row is read. Each path finds the id, action,
 * contentId and createdAt columns by name once and reads values by those positions. It then closes
 * the cursor and calls release() on the statement in finally, so cleanup runs on success and on
 * exceptions.
 */
package syncqueue2;

import android.database.Cursor;

import app.pellavia.mobile.data.sync.db.FavoriteSyncQueueItem;
import app.pellavia.mobile.data.sync.db.HistorySyncQueueItem;

import e3.v_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o7.j0_2;

import app.pellavia.util.g_2;

public final class SyncQueueQueryTask implements Callable {

    // 0 and 2 read lists, 1 and other values read a single row.
    public final int kind;

    public final SyncDaoHolder database;

    public final j0_2 query;

    public SyncQueueQueryTask(SyncDaoHolder syncDaoHolder, j0_2 roomStatement, int i) {
        this.kind = i;
        this.database = syncDaoHolder;
        this.query = roomStatement;
    }

    public final ArrayList queryList() {
        int i = this.kind;
        j0_2 roomStatement = this.query;
        SyncDaoHolder syncDaoHolder = this.database;
        // Reached from call() for kinds 0 and 2: kind 0 takes this case and builds
        // FavoriteSyncQueueItem entries, while kind 2 falls into default and builds
        // HistorySyncQueueItem entries.
        switch (i) {
            case 0:
                Cursor cursorC1 = v_2.c1(syncDaoHolder.database, roomStatement, false);
                try {
                    int iRequireColumnIndex = g_2.o0(cursorC1, "id");
                    int iRequireColumnIndex2 = g_2.o0(cursorC1, "action");
                    int iRequireColumnIndex3 = g_2.o0(cursorC1, "contentId");
                    int iRequireColumnIndex4 = g_2.o0(cursorC1, "createdAt");
                    // The list is sized from getCount(), and a result with no rows gives an empty
                    // list, never null.
                    ArrayList arrayList2 = new ArrayList(cursorC1.getCount());
                    while (cursorC1.moveToNext()) {
                        // Constructor order is id, createdAt, action, contentId, unlike the lookup
                        // order. For a row with id 5, action "a", contentId "b" and createdAt 100,
                        // the call is (5, 100, "a", "b").
                        arrayList2.add(new FavoriteSyncQueueItem(cursorC1.getLong(iRequireColumnIndex), cursorC1.getLong(iRequireColumnIndex4), cursorC1.getString(iRequireColumnIndex2), cursorC1.getString(iRequireColumnIndex3)));
                    }
                    return arrayList2;
                } finally {
                    cursorC1.close();
                    // release() follows close() on every path, so the statement is released once
                    // per call even if a column lookup or row read throws.
                    roomStatement.release();
                }
            default:
                Cursor cursorC12 = v_2.c1(syncDaoHolder.database, roomStatement, false);
                try {
                    int iRequireColumnIndex5 = g_2.o0(cursorC12, "id");
                    int iRequireColumnIndex6 = g_2.o0(cursorC12, "action");
                    int iRequireColumnIndex7 = g_2.o0(cursorC12, "contentId");
                    int iRequireColumnIndex8 = g_2.o0(cursorC12, "createdAt");
                    ArrayList arrayList3 = new ArrayList(cursorC12.getCount());
                    while (cursorC12.moveToNext()) {
                        arrayList3.add(new HistorySyncQueueItem(cursorC12.getLong(iRequireColumnIndex5), cursorC12.getLong(iRequireColumnIndex8), cursorC12.getString(iRequireColumnIndex6), cursorC12.getString(iRequireColumnIndex7)));
                    }
                    return arrayList3;
                } finally {
                    cursorC12.close();
                    roomStatement.release();
                }
        }
    }

    @Override
    public final Object call() {
        int i = this.kind;
        // Stays null for a single-row read when moveToFirst() finds no row.
        Object objQueryList = null;
        j0_2 roomStatement = this.query;
        SyncDaoHolder syncDaoHolder = this.database;
        switch (i) {
            case 0:
                return queryList();
            // Kind 1 reads only the first row, as a FavoriteSyncQueueItem; any later rows are
            // ignored.
            case 1:
                Cursor cursorC1 = v_2.c1(syncDaoHolder.database, roomStatement, false);
                try {
                    int iRequireColumnIndex = g_2.o0(cursorC1, "id");
                    int iRequireColumnIndex2 = g_2.o0(cursorC1, "action");
                    int iRequireColumnIndex3 = g_2.o0(cursorC1, "contentId");
                    int iRequireColumnIndex4 = g_2.o0(cursorC1, "createdAt");
                    if (cursorC1.moveToFirst()) {
                        objQueryList = new FavoriteSyncQueueItem(cursorC1.getLong(iRequireColumnIndex), cursorC1.getLong(iRequireColumnIndex4), cursorC1.getString(iRequireColumnIndex2), cursorC1.getString(iRequireColumnIndex3));
                    }
                    return objQueryList;
                } finally {
                    cursorC1.close();
                    roomStatement.release();
                }
            case 2:
                return queryList();
            // Any kind other than 0, 1 or 2, for example 3 or -1, reads the first row as a
            // HistorySyncQueueItem.
            default:
                Cursor cursorC12 = v_2.c1(syncDaoHolder.database, roomStatement, false);
                try {
                    int iRequireColumnIndex5 = g_2.o0(cursorC12, "id");
                    int iRequireColumnIndex6 = g_2.o0(cursorC12, "action");
                    int iRequireColumnIndex7 = g_2.o0(cursorC12, "contentId");
                    int iRequireColumnIndex8 = g_2.o0(cursorC12, "createdAt");
                    if (cursorC12.moveToFirst()) {
                        objQueryList = new HistorySyncQueueItem(cursorC12.getLong(iRequireColumnIndex5), cursorC12.getLong(iRequireColumnIndex8), cursorC12.getString(iRequireColumnIndex6), cursorC12.getString(iRequireColumnIndex7));
                    }
                    return objQueryList;
                } finally {
                    cursorC12.close();
                    roomStatement.release();
                }
        }
    }
}
