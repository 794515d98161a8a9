/*
 * Picks video qualities for downloads, either one usable for all downloads from a list or the
 * nearest match to a requested quality, with either returning null when nothing fits. It also
 * carries the shared-quality setting and its on/off switch.
 */
package gpm.tnt_premier.features.downloads.domain.interactors

import one.premier.base.player.quality.VideoQuality

interface DownloadVideoQualityInteractor {
    fun findAvailableVideoQualityForAllDownloads(videoQualityList: List<VideoQuality>): VideoQuality?
    fun findNearestVideoQuality(videoQuality: VideoQuality, videoQualityList: List<VideoQuality>): VideoQuality?
    var commonQualityForAllDownloads: VideoQuality
    fun setUseCommonVideoQualityForAllDownloads(shouldUse: Boolean)
    fun shouldUseCommonVideoQualityForAllDownloads(): Boolean

}
