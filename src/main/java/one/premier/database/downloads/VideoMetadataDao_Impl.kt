/*
 * Implements the download-metadata DAO on a Room database by running SQL statements on connections
 * obtained through performSuspending. Both write methods use one shared upsert adapter, which
 * pairs an INSERT with an UPDATE keyed on videoId. Each half binds the same 18 entity fields in
 * the same column order. The two read methods select every column and look up each column index by
 * name. They then rebuild DownloadedVideoMetadata by position, turning SQL NULL into Kotlin null.
 * The two converter fields serve both paths: the profile id list and the series info are stored as
 * text from one converter method and parsed back by its counterpart.
 */
package one.premier.database.downloads

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import one.premier.database.downloads.converters.DownloadedTvSeriesConverter
import one.premier.database.downloads.converters.StringListConverter
import one.premier.database.downloads.model.DownloadedVideoMetadata
import one.premier.database.downloads.model.TvSeriesInfoData

/**
 * Takes the RoomDatabase that every query runs on. The constructor only builds the adapter and the
 * converters, so no SQL runs until a DAO method is called.
 */
public class VideoMetadataDao_Impl(
    __db: RoomDatabase,
) : VideoMetadataDao {
    /**
     * Passed to performSuspending by each method, which supplies the connection that the
     * statements are prepared on.
     */
    private val __db: RoomDatabase

    /**
     * Shared by saveDownload and saveDownloads. Room's upsert adapter runs the INSERT first and
     * falls back to the UPDATE when the insert hits a uniqueness conflict, so a row with an
     * existing videoId is rewritten instead of failing.
     */
    private val __upsertAdapterOfDownloadedVideoMetadata: EntityUpsertAdapter<DownloadedVideoMetadata>
    /**
     * Converts attachedProfileIds to the text stored in profile_ids and back again. One instance
     * serves both binding and reading, so the two directions stay paired.
     */
    private val stringListConverter: StringListConverter = StringListConverter()

    /**
     * Plays the same role for tvSeriesInfo and the tv_series_info column.
     */
    private val tvSeriesConverter: DownloadedTvSeriesConverter = DownloadedTvSeriesConverter()

    init {
        this.__db = __db
        // The insert lists 18 columns and 18 placeholders, and bind must fill them by index in
        // exactly this order. Adding a column therefore means changing the column list, the
        // placeholder count and both bind methods together.
        this.__upsertAdapterOfDownloadedVideoMetadata = EntityUpsertAdapter<DownloadedVideoMetadata>(object : EntityInsertAdapter<DownloadedVideoMetadata>() {
            protected override fun createQuery(): String = "INSERT INTO `DownloadedVideoMetadata` (`videoId`,`thumb_url`,`film_thumb_url`,`title`,`description`,`film_type`,`episode_number`,`season_number`,`download_size`,`age_restriction`,`last_open_time`,`response_model_tag`,`profile_ids`,`license`,`license_url`,`license_foul_date`,`tv_series_info`,`additional_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // videoId is bound without a check because the entity field is non-null. Every other
            // field is checked first and bound as SQL NULL when it is null.
            protected override fun bind(statement: SQLiteStatement, entity: DownloadedVideoMetadata) {
                statement.bindText(1, entity.videoId)
                val _tmpThumbUrl: String? = entity.thumbUrl
                if (_tmpThumbUrl == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpThumbUrl)
                }
                val _tmpFilmThumbUrl: String? = entity.filmThumbUrl
                if (_tmpFilmThumbUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpFilmThumbUrl)
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpTitle)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDescription)
                }
                val _tmpFilmType: String? = entity.filmType
                if (_tmpFilmType == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpFilmType)
                }
                // Int fields are widened with toLong because SQLiteStatement binds integers only
                // as Long; the read path narrows them back with toInt.
                val _tmpEpisodeNumber: Int? = entity.episodeNumber
                if (_tmpEpisodeNumber == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpEpisodeNumber.toLong())
                }
                val _tmpSeasonNumber: Int? = entity.seasonNumber
                if (_tmpSeasonNumber == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpSeasonNumber.toLong())
                }
                val _tmpDownloadSize: Long? = entity.downloadSize
                if (_tmpDownloadSize == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpDownloadSize)
                }
                val _tmpAgeRestriction: Int? = entity.ageRestriction
                if (_tmpAgeRestriction == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpAgeRestriction.toLong())
                }
                val _tmpLastOpenTime: Long? = entity.lastOpenTime
                if (_tmpLastOpenTime == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpLastOpenTime)
                }
                val _tmpResponseModeTag: String? = entity.responseModeTag
                if (_tmpResponseModeTag == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpResponseModeTag)
                }
                // The conversion happens in two steps. A null list stays null and is stored as SQL
                // NULL. A non-null list, even an empty one, goes through the converter, and its
                // text is bound, or NULL if the converter yields null.
                val _tmpAttachedProfileIds: List<String>? = entity.attachedProfileIds
                val _tmp: String?
                _tmp = if (_tmpAttachedProfileIds == null) {
                    null
                } else {
                    stringListConverter.convertFromListToJson(_tmpAttachedProfileIds)
                }
                if (_tmp == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp)
                }
                val _tmpLicense: String? = entity.license
                if (_tmpLicense == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpLicense)
                }
                val _tmpLicenseUrl: String? = entity.licenseUrl
                if (_tmpLicenseUrl == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpLicenseUrl)
                }
                val _tmpLicenseFoulDate: Long? = entity.licenseFoulDate
                if (_tmpLicenseFoulDate == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmpLicenseFoulDate)
                }
                // Series info follows the same null-or-convert pattern as the profile ids and ends
                // up in placeholder 17.
                val _tmpTvSeriesInfo: TvSeriesInfoData? = entity.tvSeriesInfo
                val _tmp_1: String?
                _tmp_1 = if (_tmpTvSeriesInfo == null) {
                    null
                } else {
                    tvSeriesConverter.convertFromTvSeriesToJson(_tmpTvSeriesInfo)
                }
                if (_tmp_1 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmp_1)
                }
                val _tmpAdditionalData: String? = entity.additionalData
                if (_tmpAdditionalData == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpAdditionalData)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<DownloadedVideoMetadata>() {
            // The update sets all 18 columns, videoId included, and matches the row through a 19th
            // placeholder in the WHERE clause.
            protected override fun createQuery(): String = "UPDATE `DownloadedVideoMetadata` SET `videoId` = ?,`thumb_url` = ?,`film_thumb_url` = ?,`title` = ?,`description` = ?,`film_type` = ?,`episode_number` = ?,`season_number` = ?,`download_size` = ?,`age_restriction` = ?,`last_open_time` = ?,`response_model_tag` = ?,`profile_ids` = ?,`license` = ?,`license_url` = ?,`license_foul_date` = ?,`tv_series_info` = ?,`additional_data` = ? WHERE `videoId` = ?"

            // Binds placeholders 1 to 18 the same way the insert bind does. Keep the two in step:
            // any difference would make the stored row depend on whether the upsert took the
            // insert or the update branch.
            protected override fun bind(statement: SQLiteStatement, entity: DownloadedVideoMetadata) {
                statement.bindText(1, entity.videoId)
                val _tmpThumbUrl: String? = entity.thumbUrl
                if (_tmpThumbUrl == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpThumbUrl)
                }
                val _tmpFilmThumbUrl: String? = entity.filmThumbUrl
                if (_tmpFilmThumbUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpFilmThumbUrl)
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpTitle)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDescription)
                }
                val _tmpFilmType: String? = entity.filmType
                if (_tmpFilmType == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpFilmType)
                }
                val _tmpEpisodeNumber: Int? = entity.episodeNumber
                if (_tmpEpisodeNumber == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpEpisodeNumber.toLong())
                }
                val _tmpSeasonNumber: Int? = entity.seasonNumber
                if (_tmpSeasonNumber == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpSeasonNumber.toLong())
                }
                val _tmpDownloadSize: Long? = entity.downloadSize
                if (_tmpDownloadSize == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpDownloadSize)
                }
                val _tmpAgeRestriction: Int? = entity.ageRestriction
                if (_tmpAgeRestriction == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpAgeRestriction.toLong())
                }
                val _tmpLastOpenTime: Long? = entity.lastOpenTime
                if (_tmpLastOpenTime == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpLastOpenTime)
                }
                val _tmpResponseModeTag: String? = entity.responseModeTag
                if (_tmpResponseModeTag == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpResponseModeTag)
                }
                val _tmpAttachedProfileIds: List<String>? = entity.attachedProfileIds
                val _tmp: String?
                _tmp = if (_tmpAttachedProfileIds == null) {
                    null
                } else {
                    stringListConverter.convertFromListToJson(_tmpAttachedProfileIds)
                }
                if (_tmp == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp)
                }
                val _tmpLicense: String? = entity.license
                if (_tmpLicense == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpLicense)
                }
                val _tmpLicenseUrl: String? = entity.licenseUrl
                if (_tmpLicenseUrl == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpLicenseUrl)
                }
                val _tmpLicenseFoulDate: Long? = entity.licenseFoulDate
                if (_tmpLicenseFoulDate == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmpLicenseFoulDate)
                }
                val _tmpTvSeriesInfo: TvSeriesInfoData? = entity.tvSeriesInfo
                val _tmp_1: String?
                _tmp_1 = if (_tmpTvSeriesInfo == null) {
                    null
                } else {
                    tvSeriesConverter.convertFromTvSeriesToJson(_tmpTvSeriesInfo)
                }
                if (_tmp_1 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmp_1)
                }
                val _tmpAdditionalData: String? = entity.additionalData
                if (_tmpAdditionalData == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpAdditionalData)
                }
                // Placeholder 19 is the WHERE key. It is the same videoId bound at placeholder 1,
                // so the update rewrites the matched row's other columns and leaves its key
                // unchanged.
                statement.bindText(19, entity.videoId)
            }
        })
    }

    /**
     * Runs as a write (isReadOnly false) inside a transaction, so the insert attempt and any
     * fallback update happen together.
     */
    public override suspend fun saveDownload(item: DownloadedVideoMetadata): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfDownloadedVideoMetadata.upsert(_connection, item)
    }

    /**
     * The whole list is upserted in one transaction. If any item throws, the exception propagates
     * and the earlier items of the list are not committed. An empty list writes nothing.
     */
    public override suspend fun saveDownloads(items: List<DownloadedVideoMetadata>): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfDownloadedVideoMetadata.upsert(_connection, items)
    }

    /**
     * Returns null when no row matches.
     */
    public override suspend fun getDownload(videoId: String): DownloadedVideoMetadata? {
        // Uses the same SQL as the @Query on the interface, with the named :videoId parameter
        // replaced by a positional placeholder.
        val _sql: String = "SELECT * FROM downloadedvideometadata WHERE videoId = ? LIMIT 1"
        // Runs read-only and outside a transaction. The statement is prepared on the connection
        // handed to the block and closed in finally, even if a converter throws while the row is
        // read.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Placeholders are numbered from 1, following SQLite's binding convention.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, videoId)
                // Indices are looked up by column name, not assumed from table order, so SELECT *
                // keeps working if the column order differs. A missing column throws here instead
                // of the wrong value being read later.
                val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
                val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
                val _columnIndexOfFilmThumbUrl: Int = getColumnIndexOrThrow(_stmt, "film_thumb_url")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfFilmType: Int = getColumnIndexOrThrow(_stmt, "film_type")
                val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episode_number")
                val _columnIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_stmt, "season_number")
                val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "download_size")
                val _columnIndexOfAgeRestriction: Int = getColumnIndexOrThrow(_stmt, "age_restriction")
                val _columnIndexOfLastOpenTime: Int = getColumnIndexOrThrow(_stmt, "last_open_time")
                val _columnIndexOfResponseModeTag: Int = getColumnIndexOrThrow(_stmt, "response_model_tag")
                val _columnIndexOfAttachedProfileIds: Int = getColumnIndexOrThrow(_stmt, "profile_ids")
                val _columnIndexOfLicense: Int = getColumnIndexOrThrow(_stmt, "license")
                val _columnIndexOfLicenseUrl: Int = getColumnIndexOrThrow(_stmt, "license_url")
                val _columnIndexOfLicenseFoulDate: Int = getColumnIndexOrThrow(_stmt, "license_foul_date")
                val _columnIndexOfTvSeriesInfo: Int = getColumnIndexOrThrow(_stmt, "tv_series_info")
                val _columnIndexOfAdditionalData: Int = getColumnIndexOrThrow(_stmt, "additional_data")
                val _result: DownloadedVideoMetadata?
                if (_stmt.step()) {
                    // The arguments are positional and must follow the constructor's parameter
                    // order. Integer columns are read as Long and narrowed, so a stored 4294967297
                    // in episode_number would come back as 1. Column response_model_tag fills the
                    // position that the write path takes from responseModeTag.
                    _result = DownloadedVideoMetadata(_stmt.getText(_columnIndexOfVideoId), if (_stmt.isNull(_columnIndexOfThumbUrl)) null else _stmt.getText(_columnIndexOfThumbUrl), if (_stmt.isNull(_columnIndexOfFilmThumbUrl)) null else _stmt.getText(_columnIndexOfFilmThumbUrl), if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle), if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription), if (_stmt.isNull(_columnIndexOfFilmType)) null else _stmt.getText(_columnIndexOfFilmType), if (_stmt.isNull(_columnIndexOfEpisodeNumber)) null else _stmt.getLong(_columnIndexOfEpisodeNumber).toInt(), if (_stmt.isNull(_columnIndexOfSeasonNumber)) null else _stmt.getLong(_columnIndexOfSeasonNumber).toInt(), if (_stmt.isNull(_columnIndexOfDownloadSize)) null else _stmt.getLong(_columnIndexOfDownloadSize), if (_stmt.isNull(_columnIndexOfAgeRestriction)) null else _stmt.getLong(_columnIndexOfAgeRestriction).toInt(), if (_stmt.isNull(_columnIndexOfLastOpenTime)) null else _stmt.getLong(_columnIndexOfLastOpenTime), if (_stmt.isNull(_columnIndexOfResponseModeTag)) null else _stmt.getText(_columnIndexOfResponseModeTag), if (_stmt.isNull(_columnIndexOfAttachedProfileIds)) null else stringListConverter.convertFromJsonToList(_stmt.getText(_columnIndexOfAttachedProfileIds)), if (_stmt.isNull(_columnIndexOfLicense)) null else _stmt.getText(_columnIndexOfLicense), if (_stmt.isNull(_columnIndexOfLicenseUrl)) null else _stmt.getText(_columnIndexOfLicenseUrl), if (_stmt.isNull(_columnIndexOfLicenseFoulDate)) null else _stmt.getLong(_columnIndexOfLicenseFoulDate), if (_stmt.isNull(_columnIndexOfTvSeriesInfo)) null else tvSeriesConverter.convertFromJsonToTvSeries(_stmt.getText(_columnIndexOfTvSeriesInfo)), if (_stmt.isNull(_columnIndexOfAdditionalData)) null else _stmt.getText(_columnIndexOfAdditionalData))
                } else {
                    _result = null
                }
                // Becomes the value of the block and therefore the return value of
                // performSuspending.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the row whose videoId equals the given one. An id that matches nothing is not an
     * error and deletes nothing.
     */
    public override suspend fun deleteByVideoId(videoId: String) {
        // Same SQL as the interface query, with a positional placeholder. It runs as a write
        // inside a transaction, like the upserts.
        val _sql: String = "DELETE FROM downloadedvideometadata WHERE videoId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, videoId)
                // A single step executes the DELETE. It yields no rows, so its Boolean result is
                // not inspected.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every stored row in whatever order SQLite yields them, since the query has no ORDER
     * BY. An empty table gives an empty list, never null.
     */
    public override suspend fun getAllDownloads(): List<DownloadedVideoMetadata> {
        val _sql: String = "SELECT * FROM downloadedvideometadata"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column indices are resolved once before the loop and reused for every row.
                val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
                val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
                val _columnIndexOfFilmThumbUrl: Int = getColumnIndexOrThrow(_stmt, "film_thumb_url")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfFilmType: Int = getColumnIndexOrThrow(_stmt, "film_type")
                val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episode_number")
                val _columnIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_stmt, "season_number")
                val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "download_size")
                val _columnIndexOfAgeRestriction: Int = getColumnIndexOrThrow(_stmt, "age_restriction")
                val _columnIndexOfLastOpenTime: Int = getColumnIndexOrThrow(_stmt, "last_open_time")
                val _columnIndexOfResponseModeTag: Int = getColumnIndexOrThrow(_stmt, "response_model_tag")
                val _columnIndexOfAttachedProfileIds: Int = getColumnIndexOrThrow(_stmt, "profile_ids")
                val _columnIndexOfLicense: Int = getColumnIndexOrThrow(_stmt, "license")
                val _columnIndexOfLicenseUrl: Int = getColumnIndexOrThrow(_stmt, "license_url")
                val _columnIndexOfLicenseFoulDate: Int = getColumnIndexOrThrow(_stmt, "license_foul_date")
                val _columnIndexOfTvSeriesInfo: Int = getColumnIndexOrThrow(_stmt, "tv_series_info")
                val _columnIndexOfAdditionalData: Int = getColumnIndexOrThrow(_stmt, "additional_data")
                val _result: MutableList<DownloadedVideoMetadata> = mutableListOf()
                // Each step moves to the next row and returns false after the last one, which ends
                // the loop.
                while (_stmt.step()) {
                    val _item: DownloadedVideoMetadata
                    // Built exactly as in getDownload, including the Long-to-Int narrowing. Any
                    // change to the constructor order or to a converter has to be made in both
                    // places.
                    _item = DownloadedVideoMetadata(_stmt.getText(_columnIndexOfVideoId), if (_stmt.isNull(_columnIndexOfThumbUrl)) null else _stmt.getText(_columnIndexOfThumbUrl), if (_stmt.isNull(_columnIndexOfFilmThumbUrl)) null else _stmt.getText(_columnIndexOfFilmThumbUrl), if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle), if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription), if (_stmt.isNull(_columnIndexOfFilmType)) null else _stmt.getText(_columnIndexOfFilmType), if (_stmt.isNull(_columnIndexOfEpisodeNumber)) null else _stmt.getLong(_columnIndexOfEpisodeNumber).toInt(), if (_stmt.isNull(_columnIndexOfSeasonNumber)) null else _stmt.getLong(_columnIndexOfSeasonNumber).toInt(), if (_stmt.isNull(_columnIndexOfDownloadSize)) null else _stmt.getLong(_columnIndexOfDownloadSize), if (_stmt.isNull(_columnIndexOfAgeRestriction)) null else _stmt.getLong(_columnIndexOfAgeRestriction).toInt(), if (_stmt.isNull(_columnIndexOfLastOpenTime)) null else _stmt.getLong(_columnIndexOfLastOpenTime), if (_stmt.isNull(_columnIndexOfResponseModeTag)) null else _stmt.getText(_columnIndexOfResponseModeTag), if (_stmt.isNull(_columnIndexOfAttachedProfileIds)) null else stringListConverter.convertFromJsonToList(_stmt.getText(_columnIndexOfAttachedProfileIds)), if (_stmt.isNull(_columnIndexOfLicense)) null else _stmt.getText(_columnIndexOfLicense), if (_stmt.isNull(_columnIndexOfLicenseUrl)) null else _stmt.getText(_columnIndexOfLicenseUrl), if (_stmt.isNull(_columnIndexOfLicenseFoulDate)) null else _stmt.getLong(_columnIndexOfLicenseFoulDate), if (_stmt.isNull(_columnIndexOfTvSeriesInfo)) null else tvSeriesConverter.convertFromJsonToTvSeries(_stmt.getText(_columnIndexOfTvSeriesInfo)), if (_stmt.isNull(_columnIndexOfAdditionalData)) null else _stmt.getText(_columnIndexOfAdditionalData))
                    _result.add(_item)
                }
                _result
            } finally {
                // Releases the statement whether the loop finished or a conversion threw partway
                // through the rows.
                _stmt.close()
            }
        }
    }

    /**
     * Returns no converter classes. The two converters this DAO uses are constructed as its own
     * fields rather than supplied from outside.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
