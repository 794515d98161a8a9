/*
 * Describes one downloaded film: the shared DownloadItem fields plus a mutable download state and
 * a separate totalSize.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects.models

import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel

/**
 * Equality and copy cover all twelve constructor properties, including the mutable ones.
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
    var totalSize: Long,
    override val channelId: String?,
    override val type: String?,
    override val ageRestriction: Int?
) : DownloadItem
