package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.player.model.AdType

/**
 * One entry of the remote config's "orbits": the API URLs and regions of one broadcast orbit.
 * Gson leaves any absent key null; OrbitMapper fills the defaults.
 */
data class OrbitApiModel(
    @SerializedName("restrictions_api_url")
    val restrictionsApiUrl: String?,
    @SerializedName("timezones")
    val timezones: List<String?>?,
    @SerializedName("region_iso_code")
    val regionIsoCode: List<String?>?,
    @SerializedName("geo_name_ids")
    val geoNameIds: List<Int?>?,
    @SerializedName("ad_injections_url")
    val adInjectionsUrl: String?,
    @SerializedName("epg_api_url")
    val epgApiUrl: String?,
    @SerializedName("streams_api_url")
    val streamsApiUrl: String?,
    @SerializedName("streams_api_v2_url")
    val streamsApiV2Url: String?,
    @SerializedName("streams_api_dvr_url")
    val streamsApiDvrUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("tns_heartbeat_url")
    val tnsHeartbeatUrl: String?,
    @SerializedName("epg_id")
    val epgId: Int?,
    @SerializedName("ad_skip_button_disabled_positions")
    private val _adSkipButtonDisabledPositions: List<String?>?,
    @SerializedName("dvr_ad_injections_url")
    val dvrAdInjectionsUrl: String?,
) {
    /**
     * Read as in RemoteConfig: names are matched to AdType ignoring case and unknown ones are
     * dropped; null when the key is absent.
     */
    val adSkipButtonDisabledPositions: List<AdType>?
        get() = _adSkipButtonDisabledPositions?.mapNotNull { pos ->
            val key = pos?.uppercase()
            AdType.values().firstOrNull { it.name == key }
        }
}
