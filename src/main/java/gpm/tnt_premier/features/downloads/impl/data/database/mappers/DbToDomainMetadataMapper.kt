/*
 * Converts a stored download metadata record, and its optional series info, into the domain model
 * field by field. Only the licence expiry date changes value, and downloadSize is renamed to
 * sizeBytes.
 */
package gpm.tnt_premier.features.downloads.impl.data.database.mappers

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import one.premier.database.downloads.model.DownloadedVideoMetadata
import one.premier.database.downloads.model.TvSeriesInfoData

internal object DbToDomainMetadataMapper {
    /**
     * A missing licenseFoulDate becomes -1L, so the domain value is never null. A null
     * tvSeriesInfo stays null instead of being converted.
     */
    internal fun DownloadedVideoMetadata.toDomain(): PremierDownloadContentMetadata = PremierDownloadContentMetadata(
        thumbUrl = thumbUrl,
        filmThumbUrl = filmThumbUrl,
        description = description,
        attachedProfileIds = attachedProfileIds,
        tvSeriesInfo = tvSeriesInfo?.toDomain(),
        title = title,
        filmType = filmType,
        responseModeTag = responseModeTag,
        licenseUrl = licenseUrl,
        licenseFoulDate = licenseFoulDate ?: -1L,
        lastOpenTime = lastOpenTime,
        ageRestriction = ageRestriction,
        license = license,
        sizeBytes = downloadSize,
        episodeNumber = episodeNumber,
        seasonNumber = seasonNumber
    )

    internal fun TvSeriesInfoData.toDomain(): PremierDownloadContentMetadata.TvSeriesInfo =
        PremierDownloadContentMetadata.TvSeriesInfo(
            id = id,
            title = title,
            imageUrl = imageUrl,
            year = year,
            genres = genres
        )
}
