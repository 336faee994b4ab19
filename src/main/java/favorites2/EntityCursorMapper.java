package favorites2;

import android.database.Cursor;

import app.pellavia.mobile.data.favorite.db.FavoriteEntity;
import app.pellavia.mobile.data.history.db.HistoryEntity;

import java.util.ArrayList;

import o7.d0_2;
import o7.j0_2;

import q7.f_2;

import app.pellavia.util.g_2;

/**
 * mapperType 0 turns each row into a FavoriteEntity; any other value builds HistoryEntity rows
 * from a different column set. The cursor is read to its end but not closed here.
 */
public final class EntityCursorMapper extends f_2 {
    public final int mapperType;
    public final Object source;

    public EntityCursorMapper(Object obj, j0_2 roomStatement, d0_2 roomDatabase, String[] strArr, int i) {
        super(roomStatement, roomDatabase, strArr);
        this.mapperType = i;
        this.source = obj;
    }

    @Override // q7.f_2
    public final ArrayList b(Cursor cursor) {
        switch (this.mapperType) {
            case 0: {
                int idIndex = g_2.o0(cursor, "id");
                int serverIdIndex = g_2.o0(cursor, "serverId");
                int titleIndex = g_2.o0(cursor, "title");
                int posterIndex = g_2.o0(cursor, "poster");
                int countryIndex = g_2.o0(cursor, "country");
                int isDeletedIndex = g_2.o0(cursor, "is_deleted");
                int createdAtIndex = g_2.o0(cursor, "created_at");
                int updatedAtIndex = g_2.o0(cursor, "updated_at");
                ArrayList favorites = new ArrayList(cursor.getCount());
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
                    favorites.add(new FavoriteEntity(id, serverId, title, poster, country, isDeleted, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                }
                return favorites;
            }
            default: {
                int idIndex = g_2.o0(cursor, "id");
                int titleIndex = g_2.o0(cursor, "title");
                int posterIndex = g_2.o0(cursor, "poster");
                int durationIndex = g_2.o0(cursor, "duration");
                int serverIdIndex = g_2.o0(cursor, "serverId");
                int isDeletedIndex = g_2.o0(cursor, "is_deleted");
                int isAnimeIndex = g_2.o0(cursor, "is_anime");
                int currentPositionIndex = g_2.o0(cursor, "currentPosition");
                int isSerialIndex = g_2.o0(cursor, "isSerial");
                int playlistIdIndex = g_2.o0(cursor, "playlistId");
                int pritatorIndex = g_2.o0(cursor, "pritator");
                int seasonIndex = g_2.o0(cursor, "season");
                int episodeIndex = g_2.o0(cursor, "episode");
                int pritatorNameIndex = g_2.o0(cursor, "pritator_name");
                int seasonNumberIndex = g_2.o0(cursor, "seasonNumber");
                int episodeNumberIndex = g_2.o0(cursor, "episodeNumber");
                // History timestamps use createdAt and updatedAt, unlike the created_at and
                // updated_at of favorites, so the two branches cannot share column lookups.
                int createdAtIndex = g_2.o0(cursor, "createdAt");
                int updatedAtIndex = g_2.o0(cursor, "updatedAt");
                ArrayList history = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // History ids are read as int, whereas favorite ids are strings.
                    int id = cursor.getInt(idIndex);
                    String title = cursor.getString(titleIndex);
                    String poster = cursor.getString(posterIndex);
                    long duration = cursor.getLong(durationIndex);
                    // serverId, season, episode, seasonNumber and episodeNumber may be NULL and
                    // map to null. playlistId, pritator and pritator_name are read directly.
                    String serverId = !cursor.isNull(serverIdIndex) ? cursor.getString(serverIdIndex) : null;
                    // Nonzero means true for all three flags, so a stored 2 still gives true.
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
