/*
 * Maps Tag objects to and from the Tag table through Room. bind flattens a Tag, its nested TagInfo
 * and its ShareInfo into fifteen numbered placeholders. convertRows reverses that mapping and is
 * the only reader, so queryAll and every paged DataSource build identical Tags, ordered by
 * sequence ascending. insert, insertAll and deleteAll each run in a transaction that is committed
 * only when the statement does not throw.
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

import com.evvitia.notch.model.Feed;
import com.evvitia.notch.model.ShareInfo;
import com.evvitia.notch.model.Tag;
import com.evvitia.notch.model.TagInfo;
import com.evvitia.notch.utilities.FeedListConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the explore tab's `Tag` table. The embedded TagInfo and its share are stored as
 * columns with the "tag" and "tagshare" prefixes; feeds as JSON through FeedListConverters.
 */
@SuppressWarnings("unchecked")
public class TagDao_Impl extends TagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTag;

  /**
   * One converter instance turns the feed list into the text of the feeds column in bind and
   * parses it back in convertRows.
   */
  private final FeedListConverters __feedListConverters = new FeedListConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order sets the indexes bind uses: 1 is id, 2 is sequence, 3 is feeds, 4 to
        // 11 hold the TagInfo fields and 12 to 15 the share fields.
        return "INSERT OR REPLACE INTO `Tag`(`id`,`sequence`,`feeds`,`tagid`,`tagtitle`,`tagdescription`,`tagpic`,`tagfollowerCount`,`tagfollowStatus`,`tagindexType`,`tagpostCount`,`tagsharesharePic`,`tagsharetitle`,`tagsharedescription`,`tagshareurl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        // id and sequence are bound directly as integers.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSequence());
        final String _tmp;
        _tmp = __feedListConverters.feedListToJson(value.getFeeds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final TagInfo _tmpTag = value.getTag();
        // With no TagInfo, the loop in the else branch binds NULL to all twelve tag and share
        // columns, indexes 4 to 15.
        if(_tmpTag != null) {
          stmt.bindLong(4, _tmpTag.getId());
          bindString(stmt, 5, _tmpTag.getTitle());
          bindString(stmt, 6, _tmpTag.getDescription());
          bindString(stmt, 7, _tmpTag.getPic());
          stmt.bindLong(8, _tmpTag.getFollowerCount());
          // The boolean is stored as 1 or 0; convertRows reads any non-zero value as true.
          stmt.bindLong(9, _tmpTag.getFollowStatus() ? 1 : 0);
          bindString(stmt, 10, _tmpTag.getIndexType());
          stmt.bindLong(11, _tmpTag.getPostCount());
          final ShareInfo _tmpShare = _tmpTag.getShare();
          // A missing share binds NULL to columns 12 to 15 only; convertRows turns a row whose
          // four share columns are all NULL back into a null ShareInfo.
          if(_tmpShare != null) {
            bindString(stmt, 12, _tmpShare.getSharePic());
            bindString(stmt, 13, _tmpShare.getTitle());
            bindString(stmt, 14, _tmpShare.getDescription());
            bindString(stmt, 15, _tmpShare.getUrl());
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
        } else {
          for (int i = 4; i <= 15; i++) {
            stmt.bindNull(i);
          }
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tag";
        return _query;
      }
    };
  }

  /**
   * Binds NULL for a null string and the text otherwise.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final Tag obj) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTag.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Tag> pictures) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any Tag rolls back every row of
      // the call.
      __insertionAdapterOfTag.insert(pictures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it ends, even when the delete throws.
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
  public List<Tag> queryAll() {
    final String _sql = "SELECT * FROM Tag ORDER BY sequence ASC";
    // The query takes no arguments, so the pooled query gets zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      return convertRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Tag> queryAllAsDataSource() {
    final String _sql = "SELECT * FROM Tag ORDER BY sequence ASC";
    // One query object serves every DataSource this factory creates. LimitOffsetDataSource runs it
    // one page at a time; false means it does not wrap each load in a transaction, and "Tag" names
    // the table whose changes invalidate the source.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Tag>() {
      @Override
      public LimitOffsetDataSource<Tag> create() {
        return new LimitOffsetDataSource<Tag>(__db, _statement, false , "Tag") {
          @Override
          protected List<Tag> convertRows(Cursor cursor) {
            // Pages use the same row mapping as queryAll.
            return TagDao_Impl.this.convertRows(cursor);
          }
        };
      }
    };
  }

  @Override
  public int queryRowNum() {
    final String _sql = "SELECT COUNT(*) FROM Tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) without GROUP BY returns one row; the 0 branch covers only a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<Tag> convertRows(Cursor cursor) {
    // Indexes are looked up by column name once per cursor, so the mapping does not depend on the
    // column order of SELECT *; getColumnIndexOrThrow throws IllegalArgumentException for a
    // missing column.
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfSequence = cursor.getColumnIndexOrThrow("sequence");
    final int _cursorIndexOfFeeds = cursor.getColumnIndexOrThrow("feeds");
    final int _cursorIndexOfTagId = cursor.getColumnIndexOrThrow("tagid");
    final int _cursorIndexOfTagTitle = cursor.getColumnIndexOrThrow("tagtitle");
    final int _cursorIndexOfTagDescription = cursor.getColumnIndexOrThrow("tagdescription");
    final int _cursorIndexOfTagPic = cursor.getColumnIndexOrThrow("tagpic");
    final int _cursorIndexOfTagFollowerCount = cursor.getColumnIndexOrThrow("tagfollowerCount");
    final int _cursorIndexOfTagFollowStatus = cursor.getColumnIndexOrThrow("tagfollowStatus");
    final int _cursorIndexOfTagIndexType = cursor.getColumnIndexOrThrow("tagindexType");
    final int _cursorIndexOfTagPostCount = cursor.getColumnIndexOrThrow("tagpostCount");
    final int _cursorIndexOfShareSharePic = cursor.getColumnIndexOrThrow("tagsharesharePic");
    final int _cursorIndexOfShareTitle = cursor.getColumnIndexOrThrow("tagsharetitle");
    final int _cursorIndexOfShareDescription = cursor.getColumnIndexOrThrow("tagsharedescription");
    final int _cursorIndexOfShareUrl = cursor.getColumnIndexOrThrow("tagshareurl");
    // Sized to the row count of the cursor, which for a paged load is the rows of that page.
    final List<Tag> _result = new ArrayList<Tag>(cursor.getCount());
    // moveToNext starts from the current position, so a cursor that has not been moved yet is read
    // from its first row.
    while(cursor.moveToNext()) {
      final ShareInfo _tmpShare;
      // ShareInfo is null only when all four share columns are NULL. If any one of them holds a
      // value, the others come back as null strings: a row with only tagshareurl set gives a
      // ShareInfo with a url and three nulls.
      if (! (cursor.isNull(_cursorIndexOfShareSharePic) && cursor.isNull(_cursorIndexOfShareTitle) && cursor.isNull(_cursorIndexOfShareDescription) && cursor.isNull(_cursorIndexOfShareUrl))) {
        _tmpShare = new ShareInfo(cursor.getString(_cursorIndexOfShareSharePic),cursor.getString(_cursorIndexOfShareTitle),cursor.getString(_cursorIndexOfShareDescription),cursor.getString(_cursorIndexOfShareUrl));
      } else {
        _tmpShare = null;
      }
      // A TagInfo is built for every row, even one written with a null TagInfo; then getInt reads
      // the NULL columns as 0 and getString as null, so it comes back as an object with id 0, not
      // as null.
      final TagInfo _tmpTag = new TagInfo(cursor.getInt(_cursorIndexOfTagId),cursor.getString(_cursorIndexOfTagTitle),cursor.getString(_cursorIndexOfTagDescription),cursor.getString(_cursorIndexOfTagPic),cursor.getInt(_cursorIndexOfTagFollowerCount),cursor.getInt(_cursorIndexOfTagFollowStatus) != 0,cursor.getString(_cursorIndexOfTagIndexType),_tmpShare,cursor.getInt(_cursorIndexOfTagPostCount));
      // feeds, sequence and id are set through setters after the Tag is constructed.
      final Tag _item = new Tag(_tmpTag);
      final List<Feed> _tmpFeeds = __feedListConverters.fromFeedListJson(cursor.getString(_cursorIndexOfFeeds));
      _item.setFeeds(_tmpFeeds);
      _item.setSequence(cursor.getInt(_cursorIndexOfSequence));
      _item.setId(cursor.getInt(_cursorIndexOfId));
      _result.add(_item);
    }
    return _result;
  }
}
