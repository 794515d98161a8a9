package gpm.tnt_premier.features.downloads.impl.analytics.entity

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.impl.analytics.renritec.RenritecAnalyticsDownloadData

/**
 * A null item means nothing is being prepared or downloaded. renritecAnalyticsDownloadData has no
 * default and must always be supplied.
 */
@OptIn(UnstableApi::class)
data class DownloadAnalyticsData(
    val currentPreparingItem: DownloadPreparingAnalyticsData? = null,
    val currentDownloadingItem: DownloadItem? = null,
    val renritecAnalyticsDownloadData: RenritecAnalyticsDownloadData,
)
