/*
 * Keeps one praised flag per comment id in the commentpraise table, with direct writes and
 * observable reads. Inserts and deletes by comment id each run in their own transaction. Both
 * query methods return LiveData built on ComputableLiveData. The first compute() registers a weak
 * invalidation observer for commentpraise. After that, any write to the table calls invalidate(),
 * which reruns the same bound query and publishes the new result. Booleans are stored as 0 or 1
 * and read back as true when nonzero.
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

import com.evvitia.notch.model.CommentPraise;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommentPraiseDao_Impl extends CommentPraiseDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteByCommentIdStatement;

  public CommentPraiseDao_Impl(RoomDatabase db) {
    this.db = db;
    // OR REPLACE makes insert an upsert: storing a praise for an existing key overwrites the
    // previous flag instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<CommentPraise>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CommentPraise`(`commentId`,`praised`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentPraise value) {
        stmt.bindLong(1, value.getCommentId());
        // A true praised flag is written as 1 and false as 0, and the read paths invert this with
        // != 0.
        stmt.bindLong(2, value.getPraised() ? 1L : 0L);
      }
    };
    // Compiled once and reused for every deleteByCommentId call through acquire and release.
    this.deleteByCommentIdStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String _query = "DELETE from commentpraise WHERE commentId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(CommentPraise commentPraise) {
    // The transaction commits only if insert returns normally; on an exception, endTransaction
    // discards the write.
    db.beginTransaction();
    try {
      insertionAdapter.insert(commentPraise);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteByCommentId(int commentId) {
    // The shared statement is borrowed here and always returned in finally, after the transaction
    // has ended.
    final SupportSQLiteStatement _stmt = deleteByCommentIdStatement.acquire();
    db.beginTransaction();
    try {
      // SQLite bind indexes start at 1, so the single comment id fills the one ? placeholder.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, commentId);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteByCommentIdStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CommentPraise>> queryAll() {
    // Ordering by commentId gives the list a stable ascending order across recomputes.
    final String _sql = "SELECT * from commentpraise ORDER BY commentId";
    // This query object lives as long as the LiveData and is reused on every compute(); it is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CommentPraise>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CommentPraise> compute() {
        // The null check registers the observer once per LiveData, so repeated recomputes do not
        // add duplicate observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("commentpraise") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so the registration stays alive only while this
          // ComputableLiveData keeps the _observer field reachable.
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfCommentId = _cursor.getColumnIndexOrThrow("commentId");
          final int _cursorIndexOfPraised = _cursor.getColumnIndexOrThrow("praised");
          // The list is sized from the row count up front; an empty table yields an empty list,
          // never null.
          final List<CommentPraise> _result = new ArrayList<CommentPraise>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommentPraise _item;
            final int _tmpCommentId;
            _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
            final boolean _tmpPraised;
            _tmpPraised = _cursor.getInt(_cursorIndexOfPraised) != 0;
            _item = new CommentPraise(_tmpCommentId,_tmpPraised);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool when this ComputableLiveData is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<CommentPraise> queryByCommentId(int commentId) {
    final String _sql = "SELECT * from commentpraise WHERE commentId = ?";
    // Acquired with one argument slot for the commentId bound just below; the value stays bound
    // for every recompute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentId);
    return new ComputableLiveData<CommentPraise>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CommentPraise compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("commentpraise") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfCommentId = _cursor.getColumnIndexOrThrow("commentId");
          final int _cursorIndexOfPraised = _cursor.getColumnIndexOrThrow("praised");
          final CommentPraise _result;
          // When no row matches the comment id, compute() returns null and the LiveData emits
          // null.
          if(_cursor.moveToFirst()) {
            final int _tmpCommentId;
            _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
            final boolean _tmpPraised;
            _tmpPraised = _cursor.getInt(_cursorIndexOfPraised) != 0;
            _result = new CommentPraise(_tmpCommentId,_tmpPraised);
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
