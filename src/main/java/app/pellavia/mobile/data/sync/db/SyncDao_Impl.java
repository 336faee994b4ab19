/*
 * Keeps two queues of pending sync work, one for favorites and one for history, each stored in its
 * own table of id, action, contentId and createdAt rows on a Room database. Each method hands a
 * Callable to CoroutinesRoom.execute, which runs it as a coroutine and resumes the given
 * continuation with the result. Writes run inside their own transaction, through an insertion or
 * deletion adapter or through a shared statement that is acquired and released around each use.
 * Reads bind a RoomSQLiteQuery, map cursor rows back into items by column name, and release both
 * cursor and query when done. The two tables follow parallel paths and share only the database.
 */
package app.pellavia.mobile.data.sync.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements SyncDao with one insert, one entity delete, one delete by id, one list read and one
 * lookup by contentId for each of the two queue tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncDao_Impl implements SyncDao {
  // Single database that every adapter, shared statement and query in this class is bound to.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an item whose nonzero id already exists overwrites that
  // row instead of failing.
  private final EntityInsertionAdapter<FavoriteSyncQueueItem> __insertionAdapterOfFavoriteSyncQueueItem;

  private final EntityInsertionAdapter<HistorySyncQueueItem> __insertionAdapterOfHistorySyncQueueItem;

  // Deletes by primary key only, so the other fields of the passed item play no part in which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<FavoriteSyncQueueItem> __deletionAdapterOfFavoriteSyncQueueItem;

  private final EntityDeletionOrUpdateAdapter<HistorySyncQueueItem> __deletionAdapterOfHistorySyncQueueItem;

  // Compiled statement reused across calls; each acquire must be matched by a release so the next
  // caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryStatement;

  public SyncDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteSyncQueueItem = new EntityInsertionAdapter<FavoriteSyncQueueItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets an id of 0 be replaced by an auto-generated one
        return "INSERT OR REPLACE INTO `favorite_sync_queue` (`id`,`action`,`contentId`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FavoriteSyncQueueItem entity) {
        // Together with nullif, an id of 0 becomes NULL and SQLite assigns the next rowid, while
        // for example id 7 targets and replaces row 7.
        statement.bindLong(1, entity.getId());
        // Android's bindString rejects null, so a missing action is bound as SQL NULL instead.
        if (entity.getAction() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAction());
        }
        if (entity.getContentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContentId());
        }
        // createdAt is a primitive long and is always bound; the list reads sort on it.
        statement.bindLong(4, entity.getCreatedAt());
      }
    };
    // Same insert-or-replace scheme as the favorite adapter, aimed at history_sync_queue.
    this.__insertionAdapterOfHistorySyncQueueItem = new EntityInsertionAdapter<HistorySyncQueueItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `history_sync_queue` (`id`,`action`,`contentId`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HistorySyncQueueItem entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAction() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAction());
        }
        if (entity.getContentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContentId());
        }
        statement.bindLong(4, entity.getCreatedAt());
      }
    };
    // Removes the favorite row whose id matches the item's id.
    this.__deletionAdapterOfFavoriteSyncQueueItem = new EntityDeletionOrUpdateAdapter<FavoriteSyncQueueItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite_sync_queue` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FavoriteSyncQueueItem entity) {
        // An id with no matching row deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfHistorySyncQueueItem = new EntityDeletionOrUpdateAdapter<HistorySyncQueueItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `history_sync_queue` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HistorySyncQueueItem entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Same SQL as the favorite deletion adapter, but it takes a bare id, so callers can delete
    // without building an item.
    this.__preparedStmtOfDeleteFavoriteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_sync_queue WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history_sync_queue WHERE id = ?";
        return _query;
      }
    };
  }

  // No type converters are needed, since every column maps to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertFavoriteSyncItem(final FavoriteSyncQueueItem item,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the work as a write inside a transaction; the explicit transaction below
    // makes the insert commit or roll back as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteSyncQueueItem.insert(item);
          // Marked successful only after the insert returns; if insert throws, endTransaction in
          // finally ends it without commit, so nothing is written.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertHistorySyncItem(final HistorySyncQueueItem item,
      final Continuation<? super Unit> $completion) {
    // Mirrors insertFavoriteSyncItem for the history table, with the same transaction handling.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHistorySyncQueueItem.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFavoriteSyncItem(final FavoriteSyncQueueItem item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is discarded here, so callers cannot
          // tell whether a row existed.
          __deletionAdapterOfFavoriteSyncQueueItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteHistorySyncItem(final HistorySyncQueueItem item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Same as the favorite delete: only the item's id selects the row, and the deleted count
          // is ignored.
          __deletionAdapterOfHistorySyncQueueItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFavoriteSyncItemById(final long id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The id is bound onto the acquired statement before it runs; release in finally hands it
        // back even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The affected row count is ignored, so an unknown id ends as a committed no-op.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after the transaction has ended, so the statement is not handed to
          // another caller while still in use here.
          __preparedStmtOfDeleteFavoriteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteHistorySyncItemById(final long id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Same acquire, bind, execute and release sequence as the favorite delete, against
        // history_sync_queue.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteHistoryStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFavoriteSyncQueue(
      final Continuation<? super List<FavoriteSyncQueueItem>> $completion) {
    // Newest first: a larger createdAt comes earlier, and rows with equal createdAt have no
    // defined order between them.
    final String _sql = "SELECT * FROM favorite_sync_queue ORDER BY createdAt DESC";
    // The query takes no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Signal that lets a cancelled coroutine interrupt the read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag means the read does not open its own transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteSyncQueueItem>>() {
      @Override
      public List<FavoriteSyncQueueItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop, so SELECT * column order
          // does not matter; a missing column throws instead of misreading data.
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _columnIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Presized to the cursor's row count; an empty table returns an empty list, never null.
          final List<FavoriteSyncQueueItem> _result = new ArrayList<FavoriteSyncQueueItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteSyncQueueItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final String _tmpAction;
            // A NULL action stays null in the item rather than being turned into an empty string.
            if (_cursor.isNull(_columnIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_columnIndexOfAction);
            }
            final String _tmpContentId;
            if (_cursor.isNull(_columnIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_columnIndexOfContentId);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
            _item = new FavoriteSyncQueueItem(_tmpId,_tmpAction,_tmpContentId,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and query are both freed in finally, so a failure while mapping a row still
          // returns the pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHistorySyncQueue(
      final Continuation<? super List<HistorySyncQueueItem>> $completion) {
    // Same newest-first ordering as the favorite queue, read from history_sync_queue.
    final String _sql = "SELECT * FROM history_sync_queue ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistorySyncQueueItem>>() {
      @Override
      public List<HistorySyncQueueItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _columnIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // As with favorites, each row becomes one item, and an empty table yields an empty list.
          final List<HistorySyncQueueItem> _result = new ArrayList<HistorySyncQueueItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistorySyncQueueItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final String _tmpAction;
            if (_cursor.isNull(_columnIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_columnIndexOfAction);
            }
            final String _tmpContentId;
            if (_cursor.isNull(_columnIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_columnIndexOfContentId);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
            _item = new HistorySyncQueueItem(_tmpId,_tmpAction,_tmpContentId,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Freed in finally for the same reason as in the favorite read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFavoriteSyncItemByContentId(final String contentId,
      final Continuation<? super FavoriteSyncQueueItem> $completion) {
    // There is no ORDER BY or LIMIT, so if several rows share a contentId only the first row the
    // cursor returns is used, and which one that is has no defined order.
    final String _sql = "SELECT * FROM favorite_sync_queue WHERE contentId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null contentId binds SQL NULL, and contentId = NULL is never true in SQL, so a null
    // argument always finds no row.
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FavoriteSyncQueueItem>() {
      @Override
      public FavoriteSyncQueueItem call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _columnIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final FavoriteSyncQueueItem _result;
          // moveToFirst returns false when nothing matched, which leads to a null result rather
          // than an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final String _tmpAction;
            if (_cursor.isNull(_columnIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_columnIndexOfAction);
            }
            final String _tmpContentId;
            if (_cursor.isNull(_columnIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_columnIndexOfContentId);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
            _result = new FavoriteSyncQueueItem(_tmpId,_tmpAction,_tmpContentId,_tmpCreatedAt);
          } else {
            // Null tells the caller that no queued favorite exists for this contentId.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHistorySyncItemByContentId(final String contentId,
      final Continuation<? super HistorySyncQueueItem> $completion) {
    // Same single-row lookup as the favorite version, so duplicate contentIds again yield an
    // unspecified one of them.
    final String _sql = "SELECT * FROM history_sync_queue WHERE contentId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As above, a null contentId can never match and leads to a null result.
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HistorySyncQueueItem>() {
      @Override
      public HistorySyncQueueItem call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _columnIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _columnIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final HistorySyncQueueItem _result;
          // An empty cursor leads to null, and otherwise only the first row is mapped.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            final String _tmpAction;
            if (_cursor.isNull(_columnIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_columnIndexOfAction);
            }
            final String _tmpContentId;
            if (_cursor.isNull(_columnIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_columnIndexOfContentId);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
            _result = new HistorySyncQueueItem(_tmpId,_tmpAction,_tmpContentId,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping the row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
