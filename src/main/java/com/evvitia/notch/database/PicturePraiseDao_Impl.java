/*
 * Stores, deletes and observes per-picture praise flags in the picturepraise table, each row
 * holding a picture id and a boolean kept as 0 or 1. Inserts and deletes each run in their own
 * transaction, and deletes reuse one shared prepared statement that is released after every call.
 * Both queries return LiveData whose compute step registers a table observer on its first run. The
 * data is then read again whenever picturepraise changes through this database, so observers get a
 * fresh list or row after each write.
 */
package com.evvitia.notch.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.evvitia.notch.model.PicturePraise;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class PicturePraiseDao_Impl extends PicturePraiseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPicturePraise;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPictureId;

  public PicturePraiseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPicturePraise = new EntityInsertionAdapter<PicturePraise>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique or primary key is replaced rather than rejected, so a
        // later insert for the same key overwrites the earlier flag.
        return "INSERT OR REPLACE INTO `PicturePraise`(`pictureId`,`praised`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PicturePraise value) {
        stmt.bindLong(1, value.getPictureId());
        final int _tmp;
        // praised is stored as 1 or 0; the queries read any nonzero value back as true.
        _tmp = value.getPraised() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteByPictureId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from picturepraise WHERE pictureId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PicturePraise picturePraise) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPicturePraise.insert(picturePraise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPictureId(final int pictureId) {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is free for the next call even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPictureId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The picture id fills the single placeholder; an id with no matching row deletes nothing
      // and still commits.
      _stmt.bindLong(_argIndex, pictureId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPictureId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PicturePraise>> queryAll() {
    final String _sql = "SELECT * from picturepraise ORDER BY pictureId";
    // One query object per returned LiveData, held until that LiveData's computer is finalized so
    // every recompute reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PicturePraise>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PicturePraise> compute() {
        // Created on the first compute only, so the observer is registered once per LiveData. It
        // is added as a weak observer, so the tracker alone does not keep it alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("picturepraise") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate makes ComputableLiveData run compute again and deliver the new result.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in finally, so it is freed even if a column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPictureId = _cursor.getColumnIndexOrThrow("pictureId");
          final int _cursorIndexOfPraised = _cursor.getColumnIndexOrThrow("praised");
          final List<PicturePraise> _result = new ArrayList<PicturePraise>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PicturePraise _item;
            final int _tmpPictureId;
            _tmpPictureId = _cursor.getInt(_cursorIndexOfPictureId);
            final boolean _tmpPraised;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPraised);
            _tmpPraised = _tmp != 0;
            _item = new PicturePraise(_tmpPictureId,_tmpPraised);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to its pool once this computer is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<PicturePraise> queryByPictureId(final int pictureId) {
    final String _sql = "SELECT * from picturepraise WHERE pictureId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the LiveData is built, so every recompute queries the same picture id.
    _statement.bindLong(_argIndex, pictureId);
    return new ComputableLiveData<PicturePraise>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected PicturePraise compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("picturepraise") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPictureId = _cursor.getColumnIndexOrThrow("pictureId");
          final int _cursorIndexOfPraised = _cursor.getColumnIndexOrThrow("praised");
          final PicturePraise _result;
          // Only the first row is read. When no row matches, as for a picture id with no stored
          // row or one just deleted, the LiveData receives null.
          if(_cursor.moveToFirst()) {
            final int _tmpPictureId;
            _tmpPictureId = _cursor.getInt(_cursorIndexOfPictureId);
            final boolean _tmpPraised;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPraised);
            _tmpPraised = _tmp != 0;
            _result = new PicturePraise(_tmpPictureId,_tmpPraised);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
