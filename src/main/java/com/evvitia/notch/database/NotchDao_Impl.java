/*
 * Maps Notch objects onto one flat row of fifteen columns in the notch table and back. A Notch
 * carries a nested picture-info group, and a nested Background with its own picture-info group.
 * Every write goes through one insertion adapter that binds all fifteen placeholders in column
 * order, inside its own transaction, while deletion reuses one shared prepared statement. Reads
 * come from a paging data source factory that orders rows by sequence and rebuilds the nested
 * objects from the flat columns. A nested group counts as absent only when every one of its
 * columns is NULL. The constructor builds the adapter and statement that the methods share.
 */
package com.evvitia.notch.database;

import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.database.Cursor;

import com.evvitia.notch.model.Background;
import com.evvitia.notch.model.Notch;
import com.evvitia.notch.model.PicInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class NotchDao_Impl extends NotchDao {
  /**
   * Database that every operation runs against; it owns the transactions and the table
   * invalidation that paged queries listen to.
   */
  private final RoomDatabase __db;
  /**
   * Built once in the constructor and shared by the single and list inserts, so the INSERT text
   * and the binding order are defined in one place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNotch;
  /**
   * Shared statement that deleteAll acquires and must release after each use so the next call can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotch = new EntityInsertionAdapter<Notch>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique or primary key is replaced rather than rejected, so
        // inserting a notch whose key already exists overwrites it. The column order here fixes
        // placeholder numbers 1 to 15 used by bind below.
        return "INSERT OR REPLACE INTO `Notch`(`id`,`title`,`sequence`,`description`,`front`,`pic_infooriginal`,`pic_infosmall`,`pic_infosmallHighlighted`,`backgroundid`,`backgroundtitle`,`backgroundsequence`,`backgrounddescription`,`backgroundfront`,`backgroundpiv_infooriginal`,`backgroundpiv_infosmall`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notch value) {
        // Each index must match the column position in createQuery; inserting or removing a column
        // shifts every later binding.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getSequence());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final int _tmp;
        // SQLite has no boolean type, so front is stored as 1 for true and 0 for false;
        // convertRows reads any nonzero value back as true.
        _tmp = value.getFront() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final Notch.PicInfo _tmpPicInfo = value.getPicInfo();
        // A missing picture info writes NULL into all three of its columns, and three NULLs read
        // back as a null PicInfo. A PicInfo whose three fields are all null therefore also comes
        // back as null, not as an empty object.
        if (_tmpPicInfo != null) {
          if (_tmpPicInfo.getOriginal() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpPicInfo.getOriginal());
          }
          if (_tmpPicInfo.getSmall() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpPicInfo.getSmall());
          }
          if (_tmpPicInfo.getSmallHighlighted() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpPicInfo.getSmallHighlighted());
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        final Background _tmpBackground = value.getBackground();
        // The background fills columns 9 to 15, flattened the same way. When present, its id and
        // front flag are always bound as numbers, so those columns are non-NULL and the background
        // is rebuilt on read.
        if (_tmpBackground != null) {
          stmt.bindLong(9, _tmpBackground.getId());
          if (_tmpBackground.getTitle() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpBackground.getTitle());
          }
          // The background sequence is a text column, unlike the notch's integer sequence in
          // column 3.
          if (_tmpBackground.getSequence() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpBackground.getSequence());
          }
          if (_tmpBackground.getDescription() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpBackground.getDescription());
          }
          final int _tmp_1;
          _tmp_1 = _tmpBackground.getFront() ? 1 : 0;
          stmt.bindLong(13, _tmp_1);
          // The background's picture info has only two columns, original and small, with no
          // highlighted value.
          final PicInfo _tmpPicInfo_1 = _tmpBackground.getPicInfo();
          if (_tmpPicInfo_1 != null) {
            if (_tmpPicInfo_1.getOriginal() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpPicInfo_1.getOriginal());
            }
            if (_tmpPicInfo_1.getSmall() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpPicInfo_1.getSmall());
            }
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
        } else {
          // With no background, all seven of its columns are NULL, including the nested picture
          // pair, and convertRows reads that back as a null Background.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the notch table is removed.
        final String _query = "DELETE FROM notch";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Notch notch) {
    // setTransactionSuccessful marks the insert for commit, and endTransaction in finally rolls it
    // back if the insert threw before that mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotch.insert(notch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Notch> notches) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element rolls back the
      // rows already inserted from this call. An empty list commits with nothing written.
      __insertionAdapterOfNotch.insert(notches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, Notch> queryAll() {
    // The query object is acquired once here and shared by every data source this factory creates.
    final String _sql = "SELECT * FROM notch ORDER BY sequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Notch>() {
      @Override
      public LimitOffsetDataSource<Notch> create() {
        // Each data source pages through the query with LIMIT and OFFSET. The table name lets it
        // be invalidated when notch changes, after which the factory builds a fresh one. The false
        // argument keeps the count and page loads out of a transaction.
        return new LimitOffsetDataSource<Notch>(__db, _statement, false, new String[]{"notch"}) {
          @Override
          protected List<Notch> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page rather than per row, and a
            // missing column throws at once.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfSequence = cursor.getColumnIndexOrThrow("sequence");
            final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfFront = cursor.getColumnIndexOrThrow("front");
            final int _cursorIndexOfPicInfo = cursor.getColumnIndexOrThrow("pic_infooriginal");
            final int _cursorIndexOfPicInfo_1 = cursor.getColumnIndexOrThrow("pic_infosmall");
            final int _cursorIndexOfPicInfo_2 = cursor.getColumnIndexOrThrow("pic_infosmallHighlighted");
            final int _cursorIndexOfBackgroundId = cursor.getColumnIndexOrThrow("backgroundid");
            final int _cursorIndexOfBackgroundTitle = cursor.getColumnIndexOrThrow("backgroundtitle");
            final int _cursorIndexOfBackgroundSequence = cursor.getColumnIndexOrThrow("backgroundsequence");
            final int _cursorIndexOfBackgroundDescription = cursor.getColumnIndexOrThrow("backgrounddescription");
            final int _cursorIndexOfBackgroundFront = cursor.getColumnIndexOrThrow("backgroundfront");
            final int _cursorIndexOfBackgroundPicInfo = cursor.getColumnIndexOrThrow("backgroundpiv_infooriginal");
            final int _cursorIndexOfBackgroundPicInfo_1 = cursor.getColumnIndexOrThrow("backgroundpiv_infosmall");
            // Capacity comes from the cursor's row count, which covers one page, not the whole
            // table.
            final List<Notch> _result = new ArrayList<Notch>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Notch _item;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final int _tmpSequence;
              _tmpSequence = cursor.getInt(_cursorIndexOfSequence);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              final boolean _tmpFront;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFront);
              // Any nonzero value reads as true, matching the 1 or 0 written by bind.
              _tmpFront = _tmp != 0;
              final Notch.PicInfo _tmpPicInfo;
              // A PicInfo is built if at least one of its three columns is non-NULL. For example,
              // original set with small and highlighted NULL yields a PicInfo holding null for
              // those two.
              if (! (cursor.isNull(_cursorIndexOfPicInfo) && cursor.isNull(_cursorIndexOfPicInfo_1) && cursor.isNull(_cursorIndexOfPicInfo_2))) {
                final String _tmpOriginal;
                _tmpOriginal = cursor.getString(_cursorIndexOfPicInfo);
                final String _tmpSmall;
                _tmpSmall = cursor.getString(_cursorIndexOfPicInfo_1);
                final String _tmpSmallHighlighted;
                _tmpSmallHighlighted = cursor.getString(_cursorIndexOfPicInfo_2);
                _tmpPicInfo = new Notch.PicInfo(_tmpOriginal,_tmpSmall,_tmpSmallHighlighted);
              }  else  {
                _tmpPicInfo = null;
              }
              final Background _tmpBackground;
              // The Background is null only when all seven of its columns are NULL. If any one
              // holds a value, NULL numeric columns read as 0 through getInt and NULL text columns
              // as null.
              if (! (cursor.isNull(_cursorIndexOfBackgroundId) && cursor.isNull(_cursorIndexOfBackgroundTitle) && cursor.isNull(_cursorIndexOfBackgroundSequence) && cursor.isNull(_cursorIndexOfBackgroundDescription) && cursor.isNull(_cursorIndexOfBackgroundFront) && cursor.isNull(_cursorIndexOfBackgroundPicInfo) && cursor.isNull(_cursorIndexOfBackgroundPicInfo_1))) {
                final int _tmpId_1;
                _tmpId_1 = cursor.getInt(_cursorIndexOfBackgroundId);
                final String _tmpTitle_1;
                _tmpTitle_1 = cursor.getString(_cursorIndexOfBackgroundTitle);
                final String _tmpSequence_1;
                _tmpSequence_1 = cursor.getString(_cursorIndexOfBackgroundSequence);
                final String _tmpDescription_1;
                _tmpDescription_1 = cursor.getString(_cursorIndexOfBackgroundDescription);
                final boolean _tmpFront_1;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfBackgroundFront);
                _tmpFront_1 = _tmp_1 != 0;
                final PicInfo _tmpPicInfo_1;
                // Same rule for the two-column background picture info: it is built unless both
                // columns are NULL.
                if (! (cursor.isNull(_cursorIndexOfBackgroundPicInfo) && cursor.isNull(_cursorIndexOfBackgroundPicInfo_1))) {
                  final String _tmpOriginal_1;
                  _tmpOriginal_1 = cursor.getString(_cursorIndexOfBackgroundPicInfo);
                  final String _tmpSmall_1;
                  _tmpSmall_1 = cursor.getString(_cursorIndexOfBackgroundPicInfo_1);
                  _tmpPicInfo_1 = new PicInfo(_tmpOriginal_1,_tmpSmall_1);
                }  else  {
                  _tmpPicInfo_1 = null;
                }
                _tmpBackground = new Background(_tmpId_1,_tmpTitle_1,_tmpSequence_1,_tmpDescription_1,_tmpFront_1,_tmpPicInfo_1);
              }  else  {
                _tmpBackground = null;
              }
              // Items are appended in cursor order, so each page keeps the ORDER BY sequence
              // ordering.
              _item = new Notch(_tmpId,_tmpTitle,_tmpSequence,_tmpDescription,_tmpFront,_tmpPicInfo,_tmpBackground);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
