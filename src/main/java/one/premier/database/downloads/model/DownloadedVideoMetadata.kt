/*
 * Room entity that holds one downloaded video's metadata with video_id as its primary key.
 * ColumnInfo fixes each column name, so the migration SQL matches them no matter how the Kotlin
 * properties are named.
 */
package one.premier.database.downloads.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No tableName is set, so Room names the table after the class, the same name the migration
 * alters. The List and TvSeriesInfoData fields have no SQLite column type and need the JSON
 * converters.
 */
@Entity
data class DownloadedVideoMetadata(
    @PrimaryKey @ColumnInfo(name = "video_id") val videoId: String,
    @ColumnInfo(name = "thumb_url") val thumbUrl: String?,
    @ColumnInfo(name = "film_thumb_url") val filmThumbUrl: String?,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "film_type") val filmType: String?,
    @ColumnInfo(name = "episode_number") val episodeNumber: Int?,
    @ColumnInfo(name = "season_number") val seasonNumber: Int?,
    @ColumnInfo(name = "download_size") val downloadSize: Long?,
    @ColumnInfo(name = "age_restriction") val ageRestriction: Int?,
    @ColumnInfo(name = "last_open_time") val lastOpenTime: Long?,
    @ColumnInfo(name = "response_mode_tag") val responseModeTag: String?,
    @ColumnInfo(name = "attached_profile_ids") val attachedProfileIds: List<String>?,
    @ColumnInfo(name = "license") val license: String?,
    @ColumnInfo(name = "license_url") val licenseUrl: String?,
    @ColumnInfo(name = "license_foul_date") val licenseFoulDate: Long?,
    @ColumnInfo(name = "live_tv_series") val tvSeriesInfo: TvSeriesInfoData?,
    @ColumnInfo(name = "additional_data") val additionalData: String?,
)
