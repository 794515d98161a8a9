/*
 * Resolves which quality to download and passes the common-quality settings through to
 * DownloadSettingsInteractor, logging writes of the common quality. Both lookups share one
 * companion helper. The all-downloads lookup targets the stored common quality, so it throws
 * whenever that getter throws on an unknown stored index. A lookup returns null only when the
 * offered list has no equal, lower or greater quality, for example when it is empty.
 */
package gpm.tnt_premier.features.downloads.impl.domain.interactors

import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadVideoQualityInteractor
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger
import one.premier.base.player.quality.VideoQuality
import one.premier.base.player.quality.isGreater
import one.premier.base.player.quality.isLower

class DownloadVideoQualityInteractorImpl(
    private val downloadSettingsInteractor: DownloadSettingsInteractor
) : DownloadVideoQualityInteractor {
    override fun findAvailableVideoQualityForAllDownloads(videoQualityList: List<VideoQuality>): VideoQuality? {
        // The getter reads settings on each call, so a changed preference takes effect at once.
        return findNearestAvailableQuality(commonQualityForAllDownloads, videoQualityList)
    }

    override fun findNearestVideoQuality(videoQuality: VideoQuality, videoQualityList: List<VideoQuality>): VideoQuality? {
        return findNearestAvailableQuality(videoQuality, videoQualityList)
    }

    override fun shouldUseCommonVideoQualityForAllDownloads(): Boolean {
        return downloadSettingsInteractor.shouldUseCommonDownloadQualityForAll()
    }

    override fun setUseCommonVideoQualityForAllDownloads(shouldUse: Boolean) {
        downloadSettingsInteractor.setUseCommonVideoQualityForAllDownloads(shouldUse)
    }

    override var commonQualityForAllDownloads: VideoQuality
        get() = downloadSettingsInteractor.commonQualityForAllDownloads
        set(videoQuality) {
        // The log line is written before delegating, so it appears even if the setter then throws
        // for an unsupported quality.
        downloadsLogger.debug("setCommonQualityForAllDownloads $videoQuality")
        downloadSettingsInteractor.commonQualityForAllDownloads = videoQuality
    }

    companion object {
        // Picks the closest lower available quality, otherwise the closest higher one
        private fun findNearestAvailableQuality(
            originalQuality: VideoQuality,
            availableQualities: List<VideoQuality>
        ): VideoQuality? {
            // Taking lastOrNull of the lower qualities and firstOrNull of the greater ones picks
            // the nearest neighbours only if this comparator sorts from lower to higher quality.
            val sortedAnalytics = availableQualities.sortedWith(VideoQuality.comparator)
            // An exact match wins, even when nearer alternatives exist.
            if (originalQuality in sortedAnalytics) return originalQuality

            val lowerQualities = sortedAnalytics
                .filter { it.isLower(originalQuality) }
            val greaterQualities = sortedAnalytics
                .filter { it.isGreater(originalQuality) }

            // Under ascending order, requesting P720 from P360, P480 and P1080 gives P480;
            // requesting P360 from P720 and P1080 falls back to P720.
            return lowerQualities.lastOrNull()
                ?: greaterQualities.firstOrNull()
        }
    }
}
