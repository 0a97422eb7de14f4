/*
 * Stores BootAd records in a Room-managed SQLite table and offers an upsert, a full wipe and a
 * read of a single row. Both writes run inside a transaction on the RoomDatabase passed to the
 * constructor, and that transaction commits only if the statement finishes without throwing. The
 * read maps one cursor row back into a BootAd, or returns null when the table has no rows.
 */
package com.evvitia.notch.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.evvitia.notch.model.BootAd;

public class BootAdDao_Impl extends BootAdDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement clearStatement;

  public BootAdDao_Impl(RoomDatabase db) {
    this.db = db;
    // Values are bound by position in the INSERT column order. Under OR REPLACE, a row that breaks
    // a uniqueness constraint replaces the old row instead of raising an error.
    this.insertionAdapter = new EntityInsertionAdapter<BootAd>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BootAd`(`innerAd`,`totalSeconds`,`redirectUrl`,`imageNormal`,`imageLong`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BootAd value) {
        // SQLite has no boolean type, so innerAd is stored as 1 or 0; get() reads any nonzero
        // value back as true.
        stmt.bindLong(1, value.getInnerAd() ? 1L : 0L);
        stmt.bindLong(2, value.getTotalSeconds());
        // Each of the three string columns needs an explicit bindNull when its value is null,
        // because bindString does not accept null.
        if (value.getRedirectUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRedirectUrl());
        }
        if (value.getImageNormal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageNormal());
        }
        if (value.getImageLong() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageLong());
        }
      }
    };
    // The DELETE is compiled once and shared; clear() borrows it with acquire and hands it back
    // with release.
    this.clearStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM bootad";
        return _query;
      }
    };
  }

  @Override
  public void insert(BootAd ads) {
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back.
    db.beginTransaction();
    try {
      insertionAdapter.insert(ads);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction starts and released in finally, so it
    // returns to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public BootAd get() {
    // LIMIT 1 has no ORDER BY, so if several rows exist, SQLite decides which one comes back.
    final String _sql = "SELECT * FROM bootad LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Indexes are looked up by column name; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result.
      final int _cursorIndexOfInnerAd = _cursor.getColumnIndexOrThrow("innerAd");
      final int _cursorIndexOfTotalSeconds = _cursor.getColumnIndexOrThrow("totalSeconds");
      final int _cursorIndexOfRedirectUrl = _cursor.getColumnIndexOrThrow("redirectUrl");
      final int _cursorIndexOfImageNormal = _cursor.getColumnIndexOrThrow("imageNormal");
      final int _cursorIndexOfImageLong = _cursor.getColumnIndexOrThrow("imageLong");
      final BootAd _result;
      // An empty table makes moveToFirst return false, so callers must handle a null result.
      if(_cursor.moveToFirst()) {
        final boolean _tmpInnerAd;
        _tmpInnerAd = _cursor.getInt(_cursorIndexOfInnerAd) != 0;
        final int _tmpTotalSeconds;
        _tmpTotalSeconds = _cursor.getInt(_cursorIndexOfTotalSeconds);
        final String _tmpRedirectUrl;
        _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
        final String _tmpImageNormal;
        _tmpImageNormal = _cursor.getString(_cursorIndexOfImageNormal);
        final String _tmpImageLong;
        _tmpImageLong = _cursor.getString(_cursorIndexOfImageLong);
        _result = new BootAd(_tmpInnerAd,_tmpTotalSeconds,_tmpRedirectUrl,_tmpImageNormal,_tmpImageLong);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on every path, including exceptions
      // from the mapping above.
      _cursor.close();
      _statement.release();
    }
  }
}
