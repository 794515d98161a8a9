/*
 * Pairs a video id with its download item and prepare state; both may be null.
 */
package one.premier.features.downloads.ui_handheld.content_card.domain.entity

import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem

data class CcDownloadItemState(
    val videoId: String,
    val downloadItem: DownloadItem?,
    val downloadPrepareState: DownloadPrepareState?
)
