/*
 * Holds a film entry of the download list, with the same fields as DownloadEpisodeItem but not
 * grouped under a series.
 */
package gpm.tnt_premier.featureDownloads.list.model

import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel

/**
 * As a data class, equality and copy cover every constructor field.
 */
data class DownloadFilmItem(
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
