/*
 * Stores string values by key in the StringEntity table through Room. insert writes one row,
 * deleteByKey runs a shared delete statement, get reads the value once, and getLiveData returns a
 * LiveData that runs the same query again whenever the stringentity table is invalidated. Each
 * write runs in its own transaction, which is marked successful only after the statement returns,
 * so an exception rolls it back. get returns its query object in a finally block; the LiveData
 * query keeps its bound statement until that object is finalized.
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

import com.evvitia.notch.model.StringEntity;

import java.util.Set;

/**
 * Room DAO of the key-value table `StringEntity`.
 */
@SuppressWarnings("unchecked")
public class StringEntityDao_Impl extends StringEntityDao {
  private final RoomDatabase __db;

  /**
   * Binds a StringEntity to the two placeholders of the insert; OR REPLACE makes a row that
   * clashes with a unique constraint replace the old row instead of aborting the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStringEntity;

  /**
   * One compiled delete statement shared across calls; deleteByKey takes it with acquire and hands
   * it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public StringEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStringEntity = new EntityInsertionAdapter<StringEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StringEntity`(`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StringEntity value) {
        // Each of the two columns is bound as SQL NULL when its getter returns null.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stringentity WHERE `key` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StringEntity obj) {
    // setTransactionSuccessful is reached only when the insert does not throw; otherwise
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStringEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(final String key) {
    // Released in the finally block after the transaction ends, so the shared statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null key binds NULL, and `key` = NULL is never true in SQL, so such a call deletes no
      // row.
      if (key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, key);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public String get(final String key) {
    final String _sql = "SELECT value FROM stringentity WHERE `key` = ?";
    // Takes a pooled query with one argument slot; the finally block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first row is read; a missing key gives null, the same result as a row whose value
      // is NULL.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<String> getLiveData(final String key) {
    final String _sql = "SELECT value FROM stringentity WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The statement is bound once here and run again by every compute call, so it is released only
    // when this object is finalized, not after each query.
    return new ComputableLiveData<String>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected String compute() {
        // The observer is registered on the first compute only. It is added as a weak observer,
        // and this field keeps it reachable for as long as this object lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("stringentity") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A write to any row of stringentity marks this value stale and leads to a new
              // compute, even when another key changed.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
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
