/*
 * Describes one ad source as parsed from JSON by Gson: the engine that serves it, a server URL,
 * partner and network settings, an SCTE-35 UPID and an optional NskAd block. Every field is
 * nullable, so a missing key leaves null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class AdEntry(
    @SerializedName("ads_engine")
    val adsEngine: String?,
    @SerializedName("ads_server_url")
    val adsServerUrl: String?,
    @SerializedName("yandex_ads_partner_id")
    val yandexPartnerId: String?,
    @SerializedName("yandex_ads_network_params")
    val yandexAdsNetworkParams: HashMap<String, String>?,
    @SerializedName("yandex_ads_network_category")
    val yandexAdsNetworkCategory: String?,
    @SerializedName("scte35_upid")
    val upid: Int?,
    @SerializedName("nsk_ad")
    val nskAd: NskAd?
) {
    /**
     * Engine identifiers that adsEngine may carry, kept as compile-time constants.
     */
    companion object {
        const val YANDEX_ADS_SDK_ENGINE = "yandex_sdk_creative"
        const val VAST_CREATIVE_ENGINE = "vast_creative"
        const val NSK_ADS_ENGINE = "nsk_sdk_creative"
    }
}
