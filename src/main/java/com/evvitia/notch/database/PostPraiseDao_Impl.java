/*
 * Persists and watches per-post praise flags in the postpraise table, one row per post id with a
 * praised boolean kept as 0 or 1. Single inserts and deletes by post id each run in their own
 * transaction, and the delete reuses one shared statement that is released after each call. The
 * two queries return LiveData that reads the table on demand. On its first computation each
 * LiveData attaches a weak table observer, so any later write to postpraise through this database
 * triggers a fresh read.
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

import com.evvitia.notch.model.PostPraise;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class PostPraiseDao_Impl extends PostPraiseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPostPraise;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPostId;

  public PostPraiseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostPraise = new EntityInsertionAdapter<PostPraise>(__db) {
      @Override
      public String createQuery() {
        // On a conflicting unique or primary key the old row is replaced, so writing a post id
        // again overwrites its stored flag instead of failing.
        return "INSERT OR REPLACE INTO `PostPraise`(`postId`,`praised`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostPraise value) {
        stmt.bindLong(1, value.getPostId());
        final int _tmp;
        // true becomes 1 and false becomes 0, since SQLite has no boolean column type.
        _tmp = value.getPraised() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteByPostId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from postpraise WHERE postId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PostPraise postPraise) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostPraise.insert(postPraise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPostId(final int postId) {
    // The shared statement is taken before the transaction and handed back in finally after
    // endTransaction, so a throwing delete still frees it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPostId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Fills the only placeholder; if no row has this post id, the delete removes nothing and the
      // transaction still commits.
      _stmt.bindLong(_argIndex, postId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPostId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PostPraise>> queryAll() {
    final String _sql = "SELECT * from postpraise ORDER BY postId";
    // Acquired once for the lifetime of the returned LiveData; finalize gives it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PostPraise>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PostPraise> compute() {
        // The observer is set up lazily on the first compute and never again, since the field
        // stays set afterwards.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("postpraise") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Tells ComputableLiveData the cached value is stale so it recomputes and posts a
              // new list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPostId = _cursor.getColumnIndexOrThrow("postId");
          final int _cursorIndexOfPraised = _cursor.getColumnIndexOrThrow("praised");
          // The list is presized from the row count; an empty table yields an empty list, not
          // null.
          final List<PostPraise> _result = new ArrayList<PostPraise>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PostPraise _item;
            final int _tmpPostId;
            _tmpPostId = _cursor.getInt(_cursorIndexOfPostId);
            final boolean _tmpPraised;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPraised);
            // Nonzero means praised, matching the 1 or 0 written by bind.
            _tmpPraised = _tmp != 0;
            _item = new PostPraise(_tmpPostId,_tmpPraised);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<PostPraise> queryByPostId(final int postId) {
    final String _sql = "SELECT * from postpraise WHERE postId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The post id is bound once here, and every recompute of this LiveData reuses that binding.
    _statement.bindLong(_argIndex, postId);
    return new ComputableLiveData<PostPraise>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected PostPraise compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("postpraise") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPostId = _cursor.getColumnIndexOrThrow("postId");
          final int _cursorIndexOfPraised = _cursor.getColumnIndexOrThrow("praised");
          final PostPraise _result;
          // Reads at most one row. If the post id has no row, for example right after
          // deleteByPostId, the value posted is null.
          if(_cursor.moveToFirst()) {
            final int _tmpPostId;
            _tmpPostId = _cursor.getInt(_cursorIndexOfPostId);
            final boolean _tmpPraised;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPraised);
            _tmpPraised = _tmp != 0;
            _result = new PostPraise(_tmpPostId,_tmpPraised);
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
