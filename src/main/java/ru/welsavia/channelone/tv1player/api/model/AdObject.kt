/*
 * Turns raw AdEntry records into one of three ad variants, chosen by the adsEngine string, and
 * filters lists of those variants by upid. Only Modern carries its own optional upid, so the other
 * variants pass any filter untouched.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.api.entries.AdEntry
import ru.welsavia.channelone.tv1player.api.entries.NskAd

sealed class AdObject {

    data class Modern(val adServerUrl: String, val upid: Int?) : AdObject()

    data class Nsk(
        val bundleId: String?,
        val streamId: String?,
        val lmt: Int,
        val gaid: String?
    ) : AdObject()

    data class YandexInstream(
        val yandexAdsNetworkPageId: String,
        val yandexAdsNetworkCategory: String?,
        val yandexAdsNetworkParams: HashMap<String, String>
    ) : AdObject()

    companion object {
        fun List<AdObject>.filterByUpid(upid: Int?): List<AdObject> {
            return if (upid != null) {
                // With upid 5, a Modern with upid null or 5 is kept and one with upid 7 is
                // dropped; a null upid returns the list unchanged.
                mapNotNull { video ->
                    if (video is Modern) {
                        if (video.upid == null || video.upid == upid) {
                            video
                        } else {
                            null
                        }
                    } else {
                        video
                    }
                }
            } else {
                this
            }
        }

        /**
         * Unknown engines give null, as do vast and yandex entries missing their URL or page id.
         */
        fun AdEntry.toAdObject(): AdObject? = when (adsEngine) {
            "vast_creative" -> {
                val url = adsServerUrl
                if (url != null) Modern(url, upid) else null
            }
            "nsk_sdk_creative" -> {
                val nsk: NskAd? = nskAd
                // Built even when nskAd is null, with lmt then defaulting to 1 and the other
                // fields null.
                Nsk(
                    nsk?.bundleId,
                    nsk?.streamId,
                    nsk?.lmt ?: 1,
                    nsk?.gaid
                )
            }
            "yandex_sdk_creative" -> {
                val pageId = yandexPartnerId
                if (pageId != null) {
                    // Params with null values are dropped
                    val nonNullParams = HashMap<String, String>()
                    yandexAdsNetworkParams?.forEach { (k, v) -> if (v != null) nonNullParams[k] = v }
                    YandexInstream(pageId, yandexAdsNetworkCategory, nonNullParams)
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
