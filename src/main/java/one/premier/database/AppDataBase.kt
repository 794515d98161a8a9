/*
 * Room database with one entity table at schema version 2 and two type converters for entity
 * fields; AppDataBase_Impl supplies the DAO and the table setup.
 */
package one.premier.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import one.premier.database.downloads.VideoMetadataDao
import one.premier.database.downloads.converters.DownloadedTvSeriesConverter
import one.premier.database.downloads.converters.StringListConverter
import one.premier.database.downloads.model.DownloadedVideoMetadata

@Database(entities = [DownloadedVideoMetadata::class], version = 2)
@TypeConverters(DownloadedTvSeriesConverter::class, StringListConverter::class)
public abstract class AppDataBase: RoomDatabase() {
    public abstract fun downloadsDao(): VideoMetadataDao
}
