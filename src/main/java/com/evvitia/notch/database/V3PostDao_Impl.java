/*
 * Stores V3Post records in the v3post table of a Room database and reads them back. Each post and
 * its nested index info, video, share, author and tag objects are flattened into 49 columns.
 * Writes go through one insertion adapter or one of six reusable delete and update statements, and
 * each write runs in its own transaction. Reads return a type-filtered list, a single count or id,
 * a pageable DataSource factory, or a LiveData that re-queries whenever the table changes. Photo
 * lists pass through one PhotoListConverters instance shared by the write and read paths, and on
 * read a nested group comes back null only when every one of its columns is NULL.
 */
package com.evvitia.notch.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.evvitia.notch.model.V3Post;
import com.evvitia.notch.utilities.PhotoListConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The insertion adapter field is declared with the raw EntityInsertionAdapter type, so passing
 * V3Post values to it produces unchecked warnings; this annotation silences them for the whole
 * class.
 */
@SuppressWarnings("unchecked")
public class V3PostDao_Impl extends V3PostDao {
  /**
   * Database handle passed to the constructor. Every statement, query, transaction and
   * invalidation observer in this class goes through it, so all of them share one connection pool
   * and one invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertAll. It compiles the INSERT
   * statement, binds each V3Post through the bind override below and executes it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfV3Post;

  /**
   * One converter instance serves both directions: bind turns photo lists into a string column,
   * and every read path turns that column back into a list. Changing the format on one side
   * without the other would break round trips.
   */
  private final PhotoListConverters __photoListConverters = new PhotoListConverters();

