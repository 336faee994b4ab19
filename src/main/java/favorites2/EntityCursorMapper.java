/*
 * Maps the rows of a Room paging query into entity lists, with the row shape chosen by an integer
 * type fixed at construction. Room's LimitOffsetPagingSource runs the limit/offset query for each
 * page and passes the cursor to convertRows, which returns one list per page. Type 0 builds
 * FavoriteEntity rows from eight columns, and any other type builds HistoryEntity rows from
 * eighteen columns. Nothing is shared between pages except the two final fields.
 */
package favorites2;

import android.database.Cursor;

import app.pellavia.mobile.data.favorite.db.FavoriteEntity;
import app.pellavia.mobile.data.history.db.HistoryEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class EntityCursorMapper extends LimitOffsetPagingSource {
    /**
     * Selects the mapping in convertRows: 0 yields FavoriteEntity objects, and every other value,
     * negatives included, yields HistoryEntity objects.
     */
    public final int mapperType;
    public final Object source;

    /**
     * The query, database and table names go straight to LimitOffsetPagingSource. Room invalidates
     * this source when those tables change, so paging reloads.
     */
    public EntityCursorMapper(Object obj, RoomSQLiteQuery roomStatement, RoomDatabase roomDatabase, String[] strArr, int i) {
        super(roomStatement, roomDatabase, strArr);
        this.mapperType = i;
        this.source = obj;
    }

    /**
     * Called with the cursor for one page and read with moveToNext from its current position to
     * the end, so a cursor with no rows gives an empty list.
     */
    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList convertRows(Cursor cursor) {
        switch (this.mapperType) {
            case 0: {
                // Column indexes are resolved once per page, before the loop.
                // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks any of
                // these names, so renaming a column in the query breaks this mapping.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int posterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "poster");
                int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                // Sized from getCount, so a page of 20 rows fills without the list growing.
                ArrayList favorites = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.getString(idIndex);
                    String serverId = null;
                    // A NULL serverId stays null instead of going through getString, while the
                    // other text columns are read as they are.
                    if (!cursor.isNull(serverIdIndex)) {
                        serverId = cursor.getString(serverIdIndex);
                    }
                    String title = cursor.getString(titleIndex);
                    String poster = cursor.getString(posterIndex);
                    String country = cursor.getString(countryIndex);
                    boolean isDeleted = false;
                    // Any non-zero integer counts as deleted: 0 gives false, while 1 or 2 give
                    // true.
                    if (cursor.getInt(isDeletedIndex) != 0) {
                        isDeleted = true;
                    }
                    // The two timestamps are read as longs and passed last, created_at before
                    // updated_at.
                    favorites.add(new FavoriteEntity(id, serverId, title, poster, country, isDeleted, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                }
                return favorites;
            }
            default: {
                // History mixes camelCase names (currentPosition, createdAt) with snake_case ones
                // (is_deleted, is_anime, pritator_name), unlike the favorites' created_at. Each
                // name must match the query's result columns exactly.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int posterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "poster");
                int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
                int isAnimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_anime");
                int currentPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentPosition");
                int isSerialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSerial");
                int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                int pritatorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pritator");
                int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
                int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
                int pritatorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pritator_name");
                int seasonNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seasonNumber");
                int episodeNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeNumber");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                ArrayList history = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Unlike favorites, the history id is read as an int rather than a String.
                    int id = cursor.getInt(idIndex);
                    String title = cursor.getString(titleIndex);
                    String poster = cursor.getString(posterIndex);
                    long duration = cursor.getLong(durationIndex);
                    // serverId, season, episode, seasonNumber and episodeNumber may be NULL and
                    // map to null. playlistId, pritator and pritator_name are read directly.
                    String serverId = !cursor.isNull(serverIdIndex) ? cursor.getString(serverIdIndex) : null;
                    // These flags follow the same rule as is_deleted in the favorites branch: 0 is
                    // false and any other value is true.
                    boolean isDeleted = cursor.getInt(isDeletedIndex) != 0;
                    boolean isAnime = cursor.getInt(isAnimeIndex) != 0;
                    long currentPosition = cursor.getLong(currentPositionIndex);
                    boolean isSerial = cursor.getInt(isSerialIndex) != 0;
                    String playlistId = cursor.getString(playlistIdIndex);
                    String pritator = cursor.getString(pritatorIndex);
                    String season = !cursor.isNull(seasonIndex) ? cursor.getString(seasonIndex) : null;
                    // Argument order must match HistoryEntity exactly: episode, pritator_name,
                    // seasonNumber and episodeNumber follow season, then come the two timestamps.
                    history.add(new HistoryEntity(id, title, poster, duration, serverId, isDeleted, isAnime, currentPosition, isSerial, playlistId, pritator, season, !cursor.isNull(episodeIndex) ? cursor.getString(episodeIndex) : null, cursor.getString(pritatorNameIndex), !cursor.isNull(seasonNumberIndex) ? cursor.getString(seasonNumberIndex) : null, !cursor.isNull(episodeNumberIndex) ? cursor.getString(episodeNumberIndex) : null, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                }
                return history;
            }
        }
    }
}
