/*
 * Turns a parsed ad into AdData. Only the ad's first creative, that creative's first media file
 * and the first BannerId extension are used.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.Ad
import ru.valvoro.models.Extension

import tv.valvoro.ads.entries.AdData

object Mapper {
    fun mapAdToAdData(ad: Ad?, sessionId: String?, url: String = ""): AdData {
        return if (ad != null) {
            // If creatives is null or empty, linear is null and the url-only result is returned.
            val linear = ad.creatives?.firstOrNull()
            if (linear != null) {
                val vastUrl = linear.vastUrl
                // erid is null when the ad has no BannerId extension.
                val erid = ad.extensions
                    .filterIsInstance<Extension.BannerId>()
                    .firstOrNull()
                    ?.bannerId

                val mediaFile = linear.mediaFiles.firstOrNull()
                val mediaFileUrl = mediaFile?.url
                val mediaFileMimeType = mediaFile?.mimeType
                AdData(
                    adId = ad.ID,
                    vastTagUrl = vastUrl,
                    sessionId = sessionId,
                    mediaFileUrl = mediaFileUrl,
                    mimeType = mediaFileMimeType,
                    erid = erid,
                    adGroup = if (ad is Ad.InLine) ad.isAdPod else null
                )
            } else {
                AdData(
                    vastTagUrl = url,
                    adGroup = if (ad is Ad.InLine) ad.isAdPod else null
                )
            }
        } else {
            // ad is null on this branch, so the InLine check fails and adGroup is always null.
            AdData(
                vastTagUrl = url,
                adGroup = if (ad is Ad.InLine) ad.isAdPod else null
            )
        }
    }
}
