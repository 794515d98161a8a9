/*
 * Holds the player's remote configuration, which Gson fills from the JSON keys named in each
 * SerializedName annotation, and exposes it through computed properties. Most raw fields are
 * nullable and private; the getters below replace missing values (and for some limits,
 * non-positive ones) with fixed defaults, multiply second values by 1000 into milliseconds, turn
 * kilobits into bits, and map strings to AdType, VideoType and Orbit values. Nothing is cached:
 * every getter recomputes from the stored field on each access, so list results such as orbits,
 * srcOrder and adSkipButtonDisabledPositions are rebuilt on each read. srcOrder is the only getter
 * that combines two fields, merging the per-geo orders with the main order through toVideoTypes.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit
import ru.welsavia.channelone.tv1player.api.mappers.OrbitMapper
import ru.welsavia.channelone.tv1player.api.model.GeoSrcOrder
import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.SrcOrder
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.util.TimeUtils

/**
 * Constructor parameters mirror the JSON keys one to one; underscore-prefixed parameters are meant
 * to be read through the derived properties below, though _featureCheckerUrlRequestPeriodSec is
 * public and also wrapped by featureCheckerUrlRequestPeriodSec.
 */
data class RemoteConfig(
    @SerializedName("available_modes")
    val availableModes: List<String?>,
    @SerializedName("timezone_api_url")
    val timeZoneApiUrl: String?,
    @SerializedName("player_title")
    val title: String?,
    @SerializedName("streams_api_url")
    val apiUrl: String?,
    @SerializedName("streams_api_v2_url")
    val apiV2Url: String?,
    @SerializedName("streams_api_vod_url")
    val apiVodUrl: String?,
    @SerializedName("streams_api_urls")
    val apiUrls: List<String>?,
    @SerializedName("tvis_url")
    val tvisServerUrl: String?,
    @SerializedName("tvis_display_at_max_gap_sec")
    val tvisDisplayAtMaxGapSec: Int?,
    @SerializedName("hls_session_url")
    val hlsSessionUrl: String?,
    @SerializedName("hls_session_urls")
    val hlsSessionUrls: List<String?>?,
    @SerializedName("pauseroll_delay_sec")
    val pauseRollDelaySec: Int?,
    @SerializedName("drm_license_server_url")
    val apiSecureUrl: String?,
    @SerializedName("enable_ad_injections")
    private val _usingAdInjections: Boolean?,
    @SerializedName("ad_injections_url")
    val adInjectionScheduleUrl: String?,
    @SerializedName("ad_injections_urls")
    val adInjectionScheduleUrls: List<String>?,
    @SerializedName("orbits")
    private val _orbits: List<OrbitApiModel?>?,
    @SerializedName("ad_injections_refresh_sec")
    private val _scheduleRefreshPeriodSec: Int?, // in sec
    @SerializedName("connect_timeout_sec")
    private val _connectTimeoutSec: Int?, // in sec
    @SerializedName("ad_loading_timeout_sec")
    private val _adLoadingTimeoutSec: Int?, // in sec
    @SerializedName("read_timeout_sec")
    private val _readTimeoutSec: Int?, // in sec
    @SerializedName("ad_send_cookies")
    private val _adSendCookies: Boolean?,
    @SerializedName("adfox_getid_url")
    val adfoxGetIdUrl: String?,
    @SerializedName("net_useragent")
    val userAgent: String?,
    @SerializedName("tracking")
    val tracking: Tracking?,
    @SerializedName("src_order")
    private val _src_order: List<String?>?,
    @SerializedName("src_orders_by_geo")
    private val _srcOrderByGeo: List<GeoSrcOrderResult?>?,
    @SerializedName("restrictions_api_url")
    private val _restrictionsApiUrl: String?,
    @SerializedName("restrictions_api_urls")
    private val _restrictionsApiUrls: List<String>?,
    @SerializedName("restrictions_replacement_url")
    private val _restrictionsReplacementUrl: String?,
    @SerializedName("restrictions_period_sec")
    private val _restrictionsRefreshPeriodSec: Int?, // in sec
    @SerializedName("min_buffer_sec")
    private val _minBufferSec: Int?, // in sec
    @SerializedName("max_buffer_sec")
    private val _maxBufferSec: Int?, // in sec
    @SerializedName("buffer_for_playback_sec")
    private val _maxBufferForPlayback: Int?, // in sec
    @SerializedName("buffer_for_playback_after_rebuffer_sec")
    private val _bufferForPlaybackAfterRebuffer: Int?, // in sec
    @SerializedName("epg_api_url")
    private val _epgUrl: String?,
    @SerializedName("enable_tns_heartbeat_during_ads")
    private val _enableTnsHeartbeatDuringAds: Boolean?,
    @SerializedName("timezone")
    val defaultTimezone: String?,
    @SerializedName("midrolls_disallowed_interval_sec")
    private val _midRollOnStartTimeoutSec: Int?,
    @SerializedName("ad_prerolls_timeout_sec")
    val adPrerollsTimeoutSec: Int,
    @SerializedName("max_preroll_length_sec")
    val maxPrerollLengthSec: Int?,
    @SerializedName("max_ad_length_sec")
    val maxAdLengthSec: Long?, // in seconds
    @SerializedName("caf_sender")
    val cafSender: CafSender?,
    @SerializedName("ads_config_object")
    val advertStream: AdvertStream?,
    @SerializedName("teleport_config")
    val teleportConfigEntry: TeleportConfigEntry?,
    @SerializedName("midroll_slot_duration_behaviour")
    val midrollSlotDurationBehaviour: MidrollSlotDurationBehaviour?,
    @SerializedName("message_if_no_first_play_or_ad_after_msec")
    private val _errorIfNoFirstPlayOrAdAfterMsec: Int?,
    @SerializedName("message_if_no_first_play_or_ad_text")
    private val _messageIfNoFirstPlayOrAdText: String?,
    @SerializedName("isAdGoToWarningEnabled")
    private val _isAdGoToWarningEnabled: Boolean?,
    @SerializedName("ability_to_change_target_region_in_partner_app")
    private val _abilityToChangeTargetRegionInPartnerApp: Boolean?,
    @SerializedName("epg_api_request_repeat_sec")
    private val _epgApiRequestRepeatSec: Long?, // in sec
    @SerializedName("epg_refresh_repeat_sec")
    private val _epgRefreshRepeatSec: Long?, // in sec
    @SerializedName("master_epg_id")
    private val _masterEpgId: Int?,
    @SerializedName("use_tvis_module")
    private val _useTvisModule: Boolean?,
    @SerializedName("preload_next_creative_on_quartile")
    private val _adLoadOnQuartile: Int?,
    @SerializedName("forced_capping_enabled")
    private val _isForcedCappingEnabled: Boolean?,
    @SerializedName("forced_capping_max_bitrate_kbps")
    private val _forcedCappingMaxBitrateKbps: Int?,
    @SerializedName("forced_capping_config_url")
    private val _forcedCappingConfigUrl: String?,
    @SerializedName("forced_capping_config_load_after_player_start_msec")
    private val _forcedCappingConfigLoadAfterPlayerStartMsec: Long?,
    @SerializedName("forced_capping_config_reload_after_msec")
    private val _forcedCappingConfigReloadAfterMsec: Long?,
    @SerializedName("aesthete_capping_enabled")
    private val _aestheteCappingEnabled: Boolean?,
    @SerializedName("aesthete_capping_max_bitrate_kbps")
    private val _aestheteCappingMaxBitrateKbps: Int?,
    @SerializedName("auto_capping_enabled")
    private val _autoCappingEnabled: Boolean?,
    @SerializedName("preload_midroll_interval_sec")
    private val _preloadMidrollIntervalSec: Int?,
    @SerializedName("prerolls_interval_sec")
    val prerollsIntervalSec: Int?,
    @SerializedName("allowed_countries")
    private val _allowedCountries: List<String?>?,
    @SerializedName("forbidden_countries")
    private val _forbiddenCountries: List<String?>?,
    @SerializedName("geo_restrictions_replacement_mime_type")
    private val _geoRestrictionsReplacementMimeType: String?,
    @SerializedName("geo_restrictions_replacement_url")
    private val _geoRestrictionsReplacementUrl: String?,
    @SerializedName("is_use_mulitvast")
    private val _isUseMultiVast: Boolean?,
    @SerializedName("valvoro_slug")
    private val _valvoroSlug: String?,
    @SerializedName("channel_slug")
    private val _channelSlug: String?,
    @SerializedName("soc_dem")
    val socdem: SocdemEntry?,
    @SerializedName("allowed_advert_domains")
    private val _allowedAdvertDomains: List<String?>?,
    @SerializedName("video_player_configuration")
    val videoPlayerConfiguration: VideoPlayerConfigurationModel?,
    @SerializedName("uid_mark_object")
    val watermark: Watermark?,
    @SerializedName("vast_wrapper_limit")
    private val _vastWrapperLimit: Int?,
    @SerializedName("ads_priority")
    private val _adsPriority: String?,
    @SerializedName("streams_api_dvr_url")
    val streamsApiDvrUrl: String?,
    @SerializedName("catchup_settings")
    val catchupSettings: CatchupSettings?,
    @SerializedName("live_timeline_length_sec")
    private val _liveTimelineLengthSec: Int?,
    @SerializedName("dvr_from_pause_timeout_sec")
    private val _dvrFromPauseTimeoutSec: Int?,
    @SerializedName("catchup_preroll_interval_sec")
    private val _catchupPrerollIntervalSec: Int?,
    @SerializedName("catchup_preroll_timeout_sec")
    private val _catchupPrerollTimeoutSec: Int?,
    @SerializedName("max_catchup_preroll_length_sec")
    val maxCatchupPrerollLengthSec: Int?,
    // list of AdType names
    @SerializedName("ad_skip_button_disabled_positions")
    private val _adSkipButtonDisabledPositions: List<String?>?,
    @SerializedName("dvr_ad_injections_url")
    val dvrAdInjectionsUrl: String?,
    @SerializedName("dvr_ad_injections_refresh_sec")
    val dvrAdInjectionsRefreshSec: Int?,
    @SerializedName("feedback")
    val feedback: Feedback?,
    @SerializedName("feature_checker_url")
    val featureCheckerUrl: String?,
    @SerializedName("feature_checker_url_request_period_sec")
    val _featureCheckerUrlRequestPeriodSec: Int?,
    @SerializedName("frequency_period_days")
    private val _frequencyPeriodDays: Int?,
    @SerializedName("limit_days")
    private val _limitDays: Int?,
    @SerializedName("limit_ads")
    private val _limitAds: Int?,
    @SerializedName("min_number_days_to_compare")
    private val _minNumberDaysToCompare: Int?
) {

    // Each name is uppercased with uppercase(), which does not depend on the device locale, and
    // compared for exact equality with AdType constant names. Entries that are null or match no
    // constant are dropped by mapNotNull. For example, a raw "abc" becomes "ABC" and is kept only
    // if some AdType is named exactly ABC.
    val adSkipButtonDisabledPositions: List<AdType>
        get() = if (_adSkipButtonDisabledPositions != null) {
            _adSkipButtonDisabledPositions.mapNotNull { pos ->
                val key = pos?.uppercase()
                AdType.values().firstOrNull { it.name == key }
            }
        } else {
            emptyList()
        }

    // False when the key is absent.
    val abilityToChangeTargetRegionInPartnerApp: Boolean
        get() {
            return _abilityToChangeTargetRegionInPartnerApp ?: false
        }

    // Falls back to 3 only when the key is missing; a configured 0 or negative value is passed
    // through unchanged.
    val adLoadOnQuartile: Int
        get() {
            return if (_adLoadOnQuartile == null) {
                3
            } else {
                _adLoadOnQuartile
            }
        }

    // Empty string when absent, so callers never receive null.
    val adsPriority: String
        get() = _adsPriority ?: ""

    // Only strictly positive values are used; null, 0 or a negative value all give 5 seconds, for
    // example -2 becomes 5.
    val adLoadingTimeoutSec: Int
        get() = if (_adLoadingTimeoutSec != null && _adLoadingTimeoutSec > 0) {
            _adLoadingTimeoutSec
        } else {
            5
        }

    // A missing list becomes empty and null items are removed, so the result holds no nulls even
    // though its element type is declared nullable.
    val allowedAdvertDomains: List<String?>
        get() = _allowedAdvertDomains.orEmpty().filterNotNull()

    val allowedCountries: List<String>
        get() {
            return _allowedCountries.orEmpty().filterNotNull()
        }

    // Converts kilobits per second to bits per second, for example 2500 becomes 2500000; null
    // stays null, meaning no limit value is configured.
    val aestheteCappingMaxBitrateBps: Int?
        get() {
            return _aestheteCappingMaxBitrateKbps?.times(1000)
        }

    // Raw nullable flag with no default, so callers must handle null separately from false.
    val autoCappingEnabled: Boolean?
        get() = this._autoCappingEnabled

    // Reads buffer_for_playback_sec and returns milliseconds, for example 5 becomes 5000; null
    // passes through.
    val bufferForPlayback: Int?
        get() {
            return _maxBufferForPlayback?.times(1000)
        }

    // Same conversion as bufferForPlayback, seconds to milliseconds, null preserved.
    val bufferForPlaybackAfterRebuffer: Int?
        get() {
            return _bufferForPlaybackAfterRebuffer?.times(1000)
        }

    // Zero when absent.
    val catchupPrerollIntervalSec: Int
        get() {
            return _catchupPrerollIntervalSec ?: 0
        }

    // Three seconds when absent.
    val catchupPrerollTimeoutSec: Int
        get() {
            return _catchupPrerollTimeoutSec ?: 3
        }

    val channelSlug: String
        get() = _channelSlug ?: ""

    // Seconds to milliseconds as Int, for example 15 becomes 15000; a missing value yields 0.
    val connectTimeout: Int
        get() {
            return if (_connectTimeoutSec != null) {
                _connectTimeoutSec * 1000
            } else {
                0
            }
        }

    // Only negative values are replaced with 20; null and any value of 0 or more pass through. For
    // example, -1 gives 20, 0 gives 0 and null gives null.
    val dvrFromPauseTimeoutSec: Int?
        get() = if (_dvrFromPauseTimeoutSec != null && _dvrFromPauseTimeoutSec < 0) {
            20
        } else {
            _dvrFromPauseTimeoutSec
        }

    // Converts through the TimeUtils.secondsToMs extension, brought into scope by with(TimeUtils);
    // the fallback of 300000 is expressed in milliseconds, five minutes.
    val epgApiRequestRepeatSec: Long
        get() {
            return if (_epgApiRequestRepeatSec != null) {
                with(TimeUtils) { _epgApiRequestRepeatSec.secondsToMs() }
            } else {
                300000L
            }
        }

    // Same conversion as epgApiRequestRepeatSec, with a fallback of 10000 milliseconds.
    val epgRefreshRepeatSec: Long
        get() {
            return if (_epgRefreshRepeatSec != null) {
                with(TimeUtils) { _epgRefreshRepeatSec.secondsToMs() }
            } else {
                10000L
            }
        }

    val epgUrl: String
        get() = _epgUrl ?: ""

    // No default: null means the timeout is not configured.
    val errorIfNoFirstPlayOrAdAfterMsec: Int?
        get() {
            return _errorIfNoFirstPlayOrAdAfterMsec
        }

    // Thirty when absent; unlike the frequency limits below, a 0 or negative value is not
    // replaced.
    val featureCheckerUrlRequestPeriodSec: Int
        get() = _featureCheckerUrlRequestPeriodSec ?: 30

    val forbiddenCountries: List<String?>
        get() = _forbiddenCountries.orEmpty().filterNotNull()

    // The configured value is already in milliseconds and is not converted; absent gives 30
    // seconds, that is 30000.
    val forcedCappingConfigLoadAfterPlayerStartMsec: Long
        get() = _forcedCappingConfigLoadAfterPlayerStartMsec
            ?: TimeUnit.SECONDS.toMillis(30L)

    // Absent gives five minutes, 300000 milliseconds.
    val forcedCappingConfigReloadAfterMsec: Long
        get() = _forcedCappingConfigReloadAfterMsec
            ?: TimeUnit.MINUTES.toMillis(5L)

    val forcedCappingConfigUrl: String?
        get() = this._forcedCappingConfigUrl

    // Kilobits to bits, as for the aesthete cap; for example 800 becomes 800000.
    val forcedCappingMaxBitrateBps: Int?
        get() {
            return _forcedCappingMaxBitrateKbps?.times(1000)
        }

    // Only positive values count; null, 0 or negative gives 30 days.
    val frequencyPeriodDays: Int
        get() = if (_frequencyPeriodDays != null && _frequencyPeriodDays > 0) {
            _frequencyPeriodDays
        } else {
            30
        }

    // Defaults to "video/mp4" when the replacement MIME type is not given.
    val geoRestrictionsReplacementMimeType: String
        get() = _geoRestrictionsReplacementMimeType ?: "video/mp4"

    // Plain accessor function rather than a property; returns null when the key is absent.
    fun getGeoRestrictionsReplacementUrl(): String? {
        return _geoRestrictionsReplacementUrl
    }

    // Defaults to true when absent, unlike most flags here, which default to false.
    val isAdGoToWarningEnabled: Boolean
        get() {
            return _isAdGoToWarningEnabled ?: true
        }

    val isAdSendCookies: Boolean
        get() {
            return _adSendCookies ?: false
        }

    // True only for an explicit true; null and false both give false.
    val isAestheteCappingEnabled: Boolean
        get() = (_aestheteCappingEnabled == true)

    val isEnableTnsHeartbeatDuringAds: Boolean
        get() {
            return _enableTnsHeartbeatDuringAds ?: false
        }

    val isForcedCappingEnabled: Boolean
        get() = _isForcedCappingEnabled == true

    val isUseMultiVast: Boolean
        get() = _isUseMultiVast ?: false

    // False when the key is absent.
    val isUsingAdInjections: Boolean
        get() {
            return _usingAdInjections ?: false
        }

    // Null or non-positive values give 10.
    val limitAds: Int
        get() = if (_limitAds != null && _limitAds > 0) {
            _limitAds
        } else {
            10
        }

    // Null or non-positive values give 30.
    val limitDays: Int
        get() = if (_limitDays != null && _limitDays > 0) {
            _limitDays
        } else {
            30
        }

    // Twenty when absent; the value stays in seconds, with no conversion.
    val liveTimelineLengthSec: Int
        get() = _liveTimelineLengthSec ?: 20

    // Renders the numeric id as a decimal string, for example 42 becomes "42"; absent gives an
    // empty string.
    val masterEpgId: String
        get() = _masterEpgId?.toString().orEmpty()

    // Returned in milliseconds despite the Sec suffix, for example 50 becomes 50000; null passes
    // through.
    val maxBufferSec: Int?
        get() {
            return _maxBufferSec?.times(1000)
        }

    val messageIfNoFirstPlayOrAdText: String?
        get() = _messageIfNoFirstPlayOrAdText

    // Thirty when absent.
    val midRollOnStartTimeoutSec: Int
        get() {
            return _midRollOnStartTimeoutSec ?: 30
        }

    // Milliseconds, like maxBufferSec; for example 15 becomes 15000.
    val minBufferSec: Int?
        get() {
            return _minBufferSec?.times(1000)
        }

    // Null or non-positive values give 15.
    val minNumberDaysToCompare: Int
        get() = if (_minNumberDaysToCompare != null && _minNumberDaysToCompare > 0) {
            _minNumberDaysToCompare
        } else {
            15
        }

    // Drops null entries and maps each remaining one with OrbitMapper.map; a missing list yields a
    // new empty list on every read.
    val orbits: List<Orbit>
        get() {
            return _orbits?.filterNotNull()?.map(OrbitMapper::map) ?: mutableListOf()
        }

    // Uses the public raw pauseRollDelaySec and returns milliseconds, for example 4 becomes 4000;
    // absent gives 0.
    val pauseRollDelay: Int
        get() {
            return pauseRollDelaySec?.times(1000) ?: 0
        }

    // Three when absent.
    val preloadMidrollIntervalSec: Int
        get() = _preloadMidrollIntervalSec ?: 3

    // Seconds to milliseconds like connectTimeout; absent gives 0.
    val readTimeout: Int
        get() {
            return if (_readTimeoutSec != null) {
                _readTimeoutSec * 1000
            } else {
                0
            }
        }

    val restrictionsApiUrl: String
        get() = _restrictionsApiUrl ?: ""

    val restrictionsApiUrls: List<String>
        get() = _restrictionsApiUrls.orEmpty()

    val restrictionsReplacementUrl: String
        get() = _restrictionsReplacementUrl ?: ""

    // Multiplies by 1000L so the product is computed as Long, for example 90 becomes 90000; absent
    // gives 60000 milliseconds, one minute.
    val restrictionsRefreshPeriod: Long
        get() {
            return _restrictionsRefreshPeriodSec?.times(1000L)
                ?: 60000L
        }

    // Seconds to milliseconds as Int; absent gives 0.
    val scheduleRefreshPeriod: Int
        get() {
            return if (_scheduleRefreshPeriodSec != null) {
                _scheduleRefreshPeriodSec * 1000
            } else {
                0
            }
        }

    // Each non-null geo entry becomes a GeoSrcOrder of its non-null geo codes, empty when the geo
    // list is missing, plus its converted order. Entries keep their JSON order. A geo entry
    // without srcOrder receives SrcOrder.defaultSourceOrder() through toVideoTypes, and the main
    // order is built the same way from _src_order.
    val srcOrder: SrcOrder
        get() {
            val geoSrcOrderResultList = mutableListOf<GeoSrcOrder>()
            _srcOrderByGeo?.filterNotNull()?.forEach { geoSrcOrderResult ->
                val geoList = geoSrcOrderResult.geo?.filterNotNull().orEmpty()
                val geoSrcOrder = toVideoTypes(geoSrcOrderResult.srcOrder)
                geoSrcOrderResultList.add(GeoSrcOrder(geoList, geoSrcOrder))
            }
            val mainSrcOrder = toVideoTypes(_src_order)
            return SrcOrder(geoSrcOrderResultList, mainSrcOrder)
        }

    // Defaults to true when absent.
    val useTvisModule: Boolean
        get() = _useTvisModule ?: true

    // Raw nullable value; null means no wrapper limit is configured.
    val vastWrapperLimit: Int?
        get() = this._vastWrapperLimit

    val valvoroSlug: String
        get() = _valvoroSlug ?: ""

    companion object {
        /**
         * A null or empty list gives SrcOrder.defaultSourceOrder(). Otherwise each string is
         * compared case-insensitively with the MPDP, MPD and HLS names. Anything else, including a
         * null item, becomes UNKNOWN, so the output has the same length as the input. For example,
         * ["hls", "dash", null] gives [HLS, UNKNOWN, UNKNOWN].
         */
        private fun toVideoTypes(strings: List<String?>?): List<VideoType> {
            if (strings == null || strings.isEmpty())
                return SrcOrder.defaultSourceOrder()
            return strings.map {
                when {
                    VideoType.MPDP.name.equals(it, true) -> VideoType.MPDP
                    VideoType.MPD.name.equals(it, true) -> VideoType.MPD
                    VideoType.HLS.name.equals(it, true) -> VideoType.HLS
                    else -> VideoType.UNKNOWN
                }
            }
        }
    }
}
