/*
 * Holds one episode entry of the download list; DownloadTvSeriesItem gets its size by summing the
 * size of each entry in its downloadFilmItems.
 */
package gpm.tnt_premier.featureDownloads.list.model

import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel

/**
 * Adds a mutable state and totalSize beyond the DownloadItem fields.
 */
data class DownloadEpisodeItem(
    override val id: String,
    override var title: String?,
    override val imageUrl: String?,
    override val description: String?,
    override var size: Long,
    override var licenseFoulDate: Long?,
    override var lastUpdateTime: Long,
    var state: DownloadStateModel,
    var totalSize: Long
): DownloadItem
