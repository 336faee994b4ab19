/*
 * Reads HistoryEntity rows for a HistoryDao from the Cursor that v_2.c1 returns for the stored
 * j0_2 query, and kind picks both the result's shape and the query's lifetime. call() gives kinds
 * 0, 1 and 2 a list of every row through queryHistory, and gives any other kind the first row or
 * null. Every kind but 1 releases the query right after closing the cursor, while kind 1 leaves it
 * unreleased after each run and releases it in finalize. The Cursor is closed after every run,
 * whether mapping succeeds or throws.
 */
package ia;

import android.database.Cursor;

import app.pellavia.mobile.data.history.db.HistoryEntity;

import e3.v_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o7.j0_2;

import app.pellavia.util.g_2;

public final class HistoryQueryCallable implements Callable {
    /**
     * Chooses the branch in both call() and queryHistory, and decides whether finalize releases
     * the query; only 0, 1 and 2 reach queryHistory.
     */
    public final int kind;
    public final HistoryDao owner;
    /**
     * Held for the object's life; for every kind but 1 it is released at the end of each run.
     */
    public final j0_2 query;

    public HistoryQueryCallable(final HistoryDao owner, final j0_2 query, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    /**
     * Maps every row of the cursor to a HistoryEntity in cursor order. The three branches build
     * identical lists and differ only in whether query is released.
     */
    public final ArrayList queryHistory() {
        final int kind = this.kind;
        final j0_2 query = this.query;
        final HistoryDao owner = this.owner;
        switch (kind) {
            // Reached by kind 2 from call(); any kind other than 0 and 1 would also land here.
            default: {
                final Cursor cursor = v_2.c1(owner.database, query, false);
                try {
                    // Each returned int is used as the column position the getters below read. The
                    // positions are fetched once per run, not once per row.
                    final int idIndex = g_2.o0(cursor, "id");
                    final int titleIndex = g_2.o0(cursor, "title");
                    final int posterIndex = g_2.o0(cursor, "poster");
                    final int durationIndex = g_2.o0(cursor, "duration");
                    final int serverIdIndex = g_2.o0(cursor, "serverId");
                    final int isDeletedIndex = g_2.o0(cursor, "is_deleted");
                    final int isAnimeIndex = g_2.o0(cursor, "is_anime");
                    final int currentPositionIndex = g_2.o0(cursor, "currentPosition");
                    final int isSerialIndex = g_2.o0(cursor, "isSerial");
                    final int playlistIdIndex = g_2.o0(cursor, "playlistId");
                    final int pritatorIndex = g_2.o0(cursor, "pritator");
                    final int seasonIndex = g_2.o0(cursor, "season");
                    final int episodeIndex = g_2.o0(cursor, "episode");
                    final int pritatorNameIndex = g_2.o0(cursor, "pritator_name");
                    final int seasonNumberIndex = g_2.o0(cursor, "seasonNumber");
                    final int episodeNumberIndex = g_2.o0(cursor, "episodeNumber");
                    final int createdAtIndex = g_2.o0(cursor, "createdAt");
                    final int updatedAtIndex = g_2.o0(cursor, "updatedAt");
                    // Sized from getCount() so the list needs no growth for the rows read. The
                    // cursor starts before its first row, so a cursor with no rows gives an empty
                    // list, never null.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    // Each pass reads the current row, so the list keeps the cursor's row order.
                    // An exception from a getter abandons the partial list.
                    while (cursor.moveToNext()) {
                        // Columns serverId, season, episode, seasonNumber and episodeNumber become
                        // null when SQL NULL, and the other text columns are read as is. The
                        // integer flags become true for any nonzero value, so is_deleted of 1 or 2
                        // gives true and 0 gives false.
                        list.add(new HistoryEntity(cursor.getInt(idIndex), cursor.getString(titleIndex), cursor.getString(posterIndex), cursor.getLong(durationIndex), cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex), cursor.getInt(isDeletedIndex) != 0, cursor.getInt(isAnimeIndex) != 0, cursor.getLong(currentPositionIndex), cursor.getInt(isSerialIndex) != 0, cursor.getString(playlistIdIndex), cursor.getString(pritatorIndex), cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex), cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex), cursor.getString(pritatorNameIndex), cursor.isNull(seasonNumberIndex) ? null : cursor.getString(seasonNumberIndex), cursor.isNull(episodeNumberIndex) ? null : cursor.getString(episodeNumberIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return list;
                }
                finally {
                    // Closing comes before release, and both run even when a lookup or getter
                    // throws, so the exception still propagates after cleanup.
                    cursor.close();
                    query.release();
                }
            }
            // Same mapping as the default branch; only the cleanup differs.
            case 1: {
                final Cursor cursor = v_2.c1(owner.database, query, false);
                try {
                    final int idIndex = g_2.o0(cursor, "id");
                    final int titleIndex = g_2.o0(cursor, "title");
                    final int posterIndex = g_2.o0(cursor, "poster");
                    final int durationIndex = g_2.o0(cursor, "duration");
                    final int serverIdIndex = g_2.o0(cursor, "serverId");
                    final int isDeletedIndex = g_2.o0(cursor, "is_deleted");
                    final int isAnimeIndex = g_2.o0(cursor, "is_anime");
                    final int currentPositionIndex = g_2.o0(cursor, "currentPosition");
                    final int isSerialIndex = g_2.o0(cursor, "isSerial");
                    final int playlistIdIndex = g_2.o0(cursor, "playlistId");
                    final int pritatorIndex = g_2.o0(cursor, "pritator");
                    final int seasonIndex = g_2.o0(cursor, "season");
                    final int episodeIndex = g_2.o0(cursor, "episode");
                    final int pritatorNameIndex = g_2.o0(cursor, "pritator_name");
                    final int seasonNumberIndex = g_2.o0(cursor, "seasonNumber");
                    final int titleColumn = titleIndex;
                    final int episodeNumberIndex = g_2.o0(cursor, "episodeNumber");
                    final int createdAtIndex = g_2.o0(cursor, "createdAt");
                    final int updatedAtIndex = g_2.o0(cursor, "updatedAt");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int id = cursor.getInt(idIndex);
                        final String title = cursor.getString(titleColumn);
                        list.add(new HistoryEntity(id, title, cursor.getString(posterIndex), cursor.getLong(durationIndex), cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex), cursor.getInt(isDeletedIndex) != 0, cursor.getInt(isAnimeIndex) != 0, cursor.getLong(currentPositionIndex), cursor.getInt(isSerialIndex) != 0, cursor.getString(playlistIdIndex), cursor.getString(pritatorIndex), cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex), cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex), cursor.getString(pritatorNameIndex), cursor.isNull(seasonNumberIndex) ? null : cursor.getString(seasonNumberIndex), cursor.isNull(episodeNumberIndex) ? null : cursor.getString(episodeNumberIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return list;
                }
                finally {
                    // Kind 1 stops at closing the cursor, and the query stays unreleased until
                    // finalize releases it.
                    cursor.close();
                }
            }
            // Kind 0 maps rows exactly as kind 1 does, but releases query after closing, as the
            // default branch does.
            case 0: {
                final Cursor cursor = v_2.c1(owner.database, query, false);
                try {
                    final int idIndex = g_2.o0(cursor, "id");
                    final int titleIndex = g_2.o0(cursor, "title");
                    final int posterIndex = g_2.o0(cursor, "poster");
                    final int durationIndex = g_2.o0(cursor, "duration");
                    final int serverIdIndex = g_2.o0(cursor, "serverId");
                    final int isDeletedIndex = g_2.o0(cursor, "is_deleted");
                    final int isAnimeIndex = g_2.o0(cursor, "is_anime");
                    final int currentPositionIndex = g_2.o0(cursor, "currentPosition");
                    final int isSerialIndex = g_2.o0(cursor, "isSerial");
                    final int playlistIdIndex = g_2.o0(cursor, "playlistId");
                    final int pritatorIndex = g_2.o0(cursor, "pritator");
                    final int seasonIndex = g_2.o0(cursor, "season");
                    final int episodeIndex = g_2.o0(cursor, "episode");
                    final int pritatorNameIndex = g_2.o0(cursor, "pritator_name");
                    final int seasonNumberIndex = g_2.o0(cursor, "seasonNumber");
                    final int titleColumn = titleIndex;
                    final int episodeNumberIndex = g_2.o0(cursor, "episodeNumber");
                    final int createdAtIndex = g_2.o0(cursor, "createdAt");
                    final int updatedAtIndex = g_2.o0(cursor, "updatedAt");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int id = cursor.getInt(idIndex);
                        final String title = cursor.getString(titleColumn);
                        list.add(new HistoryEntity(id, title, cursor.getString(posterIndex), cursor.getLong(durationIndex), cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex), cursor.getInt(isDeletedIndex) != 0, cursor.getInt(isAnimeIndex) != 0, cursor.getLong(currentPositionIndex), cursor.getInt(isSerialIndex) != 0, cursor.getString(playlistIdIndex), cursor.getString(pritatorIndex), cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex), cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex), cursor.getString(pritatorNameIndex), cursor.isNull(seasonNumberIndex) ? null : cursor.getString(seasonNumberIndex), cursor.isNull(episodeNumberIndex) ? null : cursor.getString(episodeNumberIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    @Override
    public final Object call() {
        final int kind = this.kind;
        final j0_2 query = this.query;
        final HistoryDao owner = this.owner;
        switch (kind) {
            // Any kind other than 0, 1 and 2 reads at most one row. moveToFirst picks the first
            // row if there is one, so a query matching several rows returns only the first, and
            // one matching none returns null.
            default: {
                final Cursor cursor = v_2.c1(owner.database, query, false);
                final HistoryEntity historyEntity;
                try {
                    final int idIndex = g_2.o0(cursor, "id");
                    final int titleIndex = g_2.o0(cursor, "title");
                    final int posterIndex = g_2.o0(cursor, "poster");
                    final int durationIndex = g_2.o0(cursor, "duration");
                    final int serverIdIndex = g_2.o0(cursor, "serverId");
                    final int isDeletedIndex = g_2.o0(cursor, "is_deleted");
                    final int isAnimeIndex = g_2.o0(cursor, "is_anime");
                    final int currentPositionIndex = g_2.o0(cursor, "currentPosition");
                    final int isSerialIndex = g_2.o0(cursor, "isSerial");
                    final int playlistIdIndex = g_2.o0(cursor, "playlistId");
                    final int pritatorIndex = g_2.o0(cursor, "pritator");
                    final int seasonIndex = g_2.o0(cursor, "season");
                    final int episodeIndex = g_2.o0(cursor, "episode");
                    final int pritatorNameIndex = g_2.o0(cursor, "pritator_name");
                    final int seasonNumberIndex = g_2.o0(cursor, "seasonNumber");
                    final int episodeNumberIndex = g_2.o0(cursor, "episodeNumber");
                    final int createdAtIndex = g_2.o0(cursor, "createdAt");
                    final int updatedAtIndex = g_2.o0(cursor, "updatedAt");
                    if (cursor.moveToFirst()) {
                        // Field mapping matches queryHistory's, including the null checks on the
                        // five optional text columns and the nonzero test for the three flags.
                        historyEntity = new HistoryEntity(cursor.getInt(idIndex), cursor.getString(titleIndex), cursor.getString(posterIndex), cursor.getLong(durationIndex), cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex), cursor.getInt(isDeletedIndex) != 0, cursor.getInt(isAnimeIndex) != 0, cursor.getLong(currentPositionIndex), cursor.getInt(isSerialIndex) != 0, cursor.getString(playlistIdIndex), cursor.getString(pritatorIndex), cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex), cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex), cursor.getString(pritatorNameIndex), cursor.isNull(seasonNumberIndex) ? null : cursor.getString(seasonNumberIndex), cursor.isNull(episodeNumberIndex) ? null : cursor.getString(episodeNumberIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex));
                    }
                    else {
                        // null, not an empty entity, signals that the query matched no row.
                        historyEntity = null;
                    }
                    return historyEntity;
                }
                finally {
                    // This runs after the return value is computed, so the entity is built from
                    // the cursor before it closes.
                    cursor.close();
                    query.release();
                }
            }
            // Kinds 1, 0 and 2 all delegate to queryHistory, which switches on kind again to pick
            // the matching branch and cleanup.
            case 1: {
                return this.queryHistory();
            }
            case 0: {
                return this.queryHistory();
            }
            case 2: {
                return this.queryHistory();
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Finalization runs only when the collector reclaims this object, so for kind 1 the query
        // stays unreleased until then; the other kinds release it in call() instead.
        switch (this.kind) {
            case 1:
                // Kind 1 does not release its query after each run, so it is released here.
                this.query.release();
                break;
            default:
                super.finalize();
        }
    }
}
