/*
 * Maps HistoryEntity objects to the history_content table and back. Writes are suspend calls on
 * Room's transaction executor, each in its own transaction. insertHistoryItem replaces any row
 * with the same id. updateHistoryItem changes only a row that already exists. insertOrUpdate runs
 * HistoryDao's default body inside one withTransaction so its DAO calls commit together. One-shot
 * reads run on the query executor with a cancellation signal and free their statement when done,
 * while the two flowOnHistoryList variants keep theirs and re-query whenever history_content
 * changes.
 */
package app.pellavia.mobile.data.history.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes the history_content table as HistoryEntity rows, one row per content id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  private final RoomDatabase __db;

  /** The database the paging sources of this table read from. */
  public RoomDatabase getDatabase() {
    return __db;
  }

  // This INSERT OR REPLACE statement is compiled once and reused for every insertHistoryItem call.
  private final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistoryEntity;

  // Room's EntityDeletionOrUpdateAdapter serves both DELETE and UPDATE. This instance carries the
  // UPDATE built in the constructor, and handle binds one entity and runs it.
  private final EntityDeletionOrUpdateAdapter<HistoryEntity> __updateAdapterOfHistoryEntity;

  // This statement backs deleteAll, and the next one backs deleteHistoryItem. Each is lent out
  // through acquire and must be given back through release after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryItem;

  // Builds the two adapters and the two shared statements once per DAO. Their SQL is compiled on
  // first use and then reused across calls from every coroutine that holds this DAO.
  public HistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntity = new EntityInsertionAdapter<HistoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes an existing row with the same id and writes the new one in its place.
        // Storing id 42 at currentPosition 600 over an older row 42 at 120 leaves a single row 42
        // at 600. Every column then holds the new entity's value, not a mix of old and new.
        return "INSERT OR REPLACE INTO `history_content` (`id`,`title`,`poster`,`duration`,`serverId`,`is_deleted`,`is_anime`,`currentPosition`,`isSerial`,`playlistId`,`pritator`,`season`,`episode`,`pritator_name`,`seasonNumber`,`episodeNumber`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HistoryEntity entity) {
        // Positions 1 to 18 follow the column list of the INSERT. A column added to the table must
        // be appended in both places in the same order, or values land in the wrong columns.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getPoster() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPoster());
        }
        statement.bindLong(4, entity.getDuration());
        if (entity.getServerId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getServerId());
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // reads below turn them back with a nonzero test.
        final int _tmpIsDeleted_6 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmpIsDeleted_6);
        final int _tmpIsAnime_7 = entity.isAnime() ? 1 : 0;
        statement.bindLong(7, _tmpIsAnime_7);
        // duration and currentPosition are bound with bindLong straight from the entity and have
        // no null branch.
        statement.bindLong(8, entity.getCurrentPosition());
        final int _tmpIsSerial_9 = entity.isSerial() ? 1 : 0;
        statement.bindLong(9, _tmpIsSerial_9);
        if (entity.getPlaylistId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPlaylistId());
        }
        // Nullable text columns get SQL NULL when the entity value is null. That keeps "no value"
        // apart from an empty string, which would be stored as text.
        if (entity.getPritator() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPritator());
        }
        if (entity.getSeason() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSeason());
        }
        if (entity.getEpisode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEpisode());
        }
        if (entity.getPritatorName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPritatorName());
        }
        if (entity.getSeasonNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSeasonNumber());
        }
        if (entity.getEpisodeNumber() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEpisodeNumber());
        }
        // The timestamps are written exactly as the entity holds them; nothing here fills in
        // createdAt or updatedAt.
        statement.bindLong(17, entity.getCreatedAt());
        statement.bindLong(18, entity.getUpdatedAt());
      }
    };
    this.__updateAdapterOfHistoryEntity = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, the id included, is overwritten from the entity, and the WHERE clause
        // picks the row by that same id. An entity whose id is not in the table changes nothing
        // and adds no row, unlike insertHistoryItem.
        return "UPDATE `history_content` SET `id` = ?,`title` = ?,`poster` = ?,`duration` = ?,`serverId` = ?,`is_deleted` = ?,`is_anime` = ?,`currentPosition` = ?,`isSerial` = ?,`playlistId` = ?,`pritator` = ?,`season` = ?,`episode` = ?,`pritator_name` = ?,`seasonNumber` = ?,`episodeNumber` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HistoryEntity entity) {
        // Binding repeats the INSERT's 18 positions in the same order, then position 19 fills the
        // WHERE clause.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getPoster() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPoster());
        }
        statement.bindLong(4, entity.getDuration());
        if (entity.getServerId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getServerId());
        }
        final int _tmpIsDeleted_6 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmpIsDeleted_6);
        final int _tmpIsAnime_7 = entity.isAnime() ? 1 : 0;
        statement.bindLong(7, _tmpIsAnime_7);
        statement.bindLong(8, entity.getCurrentPosition());
        final int _tmpIsSerial_9 = entity.isSerial() ? 1 : 0;
        statement.bindLong(9, _tmpIsSerial_9);
        if (entity.getPlaylistId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPlaylistId());
        }
        if (entity.getPritator() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPritator());
        }
        if (entity.getSeason() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSeason());
        }
        if (entity.getEpisode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEpisode());
        }
        if (entity.getPritatorName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPritatorName());
        }
        if (entity.getSeasonNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSeasonNumber());
        }
        if (entity.getEpisodeNumber() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEpisodeNumber());
        }
        statement.bindLong(17, entity.getCreatedAt());
        statement.bindLong(18, entity.getUpdatedAt());
        // Position 19 takes the entity's own id, the same value written to position 1. An update
        // can therefore never move a row to a different id.
        statement.bindLong(19, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: deleteAll empties the whole history table in one statement, rows
        // flagged deleted included.
        final String _query = "DELETE FROM history_content";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistoryItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes at most one row, since the update adapter above matches rows by this same id as
        // their key.
        final String _query = "DELETE FROM history_content WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertHistoryItem(final HistoryEntity item,
      final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction executor; the suspend call resumes once the block has committed
    // or thrown.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure during insert skips setTransactionSuccessful, so endTransaction rolls the
          // write back and the exception reaches the caller.
          __insertionAdapterOfHistoryEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateHistoryItem(final HistoryEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows changed, and that count is dropped. A caller cannot learn
          // from this method whether the id existed.
          __updateAdapterOfHistoryEntity.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final HistoryEntity entity,
      final Continuation<? super Unit> $completion) {
    // withTransaction wraps the default body of HistoryDao.insertOrUpdate, so every call it makes
    // through this DAO shares one transaction. Writes from other coroutines wait on the
    // transaction executor until it ends, and flows on history_content re-query once afterwards.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HistoryDao.DefaultImpls.insertOrUpdate(HistoryDao_Impl.this, entity, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteHistoryItem(final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The id is bound into the acquired statement before the transaction opens. Binding
        // touches only the statement, not the database, so the order is harmless.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryItem.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted and the
        // call still succeeds.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteHistoryItem.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findHistoryItemById(final String id,
      final Continuation<? super HistoryEntity> $completion) {
    // Shares its SQL with getHistoryItemById but returns only the first matching row, or null when
    // there is none.
    final String _sql = "SELECT * FROM history_content WHERE id = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The release in
    // the finally below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // If the calling coroutine is cancelled while the query runs, this signal cancels the SQLite
    // query as well.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read on Room's query executor, outside any transaction, so reads do
    // not queue behind writes on the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HistoryEntity>() {
      @Override
      @NonNull
      public HistoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are found by column name, so the order SELECT * returns does not matter. A
          // column missing from the table throws IllegalArgumentException here, before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAnime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anime");
          final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
          final int _cursorIndexOfIsSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSerial");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfPritator = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfPritatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator_name");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final HistoryEntity _result;
          // moveToFirst is false on an empty result, and the method then returns null. When
          // several rows match, only the first is read.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPoster;
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null;
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            }
            final long _tmpDuration;
            // duration and currentPosition come back through getLong, matching bindLong on the way
            // in, so no value is narrowed to an int.
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_isDeleted;
            // A stored 0 reads as false and any other number as true. 1 gives true, and so would
            // 2.
            _tmp_isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_isDeleted != 0;
            final boolean _tmpIsAnime;
            final int _tmp_isAnime;
            _tmp_isAnime = _cursor.getInt(_cursorIndexOfIsAnime);
            _tmpIsAnime = _tmp_isAnime != 0;
            final long _tmpCurrentPosition;
            _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
            final boolean _tmpIsSerial;
            final int _tmp_isSerial;
            _tmp_isSerial = _cursor.getInt(_cursorIndexOfIsSerial);
            _tmpIsSerial = _tmp_isSerial != 0;
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpPritator;
            if (_cursor.isNull(_cursorIndexOfPritator)) {
              _tmpPritator = null;
            } else {
              _tmpPritator = _cursor.getString(_cursorIndexOfPritator);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final String _tmpPritatorName;
            if (_cursor.isNull(_cursorIndexOfPritatorName)) {
              _tmpPritatorName = null;
            } else {
              _tmpPritatorName = _cursor.getString(_cursorIndexOfPritatorName);
            }
            final String _tmpSeasonNumber;
            if (_cursor.isNull(_cursorIndexOfSeasonNumber)) {
              _tmpSeasonNumber = null;
            } else {
              _tmpSeasonNumber = _cursor.getString(_cursorIndexOfSeasonNumber);
            }
            final String _tmpEpisodeNumber;
            if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
              _tmpEpisodeNumber = null;
            } else {
              _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            }
            final long _tmpCreatedAt;
            // The timestamps come back as the raw longs the insert or update stored; no conversion
            // happens on the way out.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Arguments follow HistoryEntity's constructor order: id, title, poster, duration,
            // serverId, isDeleted, isAnime, currentPosition, isSerial, playlistId, pritator,
            // season, episode, pritatorName, seasonNumber, episodeNumber, createdAt, updatedAt.
            // Reordering the entity's fields must be mirrored in all six reads.
            _result = new HistoryEntity(_tmpId,_tmpTitle,_tmpPoster,_tmpDuration,_tmpServerId,_tmpIsDeleted,_tmpIsAnime,_tmpCurrentPosition,_tmpIsSerial,_tmpPlaylistId,_tmpPritator,_tmpSeason,_tmpEpisode,_tmpPritatorName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both freed after this single read, so the query
          // object cannot be reused by a later call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHistoryItemById(final String id,
      final Continuation<? super List<HistoryEntity>> $completion) {
    // Same lookup as findHistoryItemById, but every matching row is returned as a list. A missing
    // id gives an empty list instead of null.
    final String _sql = "SELECT * FROM history_content WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; since id = NULL matches nothing, the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryEntity>>() {
      @Override
      @NonNull
      public List<HistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAnime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anime");
          final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
          final int _cursorIndexOfIsSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSerial");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfPritator = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfPritatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator_name");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Capacity comes from the cursor's count. For a lookup by key that count is 0 or 1.
          final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
          // moveToNext starts before the first row and visits each row once; with no rows the loop
          // never runs.
          while (_cursor.moveToNext()) {
            final HistoryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPoster;
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null;
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_isDeleted;
            _tmp_isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_isDeleted != 0;
            final boolean _tmpIsAnime;
            final int _tmp_isAnime;
            _tmp_isAnime = _cursor.getInt(_cursorIndexOfIsAnime);
            _tmpIsAnime = _tmp_isAnime != 0;
            final long _tmpCurrentPosition;
            _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
            final boolean _tmpIsSerial;
            final int _tmp_isSerial;
            _tmp_isSerial = _cursor.getInt(_cursorIndexOfIsSerial);
            _tmpIsSerial = _tmp_isSerial != 0;
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpPritator;
            if (_cursor.isNull(_cursorIndexOfPritator)) {
              _tmpPritator = null;
            } else {
              _tmpPritator = _cursor.getString(_cursorIndexOfPritator);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final String _tmpPritatorName;
            if (_cursor.isNull(_cursorIndexOfPritatorName)) {
              _tmpPritatorName = null;
            } else {
              _tmpPritatorName = _cursor.getString(_cursorIndexOfPritatorName);
            }
            final String _tmpSeasonNumber;
            if (_cursor.isNull(_cursorIndexOfSeasonNumber)) {
              _tmpSeasonNumber = null;
            } else {
              _tmpSeasonNumber = _cursor.getString(_cursorIndexOfSeasonNumber);
            }
            final String _tmpEpisodeNumber;
            if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
              _tmpEpisodeNumber = null;
            } else {
              _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new HistoryEntity(_tmpId,_tmpTitle,_tmpPoster,_tmpDuration,_tmpServerId,_tmpIsDeleted,_tmpIsAnime,_tmpCurrentPosition,_tmpIsSerial,_tmpPlaylistId,_tmpPritator,_tmpSeason,_tmpEpisode,_tmpPritatorName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in the finally so the pooled query returns even when reading a row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllHistory(final Continuation<? super List<HistoryEntity>> $completion) {
    // No WHERE, ORDER BY or LIMIT: every row comes back, rows flagged deleted included, in
    // whatever order SQLite reads them.
    final String _sql = "SELECT * FROM history_content";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled caller stop a long scan of the whole table instead of waiting
    // for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryEntity>>() {
      @Override
      @NonNull
      public List<HistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAnime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anime");
          final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
          final int _cursorIndexOfIsSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSerial");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfPritator = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfPritatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator_name");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The whole table is held in memory at once, so the list grows with the history.
          final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPoster;
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null;
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_isDeleted;
            _tmp_isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            // is_deleted is only turned into a flag here; rows marked deleted are not filtered
            // out, so callers decide what to do with them.
            _tmpIsDeleted = _tmp_isDeleted != 0;
            final boolean _tmpIsAnime;
            final int _tmp_isAnime;
            _tmp_isAnime = _cursor.getInt(_cursorIndexOfIsAnime);
            _tmpIsAnime = _tmp_isAnime != 0;
            final long _tmpCurrentPosition;
            _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
            final boolean _tmpIsSerial;
            final int _tmp_isSerial;
            _tmp_isSerial = _cursor.getInt(_cursorIndexOfIsSerial);
            _tmpIsSerial = _tmp_isSerial != 0;
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpPritator;
            if (_cursor.isNull(_cursorIndexOfPritator)) {
              _tmpPritator = null;
            } else {
              _tmpPritator = _cursor.getString(_cursorIndexOfPritator);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final String _tmpPritatorName;
            if (_cursor.isNull(_cursorIndexOfPritatorName)) {
              _tmpPritatorName = null;
            } else {
              _tmpPritatorName = _cursor.getString(_cursorIndexOfPritatorName);
            }
            final String _tmpSeasonNumber;
            if (_cursor.isNull(_cursorIndexOfSeasonNumber)) {
              _tmpSeasonNumber = null;
            } else {
              _tmpSeasonNumber = _cursor.getString(_cursorIndexOfSeasonNumber);
            }
            final String _tmpEpisodeNumber;
            if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
              _tmpEpisodeNumber = null;
            } else {
              _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new HistoryEntity(_tmpId,_tmpTitle,_tmpPoster,_tmpDuration,_tmpServerId,_tmpIsDeleted,_tmpIsAnime,_tmpCurrentPosition,_tmpIsSerial,_tmpPlaylistId,_tmpPritator,_tmpSeason,_tmpEpisode,_tmpPritatorName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Each call of getAllHistory acquires its own query object, so releasing it here does
          // not affect other callers.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHistoryList(final int limit,
      final Continuation<? super List<HistoryEntity>> $completion) {
    // LIMIT caps the row count, but without ORDER BY the rows that fill it follow SQLite's scan
    // order. With 30 rows and a limit of 10, ten rows come back, not necessarily the newest ten.
    final String _sql = "SELECT * FROM history_content LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as an integer. In SQLite a limit of 0 returns no rows, and a negative limit
    // means no upper bound, so -1 returns the whole table.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryEntity>>() {
      @Override
      @NonNull
      public List<HistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAnime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anime");
          final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
          final int _cursorIndexOfIsSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSerial");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfPritator = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfPritatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator_name");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Holds at most limit entities; an empty table or a limit of 0 gives an empty list.
          final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPoster;
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null;
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_isDeleted;
            _tmp_isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_isDeleted != 0;
            final boolean _tmpIsAnime;
            final int _tmp_isAnime;
            _tmp_isAnime = _cursor.getInt(_cursorIndexOfIsAnime);
            _tmpIsAnime = _tmp_isAnime != 0;
            final long _tmpCurrentPosition;
            _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
            final boolean _tmpIsSerial;
            final int _tmp_isSerial;
            _tmp_isSerial = _cursor.getInt(_cursorIndexOfIsSerial);
            _tmpIsSerial = _tmp_isSerial != 0;
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpPritator;
            if (_cursor.isNull(_cursorIndexOfPritator)) {
              _tmpPritator = null;
            } else {
              _tmpPritator = _cursor.getString(_cursorIndexOfPritator);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final String _tmpPritatorName;
            if (_cursor.isNull(_cursorIndexOfPritatorName)) {
              _tmpPritatorName = null;
            } else {
              _tmpPritatorName = _cursor.getString(_cursorIndexOfPritatorName);
            }
            final String _tmpSeasonNumber;
            if (_cursor.isNull(_cursorIndexOfSeasonNumber)) {
              _tmpSeasonNumber = null;
            } else {
              _tmpSeasonNumber = _cursor.getString(_cursorIndexOfSeasonNumber);
            }
            final String _tmpEpisodeNumber;
            if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
              _tmpEpisodeNumber = null;
            } else {
              _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new HistoryEntity(_tmpId,_tmpTitle,_tmpPoster,_tmpDuration,_tmpServerId,_tmpIsDeleted,_tmpIsAnime,_tmpCurrentPosition,_tmpIsSerial,_tmpPlaylistId,_tmpPritator,_tmpSeason,_tmpEpisode,_tmpPritatorName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Freed right after the read; a second call to getHistoryList binds a fresh query with
          // its own limit.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<HistoryEntity>> flowOnHistoryList(final int limit) {
    // The limit is bound once, when the flow is built. To observe a different limit, call the
    // method again for a new flow.
    final String _sql = "SELECT * FROM history_content LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // Every write to history_content makes the flow run the query again and emit the fresh list;
    // writes to the other five tables do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"history_content"}, new Callable<List<HistoryEntity>>() {
      @Override
      @NonNull
      public List<HistoryEntity> call() throws Exception {
        // A cursor is opened for each emission and closed in the finally below, while the bound
        // statement outlives it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAnime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anime");
          final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
          final int _cursorIndexOfIsSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSerial");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfPritator = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfPritatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator_name");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPoster;
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null;
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_isDeleted;
            _tmp_isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_isDeleted != 0;
            final boolean _tmpIsAnime;
            final int _tmp_isAnime;
            _tmp_isAnime = _cursor.getInt(_cursorIndexOfIsAnime);
            _tmpIsAnime = _tmp_isAnime != 0;
            final long _tmpCurrentPosition;
            _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
            final boolean _tmpIsSerial;
            final int _tmp_isSerial;
            _tmp_isSerial = _cursor.getInt(_cursorIndexOfIsSerial);
            _tmpIsSerial = _tmp_isSerial != 0;
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpPritator;
            if (_cursor.isNull(_cursorIndexOfPritator)) {
              _tmpPritator = null;
            } else {
              _tmpPritator = _cursor.getString(_cursorIndexOfPritator);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final String _tmpPritatorName;
            if (_cursor.isNull(_cursorIndexOfPritatorName)) {
              _tmpPritatorName = null;
            } else {
              _tmpPritatorName = _cursor.getString(_cursorIndexOfPritatorName);
            }
            final String _tmpSeasonNumber;
            if (_cursor.isNull(_cursorIndexOfSeasonNumber)) {
              _tmpSeasonNumber = null;
            } else {
              _tmpSeasonNumber = _cursor.getString(_cursorIndexOfSeasonNumber);
            }
            final String _tmpEpisodeNumber;
            if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
              _tmpEpisodeNumber = null;
            } else {
              _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new HistoryEntity(_tmpId,_tmpTitle,_tmpPoster,_tmpDuration,_tmpServerId,_tmpIsDeleted,_tmpIsAnime,_tmpCurrentPosition,_tmpIsSerial,_tmpPlaylistId,_tmpPritator,_tmpSeason,_tmpEpisode,_tmpPritatorName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the statement back to Room's pool once the callable is garbage collected. The flow
        // may run it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<HistoryEntity>> flowOnHistoryList() {
    // The unlimited variant: each emission carries the whole table, rows flagged deleted included.
    final String _sql = "SELECT * FROM history_content";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Collection starts with one run of the query, then repeats after each committed change to
    // history_content.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"history_content"}, new Callable<List<HistoryEntity>>() {
      @Override
      @NonNull
      public List<HistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsAnime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anime");
          final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
          final int _cursorIndexOfIsSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSerial");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfPritator = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfPritatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pritator_name");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized from the cursor, so an empty table emits an empty list rather than nothing at
          // all.
          final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPoster;
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null;
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_isDeleted;
            _tmp_isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_isDeleted != 0;
            final boolean _tmpIsAnime;
            final int _tmp_isAnime;
            _tmp_isAnime = _cursor.getInt(_cursorIndexOfIsAnime);
            _tmpIsAnime = _tmp_isAnime != 0;
            final long _tmpCurrentPosition;
            _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
            final boolean _tmpIsSerial;
            final int _tmp_isSerial;
            _tmp_isSerial = _cursor.getInt(_cursorIndexOfIsSerial);
            _tmpIsSerial = _tmp_isSerial != 0;
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            final String _tmpPritator;
            if (_cursor.isNull(_cursorIndexOfPritator)) {
              _tmpPritator = null;
            } else {
              _tmpPritator = _cursor.getString(_cursorIndexOfPritator);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final String _tmpPritatorName;
            if (_cursor.isNull(_cursorIndexOfPritatorName)) {
              _tmpPritatorName = null;
            } else {
              _tmpPritatorName = _cursor.getString(_cursorIndexOfPritatorName);
            }
            final String _tmpSeasonNumber;
            if (_cursor.isNull(_cursorIndexOfSeasonNumber)) {
              _tmpSeasonNumber = null;
            } else {
              _tmpSeasonNumber = _cursor.getString(_cursorIndexOfSeasonNumber);
            }
            final String _tmpEpisodeNumber;
            if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
              _tmpEpisodeNumber = null;
            } else {
              _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Each emission builds new entities in a new list, so a collector holding an earlier
            // list never sees it change.
            _item = new HistoryEntity(_tmpId,_tmpTitle,_tmpPoster,_tmpDuration,_tmpServerId,_tmpIsDeleted,_tmpIsAnime,_tmpCurrentPosition,_tmpIsSerial,_tmpPlaylistId,_tmpPritator,_tmpSeason,_tmpEpisode,_tmpPritatorName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release as in the limited flow. Without it the pooled query would never return to
        // Room's pool.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: every column is an integer, a boolean stored as an integer, or a string, none of
    // which needs a type converter.
    return Collections.emptyList();
  }
}
