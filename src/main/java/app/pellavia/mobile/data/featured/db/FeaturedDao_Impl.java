/*
 * Moves FeaturedEntity objects in and out of the featured_contents table. Every write is a suspend
 * call that Room runs on its transaction executor inside a transaction, so a batch either lands
 * whole or not at all. updateFeaturedContents runs FeaturedDao's own default body inside one
 * withTransaction. flowOnFeatured emits the whole table again after each change to
 * featured_contents. The insert and delete statements are built once in the constructor and reused
 * by later calls.
 */
package app.pellavia.mobile.data.featured.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
 * Reads and writes the featured_contents table as FeaturedEntity rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeaturedDao_Impl implements FeaturedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeaturedEntity> __insertionAdapterOfFeaturedEntity;

  // A SharedSQLiteStatement lends out one compiled statement through acquire and release. A caller
  // that acquires it while it is in use gets a fresh one instead of waiting.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The database hands out a single instance of this DAO, so the adapter and statement built here
  // are shared by all its callers.
  public FeaturedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeaturedEntity = new EntityInsertionAdapter<FeaturedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE lets a slide whose id is already in the table overwrite the old row.
        // Inserting id 7 with a new title leaves one row 7 holding that title, not a primary-key
        // error.
        return "INSERT OR REPLACE INTO `featured_contents` (`id`,`contentId`,`title`,`poster`,`poster_original`,`genre`,`country`,`year`,`delayTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FeaturedEntity entity) {
        // Bind positions 1 to 9 follow the column order in the INSERT above. A column added or
        // moved must change both in the same way.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getContentId());
        // A null value is bound as SQL NULL, because bindString does not accept null.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getPoster() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPoster());
        }
        if (entity.getPosterOriginal() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPosterOriginal());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGenre());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCountry());
        }
        if (entity.getYear() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getYear());
        }
        statement.bindLong(9, entity.getDelayTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM featured_contents";
        return _query;
      }
    };
  }

  @Override
  public Object insertFeaturedList(final List<FeaturedEntity> items,
      final Continuation<? super Unit> $completion) {
    // The true flag sends the block to Room's transaction executor, which runs one such block at a
    // time.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The same INSERT runs once per element. An exception on any row skips
          // setTransactionSuccessful, so endTransaction rolls back the rows already written. An
          // empty list commits an empty transaction.
          __insertionAdapterOfFeaturedEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateFeaturedContents(final List<FeaturedEntity> items,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the default body from FeaturedDao inside one transaction. The DAO calls
    // it makes commit together, and observers of featured_contents re-query only after the whole
    // update has ended.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FeaturedDao.DefaultImpls.updateFeaturedContents(FeaturedDao_Impl.this, items, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and given back in the outer
        // finally. It returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // With no WHERE clause every row goes. The count of deleted rows is dropped.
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
  public Flow<List<FeaturedEntity>> flowOnFeatured() {
    // This query object is bound once and reused for every emission of the flow. That is why it is
    // released in finalize rather than after each read.
    final String _sql = "SELECT * FROM featured_contents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which writes make the flow run the query
    // again. false runs the read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"featured_contents"}, new Callable<List<FeaturedEntity>>() {
      @Override
      @NonNull
      public List<FeaturedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by column name on each run and throw if a column is absent. A
          // renamed column fails here rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfPosterOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_original");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTime");
          // Sized to the row count. An empty table yields an empty list, never null.
          final List<FeaturedEntity> _result = new ArrayList<FeaturedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FeaturedEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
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
            final String _tmpPosterOriginal;
            if (_cursor.isNull(_cursorIndexOfPosterOriginal)) {
              _tmpPosterOriginal = null;
            } else {
              _tmpPosterOriginal = _cursor.getString(_cursorIndexOfPosterOriginal);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final long _tmpDelayTime;
            _tmpDelayTime = _cursor.getLong(_cursorIndexOfDelayTime);
            // Arguments follow FeaturedEntity's constructor order: id, contentId, title, poster,
            // posterOriginal, genre, country, year, delayTime.
            _item = new FeaturedEntity(_tmpId,_tmpContentId,_tmpTitle,_tmpPoster,_tmpPosterOriginal,_tmpGenre,_tmpCountry,_tmpYear,_tmpDelayTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each emission; the statement stays for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the callable is garbage collected after the flow is dropped, giving the
        // statement back to Room's pool.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters: every column maps to a long or a string.
    return Collections.emptyList();
  }
}