  /**
   * Each SharedSQLiteStatement below wraps one fixed SQL string. acquire hands out a compiled
   * statement and release returns it, so a statement is compiled once and reused while it is not
   * in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes the rows whose type column equals the single bound argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  /**
   * Deletes the rows whose id column equals the single bound argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Two placeholders: the new praise count first, then the id it applies to.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePraiseCountById;

  /**
   * Adds the one bound argument to the sequence of every row in the table, whatever the row's
   * type.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncreaseAllSequenceBy;

  /**
   * Same shape as the praise statement: the new comment count first, then the id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentCountById;

  /**
   * Builds every write statement up front, so that each write method only has to acquire, bind and
   * execute. The SQL text is produced lazily by createQuery when a statement is first compiled.
   */
  public V3PostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that pairs the INSERT text with a bind method. The positions used in bind
    // must match the column order written in the INSERT text exactly.
    this.__insertionAdapterOfV3Post = new EntityInsertionAdapter<V3Post>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on the table's primary key or a unique constraint
        // is deleted and the new one is written in its place, so inserting the same post twice
        // leaves one row holding the newer values. The 49 question marks map one to one onto the
        // 49 listed columns.
        return "INSERT OR REPLACE INTO `V3Post`(`sequence`,`photos`,`longPhotos`,`type`,`id`,`title`,`description`,`userId`,`author`,`indexType`,`showType`,`praiseCount`,`commentCount`,`recordCount`,`publishedAt`,`index_infoindexPic`,`index_infoindexPicWidth`,`index_infoindexPicHeight`,`videoid`,`videoindexPic`,`videovideoUrl`,`videoduration`,`sharesharePic`,`sharetitle`,`sharedescription`,`shareurl`,`author_infoid`,`author_infousername`,`author_infodescription`,`author_infofacePic`,`author_infopic`,`author_infofollowerCount`,`author_infofollowStatus`,`author_infosharesharePic`,`author_infosharetitle`,`author_infosharedescription`,`author_infoshareurl`,`tagid`,`tagtitle`,`tagdescription`,`tagpic`,`tagfollowerCount`,`tagfollowStatus`,`tagindexType`,`tagpostCount`,`tagsharesharePic`,`tagsharetitle`,`tagsharedescription`,`tagshareurl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, V3Post value) {
        // Position 1 is the sequence column, which the read queries sort by and which
        // queryFirstItemId matches against 0.
        stmt.bindLong(1, value.getSequence());
        final String _tmp;
        // The photo list is turned into a string by the converter. When the converter returns
        // null, the column is stored as SQL NULL, and on read that NULL is handed back to the
        // converter.
        _tmp = __photoListConverters.photoListToJson(value.getPhotos());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        // Position 3 follows the same rule as position 2, but for the second photo list.
        _tmp_1 = __photoListConverters.photoListToJson(value.getLongPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Type and id are primitives and are bound directly. Type is the value later filtered on
        // by deleteByType, queryAllByType and the paging query.
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getId());
        // Nullable strings follow one pattern throughout: a null is bound with bindNull, because
        // bindString does not take a null value.
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // userId is a boxed Integer, so it may be null. A null is kept as SQL NULL rather than
        // being unboxed, and the readers check isNull so that it comes back as null instead of 0.
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUserId());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthor());
        }
        // Positions 10 to 14 hold int counters and flags that are always bound as numbers, so
        // these columns are never NULL for a row written here.
        stmt.bindLong(10, value.getIndexType());
        stmt.bindLong(11, value.getShowType());
        stmt.bindLong(12, value.getPraiseCount());
        stmt.bindLong(13, value.getCommentCount());
        stmt.bindLong(14, value.getRecordCount());
        // publishedAt is bound as a long and read back with getLong, so values beyond the int
        // range survive the round trip.
        stmt.bindLong(15, value.getPublishedAt());
        // Index info fills positions 16 to 18. When it is present, the width and height are always
        // numeric, so a present index info never reads back as null even if its picture is null.
        com.evvitia.notch.model.IndexInfo _tmpIndex_info = value.getIndexInfo();
        if (_tmpIndex_info != null) {
          if (_tmpIndex_info.getIndexPic() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpIndex_info.getIndexPic());
          }
          stmt.bindLong(17, _tmpIndex_info.getIndexPicWidth());
          stmt.bindLong(18, _tmpIndex_info.getIndexPicHeight());
        } else {
          // A missing index info writes NULL into all three of its columns. This is exactly the
          // pattern the readers treat as "no index info".
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Video fills positions 19 to 22. Its id is bound as a number, so a present video is
        // always stored with a non-NULL videoid and reads back as a non-null Video.
        com.evvitia.notch.model.Video _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          stmt.bindLong(19, _tmpVideo.getId());
          if (_tmpVideo.getIndexPic() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpVideo.getIndexPic());
          }
          if (_tmpVideo.getVideoUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpVideo.getVideoUrl());
          }
          if (_tmpVideo.getDuration() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpVideo.getDuration());
          }
        } else {
          // A missing video nulls all four video columns, which the readers turn back into a null
          // Video.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Top-level share fills positions 23 to 26. All four of its fields are nullable strings,
        // so a ShareInfo whose four fields are all null is stored exactly like a missing one and
        // reads back as null.
        com.evvitia.notch.model.ShareInfo _tmpShare = value.getShare();
        if (_tmpShare != null) {
          if (_tmpShare.getSharePic() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpShare.getSharePic());
          }
          if (_tmpShare.getTitle() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpShare.getTitle());
          }
          if (_tmpShare.getDescription() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpShare.getDescription());
          }
          if (_tmpShare.getUrl() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpShare.getUrl());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // Author info fills positions 27 to 37, including its own nested share at 34 to 37. The
        // id, follower count and follow status are always bound as numbers, so a present author
        // always reads back non-null.
        com.evvitia.notch.model.AuthorInfo _tmpAuthor_info = value.getAuthorInfo();
        if (_tmpAuthor_info != null) {
          stmt.bindLong(27, _tmpAuthor_info.getId());
          if (_tmpAuthor_info.getUsername() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAuthor_info.getUsername());
          }
          if (_tmpAuthor_info.getDescription() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpAuthor_info.getDescription());
          }
          if (_tmpAuthor_info.getFacePic() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAuthor_info.getFacePic());
          }
          if (_tmpAuthor_info.getPic() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAuthor_info.getPic());
          }
          // followerCount is a primitive and is bound as is. A zero count is stored as 0, not
          // NULL.
          stmt.bindLong(32, _tmpAuthor_info.getFollowerCount());
          final int _tmp_2;
          // The boolean is stored as an integer: true becomes 1 and false becomes 0. The readers
          // treat any non-zero value as true.
          _tmp_2 = _tmpAuthor_info.getFollowStatus() ? 1 : 0;
          stmt.bindLong(33, _tmp_2);
          // The author's own share uses its own four columns, 34 to 37, separate from the post's
          // share at 23 to 26, so the two share objects never overwrite each other.
          com.evvitia.notch.model.ShareInfo _tmpShare_1 = _tmpAuthor_info.getShare();
          if (_tmpShare_1 != null) {
            if (_tmpShare_1.getSharePic() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpShare_1.getSharePic());
            }
            if (_tmpShare_1.getTitle() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpShare_1.getTitle());
            }
            if (_tmpShare_1.getDescription() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpShare_1.getDescription());
            }
            if (_tmpShare_1.getUrl() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpShare_1.getUrl());
            }
          } else {
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
          }
        } else {
          // With no author info, all 11 author columns, including the nested share's four, are set
          // to NULL. That matches the all-NULL test the readers use to return a null AuthorInfo.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        // Tag fills positions 38 to 49, and its nested share takes the last four. The id, follower
        // count, follow status and post count are numeric, so a present tag always reads back
        // non-null.
        com.evvitia.notch.model.TagInfo _tmpTag = value.getTag();
        if (_tmpTag != null) {
          stmt.bindLong(38, _tmpTag.getId());
          if (_tmpTag.getTitle() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpTag.getTitle());
          }
          if (_tmpTag.getDescription() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpTag.getDescription());
          }
          if (_tmpTag.getPic() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpTag.getPic());
          }
          stmt.bindLong(42, _tmpTag.getFollowerCount());
          final int _tmp_3;
          // Same boolean encoding as the author's follow status: true is stored as 1 and false as
          // 0.
          _tmp_3 = _tmpTag.getFollowStatus() ? 1 : 0;
          stmt.bindLong(43, _tmp_3);
          // The tag's indexType is a nullable String. This differs from the post's own indexType
          // at position 10, which is an int.
          if (_tmpTag.getIndexType() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpTag.getIndexType());
          }
          // postCount is bound after indexType because the INSERT lists tagindexType before
          // tagpostCount. The TagInfo constructor used on read takes the same values in a
          // different order.
          stmt.bindLong(45, _tmpTag.getPostCount());
          // The tag's nested share takes positions 46 to 49, so each of the three share objects
          // has its own column group.
          com.evvitia.notch.model.ShareInfo _tmpShare_2 = _tmpTag.getShare();
          if (_tmpShare_2 != null) {
            if (_tmpShare_2.getSharePic() == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmpShare_2.getSharePic());
            }
            if (_tmpShare_2.getTitle() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpShare_2.getTitle());
            }
            if (_tmpShare_2.getDescription() == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmpShare_2.getDescription());
            }
            if (_tmpShare_2.getUrl() == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _tmpShare_2.getUrl());
            }
          } else {
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
          }
        } else {
          // With no tag, all 12 tag columns are NULL, which the readers turn back into a null
          // TagInfo.
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
        }
      }
    };
    // Empties the table, removing rows of every type.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM v3post";
        return _query;
      }
    };
    // Removes only the rows of one type. Rows of other types and their sequence values are left
    // alone.
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM v3post WHERE type = ?";
        return _query;
      }
    };
    // Removes the rows that match one id. If nothing matches, nothing changes and no error is
    // raised.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM v3post WHERE id = ?";
        return _query;
      }
    };
    // The SET value comes before the WHERE value in the SQL, which is why the matching method
    // binds the count at index 1 and the id at index 2.
    this.__preparedStmtOfUpdatePraiseCountById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE v3post SET praiseCount = ? WHERE id = ?";
        return _query;
      }
    };
    // Shifts every row's sequence by the same amount with no WHERE clause, so the order among
    // existing rows is kept.
    this.__preparedStmtOfIncreaseAllSequenceBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE v3post SET sequence = sequence + ?";
        return _query;
      }
    };
    // Same layout as the praise update: the count at index 1 and the id at index 2.
    this.__preparedStmtOfUpdateCommentCountById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE v3post SET commentCount = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes a single post in its own transaction, replacing any row it conflicts with.
   */
  @Override
  public void insert(final V3Post post) {
    // Opening a transaction first means the row is committed only when setTransactionSuccessful
    // has run. If binding or execution throws, endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfV3Post.insert(post);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed even when an exception
      // propagates to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction. Either every post is stored or, if any insert
   * throws, none are. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insertAll(final List<V3Post> posts) {
    __db.beginTransaction();
    try {
      // The adapter's list overload binds and executes each post in turn on the same compiled
      // statement.
      __insertionAdapterOfV3Post.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the shared DELETE statement inside a transaction so that Room's invalidation tracking
   * sees the change when it commits.
   */
  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and is released in finally after the
    // transaction ends. This keeps the shared statement from being held after the method returns,
    // even when executing it fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing hands the compiled statement back, so the next deleteAll call can reuse it
      // instead of compiling it again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes all rows of the given type in one statement and transaction. For example,
   * deleteByType(2) removes every post stored with type 2.
   */
  @Override
  public void deleteByType(final int type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The only placeholder is at index 1. Rebinding it on each call replaces any value left from
      // an earlier call on the reused statement.
      _stmt.bindLong(_argIndex, type);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  /**
   * Deletes by id. Because the insert uses OR REPLACE, one id normally maps to one row, but the
   * DELETE removes every row that matches.
   */
  @Override
  public void deleteById(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Sets the stored praise count of the post with this id. For example, updatePraiseCountById(42,
   * 7) runs SET praiseCount = 7 WHERE id = 42, and an id with no row leaves the table unchanged.
   */
  @Override
  public void updatePraiseCountById(final int id, final int praiseCount) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePraiseCountById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The argument order of the method, id then count, is the reverse of the placeholder order,
      // so the count goes to index 1 and the id to index 2. Swapping them would write the id into
      // praiseCount of whichever row has the count as its id.
      _stmt.bindLong(_argIndex, praiseCount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePraiseCountById.release(_stmt);
    }
  }

  /**
   * Adds by to every sequence. For example, rows at 0, 1 and 2 with by = 3 become 3, 4 and 5,
   * which leaves 0 to 2 unused so that rows later given those values sort ahead of them. A
   * negative by shifts them down in the same way.
   */
  @Override
  public void increaseAllSequenceBy(final int by) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseAllSequenceBy.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The value is bound as a long, but the method takes an int, so the shift itself is limited
      // to the int range.
      _stmt.bindLong(_argIndex, by);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncreaseAllSequenceBy.release(_stmt);
    }
  }

  /**
   * Same pattern as updatePraiseCountById, but for commentCount. The count is bound first and the
   * id second to match the SQL.
   */
  @Override
  public void updateCommentCountById(final int id, final int commentCount) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentCountById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Index 1 is the SET value and index 2, bound next, is the WHERE id.
      _stmt.bindLong(_argIndex, commentCount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCommentCountById.release(_stmt);
    }
  }

  /**
   * Returns a factory whose data sources page through the posts of one type in ascending sequence
   * order. The query is prepared once here and shared by every data source the factory creates.
   */
  @Override
  public DataSource.Factory<Integer, V3Post> queryAllAsDataSourceByType(final int type) {
    // Same SQL as queryAllByType. The paging source adds the LIMIT and OFFSET for each page around
    // it.
    final String _sql = "SELECT * FROM v3post WHERE type = ? ORDER BY sequence ASC";
    // Acquires a pooled query with one argument slot. It is never released in this method, because
    // the factory keeps using it for every data source it creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The paging library calls create again each time a data source is invalidated. Each call
    // returns a fresh LimitOffsetDataSource over the same bound query.
    return new DataSource.Factory<Integer, V3Post>() {
      @Override
      public LimitOffsetDataSource<V3Post> create() {
        // The arguments are the database, the bound query, false for not running loads inside a
        // transaction, and the table name. The data source watches the v3post table, so any write
        // to it invalidates the source and makes the paging library load a new one.
        return new LimitOffsetDataSource<V3Post>(__db, _statement, false, "v3post") {
          @Override
          protected List<V3Post> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page rather than per row.
            // getColumnIndexOrThrow fails loudly if the table is missing a column this mapping
            // expects.
            final int _cursorIndexOfSequence = cursor.getColumnIndexOrThrow("sequence");
            final int _cursorIndexOfPhotos = cursor.getColumnIndexOrThrow("photos");
            final int _cursorIndexOfLongPhotos = cursor.getColumnIndexOrThrow("longPhotos");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfAuthor = cursor.getColumnIndexOrThrow("author");
            final int _cursorIndexOfIndexType = cursor.getColumnIndexOrThrow("indexType");
            final int _cursorIndexOfShowType = cursor.getColumnIndexOrThrow("showType");
            final int _cursorIndexOfPraiseCount = cursor.getColumnIndexOrThrow("praiseCount");
            final int _cursorIndexOfCommentCount = cursor.getColumnIndexOrThrow("commentCount");
            final int _cursorIndexOfRecordCount = cursor.getColumnIndexOrThrow("recordCount");
            final int _cursorIndexOfPublishedAt = cursor.getColumnIndexOrThrow("publishedAt");
            final int _cursorIndexOfIndexInfoIndexPic = cursor.getColumnIndexOrThrow("index_infoindexPic");
            final int _cursorIndexOfIndexInfoIndexPicWidth = cursor.getColumnIndexOrThrow("index_infoindexPicWidth");
            final int _cursorIndexOfIndexInfoIndexPicHeight = cursor.getColumnIndexOrThrow("index_infoindexPicHeight");
            final int _cursorIndexOfVideoId = cursor.getColumnIndexOrThrow("videoid");
            final int _cursorIndexOfVideoIndexPic = cursor.getColumnIndexOrThrow("videoindexPic");
            final int _cursorIndexOfVideoVideoUrl = cursor.getColumnIndexOrThrow("videovideoUrl");
            final int _cursorIndexOfVideoDuration = cursor.getColumnIndexOrThrow("videoduration");
            final int _cursorIndexOfShareSharePic = cursor.getColumnIndexOrThrow("sharesharePic");
            final int _cursorIndexOfShareTitle = cursor.getColumnIndexOrThrow("sharetitle");
            final int _cursorIndexOfShareDescription = cursor.getColumnIndexOrThrow("sharedescription");
            final int _cursorIndexOfShareUrl = cursor.getColumnIndexOrThrow("shareurl");
            final int _cursorIndexOfAuthorInfoId = cursor.getColumnIndexOrThrow("author_infoid");
            final int _cursorIndexOfAuthorInfoUsername = cursor.getColumnIndexOrThrow("author_infousername");
            final int _cursorIndexOfAuthorInfoDescription = cursor.getColumnIndexOrThrow("author_infodescription");
            final int _cursorIndexOfAuthorInfoFacePic = cursor.getColumnIndexOrThrow("author_infofacePic");
            final int _cursorIndexOfAuthorInfoPic = cursor.getColumnIndexOrThrow("author_infopic");
            final int _cursorIndexOfAuthorInfoFollowerCount = cursor.getColumnIndexOrThrow("author_infofollowerCount");
            final int _cursorIndexOfAuthorInfoFollowStatus = cursor.getColumnIndexOrThrow("author_infofollowStatus");
            final int _cursorIndexOfAuthorInfoShareSharePic = cursor.getColumnIndexOrThrow("author_infosharesharePic");
            final int _cursorIndexOfAuthorInfoShareTitle = cursor.getColumnIndexOrThrow("author_infosharetitle");
            final int _cursorIndexOfAuthorInfoShareDescription = cursor.getColumnIndexOrThrow("author_infosharedescription");
            final int _cursorIndexOfAuthorInfoShareUrl = cursor.getColumnIndexOrThrow("author_infoshareurl");
            final int _cursorIndexOfTagId = cursor.getColumnIndexOrThrow("tagid");
            final int _cursorIndexOfTagTitle = cursor.getColumnIndexOrThrow("tagtitle");
            final int _cursorIndexOfTagDescription = cursor.getColumnIndexOrThrow("tagdescription");
            final int _cursorIndexOfTagPic = cursor.getColumnIndexOrThrow("tagpic");
            final int _cursorIndexOfTagFollowerCount = cursor.getColumnIndexOrThrow("tagfollowerCount");
            final int _cursorIndexOfTagFollowStatus = cursor.getColumnIndexOrThrow("tagfollowStatus");
            final int _cursorIndexOfTagIndexType = cursor.getColumnIndexOrThrow("tagindexType");
            final int _cursorIndexOfTagPostCount = cursor.getColumnIndexOrThrow("tagpostCount");
            final int _cursorIndexOfTagShareSharePic = cursor.getColumnIndexOrThrow("tagsharesharePic");
            final int _cursorIndexOfTagShareTitle = cursor.getColumnIndexOrThrow("tagsharetitle");
            final int _cursorIndexOfTagShareDescription = cursor.getColumnIndexOrThrow("tagsharedescription");
            final int _cursorIndexOfTagShareUrl = cursor.getColumnIndexOrThrow("tagshareurl");
            // The list is sized to the page's row count up front, so adding the rows never grows
            // the backing array.
            final List<V3Post> _result = new ArrayList<V3Post>(cursor.getCount());
            // moveToNext starts before the first row, so an empty page skips the loop and returns
            // an empty list.
            while(cursor.moveToNext()) {
              final V3Post _item;
              final int _tmpId;
              // The constructor values are read first; sequence, photos, type, index info and
              // video are set through setters after construction.
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              final Integer _tmpUserId;
              // The isNull check keeps a NULL userId as null. A plain getInt would turn it into 0.
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
              }
              final String _tmpAuthor;
              _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
              final int _tmpIndexType;
              _tmpIndexType = cursor.getInt(_cursorIndexOfIndexType);
              final int _tmpShowType;
              _tmpShowType = cursor.getInt(_cursorIndexOfShowType);
              final int _tmpPraiseCount;
              _tmpPraiseCount = cursor.getInt(_cursorIndexOfPraiseCount);
              final int _tmpCommentCount;
              _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
              final int _tmpRecordCount;
              _tmpRecordCount = cursor.getInt(_cursorIndexOfRecordCount);
              final long _tmpPublishedAt;
              // publishedAt is read as a long, matching how it was bound.
              _tmpPublishedAt = cursor.getLong(_cursorIndexOfPublishedAt);
              final com.evvitia.notch.model.ShareInfo _tmpShare;
              // The share is built only if at least one of its four columns is non-NULL. For
              // example, a row with only sharetitle set gives a ShareInfo with a title and three
              // nulls, while four NULLs give a null share.
              if (! (cursor.isNull(_cursorIndexOfShareSharePic) && cursor.isNull(_cursorIndexOfShareTitle) && cursor.isNull(_cursorIndexOfShareDescription) && cursor.isNull(_cursorIndexOfShareUrl))) {
                final String _tmpSharePic;
                _tmpSharePic = cursor.getString(_cursorIndexOfShareSharePic);
                final String _tmpTitle_1;
                _tmpTitle_1 = cursor.getString(_cursorIndexOfShareTitle);
                final String _tmpDescription_1;
                _tmpDescription_1 = cursor.getString(_cursorIndexOfShareDescription);
                final String _tmpUrl;
                _tmpUrl = cursor.getString(_cursorIndexOfShareUrl);
                _tmpShare = new com.evvitia.notch.model.ShareInfo(_tmpSharePic,_tmpTitle_1,_tmpDescription_1,_tmpUrl);
              } else {
                _tmpShare = null;
              }
              final com.evvitia.notch.model.AuthorInfo _tmpAuthor_info;
              // The author check covers all 11 author columns, including its nested share columns.
              // Because a present author always has a numeric id, follower count and follow
              // status, only a row written with a null author passes this test as all-NULL.
              if (! (cursor.isNull(_cursorIndexOfAuthorInfoId) && cursor.isNull(_cursorIndexOfAuthorInfoUsername) && cursor.isNull(_cursorIndexOfAuthorInfoDescription) && cursor.isNull(_cursorIndexOfAuthorInfoFacePic) && cursor.isNull(_cursorIndexOfAuthorInfoPic) && cursor.isNull(_cursorIndexOfAuthorInfoFollowerCount) && cursor.isNull(_cursorIndexOfAuthorInfoFollowStatus) && cursor.isNull(_cursorIndexOfAuthorInfoShareSharePic) && cursor.isNull(_cursorIndexOfAuthorInfoShareTitle) && cursor.isNull(_cursorIndexOfAuthorInfoShareDescription) && cursor.isNull(_cursorIndexOfAuthorInfoShareUrl))) {
                final int _tmpId_1;
                _tmpId_1 = cursor.getInt(_cursorIndexOfAuthorInfoId);
                final String _tmpUsername;
                _tmpUsername = cursor.getString(_cursorIndexOfAuthorInfoUsername);
                final String _tmpDescription_2;
                _tmpDescription_2 = cursor.getString(_cursorIndexOfAuthorInfoDescription);
                final String _tmpFacePic;
                _tmpFacePic = cursor.getString(_cursorIndexOfAuthorInfoFacePic);
                final String _tmpPic;
                _tmpPic = cursor.getString(_cursorIndexOfAuthorInfoPic);
                final int _tmpFollowerCount;
                _tmpFollowerCount = cursor.getInt(_cursorIndexOfAuthorInfoFollowerCount);
                final boolean _tmpFollowStatus;
                final int _tmp;
                // Any non-zero stored value reads as true. Rows written by bind only hold 0 or 1.
                _tmp = cursor.getInt(_cursorIndexOfAuthorInfoFollowStatus);
                _tmpFollowStatus = _tmp != 0;
                final com.evvitia.notch.model.ShareInfo _tmpShare_1;
                // The author's nested share is rebuilt from its own four columns by the same
                // all-NULL rule as the top-level share.
                if (! (cursor.isNull(_cursorIndexOfAuthorInfoShareSharePic) && cursor.isNull(_cursorIndexOfAuthorInfoShareTitle) && cursor.isNull(_cursorIndexOfAuthorInfoShareDescription) && cursor.isNull(_cursorIndexOfAuthorInfoShareUrl))) {
                  final String _tmpSharePic_1;
                  _tmpSharePic_1 = cursor.getString(_cursorIndexOfAuthorInfoShareSharePic);
                  final String _tmpTitle_2;
                  _tmpTitle_2 = cursor.getString(_cursorIndexOfAuthorInfoShareTitle);
                  final String _tmpDescription_3;
                  _tmpDescription_3 = cursor.getString(_cursorIndexOfAuthorInfoShareDescription);
                  final String _tmpUrl_1;
                  _tmpUrl_1 = cursor.getString(_cursorIndexOfAuthorInfoShareUrl);
                  _tmpShare_1 = new com.evvitia.notch.model.ShareInfo(_tmpSharePic_1,_tmpTitle_2,_tmpDescription_3,_tmpUrl_1);
                } else {
                  _tmpShare_1 = null;
                }
                _tmpAuthor_info = new com.evvitia.notch.model.AuthorInfo(_tmpId_1,_tmpUsername,_tmpDescription_2,_tmpFacePic,_tmpPic,_tmpFollowerCount,_tmpFollowStatus,_tmpShare_1);
              } else {
                _tmpAuthor_info = null;
              }
              final com.evvitia.notch.model.Video _tmpVideo;
              // The video is rebuilt only when one of its four columns is non-NULL. A written
              // video always has a numeric videoid, so in practice only a missing video reads back
              // null.
              if (! (cursor.isNull(_cursorIndexOfVideoId) && cursor.isNull(_cursorIndexOfVideoIndexPic) && cursor.isNull(_cursorIndexOfVideoVideoUrl) && cursor.isNull(_cursorIndexOfVideoDuration))) {
                final int _tmpId_2;
                _tmpId_2 = cursor.getInt(_cursorIndexOfVideoId);
                final String _tmpIndexPic;
                _tmpIndexPic = cursor.getString(_cursorIndexOfVideoIndexPic);
                final String _tmpVideoUrl;
                _tmpVideoUrl = cursor.getString(_cursorIndexOfVideoVideoUrl);
                final String _tmpDuration;
                _tmpDuration = cursor.getString(_cursorIndexOfVideoDuration);
                _tmpVideo = new com.evvitia.notch.model.Video(_tmpId_2,_tmpIndexPic,_tmpVideoUrl,_tmpDuration);
              } else {
                _tmpVideo = null;
              }
              final com.evvitia.notch.model.IndexInfo _tmpIndex_info;
              // Index info uses the same rule. A stored width or height is never NULL when index
              // info was present, so a present index info always comes back.
              if (! (cursor.isNull(_cursorIndexOfIndexInfoIndexPic) && cursor.isNull(_cursorIndexOfIndexInfoIndexPicWidth) && cursor.isNull(_cursorIndexOfIndexInfoIndexPicHeight))) {
                final String _tmpIndexPic_1;
                _tmpIndexPic_1 = cursor.getString(_cursorIndexOfIndexInfoIndexPic);
                final int _tmpIndexPicWidth;
                _tmpIndexPicWidth = cursor.getInt(_cursorIndexOfIndexInfoIndexPicWidth);
                final int _tmpIndexPicHeight;
                _tmpIndexPicHeight = cursor.getInt(_cursorIndexOfIndexInfoIndexPicHeight);
                _tmpIndex_info = new com.evvitia.notch.model.IndexInfo(_tmpIndexPic_1,_tmpIndexPicWidth,_tmpIndexPicHeight);
              } else {
                _tmpIndex_info = null;
              }
              final com.evvitia.notch.model.TagInfo _tmpTag;
              // Tag columns are checked as one group of 12, the tag's nested share included. Rows
              // written with a tag always hold numeric id, counts and status, so the tag reads
              // back non-null.
              if (! (cursor.isNull(_cursorIndexOfTagId) && cursor.isNull(_cursorIndexOfTagTitle) && cursor.isNull(_cursorIndexOfTagDescription) && cursor.isNull(_cursorIndexOfTagPic) && cursor.isNull(_cursorIndexOfTagFollowerCount) && cursor.isNull(_cursorIndexOfTagFollowStatus) && cursor.isNull(_cursorIndexOfTagIndexType) && cursor.isNull(_cursorIndexOfTagPostCount) && cursor.isNull(_cursorIndexOfTagShareSharePic) && cursor.isNull(_cursorIndexOfTagShareTitle) && cursor.isNull(_cursorIndexOfTagShareDescription) && cursor.isNull(_cursorIndexOfTagShareUrl))) {
                final int _tmpId_3;
                _tmpId_3 = cursor.getInt(_cursorIndexOfTagId);
                final String _tmpTitle_3;
                _tmpTitle_3 = cursor.getString(_cursorIndexOfTagTitle);
                final String _tmpDescription_4;
                _tmpDescription_4 = cursor.getString(_cursorIndexOfTagDescription);
                final String _tmpPic_1;
                _tmpPic_1 = cursor.getString(_cursorIndexOfTagPic);
                final int _tmpFollowerCount_1;
                _tmpFollowerCount_1 = cursor.getInt(_cursorIndexOfTagFollowerCount);
                final boolean _tmpFollowStatus_1;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfTagFollowStatus);
                _tmpFollowStatus_1 = _tmp_1 != 0;
                final String _tmpIndexType_1;
                _tmpIndexType_1 = cursor.getString(_cursorIndexOfTagIndexType);
                final int _tmpPostCount;
                _tmpPostCount = cursor.getInt(_cursorIndexOfTagPostCount);
                final com.evvitia.notch.model.ShareInfo _tmpShare_2;
                if (! (cursor.isNull(_cursorIndexOfTagShareSharePic) && cursor.isNull(_cursorIndexOfTagShareTitle) && cursor.isNull(_cursorIndexOfTagShareDescription) && cursor.isNull(_cursorIndexOfTagShareUrl))) {
                  final String _tmpSharePic_2;
                  _tmpSharePic_2 = cursor.getString(_cursorIndexOfTagShareSharePic);
                  final String _tmpTitle_4;
                  _tmpTitle_4 = cursor.getString(_cursorIndexOfTagShareTitle);
                  final String _tmpDescription_5;
                  _tmpDescription_5 = cursor.getString(_cursorIndexOfTagShareDescription);
                  final String _tmpUrl_2;
                  _tmpUrl_2 = cursor.getString(_cursorIndexOfTagShareUrl);
                  _tmpShare_2 = new com.evvitia.notch.model.ShareInfo(_tmpSharePic_2,_tmpTitle_4,_tmpDescription_5,_tmpUrl_2);
                } else {
                  _tmpShare_2 = null;
                }
                _tmpTag = new com.evvitia.notch.model.TagInfo(_tmpId_3,_tmpTitle_3,_tmpDescription_4,_tmpPic_1,_tmpFollowerCount_1,_tmpFollowStatus_1,_tmpIndexType_1,_tmpShare_2,_tmpPostCount);
              } else {
                _tmpTag = null;
              }
              // The constructor takes the id, the text fields, the counters, publishedAt and the
              // share, author and tag objects. The remaining fields are filled by the setters
              // below.
              _item = new V3Post(_tmpId,_tmpTitle,_tmpDescription,_tmpUserId,_tmpAuthor,_tmpIndexType,_tmpShowType,_tmpPraiseCount,_tmpCommentCount,_tmpRecordCount,_tmpPublishedAt,_tmpShare,_tmpAuthor_info,_tmpTag);
              // Sequence is set after construction because the constructor has no parameter for
              // it.
              final int _tmpSequence;
              _tmpSequence = cursor.getInt(_cursorIndexOfSequence);
              _item.setSequence(_tmpSequence);
              final String _tmp_2;
              // The raw column string, possibly null, is passed straight to the converter, the
              // same converter that produced it in bind.
              _tmp_2 = cursor.getString(_cursorIndexOfPhotos);
              final List<com.evvitia.notch.model.Photo> _tmpPhotos;
              _tmpPhotos = __photoListConverters.fromPhotoListJson(_tmp_2);
              _item.setPhotos(_tmpPhotos);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfLongPhotos);
              final List<com.evvitia.notch.model.Photo> _tmpLongPhotos;
              _tmpLongPhotos = __photoListConverters.fromPhotoListJson(_tmp_3);
              _item.setLongPhotos(_tmpLongPhotos);
              final int _tmpType;
              // Type is restored by setter, after the photo lists are set.
              _tmpType = cursor.getInt(_cursorIndexOfType);
              _item.setType(_tmpType);
              // Index info and video were built before the constructor call but are attached only
              // now, because the constructor does not take them.
              _item.setIndexInfo(_tmpIndex_info);
              _item.setVideo(_tmpVideo);
              _result.add(_item);
            }
            // Returns only the rows of this page, in the order the cursor gave them, which is
            // ascending sequence.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Reads every post of one type in one pass, sorted by ascending sequence. Unlike the paging
   * variant, it blocks until all rows are mapped and holds them all in memory at once.
   */
  @Override
  public List<V3Post> queryAllByType(final int type) {
    final String _sql = "SELECT * FROM v3post WHERE type = ? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Runs synchronously on the calling thread. Room normally refuses this on the main thread
    // unless the database was built to allow it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is resolved once before the loop. If the table ever lacks one of these
      // names, the method throws before reading any row.
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfPhotos = _cursor.getColumnIndexOrThrow("photos");
      final int _cursorIndexOfLongPhotos = _cursor.getColumnIndexOrThrow("longPhotos");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfIndexType = _cursor.getColumnIndexOrThrow("indexType");
      final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
      final int _cursorIndexOfPraiseCount = _cursor.getColumnIndexOrThrow("praiseCount");
      final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
      final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("recordCount");
      final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
      final int _cursorIndexOfIndexInfoIndexPic = _cursor.getColumnIndexOrThrow("index_infoindexPic");
      final int _cursorIndexOfIndexInfoIndexPicWidth = _cursor.getColumnIndexOrThrow("index_infoindexPicWidth");
      final int _cursorIndexOfIndexInfoIndexPicHeight = _cursor.getColumnIndexOrThrow("index_infoindexPicHeight");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoid");
      final int _cursorIndexOfVideoIndexPic = _cursor.getColumnIndexOrThrow("videoindexPic");
      final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videovideoUrl");
      final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("videoduration");
      final int _cursorIndexOfShareSharePic = _cursor.getColumnIndexOrThrow("sharesharePic");
      final int _cursorIndexOfShareTitle = _cursor.getColumnIndexOrThrow("sharetitle");
      final int _cursorIndexOfShareDescription = _cursor.getColumnIndexOrThrow("sharedescription");
      final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareurl");
      final int _cursorIndexOfAuthorInfoId = _cursor.getColumnIndexOrThrow("author_infoid");
      final int _cursorIndexOfAuthorInfoUsername = _cursor.getColumnIndexOrThrow("author_infousername");
      final int _cursorIndexOfAuthorInfoDescription = _cursor.getColumnIndexOrThrow("author_infodescription");
      final int _cursorIndexOfAuthorInfoFacePic = _cursor.getColumnIndexOrThrow("author_infofacePic");
      final int _cursorIndexOfAuthorInfoPic = _cursor.getColumnIndexOrThrow("author_infopic");
      final int _cursorIndexOfAuthorInfoFollowerCount = _cursor.getColumnIndexOrThrow("author_infofollowerCount");
      final int _cursorIndexOfAuthorInfoFollowStatus = _cursor.getColumnIndexOrThrow("author_infofollowStatus");
      final int _cursorIndexOfAuthorInfoShareSharePic = _cursor.getColumnIndexOrThrow("author_infosharesharePic");
      final int _cursorIndexOfAuthorInfoShareTitle = _cursor.getColumnIndexOrThrow("author_infosharetitle");
      final int _cursorIndexOfAuthorInfoShareDescription = _cursor.getColumnIndexOrThrow("author_infosharedescription");
      final int _cursorIndexOfAuthorInfoShareUrl = _cursor.getColumnIndexOrThrow("author_infoshareurl");
      final int _cursorIndexOfTagId = _cursor.getColumnIndexOrThrow("tagid");
      final int _cursorIndexOfTagTitle = _cursor.getColumnIndexOrThrow("tagtitle");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tagdescription");
      final int _cursorIndexOfTagPic = _cursor.getColumnIndexOrThrow("tagpic");
      final int _cursorIndexOfTagFollowerCount = _cursor.getColumnIndexOrThrow("tagfollowerCount");
      final int _cursorIndexOfTagFollowStatus = _cursor.getColumnIndexOrThrow("tagfollowStatus");
      final int _cursorIndexOfTagIndexType = _cursor.getColumnIndexOrThrow("tagindexType");
      final int _cursorIndexOfTagPostCount = _cursor.getColumnIndexOrThrow("tagpostCount");
      final int _cursorIndexOfTagShareSharePic = _cursor.getColumnIndexOrThrow("tagsharesharePic");
      final int _cursorIndexOfTagShareTitle = _cursor.getColumnIndexOrThrow("tagsharetitle");
      final int _cursorIndexOfTagShareDescription = _cursor.getColumnIndexOrThrow("tagsharedescription");
      final int _cursorIndexOfTagShareUrl = _cursor.getColumnIndexOrThrow("tagshareurl");
      // Sized to the full result count, so a type with 500 rows allocates room for 500 posts at
      // once.
      final List<V3Post> _result = new ArrayList<V3Post>(_cursor.getCount());
      // A type with no rows skips the loop and returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final V3Post _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmpIndexType;
        _tmpIndexType = _cursor.getInt(_cursorIndexOfIndexType);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        final int _tmpPraiseCount;
        _tmpPraiseCount = _cursor.getInt(_cursorIndexOfPraiseCount);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final int _tmpRecordCount;
        _tmpRecordCount = _cursor.getInt(_cursorIndexOfRecordCount);
        final long _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
        final com.evvitia.notch.model.ShareInfo _tmpShare;
        if (! (_cursor.isNull(_cursorIndexOfShareSharePic) && _cursor.isNull(_cursorIndexOfShareTitle) && _cursor.isNull(_cursorIndexOfShareDescription) && _cursor.isNull(_cursorIndexOfShareUrl))) {
          final String _tmpSharePic;
          _tmpSharePic = _cursor.getString(_cursorIndexOfShareSharePic);
          final String _tmpTitle_1;
          _tmpTitle_1 = _cursor.getString(_cursorIndexOfShareTitle);
          final String _tmpDescription_1;
          _tmpDescription_1 = _cursor.getString(_cursorIndexOfShareDescription);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfShareUrl);
          _tmpShare = new com.evvitia.notch.model.ShareInfo(_tmpSharePic,_tmpTitle_1,_tmpDescription_1,_tmpUrl);
        } else {
          _tmpShare = null;
        }
        final com.evvitia.notch.model.AuthorInfo _tmpAuthor_info;
        if (! (_cursor.isNull(_cursorIndexOfAuthorInfoId) && _cursor.isNull(_cursorIndexOfAuthorInfoUsername) && _cursor.isNull(_cursorIndexOfAuthorInfoDescription) && _cursor.isNull(_cursorIndexOfAuthorInfoFacePic) && _cursor.isNull(_cursorIndexOfAuthorInfoPic) && _cursor.isNull(_cursorIndexOfAuthorInfoFollowerCount) && _cursor.isNull(_cursorIndexOfAuthorInfoFollowStatus) && _cursor.isNull(_cursorIndexOfAuthorInfoShareSharePic) && _cursor.isNull(_cursorIndexOfAuthorInfoShareTitle) && _cursor.isNull(_cursorIndexOfAuthorInfoShareDescription) && _cursor.isNull(_cursorIndexOfAuthorInfoShareUrl))) {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfAuthorInfoId);
          final String _tmpUsername;
          _tmpUsername = _cursor.getString(_cursorIndexOfAuthorInfoUsername);
          final String _tmpDescription_2;
          _tmpDescription_2 = _cursor.getString(_cursorIndexOfAuthorInfoDescription);
          final String _tmpFacePic;
          _tmpFacePic = _cursor.getString(_cursorIndexOfAuthorInfoFacePic);
          final String _tmpPic;
          _tmpPic = _cursor.getString(_cursorIndexOfAuthorInfoPic);
          final int _tmpFollowerCount;
          _tmpFollowerCount = _cursor.getInt(_cursorIndexOfAuthorInfoFollowerCount);
          final boolean _tmpFollowStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfAuthorInfoFollowStatus);
          _tmpFollowStatus = _tmp != 0;
          final com.evvitia.notch.model.ShareInfo _tmpShare_1;
          if (! (_cursor.isNull(_cursorIndexOfAuthorInfoShareSharePic) && _cursor.isNull(_cursorIndexOfAuthorInfoShareTitle) && _cursor.isNull(_cursorIndexOfAuthorInfoShareDescription) && _cursor.isNull(_cursorIndexOfAuthorInfoShareUrl))) {
            final String _tmpSharePic_1;
            _tmpSharePic_1 = _cursor.getString(_cursorIndexOfAuthorInfoShareSharePic);
            final String _tmpTitle_2;
            _tmpTitle_2 = _cursor.getString(_cursorIndexOfAuthorInfoShareTitle);
            final String _tmpDescription_3;
            _tmpDescription_3 = _cursor.getString(_cursorIndexOfAuthorInfoShareDescription);
            final String _tmpUrl_1;
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfAuthorInfoShareUrl);
            _tmpShare_1 = new com.evvitia.notch.model.ShareInfo(_tmpSharePic_1,_tmpTitle_2,_tmpDescription_3,_tmpUrl_1);
          } else {
            _tmpShare_1 = null;
          }
          _tmpAuthor_info = new com.evvitia.notch.model.AuthorInfo(_tmpId_1,_tmpUsername,_tmpDescription_2,_tmpFacePic,_tmpPic,_tmpFollowerCount,_tmpFollowStatus,_tmpShare_1);
        } else {
          _tmpAuthor_info = null;
        }
        final com.evvitia.notch.model.Video _tmpVideo;
        if (! (_cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfVideoIndexPic) && _cursor.isNull(_cursorIndexOfVideoVideoUrl) && _cursor.isNull(_cursorIndexOfVideoDuration))) {
          final int _tmpId_2;
          _tmpId_2 = _cursor.getInt(_cursorIndexOfVideoId);
          final String _tmpIndexPic;
          _tmpIndexPic = _cursor.getString(_cursorIndexOfVideoIndexPic);
          final String _tmpVideoUrl;
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoVideoUrl);
          final String _tmpDuration;
          _tmpDuration = _cursor.getString(_cursorIndexOfVideoDuration);
          _tmpVideo = new com.evvitia.notch.model.Video(_tmpId_2,_tmpIndexPic,_tmpVideoUrl,_tmpDuration);
        } else {
          _tmpVideo = null;
        }
        final com.evvitia.notch.model.IndexInfo _tmpIndex_info;
        if (! (_cursor.isNull(_cursorIndexOfIndexInfoIndexPic) && _cursor.isNull(_cursorIndexOfIndexInfoIndexPicWidth) && _cursor.isNull(_cursorIndexOfIndexInfoIndexPicHeight))) {
          final String _tmpIndexPic_1;
          _tmpIndexPic_1 = _cursor.getString(_cursorIndexOfIndexInfoIndexPic);
          final int _tmpIndexPicWidth;
          _tmpIndexPicWidth = _cursor.getInt(_cursorIndexOfIndexInfoIndexPicWidth);
          final int _tmpIndexPicHeight;
          _tmpIndexPicHeight = _cursor.getInt(_cursorIndexOfIndexInfoIndexPicHeight);
          _tmpIndex_info = new com.evvitia.notch.model.IndexInfo(_tmpIndexPic_1,_tmpIndexPicWidth,_tmpIndexPicHeight);
        } else {
          _tmpIndex_info = null;
        }
        final com.evvitia.notch.model.TagInfo _tmpTag;
        if (! (_cursor.isNull(_cursorIndexOfTagId) && _cursor.isNull(_cursorIndexOfTagTitle) && _cursor.isNull(_cursorIndexOfTagDescription) && _cursor.isNull(_cursorIndexOfTagPic) && _cursor.isNull(_cursorIndexOfTagFollowerCount) && _cursor.isNull(_cursorIndexOfTagFollowStatus) && _cursor.isNull(_cursorIndexOfTagIndexType) && _cursor.isNull(_cursorIndexOfTagPostCount) && _cursor.isNull(_cursorIndexOfTagShareSharePic) && _cursor.isNull(_cursorIndexOfTagShareTitle) && _cursor.isNull(_cursorIndexOfTagShareDescription) && _cursor.isNull(_cursorIndexOfTagShareUrl))) {
          final int _tmpId_3;
          _tmpId_3 = _cursor.getInt(_cursorIndexOfTagId);
          final String _tmpTitle_3;
          _tmpTitle_3 = _cursor.getString(_cursorIndexOfTagTitle);
          final String _tmpDescription_4;
          _tmpDescription_4 = _cursor.getString(_cursorIndexOfTagDescription);
          final String _tmpPic_1;
          _tmpPic_1 = _cursor.getString(_cursorIndexOfTagPic);
          final int _tmpFollowerCount_1;
          _tmpFollowerCount_1 = _cursor.getInt(_cursorIndexOfTagFollowerCount);
          final boolean _tmpFollowStatus_1;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTagFollowStatus);
          _tmpFollowStatus_1 = _tmp_1 != 0;
          final String _tmpIndexType_1;
          _tmpIndexType_1 = _cursor.getString(_cursorIndexOfTagIndexType);
          final int _tmpPostCount;
          _tmpPostCount = _cursor.getInt(_cursorIndexOfTagPostCount);
          final com.evvitia.notch.model.ShareInfo _tmpShare_2;
          if (! (_cursor.isNull(_cursorIndexOfTagShareSharePic) && _cursor.isNull(_cursorIndexOfTagShareTitle) && _cursor.isNull(_cursorIndexOfTagShareDescription) && _cursor.isNull(_cursorIndexOfTagShareUrl))) {
            final String _tmpSharePic_2;
            _tmpSharePic_2 = _cursor.getString(_cursorIndexOfTagShareSharePic);
            final String _tmpTitle_4;
            _tmpTitle_4 = _cursor.getString(_cursorIndexOfTagShareTitle);
            final String _tmpDescription_5;
            _tmpDescription_5 = _cursor.getString(_cursorIndexOfTagShareDescription);
            final String _tmpUrl_2;
            _tmpUrl_2 = _cursor.getString(_cursorIndexOfTagShareUrl);
            _tmpShare_2 = new com.evvitia.notch.model.ShareInfo(_tmpSharePic_2,_tmpTitle_4,_tmpDescription_5,_tmpUrl_2);
          } else {
            _tmpShare_2 = null;
          }
          _tmpTag = new com.evvitia.notch.model.TagInfo(_tmpId_3,_tmpTitle_3,_tmpDescription_4,_tmpPic_1,_tmpFollowerCount_1,_tmpFollowStatus_1,_tmpIndexType_1,_tmpShare_2,_tmpPostCount);
        } else {
          _tmpTag = null;
        }
        // The post is built from the constructor values first; the setters that follow add the
        // fields the constructor does not take.
        _item = new V3Post(_tmpId,_tmpTitle,_tmpDescription,_tmpUserId,_tmpAuthor,_tmpIndexType,_tmpShowType,_tmpPraiseCount,_tmpCommentCount,_tmpRecordCount,_tmpPublishedAt,_tmpShare,_tmpAuthor_info,_tmpTag);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
        final List<com.evvitia.notch.model.Photo> _tmpPhotos;
        _tmpPhotos = __photoListConverters.fromPhotoListJson(_tmp_2);
        _item.setPhotos(_tmpPhotos);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLongPhotos);
        final List<com.evvitia.notch.model.Photo> _tmpLongPhotos;
        _tmpLongPhotos = __photoListConverters.fromPhotoListJson(_tmp_3);
        _item.setLongPhotos(_tmpLongPhotos);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _item.setIndexInfo(_tmpIndex_info);
        _item.setVideo(_tmpVideo);
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block still closes the cursor and
      // releases the query before the caller gets it.
      return _result;
    } finally {
      // Closing the cursor and then releasing the query returns the pooled RoomSQLiteQuery for
      // reuse. Both happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the praise count of the post with this id, or 0 when no row matches. A missing post
   * and a post with zero praise therefore return the same value.
   */
  @Override
  public int queryPraiseCountById(final int id) {
    final String _sql = "SELECT praiseCount FROM v3post WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // If several rows share the id, only the first row the cursor returns is read.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // The 0 fallback applies only when the query returns no row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows across every type, not just one. For example, three posts of type 1 and two of
   * type 2 give 5.
   */
  @Override
  public int queryRowNum() {
    final String _sql = "SELECT COUNT(*) FROM v3post";
    // A pooled query with no argument slots, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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

  /**
   * Returns the id of the row whose sequence is 0, or 0 when none has it. After
   * increaseAllSequenceBy(3) and before any row is given sequence 0, this returns 0.
   */
  @Override
  public int queryFirstItemId() {
    // There is no type filter and no ORDER BY. If rows of different types both hold sequence 0,
    // whichever row the cursor returns first decides the result.
    final String _sql = "SELECT id FROM v3post WHERE sequence = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Only the first matching row is read; any further matches are ignored.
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

  /**
   * Returns a LiveData that holds the post with this id, or null if there is none. It recomputes
   * whenever the v3post table changes while it is observed.
   */
  @Override
  public LiveData<V3Post> queryPostById(final int id) {
    final String _sql = "SELECT * from v3post WHERE id = ?";
    // The bound query is captured by the LiveData and reused on every recomputation, so it is
    // released only in finalize, not after the first read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // ComputableLiveData runs compute off the main thread when the LiveData becomes active, and
    // again after each call to invalidate.
    return new ComputableLiveData<V3Post>() {
      // Strong reference to the observer. The invalidation tracker holds it only weakly, so
      // without this field the observer could be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected V3Post compute() {
        // Registration happens only once, so repeated recomputations do not stack up duplicate
        // observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("v3post") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered with addWeakObserver, so the tracker does not keep this LiveData alive. The
          // _observer field keeps the observer reachable for as long as the LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recomputation opens a new cursor on the same bound query, so it always reflects the
        // table's latest committed state.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
          final int _cursorIndexOfPhotos = _cursor.getColumnIndexOrThrow("photos");
          final int _cursorIndexOfLongPhotos = _cursor.getColumnIndexOrThrow("longPhotos");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
          final int _cursorIndexOfIndexType = _cursor.getColumnIndexOrThrow("indexType");
          final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
          final int _cursorIndexOfPraiseCount = _cursor.getColumnIndexOrThrow("praiseCount");
          final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
          final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("recordCount");
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
          final int _cursorIndexOfIndexInfoIndexPic = _cursor.getColumnIndexOrThrow("index_infoindexPic");
          final int _cursorIndexOfIndexInfoIndexPicWidth = _cursor.getColumnIndexOrThrow("index_infoindexPicWidth");
          final int _cursorIndexOfIndexInfoIndexPicHeight = _cursor.getColumnIndexOrThrow("index_infoindexPicHeight");
          final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoid");
          final int _cursorIndexOfVideoIndexPic = _cursor.getColumnIndexOrThrow("videoindexPic");
          final int _cursorIndexOfVideoVideoUrl = _cursor.getColumnIndexOrThrow("videovideoUrl");
          final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("videoduration");
          final int _cursorIndexOfShareSharePic = _cursor.getColumnIndexOrThrow("sharesharePic");
          final int _cursorIndexOfShareTitle = _cursor.getColumnIndexOrThrow("sharetitle");
          final int _cursorIndexOfShareDescription = _cursor.getColumnIndexOrThrow("sharedescription");
          final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareurl");
          final int _cursorIndexOfAuthorInfoId = _cursor.getColumnIndexOrThrow("author_infoid");
          final int _cursorIndexOfAuthorInfoUsername = _cursor.getColumnIndexOrThrow("author_infousername");
          final int _cursorIndexOfAuthorInfoDescription = _cursor.getColumnIndexOrThrow("author_infodescription");
          final int _cursorIndexOfAuthorInfoFacePic = _cursor.getColumnIndexOrThrow("author_infofacePic");
          final int _cursorIndexOfAuthorInfoPic = _cursor.getColumnIndexOrThrow("author_infopic");
          final int _cursorIndexOfAuthorInfoFollowerCount = _cursor.getColumnIndexOrThrow("author_infofollowerCount");
          final int _cursorIndexOfAuthorInfoFollowStatus = _cursor.getColumnIndexOrThrow("author_infofollowStatus");
          final int _cursorIndexOfAuthorInfoShareSharePic = _cursor.getColumnIndexOrThrow("author_infosharesharePic");
          final int _cursorIndexOfAuthorInfoShareTitle = _cursor.getColumnIndexOrThrow("author_infosharetitle");
          final int _cursorIndexOfAuthorInfoShareDescription = _cursor.getColumnIndexOrThrow("author_infosharedescription");
          final int _cursorIndexOfAuthorInfoShareUrl = _cursor.getColumnIndexOrThrow("author_infoshareurl");
          final int _cursorIndexOfTagId = _cursor.getColumnIndexOrThrow("tagid");
          final int _cursorIndexOfTagTitle = _cursor.getColumnIndexOrThrow("tagtitle");
          final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tagdescription");
          final int _cursorIndexOfTagPic = _cursor.getColumnIndexOrThrow("tagpic");
          final int _cursorIndexOfTagFollowerCount = _cursor.getColumnIndexOrThrow("tagfollowerCount");
          final int _cursorIndexOfTagFollowStatus = _cursor.getColumnIndexOrThrow("tagfollowStatus");
          final int _cursorIndexOfTagIndexType = _cursor.getColumnIndexOrThrow("tagindexType");
          final int _cursorIndexOfTagPostCount = _cursor.getColumnIndexOrThrow("tagpostCount");
          final int _cursorIndexOfTagShareSharePic = _cursor.getColumnIndexOrThrow("tagsharesharePic");
          final int _cursorIndexOfTagShareTitle = _cursor.getColumnIndexOrThrow("tagsharetitle");
          final int _cursorIndexOfTagShareDescription = _cursor.getColumnIndexOrThrow("tagsharedescription");
          final int _cursorIndexOfTagShareUrl = _cursor.getColumnIndexOrThrow("tagshareurl");
          final V3Post _result;
          // Only the first row is mapped. If no post has this id, the LiveData emits null rather
          // than throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final int _tmpIndexType;
            _tmpIndexType = _cursor.getInt(_cursorIndexOfIndexType);
            final int _tmpShowType;
            _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
            final int _tmpPraiseCount;
            _tmpPraiseCount = _cursor.getInt(_cursorIndexOfPraiseCount);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final int _tmpRecordCount;
            _tmpRecordCount = _cursor.getInt(_cursorIndexOfRecordCount);
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final com.evvitia.notch.model.ShareInfo _tmpShare;
            if (! (_cursor.isNull(_cursorIndexOfShareSharePic) && _cursor.isNull(_cursorIndexOfShareTitle) && _cursor.isNull(_cursorIndexOfShareDescription) && _cursor.isNull(_cursorIndexOfShareUrl))) {
              final String _tmpSharePic;
              _tmpSharePic = _cursor.getString(_cursorIndexOfShareSharePic);
              final String _tmpTitle_1;
              _tmpTitle_1 = _cursor.getString(_cursorIndexOfShareTitle);
              final String _tmpDescription_1;
              _tmpDescription_1 = _cursor.getString(_cursorIndexOfShareDescription);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfShareUrl);
              _tmpShare = new com.evvitia.notch.model.ShareInfo(_tmpSharePic,_tmpTitle_1,_tmpDescription_1,_tmpUrl);
            } else {
              _tmpShare = null;
            }
            final com.evvitia.notch.model.AuthorInfo _tmpAuthor_info;
            if (! (_cursor.isNull(_cursorIndexOfAuthorInfoId) && _cursor.isNull(_cursorIndexOfAuthorInfoUsername) && _cursor.isNull(_cursorIndexOfAuthorInfoDescription) && _cursor.isNull(_cursorIndexOfAuthorInfoFacePic) && _cursor.isNull(_cursorIndexOfAuthorInfoPic) && _cursor.isNull(_cursorIndexOfAuthorInfoFollowerCount) && _cursor.isNull(_cursorIndexOfAuthorInfoFollowStatus) && _cursor.isNull(_cursorIndexOfAuthorInfoShareSharePic) && _cursor.isNull(_cursorIndexOfAuthorInfoShareTitle) && _cursor.isNull(_cursorIndexOfAuthorInfoShareDescription) && _cursor.isNull(_cursorIndexOfAuthorInfoShareUrl))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfAuthorInfoId);
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfAuthorInfoUsername);
              final String _tmpDescription_2;
              _tmpDescription_2 = _cursor.getString(_cursorIndexOfAuthorInfoDescription);
              final String _tmpFacePic;
              _tmpFacePic = _cursor.getString(_cursorIndexOfAuthorInfoFacePic);
              final String _tmpPic;
              _tmpPic = _cursor.getString(_cursorIndexOfAuthorInfoPic);
              final int _tmpFollowerCount;
              _tmpFollowerCount = _cursor.getInt(_cursorIndexOfAuthorInfoFollowerCount);
              final boolean _tmpFollowStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAuthorInfoFollowStatus);
              _tmpFollowStatus = _tmp != 0;
              final com.evvitia.notch.model.ShareInfo _tmpShare_1;
              if (! (_cursor.isNull(_cursorIndexOfAuthorInfoShareSharePic) && _cursor.isNull(_cursorIndexOfAuthorInfoShareTitle) && _cursor.isNull(_cursorIndexOfAuthorInfoShareDescription) && _cursor.isNull(_cursorIndexOfAuthorInfoShareUrl))) {
                final String _tmpSharePic_1;
                _tmpSharePic_1 = _cursor.getString(_cursorIndexOfAuthorInfoShareSharePic);
                final String _tmpTitle_2;
                _tmpTitle_2 = _cursor.getString(_cursorIndexOfAuthorInfoShareTitle);
                final String _tmpDescription_3;
                _tmpDescription_3 = _cursor.getString(_cursorIndexOfAuthorInfoShareDescription);
                final String _tmpUrl_1;
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfAuthorInfoShareUrl);
                _tmpShare_1 = new com.evvitia.notch.model.ShareInfo(_tmpSharePic_1,_tmpTitle_2,_tmpDescription_3,_tmpUrl_1);
              } else {
                _tmpShare_1 = null;
              }
              _tmpAuthor_info = new com.evvitia.notch.model.AuthorInfo(_tmpId_1,_tmpUsername,_tmpDescription_2,_tmpFacePic,_tmpPic,_tmpFollowerCount,_tmpFollowStatus,_tmpShare_1);
            } else {
              _tmpAuthor_info = null;
            }
            final com.evvitia.notch.model.Video _tmpVideo;
            if (! (_cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfVideoIndexPic) && _cursor.isNull(_cursorIndexOfVideoVideoUrl) && _cursor.isNull(_cursorIndexOfVideoDuration))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfVideoId);
              final String _tmpIndexPic;
              _tmpIndexPic = _cursor.getString(_cursorIndexOfVideoIndexPic);
              final String _tmpVideoUrl;
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoVideoUrl);
              final String _tmpDuration;
              _tmpDuration = _cursor.getString(_cursorIndexOfVideoDuration);
              _tmpVideo = new com.evvitia.notch.model.Video(_tmpId_2,_tmpIndexPic,_tmpVideoUrl,_tmpDuration);
            } else {
              _tmpVideo = null;
            }
            final com.evvitia.notch.model.IndexInfo _tmpIndex_info;
            if (! (_cursor.isNull(_cursorIndexOfIndexInfoIndexPic) && _cursor.isNull(_cursorIndexOfIndexInfoIndexPicWidth) && _cursor.isNull(_cursorIndexOfIndexInfoIndexPicHeight))) {
              final String _tmpIndexPic_1;
              _tmpIndexPic_1 = _cursor.getString(_cursorIndexOfIndexInfoIndexPic);
              final int _tmpIndexPicWidth;
              _tmpIndexPicWidth = _cursor.getInt(_cursorIndexOfIndexInfoIndexPicWidth);
              final int _tmpIndexPicHeight;
              _tmpIndexPicHeight = _cursor.getInt(_cursorIndexOfIndexInfoIndexPicHeight);
              _tmpIndex_info = new com.evvitia.notch.model.IndexInfo(_tmpIndexPic_1,_tmpIndexPicWidth,_tmpIndexPicHeight);
            } else {
              _tmpIndex_info = null;
            }
            final com.evvitia.notch.model.TagInfo _tmpTag;
            if (! (_cursor.isNull(_cursorIndexOfTagId) && _cursor.isNull(_cursorIndexOfTagTitle) && _cursor.isNull(_cursorIndexOfTagDescription) && _cursor.isNull(_cursorIndexOfTagPic) && _cursor.isNull(_cursorIndexOfTagFollowerCount) && _cursor.isNull(_cursorIndexOfTagFollowStatus) && _cursor.isNull(_cursorIndexOfTagIndexType) && _cursor.isNull(_cursorIndexOfTagPostCount) && _cursor.isNull(_cursorIndexOfTagShareSharePic) && _cursor.isNull(_cursorIndexOfTagShareTitle) && _cursor.isNull(_cursorIndexOfTagShareDescription) && _cursor.isNull(_cursorIndexOfTagShareUrl))) {
              final int _tmpId_3;
              _tmpId_3 = _cursor.getInt(_cursorIndexOfTagId);
              final String _tmpTitle_3;
              _tmpTitle_3 = _cursor.getString(_cursorIndexOfTagTitle);
              final String _tmpDescription_4;
              _tmpDescription_4 = _cursor.getString(_cursorIndexOfTagDescription);
              final String _tmpPic_1;
              _tmpPic_1 = _cursor.getString(_cursorIndexOfTagPic);
              final int _tmpFollowerCount_1;
              _tmpFollowerCount_1 = _cursor.getInt(_cursorIndexOfTagFollowerCount);
              final boolean _tmpFollowStatus_1;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfTagFollowStatus);
              _tmpFollowStatus_1 = _tmp_1 != 0;
              final String _tmpIndexType_1;
              _tmpIndexType_1 = _cursor.getString(_cursorIndexOfTagIndexType);
              final int _tmpPostCount;
              _tmpPostCount = _cursor.getInt(_cursorIndexOfTagPostCount);
              final com.evvitia.notch.model.ShareInfo _tmpShare_2;
              if (! (_cursor.isNull(_cursorIndexOfTagShareSharePic) && _cursor.isNull(_cursorIndexOfTagShareTitle) && _cursor.isNull(_cursorIndexOfTagShareDescription) && _cursor.isNull(_cursorIndexOfTagShareUrl))) {
                final String _tmpSharePic_2;
                _tmpSharePic_2 = _cursor.getString(_cursorIndexOfTagShareSharePic);
                final String _tmpTitle_4;
                _tmpTitle_4 = _cursor.getString(_cursorIndexOfTagShareTitle);
                final String _tmpDescription_5;
                _tmpDescription_5 = _cursor.getString(_cursorIndexOfTagShareDescription);
                final String _tmpUrl_2;
                _tmpUrl_2 = _cursor.getString(_cursorIndexOfTagShareUrl);
                _tmpShare_2 = new com.evvitia.notch.model.ShareInfo(_tmpSharePic_2,_tmpTitle_4,_tmpDescription_5,_tmpUrl_2);
              } else {
                _tmpShare_2 = null;
              }
              _tmpTag = new com.evvitia.notch.model.TagInfo(_tmpId_3,_tmpTitle_3,_tmpDescription_4,_tmpPic_1,_tmpFollowerCount_1,_tmpFollowStatus_1,_tmpIndexType_1,_tmpShare_2,_tmpPostCount);
            } else {
              _tmpTag = null;
            }
            // The same constructor-then-setters sequence as the list readers, applied to the
            // single row.
            _result = new V3Post(_tmpId,_tmpTitle,_tmpDescription,_tmpUserId,_tmpAuthor,_tmpIndexType,_tmpShowType,_tmpPraiseCount,_tmpCommentCount,_tmpRecordCount,_tmpPublishedAt,_tmpShare,_tmpAuthor_info,_tmpTag);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _result.setSequence(_tmpSequence);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
            final List<com.evvitia.notch.model.Photo> _tmpPhotos;
            _tmpPhotos = __photoListConverters.fromPhotoListJson(_tmp_2);
            _result.setPhotos(_tmpPhotos);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfLongPhotos);
            final List<com.evvitia.notch.model.Photo> _tmpLongPhotos;
            _tmpLongPhotos = __photoListConverters.fromPhotoListJson(_tmp_3);
            _result.setLongPhotos(_tmpLongPhotos);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            _result.setIndexInfo(_tmpIndex_info);
            _result.setVideo(_tmpVideo);
          } else {
            // With no matching row, null becomes the emitted value. This happens, for example,
            // right after deleteById removes the post.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query must stay bound, because later
          // recomputations reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once nothing can recompute with it anymore.
        _statement.release();
      }
    }.getLiveData();
  }
}
