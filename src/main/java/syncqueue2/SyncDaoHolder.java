/*
 * Holds one database handle and builds, once in the constructor, the six adapters and queries that
 * the sync-queue tasks use against it. Each helper receives this holder and the same database, so
 * a task reaches both the database and its adapters through one object.
 */
package syncqueue2;

import java.util.Collections;
import java.util.List;

import o7.d0_2;

import favorites2.EntityWriteAdapter;

import daoadapters.ContentCardPreviewLambda;
import app.core3.DeleteAllQuery;
import app.core3.DeleteByIdQuery;
import app.core3.EntityInsertAdapter;
import daoadapters.SettingContentConfig;

public final class SyncDaoHolder {
    public final d0_2 database;
    public final ContentCardPreviewLambda favoriteQueueDao;
    public final DeleteByIdQuery favoriteQueries;
    public final EntityInsertAdapter historyQueueDao;
    public final DeleteAllQuery historyQueries;
    public final EntityWriteAdapter contentDao;
    public final SettingContentConfig syncDao;

    public SyncDaoHolder(d0_2 database) {
        this.database = database;
        this.favoriteQueueDao = new ContentCardPreviewLambda(this, database, 3);
        this.historyQueueDao = new EntityInsertAdapter(this, database, 9);
        this.syncDao = new SettingContentConfig(this, database, 2);
        this.contentDao = new EntityWriteAdapter(this, database, 3);
        this.favoriteQueries = new DeleteByIdQuery(this, database, 6);
        this.historyQueries = new DeleteAllQuery(this, database, 6);
    }

    /**
     * Returns the shared immutable empty list from Collections, whatever state any holder is in.
     */
    public static List getFavoriteQueries() {
        return Collections.emptyList();
    }
}
