/*
 * Room's implementation of ArtiDatabase: it creates, validates, clears and observes two tables,
 * `history` and `user_generations`, and hands out one shared ArtiDao_Impl. Room calls
 * createOpenHelper with the build configuration. Its delegate creates the tables on first use,
 * checks on each open that the stored schema matches the expected one, and then starts the
 * invalidation tracker from createInvalidationTracker so it watches both tables. clearAllTables
 * and artiDao can then run against the helper's writable database.
 */
package ai.art.image.photo.generator.database

import ai.art.image.photo.generator.database.daos.ArtiDao
import ai.art.image.photo.generator.database.daos.ArtiDao_Impl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Schema version is 1 and there are no migrations, so any schema mismatch found at open time is
 * reported through onValidateSchema rather than repaired.
 */
class ArtiDatabase_Impl : ArtiDatabase() {
    /**
     * Volatile so that a DAO written inside the synchronized block in artiDao is seen by threads
     * that take the unlocked fast path.
     */
    @Volatile
    private var _artiDao: ArtiDao? = null

    /**
     * Double-checked locking: the first check skips the lock once the DAO exists, and the second
     * check inside the lock stops two racing threads from each building an ArtiDao_Impl. Every
     * caller gets the same instance.
     */
    override fun artiDao(): ArtiDao {
        if (this._artiDao != null) {
            return this._artiDao!!
        }
        synchronized(this) {
            if (this._artiDao == null) {
                this._artiDao = ArtiDao_Impl(this)
            }
            return this._artiDao!!
        }
    }

