/*
 * Reads favorite rows through a Callable whose behaviour depends on an integer type: call sends
 * types 0 and 1 to queryList, and type 2 and every other value to querySingle. Both paths take a
 * cursor for the dao's database and the held statement, map the eight columns of each row to
 * FavoriteEntity, and close the cursor in a finally block. finalize releases the statement for
 * types 0, 1 and 2. For any other type, querySingle releases it once its read finishes.
 */
package favorites2;

import android.database.Cursor;

import app.pellavia.mobile.data.favorite.db.FavoriteEntity;

import e3.v_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o7.j0_2;

import app.pellavia.util.g_2;

public final class FavoriteQuery implements Callable {
    /**
     * Fixed at construction. It decides which method call dispatches to and whether finalize
     * releases the statement.
     */
    public final int queryType;
    public final FavoriteDaoImpl dao;
    /**
     * Reused by each call on this instance rather than rebuilt per query.
     */
    public final j0_2 statement;

    public FavoriteQuery(FavoriteDaoImpl favoriteDaoImpl, j0_2 roomStatement, int i) {
        this.queryType = i;
        this.dao = favoriteDaoImpl;
        this.statement = roomStatement;
    }

    /**
     * For types 0, 1 and 2, the statement is released when the object is garbage-collected, and
     * super.finalize is not called. Other types only call super.finalize, because querySingle
     * releases their statement.
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.queryType) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Returns the first row only, or null when the cursor is empty, and ignores any extra rows.
     * Type 2 leaves the statement for finalize, while every other type releases it in the finally
     * block right after the cursor closes.
     */
    public final FavoriteEntity querySingle() {
        FavoriteEntity favoriteEntity = null;
        switch (this.queryType) {
            case 2: {
                FavoriteDaoImpl favoriteDaoImpl = this.dao;
                Cursor cursor = v_2.c1(favoriteDaoImpl.database, this.statement, false);
                try {
                    int idIndex = g_2.o0(cursor, "id");
                    int serverIdIndex = g_2.o0(cursor, "serverId");
                    int titleIndex = g_2.o0(cursor, "title");
                    int posterIndex = g_2.o0(cursor, "poster");
                    int countryIndex = g_2.o0(cursor, "country");
                    int isDeletedIndex = g_2.o0(cursor, "is_deleted");
                    int createdAtIndex = g_2.o0(cursor, "created_at");
                    int updatedAtIndex = g_2.o0(cursor, "updated_at");
                    // moveToFirst is false for an empty result, which leaves favoriteEntity at its
                    // initial null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String serverId = null;
                        // serverId is the only column checked for NULL, and a NULL there maps to
                        // null.
                        if (!cursor.isNull(serverIdIndex)) {
                            serverId = cursor.getString(serverIdIndex);
                        }
                        String title = cursor.getString(titleIndex);
                        String poster = cursor.getString(posterIndex);
                        String country = cursor.getString(countryIndex);
                        // 0 maps to false, and any non-zero value such as 1 maps to true.
                        boolean isDeleted = cursor.getInt(isDeletedIndex) != 0;
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        favoriteEntity = new FavoriteEntity(id, serverId, title, poster, country, isDeleted, createdAt, updatedAt);
                    }
                    return favoriteEntity;
                } finally {
                    // Closing in finally frees the cursor even if a column lookup or a read
                    // throws. The statement stays held for finalize.
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = v_2.c1(this.dao.database, this.statement, false);
                try {
                    int idIndex = g_2.o0(cursor, "id");
                    int serverIdIndex = g_2.o0(cursor, "serverId");
                    int titleIndex = g_2.o0(cursor, "title");
                    int posterIndex = g_2.o0(cursor, "poster");
                    int countryIndex = g_2.o0(cursor, "country");
                    int isDeletedIndex = g_2.o0(cursor, "is_deleted");
                    int createdAtIndex = g_2.o0(cursor, "created_at");
                    int updatedAtIndex = g_2.o0(cursor, "updated_at");
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String serverId = null;
                        if (!cursor.isNull(serverIdIndex)) {
                            serverId = cursor.getString(serverIdIndex);
                        }
                        String title = cursor.getString(titleIndex);
                        String poster = cursor.getString(posterIndex);
                        String country = cursor.getString(countryIndex);
                        boolean isDeleted = cursor.getInt(isDeletedIndex) != 0;
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        favoriteEntity = new FavoriteEntity(id, serverId, title, poster, country, isDeleted, createdAt, updatedAt);
                    }
                    return favoriteEntity;
                } finally {
                    cursor.close();
                    // Runs after the cursor is closed, whether the read succeeded or threw. For
                    // these types, finalize does not release the statement again.
                    this.statement.release();
                }
            }
        }
    }

    /**
     * Reads every row from the cursor's start to its end, so an empty result gives an empty list,
     * never null. Both branches map rows the same way and leave the statement for finalize to
     * release.
     */
    public final ArrayList queryList() {
        switch (this.queryType) {
            case 0: {
                Cursor cursor = v_2.c1(this.dao.database, this.statement, false);
                try {
                    int idIndex = g_2.o0(cursor, "id");
                    int serverIdIndex = g_2.o0(cursor, "serverId");
                    int titleIndex = g_2.o0(cursor, "title");
                    int posterIndex = g_2.o0(cursor, "poster");
                    int countryIndex = g_2.o0(cursor, "country");
                    int isDeletedIndex = g_2.o0(cursor, "is_deleted");
                    int createdAtIndex = g_2.o0(cursor, "created_at");
                    int updatedAtIndex = g_2.o0(cursor, "updated_at");
                    // Capacity comes from getCount, so 12 rows allocate room for 12 entities up
                    // front.
                    ArrayList entities = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String serverId = null;
                        if (!cursor.isNull(serverIdIndex)) {
                            serverId = cursor.getString(serverIdIndex);
                        }
                        String title = cursor.getString(titleIndex);
                        String poster = cursor.getString(posterIndex);
                        String country = cursor.getString(countryIndex);
                        boolean isDeleted = false;
                        // Any non-zero is_deleted value marks the entity deleted.
                        if (cursor.getInt(isDeletedIndex) != 0) {
                            isDeleted = true;
                        }
                        entities.add(new FavoriteEntity(id, serverId, title, poster, country, isDeleted, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return entities;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = v_2.c1(this.dao.database, this.statement, false);
                try {
                    int idIndex = g_2.o0(cursor, "id");
                    int serverIdIndex = g_2.o0(cursor, "serverId");
                    int titleIndex = g_2.o0(cursor, "title");
                    int posterIndex = g_2.o0(cursor, "poster");
                    int countryIndex = g_2.o0(cursor, "country");
                    int isDeletedIndex = g_2.o0(cursor, "is_deleted");
                    int createdAtIndex = g_2.o0(cursor, "created_at");
                    int updatedAtIndex = g_2.o0(cursor, "updated_at");
                    ArrayList entities = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String serverId = null;
                        if (!cursor.isNull(serverIdIndex)) {
                            serverId = cursor.getString(serverIdIndex);
                        }
                        String title = cursor.getString(titleIndex);
                        String poster = cursor.getString(posterIndex);
                        String country = cursor.getString(countryIndex);
                        boolean isDeleted = false;
                        if (cursor.getInt(isDeletedIndex) != 0) {
                            isDeleted = true;
                        }
                        entities.add(new FavoriteEntity(id, serverId, title, poster, country, isDeleted, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return entities;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Types 0 and 1 return an ArrayList of FavoriteEntity, while 2 and any other value return a
     * single FavoriteEntity or null. Callers must cast the Object according to the type.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.queryType) {
            case 1:
                return queryList();
            case 0:
                return queryList();
            case 2:
                return querySingle();
            default:
                return querySingle();
        }
    }
}
