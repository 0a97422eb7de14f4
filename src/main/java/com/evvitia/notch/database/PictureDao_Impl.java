/*
 * Stores and reads Picture rows in one SQLite table through Room, flattening each picture's image
 * info, its notch (with the notch's background and that background's image info) and its topic
 * into prefixed columns of a single row, and rebuilding those objects on read. Writes go through
 * one insert adapter and three reusable statements, and each runs inside its own transaction that
 * commits only when the statement finishes without throwing. Reads run pooled one-argument queries
 * filtered by topic type and sorted newest-published first, either as a full list or as a paging
 * factory that loads slices. Both read paths decode rows with the same column-to-object mapping,
 * which has to stay in step with the insert's column list and binding positions.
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
import com.evvitia.notch.model.Picture;
import com.evvitia.notch.model.Topic;

import java.util.ArrayList;
import java.util.List;

/**
 * Unchecked warnings are suppressed because the insertion adapter field is declared with the raw
 * EntityInsertionAdapter type while holding a Picture-typed anonymous subclass, so its insert
 * calls are unchecked.
 */
@SuppressWarnings("unchecked")
public class PictureDao_Impl extends PictureDao {
    /**
     * The Room database behind every operation here; each write begins and ends its own
     * transaction on it, and each read runs its query directly on it.
     */
    private final RoomDatabase __db;
    /**
     * The only path for writing whole pictures; both insert methods delegate to it so the
     * 34-column binding is defined once.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPicture;
    /**
     * Each SharedSQLiteStatement compiles its SQL on first acquire and hands the same compiled
     * statement out again after release; if a caller acquires without releasing, the next acquire
     * compiles a separate statement instead of reusing it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePraiseCountById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllByTopicType;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Nothing touches the database here: each createQuery below is only called when its statement
     * is first compiled, on first use.
     */
    public PictureDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPicture = new EntityInsertionAdapter<Picture>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that collides with an existing one on the primary
                // key or a unique column replace that row instead of failing the insert. The order
                // of these 34 names fixes the placeholder positions used by bind, so adding,
                // removing or reordering a column means renumbering every bind call to match.
                return "INSERT OR REPLACE INTO `Picture`(`id`,`title`,`sequence`,`description`,`platform`,`front`,`praiseCount`,`picWidth`,`picHeight`,`pic_infooriginal`,`pic_infosmall`,`pic_infomedium`,`notchid`,`notchtitle`,`notchsequence`,`notchdescription`,`notchfront`,`notchpic_infooriginal`,`notchpic_infosmall`,`notchpic_infosmallHighlighted`,`notchbackgroundid`,`notchbackgroundtitle`,`notchbackgroundsequence`,`notchbackgrounddescription`,`notchbackgroundfront`,`notchbackgroundpiv_infooriginal`,`notchbackgroundpiv_infosmall`,`topicid`,`topictitle`,`topicdescription`,`topicplatform`,`topictopicType`,`topicstate`,`topicpublishAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Picture value) {
                stmt.bindLong(1, value.getId());
                // Nullable strings are bound as NULL explicitly, because Android's bindString
                // rejects a null argument with an exception.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                stmt.bindLong(3, value.getSequence());
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                if (value.platform == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.platform);
                }
                final int _tmp;
                // SQLite has no boolean column type, so front is stored as 1 for true and 0 for
                // false; the read side turns any non-zero value back into true.
                _tmp = value.getFront() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getPraiseCount());
                stmt.bindLong(8, value.getPicWidth());
                stmt.bindLong(9, value.getPicHeight());
                // Embedded objects are flattened into prefixed columns; a missing object binds all of them as NULL.
                final Picture.PicInfo _tmpPicInfo;
                _tmpPicInfo = value.picInfo;
                // Example: picInfo with original "a", small null and medium "c" binds 10 = "a", 11
                // = NULL, 12 = "c". A picInfo whose three strings are all null binds three NULLs,
                // the same as no picInfo, so on read it comes back as null rather than as an empty
                // PicInfo.
                if (_tmpPicInfo != null) {
                    if (_tmpPicInfo.getOriginal() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpPicInfo.getOriginal());
                    }
                    if (_tmpPicInfo.getSmall() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpPicInfo.getSmall());
                    }
                    if (_tmpPicInfo.getMedium() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpPicInfo.getMedium());
                    }
                } else {
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                final Notch _tmpNotch;
                _tmpNotch = value.getNotch();
                // The notch spans positions 13 to 27: its five scalar columns, three image columns
                // for its own PicInfo, and seven columns for its background; a null notch sets the
                // whole range to NULL, background columns included.
                if (_tmpNotch != null) {
                    // Id, sequence and front are bound as numbers whenever a notch is present, so
                    // a stored notch always leaves non-NULL values in 13, 15 and 17 and is
                    // therefore rebuilt as non-null on read.
                    stmt.bindLong(13, _tmpNotch.getId());
                    if (_tmpNotch.getTitle() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpNotch.getTitle());
                    }
                    stmt.bindLong(15, _tmpNotch.getSequence());
                    if (_tmpNotch.getDescription() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpNotch.getDescription());
                    }
                    final int _tmp_1;
                    _tmp_1 = _tmpNotch.getFront() ? 1 : 0;
                    stmt.bindLong(17, _tmp_1);
                    // The notch's image info is its own nested type; its third column, slot 20,
                    // holds the highlighted small variant rather than a medium size.
                    final Notch.PicInfo _tmpPicInfo_1;
                    _tmpPicInfo_1 = _tmpNotch.getPicInfo();
                    if (_tmpPicInfo_1 != null) {
                        if (_tmpPicInfo_1.getOriginal() == null) {
                            stmt.bindNull(18);
                        } else {
                            stmt.bindString(18, _tmpPicInfo_1.getOriginal());
                        }
                        if (_tmpPicInfo_1.getSmall() == null) {
                            stmt.bindNull(19);
                        } else {
                            stmt.bindString(19, _tmpPicInfo_1.getSmall());
                        }
                        if (_tmpPicInfo_1.getSmallHighlighted() == null) {
                            stmt.bindNull(20);
                        } else {
                            stmt.bindString(20, _tmpPicInfo_1.getSmallHighlighted());
                        }
                    } else {
                        stmt.bindNull(18);
                        stmt.bindNull(19);
                        stmt.bindNull(20);
                    }
                    final Background _tmpBackground;
                    _tmpBackground = _tmpNotch.getBackground();
                    // Background columns run from 21 to 27 and are nested inside the notch range,
                    // so they can only be non-NULL when the notch itself is present.
                    if (_tmpBackground != null) {
                        stmt.bindLong(21, _tmpBackground.getId());
                        if (_tmpBackground.getTitle() == null) {
                            stmt.bindNull(22);
                        } else {
                            stmt.bindString(22, _tmpBackground.getTitle());
                        }
                        // The background's sequence is bound as a string in slot 23, unlike the
                        // numeric picture and notch sequences; the read side uses getString for
                        // this column to match.
                        if (_tmpBackground.getSequence() == null) {
                            stmt.bindNull(23);
                        } else {
                            stmt.bindString(23, _tmpBackground.getSequence());
                        }
                        if (_tmpBackground.getDescription() == null) {
                            stmt.bindNull(24);
                        } else {
                            stmt.bindString(24, _tmpBackground.getDescription());
                        }
                        final int _tmp_2;
                        _tmp_2 = _tmpBackground.getFront() ? 1 : 0;
                        stmt.bindLong(25, _tmp_2);
                        // The background uses the top-level PicInfo type with only two columns, 26
                        // and 27, whose names carry the piv_info spelling; the read side has to
                        // use the same spelling to find them.
                        final PicInfo _tmpPicInfo_2;
                        _tmpPicInfo_2 = _tmpBackground.getPicInfo();
                        if (_tmpPicInfo_2 != null) {
                            if (_tmpPicInfo_2.getOriginal() == null) {
                                stmt.bindNull(26);
                            } else {
                                stmt.bindString(26, _tmpPicInfo_2.getOriginal());
                            }
                            if (_tmpPicInfo_2.getSmall() == null) {
                                stmt.bindNull(27);
                            } else {
                                stmt.bindString(27, _tmpPicInfo_2.getSmall());
                            }
                        } else {
                            stmt.bindNull(26);
                            stmt.bindNull(27);
                        }
                    } else {
                        // Seven NULLs, one for each background column 21 to 27, so no stale
                        // background data is left in the slots when the notch has no background.
                        stmt.bindNull(21);
                        stmt.bindNull(22);
                        stmt.bindNull(23);
                        stmt.bindNull(24);
                        stmt.bindNull(25);
                        stmt.bindNull(26);
                        stmt.bindNull(27);
                    }
                } else {
                    // Fifteen NULLs cover every notch column 13 to 27, including the nested image
                    // and background columns.
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                }
                final Topic _tmpTopic;
                _tmpTopic = value.topic;
                // The topic fills positions 28 to 34, and its topicType in slot 32 is the column
                // that deleteAllByTopicType and both query methods filter on; a picture stored
                // without a topic has NULL there and is never matched, since NULL = ? is never
                // true in SQL.
                if (_tmpTopic != null) {
                    stmt.bindLong(28, _tmpTopic.getId());
                    if (_tmpTopic.getTitle() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpTopic.getTitle());
                    }
                    if (_tmpTopic.getDescription() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpTopic.getDescription());
                    }
                    if (_tmpTopic.getPlatform() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpTopic.getPlatform());
                    }
                    // TopicType, state and publishAt are bound as numbers whenever a topic exists,
                    // so a stored topic always has non-NULL values in 32, 33 and 34 and always
                    // comes back as non-null on read.
                    stmt.bindLong(32, _tmpTopic.getTopicType());
                    final int _tmp_3;
                    _tmp_3 = _tmpTopic.getState() ? 1 : 0;
                    stmt.bindLong(33, _tmp_3);
                    // PublishAt is bound as a long; the queries below sort on this column in
                    // descending order.
                    stmt.bindLong(34, _tmpTopic.getPublishAt());
                } else {
                    // Seven NULLs cover topic columns 28 to 34.
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                }
            }
        };
        // The SET placeholder comes before the WHERE placeholder, so praiseCount must be bound at
        // index 1 and the id at index 2; swapping them would write the id as a count on the row
        // whose id equals the count.
        this.__preparedStmtOfUpdatePraiseCountById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE picture SET praiseCount = ? WHERE id = ?";
                return _query;
            }
        };
        // Filters on the flattened topic type column, so it only removes pictures that were stored
        // with a topic.
        this.__preparedStmtOfDeleteAllByTopicType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM picture WHERE topictopicType = ?";
                return _query;
            }
        };
        // With no WHERE clause this removes every row in the table, whatever its topic.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM picture";
                return _query;
            }
        };
    }

    @Override
    public void insert(Picture item) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfPicture.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Picture> items) {
        // One transaction for the whole list gives all-or-nothing behaviour: if any picture fails
        // to bind or insert, endTransaction rolls back the ones already written. An empty list
        // commits without changing anything.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPicture.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updatePraiseCountById(int id, int praiseCount) {
        // The shared statement is acquired before the transaction starts, so the finally can
        // release it whether or not the update succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePraiseCountById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, praiseCount);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            // The count of changed rows returned by executeUpdateDelete is discarded, so an id
            // that matches no row changes nothing and still commits without any error reaching the
            // caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and sits in the finally, so a throwing update
            // still hands the statement back for reuse.
            __preparedStmtOfUpdatePraiseCountById.release(_stmt);
        }
    }

    @Override
    public void deleteAllByTopicType(int topicType) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByTopicType.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, topicType);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllByTopicType.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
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
    public int queryPraiseCountById(int pictureId) {
        final String _sql = "SELECT picture.praiseCount FROM picture WHERE id = ?";
        // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; it goes back
        // to the pool only when release is called, which the finally does after the cursor is
        // closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pictureId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Only the first row is read; the query selects a single column, so index 0 is
                // praiseCount.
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

    @Override
    public DataSource.Factory<Integer,Picture> queryAllByTopicTypeAsDataSource(final int topicType) {
        final String _sql = "SELECT * FROM picture WHERE topictopicType = ? ORDER BY topicpublishAt DESC, sequence asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, topicType);
        return new DataSource.Factory<Integer, Picture>() {
            @Override
            public LimitOffsetDataSource<Picture> create() {
                // The false argument means page loads are not wrapped in a transaction. Naming the
                // picture table makes the source watch it for changes, so any write to the table,
                // including the inserts, update and deletes in this class, invalidates the source
                // and the paging layer asks the factory for a new one.
                return new LimitOffsetDataSource<Picture>(__db, _statement, false, "picture") {
                    @Override
                    protected List<Picture> convertRows(Cursor cursor) {
                        // Column positions are looked up by name once per slice rather than per
                        // row; getColumnIndexOrThrow throws IllegalArgumentException when a name
                        // is missing, so a renamed column fails immediately instead of reading the
                        // wrong data.
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
                        final int _cursorIndexOfSequence = cursor.getColumnIndexOrThrow("sequence");
                        final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
                        final int _cursorIndexOfPlatform = cursor.getColumnIndexOrThrow("platform");
                        final int _cursorIndexOfFront = cursor.getColumnIndexOrThrow("front");
                        final int _cursorIndexOfPraiseCount = cursor.getColumnIndexOrThrow("praiseCount");
                        final int _cursorIndexOfPicWidth = cursor.getColumnIndexOrThrow("picWidth");
                        final int _cursorIndexOfPicHeight = cursor.getColumnIndexOrThrow("picHeight");
                        final int _cursorIndexOfOriginal = cursor.getColumnIndexOrThrow("pic_infooriginal");
                        final int _cursorIndexOfSmall = cursor.getColumnIndexOrThrow("pic_infosmall");
                        final int _cursorIndexOfMedium = cursor.getColumnIndexOrThrow("pic_infomedium");
                        final int _cursorIndexOfId_1 = cursor.getColumnIndexOrThrow("notchid");
                        final int _cursorIndexOfTitle_1 = cursor.getColumnIndexOrThrow("notchtitle");
                        final int _cursorIndexOfSequence_1 = cursor.getColumnIndexOrThrow("notchsequence");
                        final int _cursorIndexOfDescription_1 = cursor.getColumnIndexOrThrow("notchdescription");
                        final int _cursorIndexOfFront_1 = cursor.getColumnIndexOrThrow("notchfront");
                        final int _cursorIndexOfOriginal_1 = cursor.getColumnIndexOrThrow("notchpic_infooriginal");
                        final int _cursorIndexOfSmall_1 = cursor.getColumnIndexOrThrow("notchpic_infosmall");
                        final int _cursorIndexOfSmallHighlighted = cursor.getColumnIndexOrThrow("notchpic_infosmallHighlighted");
                        final int _cursorIndexOfId_2 = cursor.getColumnIndexOrThrow("notchbackgroundid");
                        final int _cursorIndexOfTitle_2 = cursor.getColumnIndexOrThrow("notchbackgroundtitle");
                        final int _cursorIndexOfSequence_2 = cursor.getColumnIndexOrThrow("notchbackgroundsequence");
                        final int _cursorIndexOfDescription_2 = cursor.getColumnIndexOrThrow("notchbackgrounddescription");
                        final int _cursorIndexOfFront_2 = cursor.getColumnIndexOrThrow("notchbackgroundfront");
                        final int _cursorIndexOfOriginal_2 = cursor.getColumnIndexOrThrow("notchbackgroundpiv_infooriginal");
                        final int _cursorIndexOfSmall_2 = cursor.getColumnIndexOrThrow("notchbackgroundpiv_infosmall");
                        final int _cursorIndexOfId_3 = cursor.getColumnIndexOrThrow("topicid");
                        final int _cursorIndexOfTitle_3 = cursor.getColumnIndexOrThrow("topictitle");
                        final int _cursorIndexOfDescription_3 = cursor.getColumnIndexOrThrow("topicdescription");
                        final int _cursorIndexOfPlatform_1 = cursor.getColumnIndexOrThrow("topicplatform");
                        final int _cursorIndexOfTopicType = cursor.getColumnIndexOrThrow("topictopicType");
                        final int _cursorIndexOfState = cursor.getColumnIndexOrThrow("topicstate");
                        final int _cursorIndexOfPublishAt = cursor.getColumnIndexOrThrow("topicpublishAt");
                        // The list is sized to the cursor's row count up front, so adding the rows
                        // does not grow it.
                        final List<Picture> _result = new ArrayList<Picture>(cursor.getCount());
                        // The cursor starts before its first row, so moveToNext both advances and
                        // ends the loop after the last row; an empty slice yields an empty list.
                        while(cursor.moveToNext()) {
                            final Picture item;
                            final int _tmpId;
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            final String _tmpTitle;
                            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            final int _tmpSequence;
                            _tmpSequence = cursor.getInt(_cursorIndexOfSequence);
                            final String _tmpDescription;
                            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                            final String _tmpPlatform;
                            _tmpPlatform = cursor.getString(_cursorIndexOfPlatform);
                            final boolean _tmpFront;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfFront);
                            // Any non-zero stored value reads as true, matching the 1 or 0 that
                            // bind writes.
                            _tmpFront = _tmp != 0;
                            final int _tmpPraiseCount;
                            _tmpPraiseCount = cursor.getInt(_cursorIndexOfPraiseCount);
                            final int _tmpPicWidth;
                            _tmpPicWidth = cursor.getInt(_cursorIndexOfPicWidth);
                            final int _tmpPicHeight;
                            _tmpPicHeight = cursor.getInt(_cursorIndexOfPicHeight);
                            // An embedded object is restored as null only when all of its columns are NULL.
                            final Picture.PicInfo _tmpPicInfo;
                            if ( ! (cursor.isNull(_cursorIndexOfOriginal) && cursor.isNull(_cursorIndexOfSmall) && cursor.isNull(_cursorIndexOfMedium))) {
                                final String _tmp_1;
                                _tmp_1 = cursor.getString(_cursorIndexOfOriginal);
                                final String _tmp_2;
                                _tmp_2 = cursor.getString(_cursorIndexOfSmall);
                                final String _tmp_3;
                                _tmp_3 = cursor.getString(_cursorIndexOfMedium);
                                _tmpPicInfo = new Picture.PicInfo(_tmp_1,_tmp_2,_tmp_3);
                            }  else  {
                                _tmpPicInfo = null;
                            }
                            final Notch _tmpNotch;
                            // The notch test also covers its background's seven columns, so a
                            // notch is built when any of its fifteen columns is non-NULL. Example:
                            // a row where only notchbackgroundtitle is set still yields a non-null
                            // Notch carrying a Background with that title.
                            if ( ! (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfTitle_1) && cursor.isNull(_cursorIndexOfSequence_1) && cursor.isNull(_cursorIndexOfDescription_1) && cursor.isNull(_cursorIndexOfFront_1) && cursor.isNull(_cursorIndexOfOriginal_1) && cursor.isNull(_cursorIndexOfSmall_1) && cursor.isNull(_cursorIndexOfSmallHighlighted) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfTitle_2) && cursor.isNull(_cursorIndexOfSequence_2) && cursor.isNull(_cursorIndexOfDescription_2) && cursor.isNull(_cursorIndexOfFront_2) && cursor.isNull(_cursorIndexOfOriginal_2) && cursor.isNull(_cursorIndexOfSmall_2))) {
                                final int _tmpId_1;
                                _tmpId_1 = cursor.getInt(_cursorIndexOfId_1);
                                final String _tmpTitle_1;
                                _tmpTitle_1 = cursor.getString(_cursorIndexOfTitle_1);
                                final int _tmpSequence_1;
                                _tmpSequence_1 = cursor.getInt(_cursorIndexOfSequence_1);
                                final String _tmpDescription_1;
                                _tmpDescription_1 = cursor.getString(_cursorIndexOfDescription_1);
                                final boolean _tmpFront_1;
                                final int _tmp_4;
                                _tmp_4 = cursor.getInt(_cursorIndexOfFront_1);
                                _tmpFront_1 = _tmp_4 != 0;
                                final Notch.PicInfo _tmpPicInfo_1;
                                // The notch's image info is rebuilt on its own test, so a present
                                // notch can still carry a null PicInfo when slots for original,
                                // small and highlighted are all NULL.
                                if ( ! (cursor.isNull(_cursorIndexOfOriginal_1) && cursor.isNull(_cursorIndexOfSmall_1) && cursor.isNull(_cursorIndexOfSmallHighlighted))) {
                                    final String _tmp_5;
                                    _tmp_5 = cursor.getString(_cursorIndexOfOriginal_1);
                                    final String _tmp_6;
                                    _tmp_6 = cursor.getString(_cursorIndexOfSmall_1);
                                    final String _tmp_7;
                                    _tmp_7 = cursor.getString(_cursorIndexOfSmallHighlighted);
                                    _tmpPicInfo_1 = new Notch.PicInfo(_tmp_5,_tmp_6,_tmp_7);
                                }  else  {
                                    _tmpPicInfo_1 = null;
                                }
                                final Background _tmpBackground;
                                // The background is tested separately from the notch, so a notch
                                // whose seven background columns are all NULL comes back with a
                                // null Background.
                                if ( ! (cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfTitle_2) && cursor.isNull(_cursorIndexOfSequence_2) && cursor.isNull(_cursorIndexOfDescription_2) && cursor.isNull(_cursorIndexOfFront_2) && cursor.isNull(_cursorIndexOfOriginal_2) && cursor.isNull(_cursorIndexOfSmall_2))) {
                                    final int _tmpId_2;
                                    _tmpId_2 = cursor.getInt(_cursorIndexOfId_2);
                                    final String _tmpTitle_2;
                                    _tmpTitle_2 = cursor.getString(_cursorIndexOfTitle_2);
                                    final String _tmpSequence_2;
                                    // The background sequence is read as a string, matching the
                                    // bindString used for slot 23.
                                    _tmpSequence_2 = cursor.getString(_cursorIndexOfSequence_2);
                                    final String _tmpDescription_2;
                                    _tmpDescription_2 = cursor.getString(_cursorIndexOfDescription_2);
                                    final boolean _tmpFront_2;
                                    final int _tmp_8;
                                    _tmp_8 = cursor.getInt(_cursorIndexOfFront_2);
                                    _tmpFront_2 = _tmp_8 != 0;
                                    final PicInfo _tmpPicInfo_2;
                                    // Two-column check for the background's PicInfo, the only
                                    // image type here without a third column.
                                    if ( ! (cursor.isNull(_cursorIndexOfOriginal_2) && cursor.isNull(_cursorIndexOfSmall_2))) {
                                        final String _tmp_9;
                                        _tmp_9 = cursor.getString(_cursorIndexOfOriginal_2);
                                        final String _tmp_10;
                                        _tmp_10 = cursor.getString(_cursorIndexOfSmall_2);
                                        _tmpPicInfo_2 = new PicInfo(_tmp_9,_tmp_10);
                                    }  else  {
                                        _tmpPicInfo_2 = null;
                                    }
                                    _tmpBackground = new Background(_tmpId_2,_tmpTitle_2,_tmpSequence_2,_tmpDescription_2,_tmpFront_2,_tmpPicInfo_2);
                                }  else  {
                                    _tmpBackground = null;
                                }
                                // The notch is built through its constructor with its nested image
                                // info and background already decoded, so those blocks have to run
                                // before this line.
                                _tmpNotch = new Notch(_tmpId_1,_tmpTitle_1,_tmpSequence_1,_tmpDescription_1,_tmpFront_1,_tmpPicInfo_1,_tmpBackground);
                            }  else  {
                                _tmpNotch = null;
                            }
                            final Topic _tmpTopic;
                            // A topic is rebuilt when any of its seven columns is non-NULL;
                            // because every stored topic has non-NULL type, state and publishAt,
                            // rows written with a topic always come back with one.
                            if ( ! (cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfTitle_3) && cursor.isNull(_cursorIndexOfDescription_3) && cursor.isNull(_cursorIndexOfPlatform_1) && cursor.isNull(_cursorIndexOfTopicType) && cursor.isNull(_cursorIndexOfState) && cursor.isNull(_cursorIndexOfPublishAt))) {
                                // Unlike Notch and Background, Topic is built with its no-argument
                                // constructor and then filled through setters.
                                _tmpTopic = new com.evvitia.notch.model.Topic();
                                final int _tmpId_3;
                                _tmpId_3 = cursor.getInt(_cursorIndexOfId_3);
                                _tmpTopic.setId(_tmpId_3);
                                final String _tmpTitle_3;
                                _tmpTitle_3 = cursor.getString(_cursorIndexOfTitle_3);
                                _tmpTopic.setTitle(_tmpTitle_3);
                                final String _tmpDescription_3;
                                _tmpDescription_3 = cursor.getString(_cursorIndexOfDescription_3);
                                _tmpTopic.setDescription(_tmpDescription_3);
                                final String _tmpPlatform_1;
                                _tmpPlatform_1 = cursor.getString(_cursorIndexOfPlatform_1);
                                _tmpTopic.setPlatform(_tmpPlatform_1);
                                final int _tmpTopicType;
                                _tmpTopicType = cursor.getInt(_cursorIndexOfTopicType);
                                _tmpTopic.setTopicType(_tmpTopicType);
                                final boolean _tmpState;
                                final int _tmp_11;
                                _tmp_11 = cursor.getInt(_cursorIndexOfState);
                                _tmpState = _tmp_11 != 0;
                                _tmpTopic.setState(_tmpState);
                                final long _tmpPublishAt;
                                // PublishAt is read with getLong so the full long value written by
                                // bind is kept.
                                _tmpPublishAt = cursor.getLong(_cursorIndexOfPublishAt);
                                _tmpTopic.setPublishAt(_tmpPublishAt);
                            }  else  {
                                _tmpTopic = null;
                            }
                            // The Picture is assembled last; id, sequence, front, praise count,
                            // size and notch go through setters while title, description,
                            // platform, picInfo and topic are assigned to fields directly,
                            // mirroring how bind reads each of them.
                            item = new com.evvitia.notch.model.Picture();
                            item.setId(_tmpId);
                            item.title = _tmpTitle;
                            item.setSequence(_tmpSequence);
                            item.description = _tmpDescription;
                            item.platform = _tmpPlatform;
                            item.setFront(_tmpFront);
                            item.setPraiseCount(_tmpPraiseCount);
                            item.setPicWidth(_tmpPicWidth);
                            item.setPicHeight(_tmpPicHeight);
                            item.picInfo = _tmpPicInfo;
                            item.setNotch(_tmpNotch);
                            item.topic = _tmpTopic;
                            _result.add(item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public List<Picture> queryAllByTopicType(int topicType) {
        final String _sql = "SELECT * FROM picture WHERE topictopicType = ? ORDER BY topicpublishAt DESC, sequence asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, topicType);
        // The query runs outside any transaction; the cursor has to be closed in the finally
        // below, or the connection's resources stay held.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
            final int _cursorIndexOfFront = _cursor.getColumnIndexOrThrow("front");
            final int _cursorIndexOfPraiseCount = _cursor.getColumnIndexOrThrow("praiseCount");
            final int _cursorIndexOfPicWidth = _cursor.getColumnIndexOrThrow("picWidth");
            final int _cursorIndexOfPicHeight = _cursor.getColumnIndexOrThrow("picHeight");
            final int _cursorIndexOfOriginal = _cursor.getColumnIndexOrThrow("pic_infooriginal");
            final int _cursorIndexOfSmall = _cursor.getColumnIndexOrThrow("pic_infosmall");
            final int _cursorIndexOfMedium = _cursor.getColumnIndexOrThrow("pic_infomedium");
            final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("notchid");
            final int _cursorIndexOfTitle_1 = _cursor.getColumnIndexOrThrow("notchtitle");
            final int _cursorIndexOfSequence_1 = _cursor.getColumnIndexOrThrow("notchsequence");
            final int _cursorIndexOfDescription_1 = _cursor.getColumnIndexOrThrow("notchdescription");
            final int _cursorIndexOfFront_1 = _cursor.getColumnIndexOrThrow("notchfront");
            final int _cursorIndexOfOriginal_1 = _cursor.getColumnIndexOrThrow("notchpic_infooriginal");
            final int _cursorIndexOfSmall_1 = _cursor.getColumnIndexOrThrow("notchpic_infosmall");
            final int _cursorIndexOfSmallHighlighted = _cursor.getColumnIndexOrThrow("notchpic_infosmallHighlighted");
            final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("notchbackgroundid");
            final int _cursorIndexOfTitle_2 = _cursor.getColumnIndexOrThrow("notchbackgroundtitle");
            final int _cursorIndexOfSequence_2 = _cursor.getColumnIndexOrThrow("notchbackgroundsequence");
            final int _cursorIndexOfDescription_2 = _cursor.getColumnIndexOrThrow("notchbackgrounddescription");
            final int _cursorIndexOfFront_2 = _cursor.getColumnIndexOrThrow("notchbackgroundfront");
            final int _cursorIndexOfOriginal_2 = _cursor.getColumnIndexOrThrow("notchbackgroundpiv_infooriginal");
            final int _cursorIndexOfSmall_2 = _cursor.getColumnIndexOrThrow("notchbackgroundpiv_infosmall");
            final int _cursorIndexOfId_3 = _cursor.getColumnIndexOrThrow("topicid");
            final int _cursorIndexOfTitle_3 = _cursor.getColumnIndexOrThrow("topictitle");
            final int _cursorIndexOfDescription_3 = _cursor.getColumnIndexOrThrow("topicdescription");
            final int _cursorIndexOfPlatform_1 = _cursor.getColumnIndexOrThrow("topicplatform");
            final int _cursorIndexOfTopicType = _cursor.getColumnIndexOrThrow("topictopicType");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("topicstate");
            final int _cursorIndexOfPublishAt = _cursor.getColumnIndexOrThrow("topicpublishAt");
            // The list is sized to the full result count, since the whole result is read in this
            // one call.
            final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Picture item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpSequence;
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpPlatform;
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                final boolean _tmpFront;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFront);
                _tmpFront = _tmp != 0;
                final int _tmpPraiseCount;
                _tmpPraiseCount = _cursor.getInt(_cursorIndexOfPraiseCount);
                final int _tmpPicWidth;
                _tmpPicWidth = _cursor.getInt(_cursorIndexOfPicWidth);
                final int _tmpPicHeight;
                _tmpPicHeight = _cursor.getInt(_cursorIndexOfPicHeight);
                // An embedded object is restored as null only when all of its columns are NULL.
                final Picture.PicInfo _tmpPicInfo;
                // Same all-NULL test as the paging path: three NULL image columns give a null
                // PicInfo.
                if ( ! (_cursor.isNull(_cursorIndexOfOriginal) && _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium))) {
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfOriginal);
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfSmall);
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(_cursorIndexOfMedium);
                    _tmpPicInfo = new Picture.PicInfo(_tmp_1,_tmp_2,_tmp_3);
                }  else  {
                    _tmpPicInfo = null;
                }
                final Notch _tmpNotch;
                // As in the paging path, the background's columns count toward the notch, so a set
                // background column alone still yields a Notch.
                if ( ! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfSequence_1) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfFront_1) && _cursor.isNull(_cursorIndexOfOriginal_1) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfSmallHighlighted) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfSequence_2) && _cursor.isNull(_cursorIndexOfDescription_2) && _cursor.isNull(_cursorIndexOfFront_2) && _cursor.isNull(_cursorIndexOfOriginal_2) && _cursor.isNull(_cursorIndexOfSmall_2))) {
                    final int _tmpId_1;
                    _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                    final String _tmpTitle_1;
                    _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                    final int _tmpSequence_1;
                    _tmpSequence_1 = _cursor.getInt(_cursorIndexOfSequence_1);
                    final String _tmpDescription_1;
                    _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
                    final boolean _tmpFront_1;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfFront_1);
                    _tmpFront_1 = _tmp_4 != 0;
                    final Notch.PicInfo _tmpPicInfo_1;
                    if ( ! (_cursor.isNull(_cursorIndexOfOriginal_1) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfSmallHighlighted))) {
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfOriginal_1);
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfSmall_1);
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfSmallHighlighted);
                        _tmpPicInfo_1 = new Notch.PicInfo(_tmp_5,_tmp_6,_tmp_7);
                    }  else  {
                        _tmpPicInfo_1 = null;
                    }
                    final Background _tmpBackground;
                    // A null background is kept inside a present notch when its seven columns are
                    // all NULL.
                    if ( ! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfSequence_2) && _cursor.isNull(_cursorIndexOfDescription_2) && _cursor.isNull(_cursorIndexOfFront_2) && _cursor.isNull(_cursorIndexOfOriginal_2) && _cursor.isNull(_cursorIndexOfSmall_2))) {
                        final int _tmpId_2;
                        _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                        final String _tmpTitle_2;
                        _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle_2);
                        final String _tmpSequence_2;
                        _tmpSequence_2 = _cursor.getString(_cursorIndexOfSequence_2);
                        final String _tmpDescription_2;
                        _tmpDescription_2 = _cursor.getString(_cursorIndexOfDescription_2);
                        final boolean _tmpFront_2;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfFront_2);
                        _tmpFront_2 = _tmp_8 != 0;
                        final PicInfo _tmpPicInfo_2;
                        if ( ! (_cursor.isNull(_cursorIndexOfOriginal_2) && _cursor.isNull(_cursorIndexOfSmall_2))) {
                            final String _tmp_9;
                            _tmp_9 = _cursor.getString(_cursorIndexOfOriginal_2);
                            final String _tmp_10;
                            _tmp_10 = _cursor.getString(_cursorIndexOfSmall_2);
                            _tmpPicInfo_2 = new PicInfo(_tmp_9,_tmp_10);
                        }  else  {
                            _tmpPicInfo_2 = null;
                        }
                        // The background's sequence stays a string here too, matching how slot 23
                        // is bound.
                        _tmpBackground = new Background(_tmpId_2,_tmpTitle_2,_tmpSequence_2,_tmpDescription_2,_tmpFront_2,_tmpPicInfo_2);
                    }  else  {
                        _tmpBackground = null;
                    }
                    _tmpNotch = new Notch(_tmpId_1,_tmpTitle_1,_tmpSequence_1,_tmpDescription_1,_tmpFront_1,_tmpPicInfo_1,_tmpBackground);
                }  else  {
                    _tmpNotch = null;
                }
                final Topic _tmpTopic;
                // A topic comes back whenever any of its seven columns is non-NULL, which always
                // holds for rows stored with a topic.
                if ( ! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfTitle_3) && _cursor.isNull(_cursorIndexOfDescription_3) && _cursor.isNull(_cursorIndexOfPlatform_1) && _cursor.isNull(_cursorIndexOfTopicType) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfPublishAt))) {
                    _tmpTopic = new com.evvitia.notch.model.Topic();
                    final int _tmpId_3;
                    _tmpId_3 = _cursor.getInt(_cursorIndexOfId_3);
                    _tmpTopic.setId(_tmpId_3);
                    final String _tmpTitle_3;
                    _tmpTitle_3 = _cursor.getString(_cursorIndexOfTitle_3);
                    _tmpTopic.setTitle(_tmpTitle_3);
                    final String _tmpDescription_3;
                    _tmpDescription_3 = _cursor.getString(_cursorIndexOfDescription_3);
                    _tmpTopic.setDescription(_tmpDescription_3);
                    final String _tmpPlatform_1;
                    _tmpPlatform_1 = _cursor.getString(_cursorIndexOfPlatform_1);
                    _tmpTopic.setPlatform(_tmpPlatform_1);
                    final int _tmpTopicType;
                    _tmpTopicType = _cursor.getInt(_cursorIndexOfTopicType);
                    _tmpTopic.setTopicType(_tmpTopicType);
                    final boolean _tmpState;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfState);
                    _tmpState = _tmp_11 != 0;
                    _tmpTopic.setState(_tmpState);
                    final long _tmpPublishAt;
                    _tmpPublishAt = _cursor.getLong(_cursorIndexOfPublishAt);
                    _tmpTopic.setPublishAt(_tmpPublishAt);
                }  else  {
                    _tmpTopic = null;
                }
                // Fields are set in the same mix of setters and direct assignments as the paging
                // path, so both read paths return identical objects for the same row.
                item = new com.evvitia.notch.model.Picture();
                item.setId(_tmpId);
                item.title = _tmpTitle;
                item.setSequence(_tmpSequence);
                item.description = _tmpDescription;
                item.platform = _tmpPlatform;
                item.setFront(_tmpFront);
                item.setPraiseCount(_tmpPraiseCount);
                item.setPicWidth(_tmpPicWidth);
                item.setPicHeight(_tmpPicHeight);
                item.picInfo = _tmpPicInfo;
                item.setNotch(_tmpNotch);
                item.topic = _tmpTopic;
                _result.add(item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, and both sit in the
            // finally so a throwing getter or constructor still frees them.
            _cursor.close();
            _statement.release();
        }
    }
}