    override fun clearAllTables() {
        // Room throws here if called on the main thread, because the deletes, checkpoint and
        // VACUUM below block.
        super.assertNotMainThread()

        val writableDatabase = super.openHelper.writableDatabase
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if either
            // statement throws, neither is.
            super.beginTransaction()
            writableDatabase.execSQL("DELETE FROM `history`")
            writableDatabase.execSQL("DELETE FROM `user_generations`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even when a delete throws, so the transaction is always closed before the
            // cleanup steps below.
            super.endTransaction()
            
            // The checkpoint runs as a query, and its cursor is closed at once so it does not stay
            // open.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped if this call was itself
            // made inside an outer transaction that is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM")
            }
        }
    }

    /**
     * The empty maps mean no FTS shadow tables and no views. Only the two named tables are
     * tracked, so observers are notified only about writes to those tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "history", "user_generations"
        )
    }

    /**
     * The two strings passed after the delegate are Room's identity hashes. The first equals the
     * value that createAllTables writes into room_master_table, and Room compares that stored row
     * with it when the file is opened.
     */
    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelper = RoomOpenHelper(
            configuration,
            object : RoomOpenHelper.Delegate(1) {
                override fun dropAllTables(supportDatabase: SupportSQLiteDatabase) {
                    supportDatabase.execSQL("DROP TABLE IF EXISTS `history`")
                    supportDatabase.execSQL("DROP TABLE IF EXISTS `user_generations`")
                    if (this@ArtiDatabase_Impl.mCallbacks != null) {
                        val it = this@ArtiDatabase_Impl.mCallbacks!!.iterator()
                        while (it.hasNext()) {
                            // callbacks are walked, but none is notified of the drop
                            it.next()
                        }
                    }
                }

                override fun onCreate(supportDatabase: SupportSQLiteDatabase) {
                    if (this@ArtiDatabase_Impl.mCallbacks != null) {
                        val it = this@ArtiDatabase_Impl.mCallbacks!!.iterator()
                        while (it.hasNext()) {
                            // callbacks are walked, but none is notified of the creation
                            it.next()
                        }
                    }
                }

                override fun onOpen(supportDatabase: SupportSQLiteDatabase) {
                    // The database is stored and the tracker is started before user callbacks run,
                    // so a callback that queries or observes already sees a working database.
                    this@ArtiDatabase_Impl.mDatabase = supportDatabase
                    this@ArtiDatabase_Impl.internalInitInvalidationTracker(supportDatabase)
                    if (this@ArtiDatabase_Impl.mCallbacks != null) {
                        val it = this@ArtiDatabase_Impl.mCallbacks!!.iterator()
                        while (it.hasNext()) {
                            // Each registered callback is told once that the database is open.
                            it.next().onOpen(supportDatabase)
                        }
                    }
                }

                // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. Every column is NOT
                // NULL, and onValidateSchema must mirror this.
                override fun createAllTables(supportDatabase: SupportSQLiteDatabase) {
                    supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prompt` TEXT NOT NULL)")
                    supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_generations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `style` TEXT NOT NULL, `ratio` TEXT NOT NULL, `width` TEXT NOT NULL, `height` TEXT NOT NULL, `prompt` TEXT NOT NULL, `img1Path` TEXT NOT NULL, `img2Path` TEXT NOT NULL, `img3Path` TEXT NOT NULL, `img4Path` TEXT NOT NULL)")
                    // Room keeps its bookkeeping in room_master_table. Row 42 holds the identity
                    // hash that later opens compare against.
                    supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccc4c2531e663233c8cbd5c1538b99d7')")
                }

                // Removes triggers that Room uses for FTS tables before a migration runs, so they
                // cannot interfere with table changes.
                override fun onPreMigrate(supportDatabase: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(supportDatabase)
                }

                override fun onPostMigrate(supportDatabase: SupportSQLiteDatabase) {
                }

                // Builds the expected shape of each table and compares it with what TableInfo.read
                // finds in the file. In each Column, the arguments after the type are: not-null,
                // primary-key position (0 means not part of the key), default value (none here),
                // and a created-from marker. For example, a `history` file that has an extra
                // column, or a nullable `prompt`, makes this method return false with both shapes
                // in the message.
                override fun onValidateSchema(supportDatabase: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    val historyColumns = HashMap<String, TableInfo.Column>(2)
                    // id is the only column with a nonzero primary key position, matching its role as
                    // PRIMARY KEY in createAllTables.
                    historyColumns.put(
                        "id",
                        TableInfo.Column(
                            "id",
                            "INTEGER",
                            true,
                            1,
                            null,
                            1
                        )
                    )
                    historyColumns.put(
                        "prompt",
                        TableInfo.Column(
                            "prompt",
                            "TEXT",
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    // The two empty sets mean no foreign keys and no indices. An index added to
                    // the file outside this schema would make the comparison fail.
                    val expectedHistory = TableInfo(
                        "history",
                        historyColumns,
                        HashSet(0),
                        HashSet(
                            0
                        )
                    )
                    val existingHistory = TableInfo.read(supportDatabase, "history")
                    // `history` is checked first and returns early, so if both tables differ, only
                    // the `history` mismatch is reported.
                    if (!expectedHistory.equals(existingHistory)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "history(ai.art.image.photo.generator.database.entities.History).\n Expected:\n" + expectedHistory + "\n Found:\n" + existingHistory
                        )
                    }
                    // Ten columns, matching the ten in the CREATE statement for
                    // `user_generations`. `width` and `height` are stored and checked as TEXT, not
                    // INTEGER.
                    val userGenerationColumns = HashMap<String, TableInfo.Column>(10)
                    userGenerationColumns.put(
                        "id",
                        TableInfo.Column(
                            "id",
                            "INTEGER",
                            true,
                            1,
                            null,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "style",
                        TableInfo.Column(
                            "style",
                            "TEXT",
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "ratio",
                        TableInfo.Column(
                            "ratio",
                            "TEXT",
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "width",
                        TableInfo.Column(
                            "width",
                            "TEXT",
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "height",
                        TableInfo.Column(
                            "height",
                            "TEXT",
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "prompt",
                        TableInfo.Column(
                            "prompt",
                            "TEXT",
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "img1Path",
                        TableInfo.Column(
                            "img1Path",
                            "TEXT",
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "img2Path",
                        TableInfo.Column(
                            "img2Path",
                            "TEXT",
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "img3Path",
                        TableInfo.Column(
                            "img3Path",
                            "TEXT",
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "img4Path",
                        TableInfo.Column(
                            "img4Path",
                            "TEXT",
                            true,
                            0,
                            null,
                            1
                        )
                    )
                    val expectedUserGenerations = TableInfo(
                        "user_generations",
                        userGenerationColumns,
                        HashSet(0),
                        HashSet(
                            0
                        )
                    )
                    val existingUserGenerations = TableInfo.read(supportDatabase, "user_generations")
                    // The method reports success only when this second table also matches, since a
                    // mismatch in `history` has already returned.
                    if (expectedUserGenerations.equals(existingUserGenerations)) {
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "user_generations(ai.art.image.photo.generator.database.entities.UserGeneration).\n Expected:\n" + expectedUserGenerations + "\n Found:\n" + existingUserGenerations
                    )
                }
            },
            "ccc4c2531e663233c8cbd5c1538b99d7",
            "29d8d11c17a4088057d1a93b133ff65a"
        )
        // Room's RoomOpenHelper is wrapped as the callback of whatever SQLite helper factory the
        // configuration supplies, so the create, validate and open hooks above run through that
        // helper.
        return configuration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(
                configuration.context,
                configuration.name,
                openHelper,
                false
            )
        )
    }

    /**
     * An empty list: there are no automatic migrations between schema versions.
     */
    override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Lists, per DAO, the type converter classes that ArtiDao_Impl reports it needs, so Room can
     * check that they were provided when the database is built.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConverters = HashMap<Class<*>, List<Class<*>>>()
        typeConverters.put(
            ArtiDao::class.java,
            ArtiDao_Impl.getRequiredConverters()
        )
        return typeConverters
    }
}
