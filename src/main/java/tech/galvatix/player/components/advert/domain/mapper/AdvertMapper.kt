/*
 * Turns a parsed Vast into UiAdvert items for playback. For each ad it reads the first inline
 * creative and the named extensions, picks an mp4 media file that fits the requested width, and
 * collects click, impression, tracking and extension URLs into an AdvertStat. Ads with no usable
 * mp4 file are dropped. The helper functions read extension data by type and turn time strings
 * into milliseconds.
 */
package tech.galvatix.player.components.advert.domain.mapper

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.components.advert.domain.model.Ad
import tech.galvatix.player.components.advert.domain.model.Vast
import tech.galvatix.player.components.advert.presentation.model.AdvertStat
import tech.galvatix.player.components.advert.presentation.model.UiAdvert
import tech.galvatix.player.components.advert.presentation.model.UiExtensionEvent
import tech.galvatix.player.components.advert.presentation.model.UiMediaFile
import tech.galvatix.player.components.advert.presentation.model.UiTrackingEvent

internal object AdvertMapper {

    /**
     * Returns null when the ad has no inLine, no extensions or no extension of this type;
     * otherwise it returns the data of the first match.
     */
    fun Ad.getFirstExtensionByType(type: String) = inLine?.extensions?.find { it.type == type }?.data

    // Tries each time pattern in turn and returns the first successful parse in milliseconds
    fun String.toLongTimeOrNull(): Long? {
        // The longest pattern comes first and UTC is used so the parsed time is a plain duration,
        // e.g. "00:01:30" gives 90000 ms.
        val patterns = arrayOf("HH:mm:ss", "mm:ss", "ss")
        return patterns.asSequence()
            .map { SimpleDateFormat(it, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
            .mapNotNull { Utils.tryOrNull { it.parse(this)?.time } }
            .firstOrNull()
    }

    /**
     * widthVideo is the target width in pixels, and timeout is in seconds.
     */
    fun Vast.getUiAdverts(widthVideo: Int, timeout: Double): List<UiAdvert> {
        return ads.mapNotNull { ad ->
            val creative = ad.inLine?.creatives?.firstOrNull()

            val linkTxt = ad.getFirstExtensionByType("linkTxt")
            val skipTime = ad.getFirstExtensionByType("skipTime")?.toLongTimeOrNull()
            val skipTime2 = ad.getFirstExtensionByType("skipTime2")?.toLongTimeOrNull()
            // Only "true" or "1" count as clickable, so a missing extension gives false.
            val isClickable =
                ad.getFirstExtensionByType("isClickable").let { it == "true" || it == "1" }

            // skipOffset is the fallback for both skip times when the skipTime or skipTime2
            // extension is missing or can't be parsed.
            val skipOffset = creative?.linear?.skipOffset?.time

            val clickThrough = creative?.linear?.videoClick?.clickThrough?.url ?: ""
            val mediaFile = creative?.let { creativeIt ->
                val mediaFiles = creativeIt.linear.mediaFiles
                    .filter { it.type == "video/mp4" }
                    .sortedBy { it.width }

                // Picks the narrowest mp4 at least widthVideo wide. With widths 640, 1280 and
                // 1920, a width of 1000 picks 1280 and a width of 2000 falls back to 1920. With no
                // mp4 files the result is null.
                val requestedMediaFile = mediaFiles.find { row ->
                    (widthVideo <= row.width)
                } ?: mediaFiles.lastOrNull()

                requestedMediaFile?.let {
                    // The timeout is converted to milliseconds, e.g. 2.5 becomes 2500, and the
                    // bitrate field receives the media file's url.
                    UiMediaFile(
                        duration = creativeIt.linear.duration,
                        bitrate = it.url,
                        timeout = (timeout * 1000).toInt()
                    )
                }
            }

            val impression = ad.inLine?.impression
            val clickTracking = creative?.linear?.videoClick?.clickTracking?.map { it.url }
            val trackingEvents = creative?.linear?.trackingEvents?.map {
                UiTrackingEvent(
                    event = it.event,
                    url = it.url
                )
            }

            // Only the skipAd and addClick extensions become events, and each one only when that
            // extension is present.
            val uiExtensionEvents = listOf("skipAd", "addClick").mapNotNull {
                ad.getFirstExtensionByType(it)?.let { data ->
                    UiExtensionEvent(event = it, url = data)
                }
            }

            val advertStat = AdvertStat(
                clickTracking = clickTracking,
                impression = impression,
                linearTrackingEvents = trackingEvents,
                extensionEvents = uiExtensionEvents
            )

            // An ad without a selected media file yields null here, and mapNotNull removes it from
            // the result.
            mediaFile?.let {
                UiAdvert(
                    mediaFile = it,
                    skipTimePrimary = skipTime ?: skipOffset,
                    skipTimeSecondary = skipTime2 ?: skipOffset,
                    linkTxt = linkTxt ?: "",
                    clickThrough = clickThrough,
                    isClickable = isClickable,
                    stat = advertStat
                )
            }
        }
    }
}
