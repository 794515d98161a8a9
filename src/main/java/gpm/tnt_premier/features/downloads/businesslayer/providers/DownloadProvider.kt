/*
 * Contract that exposes an UmaDownloader and fetches draft downloadable contents for a video id.
 */
package gpm.tnt_premier.features.downloads.businesslayer.providers

import one.premier.features.handheld.domain.entity.download.content.DraftDownloadableContent

import tech.galvatix.player.downloader.pub.UmaDownloader

interface DownloadProvider {

    val downloader: UmaDownloader

    /**
     * Returns nothing; the outcome reaches the callback as a nullable list of drafts and a
     * nullable Throwable.
     */
    fun getDownloadableContents(
        videoId: String,
        isTvSeries: Boolean,
        callback: (List<DraftDownloadableContent>?, Throwable?) -> Unit
    )
}
