/*
 * Builds the database record for a downloaded video from domain metadata plus the video id, which
 * the domain model does not carry. Nested series info is converted by the second extension.
 */
package gpm.tnt_premier.features.downloads.impl.data.database.mappers

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import one.premier.database.downloads.model.DownloadedVideoMetadata
import one.premier.database.downloads.model.TvSeriesInfoData

internal fun PremierDownloadContentMetadata.toData(videoId: String): DownloadedVideoMetadata =
    DownloadedVideoMetadata(
        videoId,
        thumbUrl,
        filmThumbUrl,
        title,
        description,
        filmType,
        episodeNumber,
        seasonNumber,
        sizeBytes,
        ageRestriction,
        lastOpenTime,
        responseModeTag,
        attachedProfileIds,
        license,
        licenseUrl,
        licenseFoulDate,
        tvSeriesInfo?.toData(),
        null
    )

internal fun PremierDownloadContentMetadata.TvSeriesInfo.toData(): TvSeriesInfoData =
    TvSeriesInfoData(id, title, imageUrl, year, genres)
