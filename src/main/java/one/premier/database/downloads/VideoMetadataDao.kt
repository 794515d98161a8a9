/*
 * Declares the suspend storage operations for downloaded video metadata rows: upserting one row or
 * a list of rows, reading one row by videoId or every row, and deleting the row with a given
 * videoId.
 */
package one.premier.database.downloads

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import one.premier.database.downloads.model.DownloadedVideoMetadata

@Dao
interface VideoMetadataDao {

    @Upsert
    suspend fun saveDownload(item: DownloadedVideoMetadata)

    @Upsert
    suspend fun saveDownloads(items: List<DownloadedVideoMetadata>)

    @Query("SELECT * FROM downloadedvideometadata WHERE videoId = :videoId LIMIT 1")
    suspend fun getDownload(videoId: String): DownloadedVideoMetadata?

    @Query("DELETE FROM downloadedvideometadata WHERE videoId = :videoId")
    suspend fun deleteByVideoId(videoId: String)

    @Query("SELECT * FROM downloadedvideometadata")
    suspend fun getAllDownloads(): List<DownloadedVideoMetadata>
}
