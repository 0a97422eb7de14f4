/*
 * Defines the app's Room database. The annotation lists ten entity tables at schema version 9, and
 * the companion object holds one shared instance plus eight hand-written migrations that step an
 * older database file up to version 9. Callers must run init(context) once before getInstance().
 * Room opens the file only on first access. At that point it chains the registered migrations from
 * the file's stored version up to 9, then checks the tables against the entity classes. The ten
 * abstract DAO getters are implemented by Room's generated subclass and are reached through that
 * one instance.
 */
package com.evvitia.notch.database

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.migration.Migration
import android.content.Context

import com.evvitia.notch.model.BootAd
import com.evvitia.notch.model.CommentPraise
import com.evvitia.notch.model.MobOptionPraise
import com.evvitia.notch.model.Notch
import com.evvitia.notch.model.Picture
import com.evvitia.notch.model.PicturePraise
import com.evvitia.notch.model.PostPraise
import com.evvitia.notch.model.StringEntity
import com.evvitia.notch.model.Tag
import com.evvitia.notch.model.V3Post

/**
 * The version here must equal the target of the last migration registered in buildDatabase. If it
 * were raised without a matching Migration, Room would find no upgrade path and fail to open an
 * existing file, because no destructive fallback is configured. The entity list fixes which tables
 * Room validates, so PostsBean, created and dropped by the migrations below, is never checked
 * against a class.
 */
@Database(entities = [Picture::class,
    Notch::class,
    PicturePraise::class,
    BootAd::class,
    StringEntity::class,
    PostPraise::class,
    CommentPraise::class,
    V3Post::class,
    MobOptionPraise::class,
    Tag::class],
    version = 9, exportSchema = true)
