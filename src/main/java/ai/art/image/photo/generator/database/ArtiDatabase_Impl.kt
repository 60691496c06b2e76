package ai.art.image.photo.generator.database

import U0.e_2
import V6.b
import X0.a_2
import X0.c_2
import Y0.i
import ai.art.image.photo.generator.database.daos.ArtiDao
import ai.art.image.photo.generator.database.daos.ArtiDao_Impl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import m1.f_2

class ArtiDatabase_Impl : ArtiDatabase() {
    @Volatile
    private var _artiDao: ArtiDao? = null

    /**
     * Double-checked lazy creation: the volatile read skips the lock once built, and the lock
     * stops two threads creating separate DAOs.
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
        // Room throws here if called on the main thread, since the deletes below block on disk
        // I/O.
        super.assertNotMainThread()

        val writableDatabase = (super.openHelper as i).c()
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction()
            writableDatabase.g("DELETE FROM `history`")
            writableDatabase.g("DELETE FROM `user_generations`")
            super.setTransactionSuccessful()
        } finally {
            // The transaction ends in finally, so the checkpoint and VACUUM below run even when a
            // delete threw.
            super.endTransaction()
            
            // A FULL checkpoint copies write-ahead log pages back into the main file; the returned
            // cursor is closed at once because only the side effect matters.
            writableDatabase.z("PRAGMA wal_checkpoint(FULL)").close()
            if (!writableDatabase.G()) {
                writableDatabase.g("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // No shadow tables or views exist, so the tracker watches exactly these two tables; the
        // names must match those created in createAllTables.
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "history", "user_generations"
        )
    }

    override fun createOpenHelper(configuration: DatabaseConfiguration): c_2 {
        val openHelper = RoomOpenHelper(
            configuration,
            object : RoomOpenHelper.Delegate(1) {
                override fun dropAllTables(supportDatabase: a_2) {
                    supportDatabase.g("DROP TABLE IF EXISTS `history`")
                    supportDatabase.g("DROP TABLE IF EXISTS `user_generations`")
                    if (this@ArtiDatabase_Impl.mCallbacks != null) {
                        val it = this@ArtiDatabase_Impl.mCallbacks!!.iterator()
                        while (it.hasNext()) {
                            // callbacks are walked, but none is notified of the drop
                            it.next()
                        }
                    }
                }

                override fun onCreate(supportDatabase: a_2) {
                    if (this@ArtiDatabase_Impl.mCallbacks != null) {
                        val it = this@ArtiDatabase_Impl.mCallbacks!!.iterator()
                        while (it.hasNext()) {
                            // callbacks are walked, but none is notified of the creation
                            it.next()
                        }
                    }
                }

                override fun onOpen(supportDatabase: a_2) {
                    // mDatabase must be assigned before the invalidation tracker is initialised,
                    // as the tracker works on the open database.
                    this@ArtiDatabase_Impl.mDatabase = supportDatabase
                    this@ArtiDatabase_Impl.internalInitInvalidationTracker(supportDatabase)
                    if (this@ArtiDatabase_Impl.mCallbacks != null) {
                        val it = this@ArtiDatabase_Impl.mCallbacks!!.iterator()
                        while (it.hasNext()) {
                            it.next()
                            // f_2.a runs once per registered callback, so with three callbacks it
                            // is called three times on the same database.
                            f_2.a(supportDatabase)
                        }
                    }
                }

                override fun createAllTables(supportDatabase: a_2) {
                    supportDatabase.g("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prompt` TEXT NOT NULL)")
                    supportDatabase.g("CREATE TABLE IF NOT EXISTS `user_generations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `style` TEXT NOT NULL, `ratio` TEXT NOT NULL, `width` TEXT NOT NULL, `height` TEXT NOT NULL, `prompt` TEXT NOT NULL, `img1Path` TEXT NOT NULL, `img2Path` TEXT NOT NULL, `img3Path` TEXT NOT NULL, `img4Path` TEXT NOT NULL)")
                    // Room reads room_master_table on open to detect schema changes; row id 42 is
                    // the fixed key for that single row.
                    supportDatabase.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // This hash must equal the identity hash passed to RoomOpenHelper below, or
                    // opening fails with a schema mismatch.
                    supportDatabase.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccc4c2531e663233c8cbd5c1538b99d7')")
                }

                override fun onPreMigrate(supportDatabase: a_2) {
                    b.i(supportDatabase)
                }

                override fun onPostMigrate(supportDatabase: a_2) {
                }

                // Tables are checked in order and the first mismatch is returned, so a broken
                // history table hides any problem in user_generations.
                override fun onValidateSchema(supportDatabase: a_2): RoomOpenHelper.ValidationResult {
                    // Capacity 2 matches the two history columns; user_generations below uses 10
                    // for its ten columns.
                    val historyColumns = HashMap<String, U0.a_2>(2)
                    // id is the only column with a nonzero first argument, matching its role as
                    // PRIMARY KEY in createAllTables.
                    historyColumns.put(
                        "id",
                        U0.a_2(
                            1,
                            "id",
                            "INTEGER",
                            null,
                            true,
                            1
                        )
                    )
                    historyColumns.put(
                        "prompt",
                        U0.a_2(
                            0,
                            "prompt",
                            "TEXT",
                            null,
                            true,
                            1
                        )
                    )
                    val expectedHistory = e_2(
                        "history",
                        historyColumns,
                        HashSet(0),
                        HashSet(
                            0
                        )
                    )
                    // Reads the table as it actually exists on disk, to compare against the
                    // expected layout built above.
                    val existingHistory = e_2.a(supportDatabase, "history")
                    if (!expectedHistory.equals(existingHistory)) {
                        return RoomOpenHelper.ValidationResult(
                            "history(ai.art.image.photo.generator.database.entities.History).\n Expected:\n" + expectedHistory + "\n Found:\n" + existingHistory,
                            false
                        )
                    }
                    val userGenerationColumns = HashMap<String, U0.a_2>(10)
                    userGenerationColumns.put(
                        "id",
                        U0.a_2(
                            1,
                            "id",
                            "INTEGER",
                            null,
                            true,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "style",
                        U0.a_2(
                            0,
                            "style",
                            "TEXT",
                            null,
                            true,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "ratio",
                        U0.a_2(
                            0,
                            "ratio",
                            "TEXT",
                            null,
                            true,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "width",
                        U0.a_2(
                            0,
                            "width",
                            "TEXT",
                            null,
                            true,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "height",
                        U0.a_2(
                            0,
                            "height",
                            "TEXT",
                            null,
                            true,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "prompt",
                        U0.a_2(
                            0,
                            "prompt",
                            "TEXT",
                            null,
                            true,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "img1Path",
                        U0.a_2(
                            0,
                            "img1Path",
                            "TEXT",
                            null,
                            true,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "img2Path",
                        U0.a_2(
                            0,
                            "img2Path",
                            "TEXT",
                            null,
                            true,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "img3Path",
                        U0.a_2(
                            0,
                            "img3Path",
                            "TEXT",
                            null,
                            true,
                            1
                        )
                    )
                    userGenerationColumns.put(
                        "img4Path",
                        U0.a_2(
                            0,
                            "img4Path",
                            "TEXT",
                            null,
                            true,
                            1
                        )
                    )
                    val expectedUserGenerations = e_2(
                        "user_generations",
                        userGenerationColumns,
                        HashSet(0),
                        HashSet(
                            0
                        )
                    )
                    val existingUserGenerations = e_2.a(supportDatabase, "user_generations")
                    // Reaching this point means history already matched, so success here validates
                    // the whole schema.
                    if (expectedUserGenerations.equals(existingUserGenerations)) {
                        return RoomOpenHelper.ValidationResult(null, true)
                    }
                    return RoomOpenHelper.ValidationResult(
                        "user_generations(ai.art.image.photo.generator.database.entities.UserGeneration).\n Expected:\n" + expectedUserGenerations + "\n Found:\n" + existingUserGenerations,
                        false
                    )
                }
            },
            "ccc4c2531e663233c8cbd5c1538b99d7",
            "29d8d11c17a4088057d1a93b133ff65a"
        )
        return configuration.c.e(
            B1.b(
                configuration.a,
                configuration.b,
                openHelper,
                false
            )
        )
    }

    /**
     * No automatic migrations exist; any version change needs a manual migration or a destructive
     * fallback.
     */
    override fun getAutoMigrations(map: Map<Class<Any>, Any>): List<T0.a_2> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
        return HashSet()
    }

    /**
     * Converters are keyed by DAO class so Room can check that each one was supplied when the
     * database was built.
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
