/*
 * Puts four unrelated single-argument bodies behind one Function1 and picks one by captureKind.
 * Kind 0 builds a dispose object for a captured transition. Kind 1 stores a JSON element into a
 * shared reference. Kind 2 forwards a throwable to a gallery controller as a Fail action. Every
 * other value reads the whole downloaded-video metadata table into a list of
 * DownloadedVideoMetadata. Each branch casts subject and p1 to its own types, so callers must pass
 * values of those types for the kind they choose.
 */
package valvovia

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.`TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1`
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import one.premier.database.downloads.VideoMetadataDao_Impl
import one.premier.database.downloads.model.DownloadedVideoMetadata
import one.premier.video.presentationlayer.videos.UniversalGalleryActions
import one.premier.video.presentationlayer.videos.UniversalGalleryController

/**
 * Several unrelated one-argument functions sharing one class; [captureKind]
 * selects the body and [subject] is the value that body captured.
 */
class ZeroArgLambdaCaptures(
    val subject: Any?,
    val captureKind: Int,
) : Function1<Any?, Any?> {
    /**
     * The branches are tested in the order 0, 1, 2, and every other captureKind, negatives
     * included, falls through to the database read.
     */
    override fun invoke(p1: Any?): Any? {
        if (captureKind == 0) {
            // Dispose result of the transition's disposable effect.
            val transition = subject as Transition<*>
            // p1 is ignored here, and only the captured transition goes into the returned object.
            return `TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1`(transition)
        }
        if (captureKind == 1) {
            // Stores the received element in the captured reference.
            @Suppress("UNCHECKED_CAST")
            val target = subject as Ref.ObjectRef<Any?>
            // p1 must be a non-null JsonElement; a null or other value fails the cast before the
            // assignment, so the reference keeps its previous element.
            target.element = p1 as JsonElement
            return Unit
        }
        if (captureKind == 2) {
            // Reports the error to the gallery controller.
            val controller = subject as UniversalGalleryController
            val throwable = p1 as Throwable
            // The throwable is wrapped in a Fail action and handed to the controller's dispatcher,
            // and the branch returns Unit regardless of what handle does.
            controller.dispatcher.handle(UniversalGalleryActions.Fail(throwable))
            return Unit
        }
        // Any other index: reads every row of the downloaded video metadata table.
        val impl = subject as VideoMetadataDao_Impl
        val connection = p1 as SQLiteConnection
        val sql = "SELECT * FROM downloadedvideometadata"
        // The statement is prepared on the connection passed as p1, and the try/finally that
        // follows closes it however the read ends.
        val statement = connection.prepare(sql)
        try {
            // Column positions are resolved by name once, before any row is stepped, so the loop
            // reads by index; a missing column throws here and no rows are read.
            val columnIndexVideoId =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "videoId")
            val columnIndexThumbUrl =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb_url")
            val columnIndexFilmThumbUrl =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "film_thumb_url")
            val columnIndexTitle =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title")
            val columnIndexDescription =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description")
            val columnIndexFilmType =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "film_type")
            val columnIndexEpisodeNumber =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episode_number")
            val columnIndexSeasonNumber =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "season_number")
            val columnIndexDownloadSize =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download_size")
            val columnIndexAgeRestriction =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "age_restriction")
            val columnIndexLastOpenTime =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_open_time")
            val columnIndexResponseModelTag =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "response_model_tag")
            val columnIndexProfileIds =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_ids")
            val columnIndexLicense =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license")
            val columnIndexLicenseUrl =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license_url")
            val columnIndexLicenseFoulDate =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license_foul_date")
            val columnIndexTvSeriesInfo =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tv_series_info")
            val columnIndexAdditionalData =
                SQLiteStatementUtil.getColumnIndexOrThrow(statement, "additional_data")
            val result = ArrayList<DownloadedVideoMetadata>()
            // Each step() moves to the next row and returns false after the last one, so an empty
            // table yields an empty list.
            while (statement.step()) {
                // videoId is the only column read without an isNull check.
                val tmpVideoId = statement.getText(columnIndexVideoId)
                // Checking isNull first turns SQL NULL into Kotlin null rather than a default text
                // or number.
                val tmpThumbUrl = if (statement.isNull(columnIndexThumbUrl)) null else statement.getText(columnIndexThumbUrl)
                val tmpFilmThumbUrl = if (statement.isNull(columnIndexFilmThumbUrl)) null else statement.getText(columnIndexFilmThumbUrl)
                val tmpTitle = if (statement.isNull(columnIndexTitle)) null else statement.getText(columnIndexTitle)
                val tmpDescription = if (statement.isNull(columnIndexDescription)) null else statement.getText(columnIndexDescription)
                val tmpFilmType = if (statement.isNull(columnIndexFilmType)) null else statement.getText(columnIndexFilmType)
                // Integer columns are read as Long and narrowed with toInt, which keeps only the
                // low 32 bits; for example, 4294967298 becomes 2. download_size, last_open_time
                // and license_foul_date are kept as Long.
                val tmpEpisodeNumber = if (statement.isNull(columnIndexEpisodeNumber)) null else statement.getLong(columnIndexEpisodeNumber).toInt()
                val tmpSeasonNumber = if (statement.isNull(columnIndexSeasonNumber)) null else statement.getLong(columnIndexSeasonNumber).toInt()
                val tmpDownloadSize = if (statement.isNull(columnIndexDownloadSize)) null else statement.getLong(columnIndexDownloadSize)
                val tmpAgeRestriction = if (statement.isNull(columnIndexAgeRestriction)) null else statement.getLong(columnIndexAgeRestriction).toInt()
                val tmpLastOpenTime = if (statement.isNull(columnIndexLastOpenTime)) null else statement.getLong(columnIndexLastOpenTime)
                val tmpResponseModelTag = if (statement.isNull(columnIndexResponseModelTag)) null else statement.getText(columnIndexResponseModelTag)
                val tmpProfileIds = if (statement.isNull(columnIndexProfileIds)) null else statement.getText(columnIndexProfileIds)
                // profile_ids holds JSON text, and the DAO's converter turns it into a list only
                // when the column is present; NULL stays null and the converter is not called.
                val tmpProfileIds_1 = if (tmpProfileIds != null) impl.stringListConverter.convertFromJsonToList(tmpProfileIds) else null
                val tmpLicense = if (statement.isNull(columnIndexLicense)) null else statement.getText(columnIndexLicense)
                val tmpLicenseUrl = if (statement.isNull(columnIndexLicenseUrl)) null else statement.getText(columnIndexLicenseUrl)
                val tmpLicenseFoulDate = if (statement.isNull(columnIndexLicenseFoulDate)) null else statement.getLong(columnIndexLicenseFoulDate)
                val tmpTvSeriesInfo = if (statement.isNull(columnIndexTvSeriesInfo)) null else statement.getText(columnIndexTvSeriesInfo)
                // tv_series_info follows the same pattern, using the DAO's tvSeriesConverter.
                val tmpTvSeriesInfo_1 = if (tmpTvSeriesInfo != null) impl.tvSeriesConverter.convertFromJsonToTvSeries(tmpTvSeriesInfo) else null
                val tmpAdditionalData = if (statement.isNull(columnIndexAdditionalData)) null else statement.getText(columnIndexAdditionalData)
                result.add(
                    DownloadedVideoMetadata(
                        tmpVideoId,
                        tmpThumbUrl,
                        tmpFilmThumbUrl,
                        tmpTitle,
                        tmpDescription,
                        tmpFilmType,
                        tmpEpisodeNumber,
                        tmpSeasonNumber,
                        tmpDownloadSize,
                        tmpAgeRestriction,
                        tmpLastOpenTime,
                        tmpResponseModelTag,
                        tmpProfileIds_1,
                        tmpLicense,
                        tmpLicenseUrl,
                        tmpLicenseFoulDate,
                        tmpTvSeriesInfo_1,
                        tmpAdditionalData,
                    )
                )
            }
            // Rows appear in the order step() delivered them, because the query has no ORDER BY.
            return result
        } finally {
            // This runs on success and on any exception from column lookup, stepping or
            // conversion, so the statement is released in every case.
            statement.close()
        }
    }
}