/**
 * Abstract because Room generates the concrete subclass that creates tables on a fresh install and
 * implements each DAO getter.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Everything here is static state: the singleton and the migration objects that buildDatabase
     * hands to Room.
     */
    companion object {

        /**
         * Marked volatile so that a thread reading it outside the lock in init sees a fully
         * assigned reference written by another thread.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * 添加PostsBean表，和 PostPraise 表
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Runs only for files at version 1. The CREATE ... IF NOT EXISTS form leaves any table
            // that already has that name untouched.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Gives each postId at most one praise row, since postId is the primary key.
                // BaseDao's REPLACE insert then overwrites the earlier praised value rather than
                // adding a second row.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS " +
                            "`PostPraise` (`postId` INTEGER NOT NULL, `praised` INTEGER NOT NULL, PRIMARY KEY(`postId`));"
                )
                // PostsBean is not among the @Database entities, so only these raw statements and
                // the later migrations ever touch it.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS " +
                            "`PostsBean` " +
                            "(`id` INTEGER NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`description` TEXT NOT NULL, " +
                            "`author` TEXT NOT NULL, " +
                            "`indexPicWidth` INTEGER NOT NULL, " +
                            "`indexPicHeight` INTEGER NOT NULL, " +
                            "`indexType` INTEGER NOT NULL, " +
                            "`showType` INTEGER NOT NULL, " +
                            "`praiseCount` INTEGER NOT NULL, " +
                            "`commentCount` INTEGER NOT NULL, " +
                            "`indexPic` TEXT NOT NULL, " +
                            "`publishedAt` INTEGER NOT NULL, " +
                            "`shareUrl` TEXT NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * 清空 PostsBean 并添加 sequence 列
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            // Moves version 2 to 3 by changing PostsBean in place instead of rebuilding it.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows are deleted before the column is added. Without this step, every existing
                // row would get sequence 0 from the DEFAULT, leaving them with no usable order
                // between them.
                database.execSQL("DELETE FROM `PostsBean`")
                // The DEFAULT 0 is required here, because SQLite rejects ALTER TABLE ADD COLUMN
                // for a NOT NULL column that has no non-null default.
                database.execSQL("ALTER TABLE `PostsBean` ADD COLUMN `sequence` INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * 添加 CommentPraise 表
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            // The only step from version 3 to 4 is a new table, so no existing rows are affected.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Same shape as PostPraise: commentId is the primary key, so each comment keeps at
                // most one row.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS " +
                            "`CommentPraise` (`commentId` INTEGER NOT NULL, `praised` INTEGER NOT NULL, PRIMARY KEY(`commentId`))"
                )
            }
        }

        /**
         * 重建 Picture表
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            // Replaces the Picture table wholesale, so every cached picture row is lost on this
            // upgrade.
            override fun migrate(database: SupportSQLiteDatabase) {
                // The table is dropped first because CREATE TABLE IF NOT EXISTS would skip an
                // existing Picture table and keep its old columns. Room's later schema check would
                // then fail.
                database.execSQL(
                    "DROP TABLE IF EXISTS `Picture`"
                )
                // The column names and nullability must match what Room expects for the Picture
                // entity, or the open fails after migration. The key is the pair (id, topicid).
                // For example, picture id 7 stored under topic 1 and again under topic 2 becomes
                // two separate rows.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Picture` (" +
                            "`id` INTEGER NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`sequence` INTEGER NOT NULL, " +
                            "`description` TEXT NOT NULL, " +
                            "`platform` TEXT NOT NULL, " +
                            "`front` INTEGER NOT NULL, " +
                            "`praiseCount` INTEGER NOT NULL, " +
                            "`picWidth` INTEGER NOT NULL, " +
                            "`picHeight` INTEGER NOT NULL, " +
                            "`pic_infooriginal` TEXT NOT NULL, " +
                            "`pic_infosmall` TEXT NOT NULL, " +
                            "`pic_infomedium` TEXT NOT NULL, " +
                            "`notchid` INTEGER, " +
                            "`notchtitle` TEXT, " +
                            "`notchsequence` INTEGER, " +
                            "`notchdescription` TEXT, " +
                            "`notchfront` INTEGER, " +
                            "`notchpic_infooriginal` TEXT, " +
                            "`notchpic_infosmall` TEXT, " +
                            "`notchpic_infosmallHighlighted` TEXT, " +
                            "`notchbackgroundid` INTEGER, " +
                            "`notchbackgroundtitle` TEXT, " +
                            "`notchbackgroundsequence` TEXT, " +
                            "`notchbackgrounddescription` TEXT, " +
                            "`notchbackgroundfront` INTEGER, " +
                            "`notchbackgroundpiv_infooriginal` TEXT, " +
                            "`notchbackgroundpiv_infosmall` TEXT, " +
                            "`topicid` INTEGER NOT NULL, " +
                            "`topictitle` TEXT NOT NULL, " +
                            "`topicdescription` TEXT NOT NULL, " +
                            "`topicplatform` TEXT NOT NULL, " +
                            "`topictopicType` INTEGER NOT NULL, " +
                            "`topicstate` INTEGER NOT NULL, " +
                            "`topicpublishAt` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`, `topicid`))"
                )
            }
        }

        /**
         * 添加V3Post实体和 MobOptionPraise 表
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            // Moves version 5 to 6 by creating V3Post from scratch and adding a praise table for
            // options.
            override fun migrate(database: SupportSQLiteDatabase) {
                // The drop clears any V3Post table that already exists, so the CREATE below always
                // builds this exact column set.
                database.execSQL(
                    "DROP TABLE IF EXISTS `V3Post`"
                )
                // This V3Post is keyed by id alone, so a later insert with the same id replaces
                // the row under BaseDao's REPLACE strategy.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `V3Post` (" +
                            "`sequence` INTEGER NOT NULL, " +
                            "`photos` TEXT, " +
                            "`id` INTEGER NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`description` TEXT, " +
                            "`author` TEXT, " +
                            "`indexType` INTEGER NOT NULL, " +
                            "`showType` INTEGER NOT NULL, " +
                            "`praiseCount` INTEGER NOT NULL, " +
                            "`commentCount` INTEGER NOT NULL, " +
                            "`recordCount` INTEGER NOT NULL, " +
                            "`publishedAt` INTEGER NOT NULL, " +
                            "`index_infoindexPic` TEXT, " +
                            "`index_infoindexPicWidth` INTEGER, " +
                            "`index_infoindexPicHeight` INTEGER, " +
                            "`videoid` INTEGER, " +
                            "`videoindexPic` TEXT, " +
                            "`videovideoUrl` TEXT, " +
                            "`videoduration` TEXT, " +
                            "`sharesharePic` TEXT NOT NULL, " +
                            "`sharetitle` TEXT NOT NULL, " +
                            "`sharedescription` TEXT, " +
                            "`shareurl` TEXT NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
                // optionId is the primary key, giving one praise row per option.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS " +
                            "`MobOptionPraise` (`optionId` INTEGER NOT NULL, `praised` INTEGER NOT NULL, PRIMARY KEY(`optionId`))"
                )
            }

        }

        /**
         * V3Post中添加 longPhotos
         */
        val MIGRITION_6_7 = object : Migration(6, 7) {
            // Rebuilds V3Post rather than altering it. Cached posts are discarded, and the
            // longPhotos column exists from the start.
            override fun migrate(database: SupportSQLiteDatabase) {
                // The drop is needed because CREATE IF NOT EXISTS would otherwise leave the
                // version-6 table without longPhotos.
                database.execSQL(
                    "DROP TABLE IF EXISTS `V3Post`"
                )
                // This matches the version-6 definition plus a nullable longPhotos column.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `V3Post` (" +
                            "`sequence` INTEGER NOT NULL, " +
                            "`photos` TEXT, " +
                            "`longPhotos` TEXT, " +
                            "`id` INTEGER NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`description` TEXT, " +
                            "`author` TEXT, " +
                            "`indexType` INTEGER NOT NULL, " +
                            "`showType` INTEGER NOT NULL, " +
                            "`praiseCount` INTEGER NOT NULL, " +
                            "`commentCount` INTEGER NOT NULL, " +
                            "`recordCount` INTEGER NOT NULL, " +
                            "`publishedAt` INTEGER NOT NULL, " +
                            "`index_infoindexPic` TEXT, " +
                            "`index_infoindexPicWidth` INTEGER, " +
                            "`index_infoindexPicHeight` INTEGER, " +
                            "`videoid` INTEGER, " +
                            "`videoindexPic` TEXT, " +
                            "`videovideoUrl` TEXT, " +
                            "`videoduration` TEXT, " +
                            "`sharesharePic` TEXT NOT NULL, " +
                            "`sharetitle` TEXT NOT NULL, " +
                            "`sharedescription` TEXT, " +
                            "`shareurl` TEXT NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
            }

        }

        /**
         * 删除 PostsBean，添加 Tag实体
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            // Moves version 7 to 8. It removes PostsBean, rebuilds V3Post with a two-column key,
            // and adds the Tag table.
            override fun migrate(database: SupportSQLiteDatabase) {
                // PostsBean is not a Room entity, so dropping it leaves nothing for the later
                // schema check to miss.
                database.execSQL(
                    "DROP TABLE IF EXISTS `PostsBean`"
                )
                // Dropped because the key and columns change. All cached V3Post rows are lost.
                database.execSQL(
                    "DROP TABLE IF EXISTS `V3Post`"
                )
                // The key is now (id, type), so one id can be stored once per type. For example,
                // id 10 with type 0 and id 10 with type 1 are two rows. Several share columns that
                // were NOT NULL before are now nullable.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `V3Post` (" +
                            "`sequence` INTEGER NOT NULL, " +
                            "`photos` TEXT, " +
                            "`longPhotos` TEXT, " +
                            "`type` INTEGER NOT NULL, " +
                            "`id` INTEGER NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`description` TEXT, " +
                            "`userId` INTEGER, " +
                            "`author` TEXT, " +
                            "`indexType` INTEGER NOT NULL, " +
                            "`showType` INTEGER NOT NULL, " +
                            "`praiseCount` INTEGER NOT NULL, " +
                            "`commentCount` INTEGER NOT NULL, " +
                            "`recordCount` INTEGER NOT NULL, " +
                            "`publishedAt` INTEGER NOT NULL, " +
                            "`index_infoindexPic` TEXT, " +
                            "`index_infoindexPicWidth` INTEGER, " +
                            "`index_infoindexPicHeight` INTEGER, " +
                            "`videoid` INTEGER, " +
                            "`videoindexPic` TEXT, " +
                            "`videovideoUrl` TEXT, " +
                            "`videoduration` TEXT, " +
                            "`sharesharePic` TEXT, " +
                            "`sharetitle` TEXT, " +
                            "`sharedescription` TEXT, " +
                            "`shareurl` TEXT, " +
                            "`author_infoid` INTEGER, " +
                            "`author_infousername` TEXT, " +
                            "`author_infodescription` TEXT, " +
                            "`author_infofacePic` TEXT, " +
                            "`author_infopic` TEXT, " +
                            "`author_infofollowerCount` INTEGER, " +
                            "`author_infofollowStatus` INTEGER, " +
                            "`author_infosharesharePic` TEXT, " +
                            "`author_infosharetitle` TEXT, " +
                            "`author_infosharedescription` TEXT, " +
                            "`author_infoshareurl` TEXT, " +
                            "`tagid` INTEGER, " +
                            "`tagtitle` TEXT, " +
                            "`tagdescription` TEXT, " +
                            "`tagpic` TEXT, " +
                            "`tagfollowerCount` INTEGER, " +
                            "`tagfollowStatus` INTEGER, " +
                            "`tagindexType` TEXT, " +
                            "`tagsharesharePic` TEXT, " +
                            "`tagsharetitle` TEXT, " +
                            "`tagsharedescription` TEXT, " +
                            "`tagshareurl` TEXT, " +
                            "PRIMARY KEY(`id`, `type`))"
                )
                // Creates Tag keyed by id, with non-null tagid, tagtitle, tagfollowerCount,
                // tagfollowStatus and tagindexType.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`sequence` INTEGER NOT NULL, " +
                        "`feeds` TEXT, " +
                        "`tagid` INTEGER NOT NULL, " +
                        "`tagtitle` TEXT NOT NULL, " +
                        "`tagdescription` TEXT, " +
                        "`tagpic` TEXT, " +
                        "`tagfollowerCount` INTEGER NOT NULL, " +
                        "`tagfollowStatus` INTEGER NOT NULL, " +
                        "`tagindexType` TEXT NOT NULL, " +
                        "`tagsharesharePic` TEXT, " +
                        "`tagsharetitle` TEXT, " +
                        "`tagsharedescription` TEXT, " +
                        "`tagshareurl` TEXT, " +
                        "PRIMARY KEY(`id`))")
            }

        }

        /**
         * V3Post 和 Tag 中添加 tagpostCount
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            // Moves version 8 to 9 by recreating both V3Post and Tag so that each gains a
            // tagpostCount column.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both tables are dropped before either is created, so the upgrade wipes their
                // cached rows.
                database.execSQL(
                    "DROP TABLE IF EXISTS `V3Post`"
                )
                // A rebuild is used for Tag because its new tagpostCount column is NOT NULL
                // without a default, which SQLite's ALTER TABLE ADD COLUMN would reject.
                database.execSQL(
                    "DROP TABLE IF EXISTS `Tag`"
                )
                // This is identical to the version-8 V3Post except for a nullable tagpostCount
                // placed after tagindexType. The key stays (id, type).
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `V3Post` (" +
                            "`sequence` INTEGER NOT NULL, " +
                            "`photos` TEXT, " +
                            "`longPhotos` TEXT, " +
                            "`type` INTEGER NOT NULL, " +
                            "`id` INTEGER NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`description` TEXT, " +
                            "`userId` INTEGER, " +
                            "`author` TEXT, " +
                            "`indexType` INTEGER NOT NULL, " +
                            "`showType` INTEGER NOT NULL, " +
                            "`praiseCount` INTEGER NOT NULL, " +
                            "`commentCount` INTEGER NOT NULL, " +
                            "`recordCount` INTEGER NOT NULL, " +
                            "`publishedAt` INTEGER NOT NULL, " +
                            "`index_infoindexPic` TEXT, " +
                            "`index_infoindexPicWidth` INTEGER, " +
                            "`index_infoindexPicHeight` INTEGER, " +
                            "`videoid` INTEGER, " +
                            "`videoindexPic` TEXT, " +
                            "`videovideoUrl` TEXT, " +
                            "`videoduration` TEXT, " +
                            "`sharesharePic` TEXT, " +
                            "`sharetitle` TEXT, " +
                            "`sharedescription` TEXT, " +
                            "`shareurl` TEXT, " +
                            "`author_infoid` INTEGER, " +
                            "`author_infousername` TEXT, " +
                            "`author_infodescription` TEXT, " +
                            "`author_infofacePic` TEXT, " +
                            "`author_infopic` TEXT, " +
                            "`author_infofollowerCount` INTEGER, " +
                            "`author_infofollowStatus` INTEGER, " +
                            "`author_infosharesharePic` TEXT, " +
                            "`author_infosharetitle` TEXT, " +
                            "`author_infosharedescription` TEXT, " +
                            "`author_infoshareurl` TEXT, " +
                            "`tagid` INTEGER, " +
                            "`tagtitle` TEXT, " +
                            "`tagdescription` TEXT, " +
                            "`tagpic` TEXT, " +
                            "`tagfollowerCount` INTEGER, " +
                            "`tagfollowStatus` INTEGER, " +
                            "`tagindexType` TEXT, " +
                            "`tagpostCount` INTEGER, " +
                            "`tagsharesharePic` TEXT, " +
                            "`tagsharetitle` TEXT, " +
                            "`tagsharedescription` TEXT, " +
                            "`tagshareurl` TEXT, " +
                            "PRIMARY KEY(`id`, `type`))"
                )
                // Same as the version-8 Tag plus tagpostCount INTEGER NOT NULL, so every insert
                // must supply that value.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`sequence` INTEGER NOT NULL, " +
                        "`feeds` TEXT, " +
                        "`tagid` INTEGER NOT NULL, " +
                        "`tagtitle` TEXT NOT NULL, " +
                        "`tagdescription` TEXT, " +
                        "`tagpic` TEXT, " +
                        "`tagfollowerCount` INTEGER NOT NULL, " +
                        "`tagfollowStatus` INTEGER NOT NULL, " +
                        "`tagindexType` TEXT NOT NULL, " +
                        "`tagpostCount` INTEGER NOT NULL, " +
                        "`tagsharesharePic` TEXT, " +
                        "`tagsharetitle` TEXT, " +
                        "`tagsharedescription` TEXT, " +
                        "`tagshareurl` TEXT, " +
                        "PRIMARY KEY(`id`))")
            }

        }

        /**
         * Returns the instance set up by init. It never builds the database itself.
         */
        fun getInstance(): AppDatabase {
            // Calling getInstance before init(context) throws a plain Exception rather than
            // returning null.
            if(INSTANCE == null)
                throw Exception("Database not initialized yet!")

            // The !! cannot fail here, because the check above has already thrown when INSTANCE is
            // null.
            return INSTANCE!!
        }

        /**
         * Returns the existing instance without locking once it is set. Otherwise it builds the
         * database while holding the companion object's lock.
         */
        fun init(context: Context): AppDatabase {
            // INSTANCE is checked again inside the lock. When two threads both see null, the
            // second one to enter reuses the first one's database instead of building a second.
            return INSTANCE ?: synchronized(this) {
                // also() stores the new database in INSTANCE before the block returns it, so later
                // calls take the fast path.
                val db = INSTANCE ?: buildDatabase(
                    context
                ).also { INSTANCE = it }
                db
            }
        }

        /**
         * Configures the database but does not open it. Room opens the file, and runs migrations,
         * on first access.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            // Uses the file name "qnotch". The list of eight migrations lets Room chain from any
            // stored version between 1 and 8. For example, a version-5 file runs 5_6,
            // MIGRITION_6_7, 7_8 and then 8_9.
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java, "qnotch"
            )
                .addCallback(object : RoomDatabase.Callback() {
                    // This callback only delegates to the base class, so a fresh install gets
                    // Room's generated tables with no seed rows.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                })
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRITION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9
                )
                .build()
        }
    }

    /**
     * Each DAO getter is implemented by Room's generated subclass, and every DAO it returns runs
     * against this same database instance.
     */
    abstract fun pictureDao(): PictureDao

    abstract fun notchDao(): NotchDao

    abstract fun picturePraiseDao(): PicturePraiseDao

    abstract fun bootAdDao(): BootAdDao

    abstract fun stringEntityDao(): StringEntityDao

    abstract fun postPraiseDao(): PostPraiseDao

    abstract fun commentPraiseDao(): CommentPraiseDao

    abstract fun v3PostDao(): V3PostDao

    abstract fun mobOptionPraiseDao(): MobOptionPraiseDao

    abstract fun tagDao(): TagDao

}
