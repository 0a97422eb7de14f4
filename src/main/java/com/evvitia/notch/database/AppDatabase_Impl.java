/*
 * Implements the app's Room database over ten tables: Picture, Notch, PicturePraise, BootAd,
 * StringEntity, PostPraise, CommentPraise, V3Post, MobOptionPraise and Tag. When Room initializes
 * the database, createOpenHelper wires a RoomOpenHelper delegate that creates, drops or validates
 * that schema, depending on whether the file is new, being migrated or already current.
 * createInvalidationTracker registers the same ten tables so observers hear about writes to them.
 * clearAllTables empties them in one transaction and then compacts the file. Each DAO getter
 * lazily builds a single DAO bound to this database and shares it between threads.
 */
package com.evvitia.notch.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The schema is spelled out in four places that must agree: createAllTables, dropAllTables,
 * validateMigration and the lists in createInvalidationTracker and clearAllTables. Adding or
 * renaming a table means editing all of them.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its getter. Being volatile lets the
   * unsynchronized first check in the getter see a DAO that another thread has already fully
   * published.
   */
  private volatile PictureDao _pictureDao;

  private volatile NotchDao _notchDao;

  private volatile PicturePraiseDao _picturePraiseDao;

  private volatile BootAdDao _bootAdDao;

  private volatile StringEntityDao _stringEntityDao;

  private volatile PostPraiseDao _postPraiseDao;

  private volatile CommentPraiseDao _commentPraiseDao;

  private volatile V3PostDao _v3PostDao;

  private volatile MobOptionPraiseDao _mobOptionPraiseDao;

  private volatile TagDao _tagDao;

  /**
   * RoomDatabase calls this during initialization with the builder's configuration. The returned
   * helper is what every later database access goes through.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 9 is what the open helper compares with the on-disk version to decide between
    // creating, migrating or simply opening. The two strings passed after the delegate are the
    // identity hashes RoomOpenHelper checks against the row in room_master_table. A schema change
    // therefore needs a new version, a migration path and a matching hash written by
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs when the database file is new, and again after dropAllTables in a destructive
      // rebuild. IF NOT EXISTS keeps a table that is already there from raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // PRIMARY KEY(id, topicid) is composite, so the same picture id may appear once per topic.
        // Columns prefixed notch are nullable here, although the Notch table declares its matching
        // columns NOT NULL, so a picture row may lack them entirely.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Picture` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `description` TEXT NOT NULL, `platform` TEXT NOT NULL, `front` INTEGER NOT NULL, `praiseCount` INTEGER NOT NULL, `picWidth` INTEGER NOT NULL, `picHeight` INTEGER NOT NULL, `pic_infooriginal` TEXT NOT NULL, `pic_infosmall` TEXT NOT NULL, `pic_infomedium` TEXT NOT NULL, `notchid` INTEGER, `notchtitle` TEXT, `notchsequence` INTEGER, `notchdescription` TEXT, `notchfront` INTEGER, `notchpic_infooriginal` TEXT, `notchpic_infosmall` TEXT, `notchpic_infosmallHighlighted` TEXT, `notchbackgroundid` INTEGER, `notchbackgroundtitle` TEXT, `notchbackgroundsequence` TEXT, `notchbackgrounddescription` TEXT, `notchbackgroundfront` INTEGER, `notchbackgroundpiv_infooriginal` TEXT, `notchbackgroundpiv_infosmall` TEXT, `topicid` INTEGER NOT NULL, `topictitle` TEXT NOT NULL, `topicdescription` TEXT NOT NULL, `topicplatform` TEXT NOT NULL, `topictopicType` INTEGER NOT NULL, `topicstate` INTEGER NOT NULL, `topicpublishAt` INTEGER NOT NULL, PRIMARY KEY(`id`, `topicid`))");
        // Notch's columns are all NOT NULL. validateMigration expects notNull true for every one
        // of its 15 columns, and TableInfo.equals compares that flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notch` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `description` TEXT NOT NULL, `front` INTEGER NOT NULL, `pic_infooriginal` TEXT NOT NULL, `pic_infosmall` TEXT NOT NULL, `pic_infosmallHighlighted` TEXT NOT NULL, `backgroundid` INTEGER NOT NULL, `backgroundtitle` TEXT NOT NULL, `backgroundsequence` TEXT NOT NULL, `backgrounddescription` TEXT NOT NULL, `backgroundfront` INTEGER NOT NULL, `backgroundpiv_infooriginal` TEXT NOT NULL, `backgroundpiv_infosmall` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per picture id; inserting an id that already exists would conflict on this
        // single-column primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PicturePraise` (`pictureId` INTEGER NOT NULL, `praised` INTEGER NOT NULL, PRIMARY KEY(`pictureId`))");
        // The primary key is the TEXT redirectUrl, so two ads with the same URL collide even when
        // their images differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BootAd` (`innerAd` INTEGER NOT NULL, `totalSeconds` INTEGER NOT NULL, `redirectUrl` TEXT NOT NULL, `imageNormal` TEXT NOT NULL, `imageLong` TEXT NOT NULL, PRIMARY KEY(`redirectUrl`))");
        // Key and value are TEXT NOT NULL, with key as the primary key. A null on either side
        // would be rejected by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StringEntity` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostPraise` (`postId` INTEGER NOT NULL, `praised` INTEGER NOT NULL, PRIMARY KEY(`postId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentPraise` (`commentId` INTEGER NOT NULL, `praised` INTEGER NOT NULL, PRIMARY KEY(`commentId`))");
        // Column order and key order differ here: type is declared before id, but the key is
        // PRIMARY KEY(id, type). validateMigration mirrors this by giving id key position 1 and
        // type position 2. Only the first sixteen or so scalar columns are NOT NULL; all prefixed
        // groups (video, share, author_info, tag) are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `V3Post` (`sequence` INTEGER NOT NULL, `photos` TEXT, `longPhotos` TEXT, `type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `userId` INTEGER, `author` TEXT, `indexType` INTEGER NOT NULL, `showType` INTEGER NOT NULL, `praiseCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `recordCount` INTEGER NOT NULL, `publishedAt` INTEGER NOT NULL, `index_infoindexPic` TEXT, `index_infoindexPicWidth` INTEGER, `index_infoindexPicHeight` INTEGER, `videoid` INTEGER, `videoindexPic` TEXT, `videovideoUrl` TEXT, `videoduration` TEXT, `sharesharePic` TEXT, `sharetitle` TEXT, `sharedescription` TEXT, `shareurl` TEXT, `author_infoid` INTEGER, `author_infousername` TEXT, `author_infodescription` TEXT, `author_infofacePic` TEXT, `author_infopic` TEXT, `author_infofollowerCount` INTEGER, `author_infofollowStatus` INTEGER, `author_infosharesharePic` TEXT, `author_infosharetitle` TEXT, `author_infosharedescription` TEXT, `author_infoshareurl` TEXT, `tagid` INTEGER, `tagtitle` TEXT, `tagdescription` TEXT, `tagpic` TEXT, `tagfollowerCount` INTEGER, `tagfollowStatus` INTEGER, `tagindexType` TEXT, `tagpostCount` INTEGER, `tagsharesharePic` TEXT, `tagsharetitle` TEXT, `tagsharedescription` TEXT, `tagshareurl` TEXT, PRIMARY KEY(`id`, `type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MobOptionPraise` (`optionId` INTEGER NOT NULL, `praised` INTEGER NOT NULL, PRIMARY KEY(`optionId`))");
        // The tag-prefixed columns repeat the names used in V3Post, but tagid, tagtitle,
        // tagfollowerCount, tagfollowStatus, tagindexType and tagpostCount are NOT NULL here. The
        // two tables are validated independently, so their nullability may differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `feeds` TEXT, `tagid` INTEGER NOT NULL, `tagtitle` TEXT NOT NULL, `tagdescription` TEXT, `tagpic` TEXT, `tagfollowerCount` INTEGER NOT NULL, `tagfollowStatus` INTEGER NOT NULL, `tagindexType` TEXT NOT NULL, `tagpostCount` INTEGER NOT NULL, `tagsharesharePic` TEXT, `tagsharetitle` TEXT, `tagsharedescription` TEXT, `tagshareurl` TEXT, PRIMARY KEY(`id`))");
        // Holds the schema identity, which room_master_table keeps as a single-row bookkeeping
        // table outside the ten entity tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed key of that single row, and INSERT OR REPLACE overwrites it
        // instead of adding a second row. The stored hash must equal the first hash string given
        // to RoomOpenHelper, or a later open will see a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"89fd4fe85179efc1738704a845f50ee5\")");
      }

      // Used when rebuilding destructively. It removes exactly the ten entity tables and leaves
      // room_master_table, whose row createAllTables then replaces. IF EXISTS tolerates tables
      // that were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Picture`");
        _db.execSQL("DROP TABLE IF EXISTS `Notch`");
        _db.execSQL("DROP TABLE IF EXISTS `PicturePraise`");
        _db.execSQL("DROP TABLE IF EXISTS `BootAd`");
        _db.execSQL("DROP TABLE IF EXISTS `StringEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PostPraise`");
        _db.execSQL("DROP TABLE IF EXISTS `CommentPraise`");
        _db.execSQL("DROP TABLE IF EXISTS `V3Post`");
        _db.execSQL("DROP TABLE IF EXISTS `MobOptionPraise`");
        _db.execSQL("DROP TABLE IF EXISTS `Tag`");
      }

      // Forwards creation to any callbacks registered on the builder. mCallbacks may be null when
      // none were added, hence the guard. Callbacks run in list order, after the tables exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open database first, then starts the invalidation tracker, and only then runs
      // builder callbacks. Callbacks therefore run against a database whose tracker is already set
      // up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is the handle the base class uses for queries and transactions from this point
        // on.
        mDatabase = _db;
        // Prepares the tracker's bookkeeping on this connection. Without it, writes to the ten
        // tables would not reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations to prove the migrated file matches the schema this class expects.
      // Tables are checked in a fixed order, and the first mismatch throws, so later tables are
      // not examined. Each block builds an expected TableInfo, reads the actual one from the file
      // and compares the two.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity of 34 matches the number of columns put below. It is only a sizing
        // hint, so a wrong count would not affect the result.
        final HashMap<String, TableInfo.Column> _columnsPicture = new HashMap<String, TableInfo.Column>(34);
        // Column arguments are name, declared type, notNull, and position in the primary key. The
        // position is 0 when the column is not part of the key and 1-based otherwise. Here id is 1
        // and topicid (below) is 2, matching PRIMARY KEY(`id`, `topicid`).
        _columnsPicture.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPicture.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsPicture.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
        _columnsPicture.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsPicture.put("platform", new TableInfo.Column("platform", "TEXT", true, 0));
        _columnsPicture.put("front", new TableInfo.Column("front", "INTEGER", true, 0));
        _columnsPicture.put("praiseCount", new TableInfo.Column("praiseCount", "INTEGER", true, 0));
        _columnsPicture.put("picWidth", new TableInfo.Column("picWidth", "INTEGER", true, 0));
        _columnsPicture.put("picHeight", new TableInfo.Column("picHeight", "INTEGER", true, 0));
        _columnsPicture.put("pic_infooriginal", new TableInfo.Column("pic_infooriginal", "TEXT", true, 0));
        _columnsPicture.put("pic_infosmall", new TableInfo.Column("pic_infosmall", "TEXT", true, 0));
        _columnsPicture.put("pic_infomedium", new TableInfo.Column("pic_infomedium", "TEXT", true, 0));
        // From here through notchbackgroundpiv_infosmall, notNull is false, matching the columns
        // the CREATE statement leaves without NOT NULL.
        _columnsPicture.put("notchid", new TableInfo.Column("notchid", "INTEGER", false, 0));
        _columnsPicture.put("notchtitle", new TableInfo.Column("notchtitle", "TEXT", false, 0));
        _columnsPicture.put("notchsequence", new TableInfo.Column("notchsequence", "INTEGER", false, 0));
        _columnsPicture.put("notchdescription", new TableInfo.Column("notchdescription", "TEXT", false, 0));
        _columnsPicture.put("notchfront", new TableInfo.Column("notchfront", "INTEGER", false, 0));
        _columnsPicture.put("notchpic_infooriginal", new TableInfo.Column("notchpic_infooriginal", "TEXT", false, 0));
        _columnsPicture.put("notchpic_infosmall", new TableInfo.Column("notchpic_infosmall", "TEXT", false, 0));
        _columnsPicture.put("notchpic_infosmallHighlighted", new TableInfo.Column("notchpic_infosmallHighlighted", "TEXT", false, 0));
        _columnsPicture.put("notchbackgroundid", new TableInfo.Column("notchbackgroundid", "INTEGER", false, 0));
        _columnsPicture.put("notchbackgroundtitle", new TableInfo.Column("notchbackgroundtitle", "TEXT", false, 0));
        _columnsPicture.put("notchbackgroundsequence", new TableInfo.Column("notchbackgroundsequence", "TEXT", false, 0));
        _columnsPicture.put("notchbackgrounddescription", new TableInfo.Column("notchbackgrounddescription", "TEXT", false, 0));
        _columnsPicture.put("notchbackgroundfront", new TableInfo.Column("notchbackgroundfront", "INTEGER", false, 0));
        _columnsPicture.put("notchbackgroundpiv_infooriginal", new TableInfo.Column("notchbackgroundpiv_infooriginal", "TEXT", false, 0));
        _columnsPicture.put("notchbackgroundpiv_infosmall", new TableInfo.Column("notchbackgroundpiv_infosmall", "TEXT", false, 0));
        // Position 2 makes topicid the second key column. Swapping the positions with id would
        // make the comparison fail against a table created as PRIMARY KEY(id, topicid).
        _columnsPicture.put("topicid", new TableInfo.Column("topicid", "INTEGER", true, 2));
        _columnsPicture.put("topictitle", new TableInfo.Column("topictitle", "TEXT", true, 0));
        _columnsPicture.put("topicdescription", new TableInfo.Column("topicdescription", "TEXT", true, 0));
        _columnsPicture.put("topicplatform", new TableInfo.Column("topicplatform", "TEXT", true, 0));
        _columnsPicture.put("topictopicType", new TableInfo.Column("topictopicType", "INTEGER", true, 0));
        _columnsPicture.put("topicstate", new TableInfo.Column("topicstate", "INTEGER", true, 0));
        _columnsPicture.put("topicpublishAt", new TableInfo.Column("topicpublishAt", "INTEGER", true, 0));
        // The empty foreign-key and index sets assert that the table has neither. A migration that
        // adds an index to Picture would fail validation until this set lists it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPicture = new HashSet<TableInfo.Index>(0);
        // The expected description, built from the maps above under the table name used in SQL.
        final TableInfo _infoPicture = new TableInfo("Picture", _columnsPicture, _foreignKeysPicture, _indicesPicture);
        // Reads the table's actual columns, keys and indices from the open database. A table
        // missing from the file yields a description that will not equal the expected one.
        final TableInfo _existingPicture = TableInfo.read(_db, "Picture");
        // A mismatch aborts opening with both descriptions in the message, so the differing column
        // shows up in the exception text.
        if (! _infoPicture.equals(_existingPicture)) {
          throw new IllegalStateException("Migration didn't properly handle Picture(com.evvitia.notch.model.Picture).\n"
                  + " Expected:\n" + _infoPicture + "\n"
                  + " Found:\n" + _existingPicture);
        }
        // Fifteen columns, each with notNull true, and id as the sole key column (position 1).
        final HashMap<String, TableInfo.Column> _columnsNotch = new HashMap<String, TableInfo.Column>(15);
        _columnsNotch.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotch.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsNotch.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
        _columnsNotch.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsNotch.put("front", new TableInfo.Column("front", "INTEGER", true, 0));
        _columnsNotch.put("pic_infooriginal", new TableInfo.Column("pic_infooriginal", "TEXT", true, 0));
        _columnsNotch.put("pic_infosmall", new TableInfo.Column("pic_infosmall", "TEXT", true, 0));
        _columnsNotch.put("pic_infosmallHighlighted", new TableInfo.Column("pic_infosmallHighlighted", "TEXT", true, 0));
        _columnsNotch.put("backgroundid", new TableInfo.Column("backgroundid", "INTEGER", true, 0));
        _columnsNotch.put("backgroundtitle", new TableInfo.Column("backgroundtitle", "TEXT", true, 0));
        // backgroundsequence is TEXT while sequence is INTEGER. The declared type string must
        // match what the CREATE statement used, or the comparison fails.
        _columnsNotch.put("backgroundsequence", new TableInfo.Column("backgroundsequence", "TEXT", true, 0));
        _columnsNotch.put("backgrounddescription", new TableInfo.Column("backgrounddescription", "TEXT", true, 0));
        _columnsNotch.put("backgroundfront", new TableInfo.Column("backgroundfront", "INTEGER", true, 0));
        _columnsNotch.put("backgroundpiv_infooriginal", new TableInfo.Column("backgroundpiv_infooriginal", "TEXT", true, 0));
        _columnsNotch.put("backgroundpiv_infosmall", new TableInfo.Column("backgroundpiv_infosmall", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotch = new TableInfo("Notch", _columnsNotch, _foreignKeysNotch, _indicesNotch);
        final TableInfo _existingNotch = TableInfo.read(_db, "Notch");
        if (! _infoNotch.equals(_existingNotch)) {
          throw new IllegalStateException("Migration didn't properly handle Notch(com.evvitia.notch.model.Notch).\n"
                  + " Expected:\n" + _infoNotch + "\n"
                  + " Found:\n" + _existingNotch);
        }
        // Two columns, with pictureId as the only key column. The same pattern repeats for
        // PostPraise, CommentPraise and MobOptionPraise with their own id column.
        final HashMap<String, TableInfo.Column> _columnsPicturePraise = new HashMap<String, TableInfo.Column>(2);
        _columnsPicturePraise.put("pictureId", new TableInfo.Column("pictureId", "INTEGER", true, 1));
        _columnsPicturePraise.put("praised", new TableInfo.Column("praised", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPicturePraise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPicturePraise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPicturePraise = new TableInfo("PicturePraise", _columnsPicturePraise, _foreignKeysPicturePraise, _indicesPicturePraise);
        final TableInfo _existingPicturePraise = TableInfo.read(_db, "PicturePraise");
        if (! _infoPicturePraise.equals(_existingPicturePraise)) {
          throw new IllegalStateException("Migration didn't properly handle PicturePraise(com.evvitia.notch.model.PicturePraise).\n"
                  + " Expected:\n" + _infoPicturePraise + "\n"
                  + " Found:\n" + _existingPicturePraise);
        }
        // Five columns. The map order does not matter for the comparison, but the key position
        // does.
        final HashMap<String, TableInfo.Column> _columnsBootAd = new HashMap<String, TableInfo.Column>(5);
        _columnsBootAd.put("innerAd", new TableInfo.Column("innerAd", "INTEGER", true, 0));
        _columnsBootAd.put("totalSeconds", new TableInfo.Column("totalSeconds", "INTEGER", true, 0));
        // redirectUrl carries key position 1 even though it is the third column declared.
        _columnsBootAd.put("redirectUrl", new TableInfo.Column("redirectUrl", "TEXT", true, 1));
        _columnsBootAd.put("imageNormal", new TableInfo.Column("imageNormal", "TEXT", true, 0));
        _columnsBootAd.put("imageLong", new TableInfo.Column("imageLong", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBootAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBootAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBootAd = new TableInfo("BootAd", _columnsBootAd, _foreignKeysBootAd, _indicesBootAd);
        final TableInfo _existingBootAd = TableInfo.read(_db, "BootAd");
        if (! _infoBootAd.equals(_existingBootAd)) {
          throw new IllegalStateException("Migration didn't properly handle BootAd(com.evvitia.notch.model.BootAd).\n"
                  + " Expected:\n" + _infoBootAd + "\n"
                  + " Found:\n" + _existingBootAd);
        }
        // key is the primary key (position 1) and value is an ordinary NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsStringEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsStringEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsStringEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStringEntity = new TableInfo("StringEntity", _columnsStringEntity, _foreignKeysStringEntity, _indicesStringEntity);
        final TableInfo _existingStringEntity = TableInfo.read(_db, "StringEntity");
        if (! _infoStringEntity.equals(_existingStringEntity)) {
          throw new IllegalStateException("Migration didn't properly handle StringEntity(com.evvitia.notch.model.StringEntity).\n"
                  + " Expected:\n" + _infoStringEntity + "\n"
                  + " Found:\n" + _existingStringEntity);
        }
        // postId is the single key column. Any other column added to PostPraise by a migration
        // makes this check fail until it is listed here.
        final HashMap<String, TableInfo.Column> _columnsPostPraise = new HashMap<String, TableInfo.Column>(2);
        _columnsPostPraise.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1));
        _columnsPostPraise.put("praised", new TableInfo.Column("praised", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostPraise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostPraise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostPraise = new TableInfo("PostPraise", _columnsPostPraise, _foreignKeysPostPraise, _indicesPostPraise);
        final TableInfo _existingPostPraise = TableInfo.read(_db, "PostPraise");
        if (! _infoPostPraise.equals(_existingPostPraise)) {
          throw new IllegalStateException("Migration didn't properly handle PostPraise(com.evvitia.notch.model.PostPraise).\n"
                  + " Expected:\n" + _infoPostPraise + "\n"
                  + " Found:\n" + _existingPostPraise);
        }
        // commentId is the single key column, with the same two-column shape as PicturePraise.
        final HashMap<String, TableInfo.Column> _columnsCommentPraise = new HashMap<String, TableInfo.Column>(2);
        _columnsCommentPraise.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 1));
        _columnsCommentPraise.put("praised", new TableInfo.Column("praised", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentPraise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentPraise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentPraise = new TableInfo("CommentPraise", _columnsCommentPraise, _foreignKeysCommentPraise, _indicesCommentPraise);
        final TableInfo _existingCommentPraise = TableInfo.read(_db, "CommentPraise");
        if (! _infoCommentPraise.equals(_existingCommentPraise)) {
          throw new IllegalStateException("Migration didn't properly handle CommentPraise(com.evvitia.notch.model.CommentPraise).\n"
                  + " Expected:\n" + _infoCommentPraise + "\n"
                  + " Found:\n" + _existingCommentPraise);
        }
        // The capacity of 49 matches the number of columns put below, the widest table in the
        // schema.
        final HashMap<String, TableInfo.Column> _columnsV3Post = new HashMap<String, TableInfo.Column>(49);
        _columnsV3Post.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
        _columnsV3Post.put("photos", new TableInfo.Column("photos", "TEXT", false, 0));
        _columnsV3Post.put("longPhotos", new TableInfo.Column("longPhotos", "TEXT", false, 0));
        // type takes key position 2 and id (next) position 1, reproducing PRIMARY KEY(`id`,
        // `type`) even though type is put first.
        _columnsV3Post.put("type", new TableInfo.Column("type", "INTEGER", true, 2));
        _columnsV3Post.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsV3Post.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsV3Post.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsV3Post.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
        _columnsV3Post.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsV3Post.put("indexType", new TableInfo.Column("indexType", "INTEGER", true, 0));
        _columnsV3Post.put("showType", new TableInfo.Column("showType", "INTEGER", true, 0));
        _columnsV3Post.put("praiseCount", new TableInfo.Column("praiseCount", "INTEGER", true, 0));
        _columnsV3Post.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0));
        _columnsV3Post.put("recordCount", new TableInfo.Column("recordCount", "INTEGER", true, 0));
        _columnsV3Post.put("publishedAt", new TableInfo.Column("publishedAt", "INTEGER", true, 0));
        // From index_infoindexPic onward, every column is nullable. This matches the CREATE
        // statement, where none of the prefixed groups carries NOT NULL.
        _columnsV3Post.put("index_infoindexPic", new TableInfo.Column("index_infoindexPic", "TEXT", false, 0));
        _columnsV3Post.put("index_infoindexPicWidth", new TableInfo.Column("index_infoindexPicWidth", "INTEGER", false, 0));
        _columnsV3Post.put("index_infoindexPicHeight", new TableInfo.Column("index_infoindexPicHeight", "INTEGER", false, 0));
        _columnsV3Post.put("videoid", new TableInfo.Column("videoid", "INTEGER", false, 0));
        _columnsV3Post.put("videoindexPic", new TableInfo.Column("videoindexPic", "TEXT", false, 0));
        _columnsV3Post.put("videovideoUrl", new TableInfo.Column("videovideoUrl", "TEXT", false, 0));
        _columnsV3Post.put("videoduration", new TableInfo.Column("videoduration", "TEXT", false, 0));
        _columnsV3Post.put("sharesharePic", new TableInfo.Column("sharesharePic", "TEXT", false, 0));
        _columnsV3Post.put("sharetitle", new TableInfo.Column("sharetitle", "TEXT", false, 0));
        _columnsV3Post.put("sharedescription", new TableInfo.Column("sharedescription", "TEXT", false, 0));
        _columnsV3Post.put("shareurl", new TableInfo.Column("shareurl", "TEXT", false, 0));
        _columnsV3Post.put("author_infoid", new TableInfo.Column("author_infoid", "INTEGER", false, 0));
        _columnsV3Post.put("author_infousername", new TableInfo.Column("author_infousername", "TEXT", false, 0));
        _columnsV3Post.put("author_infodescription", new TableInfo.Column("author_infodescription", "TEXT", false, 0));
        _columnsV3Post.put("author_infofacePic", new TableInfo.Column("author_infofacePic", "TEXT", false, 0));
        _columnsV3Post.put("author_infopic", new TableInfo.Column("author_infopic", "TEXT", false, 0));
        _columnsV3Post.put("author_infofollowerCount", new TableInfo.Column("author_infofollowerCount", "INTEGER", false, 0));
        _columnsV3Post.put("author_infofollowStatus", new TableInfo.Column("author_infofollowStatus", "INTEGER", false, 0));
        _columnsV3Post.put("author_infosharesharePic", new TableInfo.Column("author_infosharesharePic", "TEXT", false, 0));
        _columnsV3Post.put("author_infosharetitle", new TableInfo.Column("author_infosharetitle", "TEXT", false, 0));
        _columnsV3Post.put("author_infosharedescription", new TableInfo.Column("author_infosharedescription", "TEXT", false, 0));
        _columnsV3Post.put("author_infoshareurl", new TableInfo.Column("author_infoshareurl", "TEXT", false, 0));
        _columnsV3Post.put("tagid", new TableInfo.Column("tagid", "INTEGER", false, 0));
        _columnsV3Post.put("tagtitle", new TableInfo.Column("tagtitle", "TEXT", false, 0));
        _columnsV3Post.put("tagdescription", new TableInfo.Column("tagdescription", "TEXT", false, 0));
        _columnsV3Post.put("tagpic", new TableInfo.Column("tagpic", "TEXT", false, 0));
        _columnsV3Post.put("tagfollowerCount", new TableInfo.Column("tagfollowerCount", "INTEGER", false, 0));
        _columnsV3Post.put("tagfollowStatus", new TableInfo.Column("tagfollowStatus", "INTEGER", false, 0));
        _columnsV3Post.put("tagindexType", new TableInfo.Column("tagindexType", "TEXT", false, 0));
        _columnsV3Post.put("tagpostCount", new TableInfo.Column("tagpostCount", "INTEGER", false, 0));
        _columnsV3Post.put("tagsharesharePic", new TableInfo.Column("tagsharesharePic", "TEXT", false, 0));
        _columnsV3Post.put("tagsharetitle", new TableInfo.Column("tagsharetitle", "TEXT", false, 0));
        _columnsV3Post.put("tagsharedescription", new TableInfo.Column("tagsharedescription", "TEXT", false, 0));
        _columnsV3Post.put("tagshareurl", new TableInfo.Column("tagshareurl", "TEXT", false, 0));
        // No foreign keys or indices on V3Post. Rows are tied to nothing else by the database
        // itself.
        final HashSet<TableInfo.ForeignKey> _foreignKeysV3Post = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesV3Post = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoV3Post = new TableInfo("V3Post", _columnsV3Post, _foreignKeysV3Post, _indicesV3Post);
        final TableInfo _existingV3Post = TableInfo.read(_db, "V3Post");
        if (! _infoV3Post.equals(_existingV3Post)) {
          throw new IllegalStateException("Migration didn't properly handle V3Post(com.evvitia.notch.model.V3Post).\n"
                  + " Expected:\n" + _infoV3Post + "\n"
                  + " Found:\n" + _existingV3Post);
        }
        // optionId is the single key column, the last of the four two-column praise-style tables.
        final HashMap<String, TableInfo.Column> _columnsMobOptionPraise = new HashMap<String, TableInfo.Column>(2);
        _columnsMobOptionPraise.put("optionId", new TableInfo.Column("optionId", "INTEGER", true, 1));
        _columnsMobOptionPraise.put("praised", new TableInfo.Column("praised", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobOptionPraise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobOptionPraise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobOptionPraise = new TableInfo("MobOptionPraise", _columnsMobOptionPraise, _foreignKeysMobOptionPraise, _indicesMobOptionPraise);
        final TableInfo _existingMobOptionPraise = TableInfo.read(_db, "MobOptionPraise");
        if (! _infoMobOptionPraise.equals(_existingMobOptionPraise)) {
          throw new IllegalStateException("Migration didn't properly handle MobOptionPraise(com.evvitia.notch.model.MobOptionPraise).\n"
                  + " Expected:\n" + _infoMobOptionPraise + "\n"
                  + " Found:\n" + _existingMobOptionPraise);
        }
        // Fifteen columns with id as the key (position 1). tagid here is an ordinary column, not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(15);
        _columnsTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTag.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
        _columnsTag.put("feeds", new TableInfo.Column("feeds", "TEXT", false, 0));
        // tagid is notNull true here, whereas V3Post's tagid is nullable, so each table's flags
        // must be kept in line with its own CREATE statement.
        _columnsTag.put("tagid", new TableInfo.Column("tagid", "INTEGER", true, 0));
        _columnsTag.put("tagtitle", new TableInfo.Column("tagtitle", "TEXT", true, 0));
        _columnsTag.put("tagdescription", new TableInfo.Column("tagdescription", "TEXT", false, 0));
        _columnsTag.put("tagpic", new TableInfo.Column("tagpic", "TEXT", false, 0));
        _columnsTag.put("tagfollowerCount", new TableInfo.Column("tagfollowerCount", "INTEGER", true, 0));
        _columnsTag.put("tagfollowStatus", new TableInfo.Column("tagfollowStatus", "INTEGER", true, 0));
        _columnsTag.put("tagindexType", new TableInfo.Column("tagindexType", "TEXT", true, 0));
        _columnsTag.put("tagpostCount", new TableInfo.Column("tagpostCount", "INTEGER", true, 0));
        _columnsTag.put("tagsharesharePic", new TableInfo.Column("tagsharesharePic", "TEXT", false, 0));
        _columnsTag.put("tagsharetitle", new TableInfo.Column("tagsharetitle", "TEXT", false, 0));
        _columnsTag.put("tagsharedescription", new TableInfo.Column("tagsharedescription", "TEXT", false, 0));
        _columnsTag.put("tagshareurl", new TableInfo.Column("tagshareurl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(_db, "Tag");
        if (! _infoTag.equals(_existingTag)) {
          throw new IllegalStateException("Migration didn't properly handle Tag(com.evvitia.notch.model.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
      }
    }, "89fd4fe85179efc1738704a845f50ee5", "d35190c554d6669bcb76bb72be94819d");
    // Passes the database name from the builder and the RoomOpenHelper callback built above. A
    // null name gives an in-memory database under the standard SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete SQLite implementation. The helper it
    // returns drives the create, migrate and open callbacks above the first time a database is
    // requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the same ten tables that the other methods handle. A table written elsewhere but left
   * out of this list would not notify observers of changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Picture","Notch","PicturePraise","BootAd","StringEntity","PostPraise","CommentPraise","V3Post","MobOptionPraise","Tag");
  }

  /**
   * Deletes every row from the ten tables in one transaction, then checkpoints and vacuums the
   * file to reclaim space.
   */
  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread before any work starts, so no transaction is left open by
    // that check.
    super.assertNotMainThread();
    // Opening the writable database here may trigger the create or migrate callbacks if no
    // connection exists yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wraps all ten deletes so that they commit together, or none of them do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Picture`");
      _db.execSQL("DELETE FROM `Notch`");
      _db.execSQL("DELETE FROM `PicturePraise`");
      _db.execSQL("DELETE FROM `BootAd`");
      _db.execSQL("DELETE FROM `StringEntity`");
      _db.execSQL("DELETE FROM `PostPraise`");
      _db.execSQL("DELETE FROM `CommentPraise`");
      _db.execSQL("DELETE FROM `V3Post`");
      _db.execSQL("DELETE FROM `MobOptionPraise`");
      _db.execSQL("DELETE FROM `Tag`");
      // Reached only when every delete succeeded. If one throws, endTransaction rolls the whole
      // batch back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed and the
      // exception, if any, still propagates afterwards.
      super.endTransaction();
      // A FULL checkpoint copies pending write-ahead-log content into the main file before VACUUM.
      // The returned cursor is closed immediately because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy initialization. The first null check avoids locking once the DAO exists,
   * and the second check inside the lock stops two threads from each building one.
   */
  @Override
  public PictureDao pictureDao() {
    // Fast path: reading the volatile field without the lock is enough once it has been set.
    if (_pictureDao != null) {
      return _pictureDao;
    } else {
      // Locks on this database instance, the same monitor all ten DAO getters share, so their
      // first creations are serialized.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO after the
        // first check.
        if(_pictureDao == null) {
          _pictureDao = new PictureDao_Impl(this);
        }
        return _pictureDao;
      }
    }
  }

  /**
   * Same lazy single-instance scheme as pictureDao. The NotchDao_Impl receives this database for
   * its queries.
   */
  @Override
  public NotchDao notchDao() {
    if (_notchDao != null) {
      return _notchDao;
    } else {
      synchronized(this) {
        if(_notchDao == null) {
          _notchDao = new NotchDao_Impl(this);
        }
        return _notchDao;
      }
    }
  }

  /**
   * Same lazy scheme. Repeated calls return the one PicturePraiseDao_Impl built on first use.
   */
  @Override
  public PicturePraiseDao picturePraiseDao() {
    if (_picturePraiseDao != null) {
      return _picturePraiseDao;
    } else {
      synchronized(this) {
        if(_picturePraiseDao == null) {
          _picturePraiseDao = new PicturePraiseDao_Impl(this);
        }
        return _picturePraiseDao;
      }
    }
  }

  /**
   * Same lazy scheme for the BootAd DAO, created once under this database's lock.
   */
  @Override
  public BootAdDao bootAdDao() {
    if (_bootAdDao != null) {
      return _bootAdDao;
    } else {
      synchronized(this) {
        if(_bootAdDao == null) {
          _bootAdDao = new BootAdDao_Impl(this);
        }
        return _bootAdDao;
      }
    }
  }

  /**
   * Same lazy scheme for the StringEntity DAO.
   */
  @Override
  public StringEntityDao stringEntityDao() {
    if (_stringEntityDao != null) {
      return _stringEntityDao;
    } else {
      synchronized(this) {
        if(_stringEntityDao == null) {
          _stringEntityDao = new StringEntityDao_Impl(this);
        }
        return _stringEntityDao;
      }
    }
  }

  /**
   * Same lazy scheme for the PostPraise DAO.
   */
  @Override
  public PostPraiseDao postPraiseDao() {
    if (_postPraiseDao != null) {
      return _postPraiseDao;
    } else {
      synchronized(this) {
        if(_postPraiseDao == null) {
          _postPraiseDao = new PostPraiseDao_Impl(this);
        }
        return _postPraiseDao;
      }
    }
  }

  /**
   * Same lazy scheme for the CommentPraise DAO.
   */
  @Override
  public CommentPraiseDao commentPraiseDao() {
    if (_commentPraiseDao != null) {
      return _commentPraiseDao;
    } else {
      synchronized(this) {
        if(_commentPraiseDao == null) {
          _commentPraiseDao = new CommentPraiseDao_Impl(this);
        }
        return _commentPraiseDao;
      }
    }
  }

  /**
   * Same lazy scheme for the V3Post DAO.
   */
  @Override
  public V3PostDao v3PostDao() {
    if (_v3PostDao != null) {
      return _v3PostDao;
    } else {
      synchronized(this) {
        if(_v3PostDao == null) {
          _v3PostDao = new V3PostDao_Impl(this);
        }
        return _v3PostDao;
      }
    }
  }

  /**
   * Same lazy scheme for the MobOptionPraise DAO.
   */
  @Override
  public MobOptionPraiseDao mobOptionPraiseDao() {
    if (_mobOptionPraiseDao != null) {
      return _mobOptionPraiseDao;
    } else {
      synchronized(this) {
        if(_mobOptionPraiseDao == null) {
          _mobOptionPraiseDao = new MobOptionPraiseDao_Impl(this);
        }
        return _mobOptionPraiseDao;
      }
    }
  }

  /**
   * Same lazy scheme for the Tag DAO, the last of the ten getters. Like the others, it never
   * returns null, because the field is assigned before it is returned.
   */
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }
}
