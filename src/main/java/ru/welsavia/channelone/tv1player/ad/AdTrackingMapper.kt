/*
 * Converts ad SDK data into the tracking records used by the tracker, for regular ads and for TVIS
 * ads.
 */
package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.TvisTrackingData
import ru.valvoro.tvis.models.TvisAdData
import tv.valvoro.ads.entries.AdData

internal object AdTrackingMapper {

    fun mapAdDataToAdTrackingData(
        ad: AdData,
        adType: AdType
    ): AdTrackingData {
        // The provider id is always 1. A null pod flag counts as false, and the remaining fields
        // are copied one to one.
        return AdTrackingData(
            adType = adType,
            mediaFileUrl = ad.vastUrl,
            posterUrl = ad.contentUrl,
            contentType = ad.contentType,
            bannerId = ad.bannerId,
            adTrackingUrl = ad.adTrackingUrl,
            adTrackingUrlFailedHttpStatus = ad.adTrackingFailedHttpStatus,
            providerId = 1,
            erid = ad.erid,
            isPodAd = ad.isAdPod == true,
            requestAbCount = ad.requestAdCount,
            playAbCount = ad.playAdCount,
            bannerBitrate = ad.bitrate
        )
    }

    /**
     * Only the media and poster URLs are carried over. The creative URL becomes the poster URL.
     */
    fun mapTvisAdDataToTvisTrackingData(
        data: TvisAdData,
    ): TvisTrackingData {
        return TvisTrackingData(
            mediaFileUrl = data.vastUrl,
            posterUrl = data.creativeUrl,
        )
    }

}
