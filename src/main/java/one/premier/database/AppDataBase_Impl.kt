/*
 * Implements AppDataBase for Room. An open delegate creates, drops and validates the single
 * DownloadedVideoMetadata table, an invalidation tracker watches that table, and the downloads DAO
 * is built lazily against this database. On a connection, Room calls createAllTables for a fresh
 * file, onValidateSchema to compare the live table with the expected columns, and onOpen to start
 * change tracking. The CREATE statement and the validation column map describe the same 18
 * columns, so a change to one must be made in the other.
 */
package one.premier.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

import one.premier.database.downloads.VideoMetadataDao
import one.premier.database.downloads.VideoMetadataDao_Impl

@Suppress("ClassName", "DEPRECATION")
internal class AppDataBase_Impl : AppDataBase() {
    /**
     * One VideoMetadataDao_Impl per database, built on the first downloadsDao() call; lazy's
     * default synchronized mode gives concurrent first callers the same instance.
     */
    private val downloadsDaoDelegate = lazy {
        VideoMetadataDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 2 matches the @Database declaration on AppDataBase, and the first hash is the
        // value createAllTables stores in room_master_table.
        val _openDelegate = object : RoomOpenDelegate(2, "4c4f510446bb6bb5b8bc31bc35c119a5", "60a3f274da6d012a9ec605b71d57802e") {
            override fun createAllTables(connection: SQLiteConnection) {
                // videoId is the only NOT NULL column and the primary key, and every other column
                // accepts null; IF NOT EXISTS leaves an existing table untouched.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedVideoMetadata` (`videoId` TEXT NOT NULL, `thumb_url` TEXT, `film_thumb_url` TEXT, `title` TEXT, `description` TEXT, `film_type` TEXT, `episode_number` INTEGER, `season_number` INTEGER, `download_size` INTEGER, `age_restriction` INTEGER, `last_open_time` INTEGER, `response_model_tag` TEXT, `profile_ids` TEXT, `license` TEXT, `license_url` TEXT, `license_foul_date` INTEGER, `tv_series_info` TEXT, `additional_data` TEXT, PRIMARY KEY(`videoId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id 42 keeps a single hash row even if this runs
                // more than once.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c4f510446bb6bb5b8bc31bc35c119a5')")
            }

            // Removes only the entity table; room_master_table stays.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `DownloadedVideoMetadata`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            // Starts the invalidation tracker on this connection, so that table changes reach
            // observers.
            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Removes Room's FTS sync triggers before any migration runs.
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected table shape and compares it with what SQLite reports for the
            // live table.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsDownloadedVideoMetadata: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The Column arguments are name, SQL type, not-null, primary key position and
                // default value. videoId is TEXT, not null and at position 1, matching PRIMARY
                // KEY(`videoId`) in the CREATE statement; position 0 on every other column means
                // it is outside the key.
                _columnsDownloadedVideoMetadata.put("videoId", TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("thumb_url", TableInfo.Column("thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("film_thumb_url", TableInfo.Column("film_thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("film_type", TableInfo.Column("film_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("episode_number", TableInfo.Column("episode_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("season_number", TableInfo.Column("season_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("download_size", TableInfo.Column("download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("age_restriction", TableInfo.Column("age_restriction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("last_open_time", TableInfo.Column("last_open_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("response_model_tag", TableInfo.Column("response_model_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("profile_ids", TableInfo.Column("profile_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("license", TableInfo.Column("license", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("license_url", TableInfo.Column("license_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("license_foul_date", TableInfo.Column("license_foul_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("tv_series_info", TableInfo.Column("tv_series_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadedVideoMetadata.put("additional_data", TableInfo.Column("additional_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys and no indices are expected, so a live table that has either
                // fails the comparison.
                val _foreignKeysDownloadedVideoMetadata: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDownloadedVideoMetadata: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDownloadedVideoMetadata: TableInfo = TableInfo("DownloadedVideoMetadata", _columnsDownloadedVideoMetadata, _foreignKeysDownloadedVideoMetadata, _indicesDownloadedVideoMetadata)
                // read queries the connection for the table's current columns, foreign keys and
                // indices.
                val _existingDownloadedVideoMetadata: TableInfo = read(connection, "DownloadedVideoMetadata")
                // Any difference, for example a column changed from INTEGER to TEXT, returns false
                // with both the expected and the found shape in the message.
                if (!_infoDownloadedVideoMetadata.equals(_existingDownloadedVideoMetadata)) {
                    return RoomOpenDelegate.ValidationResult(false, "DownloadedVideoMetadata(one.premier.database.downloads.model.DownloadedVideoMetadata).\n" +
                            " Expected:\n" + _infoDownloadedVideoMetadata + "\n" +
                            " Found:\n" + _existingDownloadedVideoMetadata)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun clearAllTables() {
        // Deletes all rows of the listed table; false says no foreign keys need handling, matching
        // the empty foreign key set in validation.
        super.performClear(false, "DownloadedVideoMetadata")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Maps the DAO interface to the converter classes its implementation reports as required.
        _typeConvertersMap.put(VideoMetadataDao::class, VideoMetadataDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // The set stays empty, so no auto-migration spec class is required.
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations are produced, so the returned list is empty.
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no FTS shadow tables and no views, and only DownloadedVideoMetadata is
        // tracked, so writes to that table notify observers.
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadedVideoMetadata")
    }

    override fun downloadsDao(): VideoMetadataDao = downloadsDaoDelegate.value
}
