package gpm.tnt_premier.featureDownloads.list.mapper

import gpm.tnt_premier.domain.entity.download.content.DraftDownloadableContent
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadableContent

/**
 * Id, series flag and title come from the caller, and only the stream and license fields are
 * copied from the draft.
 */
internal fun DraftDownloadableContent.toDownloadableContent(id: String, isTvSeries: Boolean, title: String): DownloadableContent =
    DownloadableContent(
        id = id,
        isTvSeries = isTvSeries,
        title = title,
        balancerUrl = balancerUrl,
        encryptType = encryptType,
        licenseUrl = licenseUrl
    )
