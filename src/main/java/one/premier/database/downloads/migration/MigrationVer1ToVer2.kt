/*
 * Room migration from schema version 1 to 2 that adds the episode, season, download size and
 * additional data columns to the DownloadedVideoMetadata table.
 */
package one.premier.database.downloads.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationVer1ToVer2 : Migration(1, 2) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // The added columns have no default value, so rows that already exist read them as NULL.
        db.execSQL("ALTER TABLE DownloadedVideoMetadata ADD COLUMN episode_number INTEGER")
        db.execSQL("ALTER TABLE DownloadedVideoMetadata ADD COLUMN season_number INTEGER")
        db.execSQL("ALTER TABLE DownloadedVideoMetadata ADD COLUMN download_size INTEGER")
        db.execSQL("ALTER TABLE DownloadedVideoMetadata ADD COLUMN additional_data TEXT")
    }
}
