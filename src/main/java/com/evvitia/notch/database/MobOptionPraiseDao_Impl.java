/*
 * Keeps one praised flag per option id in the moboptionpraise table, with the same write and
 * observe pattern as the comment praise store. Each insert and each delete by option id runs in
 * its own transaction. The two queries return ComputableLiveData-backed LiveData. On its first
 * compute(), each one registers a weak observer for moboptionpraise. Later changes to that table
 * call invalidate() and rerun the held query, so observers receive the current rows.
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

import com.evvitia.notch.model.MobOptionPraise;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MobOptionPraiseDao_Impl extends MobOptionPraiseDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteByOptionIdStatement;

  public MobOptionPraiseDao_Impl(RoomDatabase db) {
    this.db = db;
    // OR REPLACE turns insert into an upsert: a second praise for a conflicting option key
    // overwrites the stored flag.
    this.insertionAdapter = new EntityInsertionAdapter<MobOptionPraise>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MobOptionPraise`(`optionId`,`praised`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobOptionPraise value) {
        stmt.bindLong(1, value.getOptionId());
        // The praised boolean is persisted as 1 or 0; the queries below read any nonzero value as
        // true.
        stmt.bindLong(2, value.getPraised() ? 1L : 0L);
      }
    };
    // A single compiled DELETE that deleteByOptionId borrows and returns through acquire and
    // release.
    this.deleteByOptionIdStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String _query = "DELETE from moboptionpraise WHERE optionId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(MobOptionPraise optionPraise) {
    // setTransactionSuccessful runs only after insert succeeds, so a failed insert leaves the
    // table unchanged.
    db.beginTransaction();
    try {
      insertionAdapter.insert(optionPraise);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteByOptionId(int optionId) {
    // The statement is taken before the transaction and handed back in finally, so the shared slot
    // is freed on both success and failure.
    final SupportSQLiteStatement _stmt = deleteByOptionIdStatement.acquire();
    db.beginTransaction();
    try {
      // Bind positions are 1-based; optionId fills the only placeholder.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, optionId);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteByOptionIdStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MobOptionPraise>> queryAll() {
    // Sorting by optionId keeps the emitted list in ascending option order.
    final String _sql = "SELECT * from moboptionpraise ORDER BY optionId";
    // Held for the lifetime of the returned LiveData and reused on each recompute; it is released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MobOptionPraise>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MobOptionPraise> compute() {
        // Registration happens once; later compute() calls find _observer set and skip it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("moboptionpraise") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // A weak registration lets the tracker drop this observer once the ComputableLiveData
          // holding the _observer field is no longer reachable.
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfOptionId = _cursor.getColumnIndexOrThrow("optionId");
          final int _cursorIndexOfPraised = _cursor.getColumnIndexOrThrow("praised");
          // The capacity comes from the cursor's row count; with no rows, the loop never runs and
          // an empty list is published.
          final List<MobOptionPraise> _result = new ArrayList<MobOptionPraise>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MobOptionPraise _item;
            final int _tmpOptionId;
            _tmpOptionId = _cursor.getInt(_cursorIndexOfOptionId);
            final boolean _tmpPraised;
            _tmpPraised = _cursor.getInt(_cursorIndexOfPraised) != 0;
            _item = new MobOptionPraise(_tmpOptionId,_tmpPraised);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled query object back when this ComputableLiveData is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<MobOptionPraise> queryByOptionId(int optionId) {
    final String _sql = "SELECT * from moboptionpraise WHERE optionId = ?";
    // One argument slot is reserved, and optionId is bound once for all future recomputes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, optionId);
    return new ComputableLiveData<MobOptionPraise>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected MobOptionPraise compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("moboptionpraise") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfOptionId = _cursor.getColumnIndexOrThrow("optionId");
          final int _cursorIndexOfPraised = _cursor.getColumnIndexOrThrow("praised");
          final MobOptionPraise _result;
          // If no row has this optionId, the result is null, and observers must be ready to
          // receive null.
          if(_cursor.moveToFirst()) {
            final int _tmpOptionId;
            _tmpOptionId = _cursor.getInt(_cursorIndexOfOptionId);
            final boolean _tmpPraised;
            _tmpPraised = _cursor.getInt(_cursorIndexOfPraised) != 0;
            _result = new MobOptionPraise(_tmpOptionId,_tmpPraised);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the LiveData source is garbage collected, matching the
      // acquire above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
