/*
 * Maps one advert object from JSON through Gson, reading each field from the snake_case key in its
 * SerializedName annotation.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Only adsEngine is declared non-null; the four fields after it are nullable.
 */
data class AdObjectEntry(
    @SerializedName("ads_engine")
    val adsEngine: String,
    @SerializedName("ads_server_url")
    val adsServerUrl: String?,
    @SerializedName("yandex_ads_network_page_id")
    val yandexAdsNetworkPageId: String?,
    @SerializedName("yandex_ads_network_category")
    val yandexAdsNetworkCategory: String?,
    @SerializedName("yandex_ads_network_params")
    val yandexAdsNetworkParams: HashMap<String, String>?
) {
    /**
     * Named adsEngine values, kept as compile-time constants.
     */
    companion object {
        const val MODERN_ENGINE_TYPE = "modern"
        const val YANDEX_ADS_SDK_ENGINE_TYPE = "yandex_ads_sdk"
    }
}
