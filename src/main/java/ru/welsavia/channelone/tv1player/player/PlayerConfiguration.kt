/*
 * Holds the player's settings in one mutable object that is built through the companion factory
 * and then filled from a RemoteConfig. populateWithRemoteConfig copies values field by field.
 * Where the remote value is null or zero it puts in defaults, empty lists or -1, and in a few
 * cases it keeps the current value. Fields with private setters can only be changed by this
 * class's own methods. The public vars can also be set directly by callers, and a later populate
 * call overwrites most of them. configurationState is separate from population: populating does
 * not complete it, and only setConfigurationComplete marks it COMPLETE.
 */
package ru.welsavia.channelone.tv1player.player

import java.util.concurrent.TimeUnit
import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.entries.Feedback
import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour
import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.api.mappers.SocdemConfigMapper
import ru.welsavia.channelone.tv1player.api.model.Socdem
import ru.welsavia.channelone.tv1player.api.model.SrcOrder
import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.p2p.mapper.TeleportConfigMapper
import ru.welsavia.channelone.tv1player.p2p.mapper.ValvoroTeleportConfigurationMapper
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.model.AdQuartile
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

/**
 * The constructor is private, so createConfiguration in the companion is the only way to get an
 * instance.
 */
class PlayerConfiguration private constructor() {

    enum class ConfigurationState {
        IN_PROGRESS,
        COMPLETE
    }

    /**
     * Starts at IN_PROGRESS and changes only through setConfigurationComplete. No method returns
     * it to IN_PROGRESS.
     */
    var configurationState = ConfigurationState.IN_PROGRESS
        private set


    var userAgent = ""

    var initialBitrate = Int.MAX_VALUE

    var orbits = emptyList<Orbit>()
        private set

    var isLogoVisible = true
    var isProgressBarVisible = true

    var isProgramTitleVisible = true

    var googleAdId: String? = null

    var ruid: String? = null

    var isSoftwareAdRender = false

    var isTunnelingEnabled = false

    var isEnabledRequestFocus = true

    var apiUrls = emptyList<String>()
        private set

    var apiAdUrls = emptyList<String>()
        private set

    var tvisDisplayAtMaxGapSec = 2

    var advertStream: AdvertStream? = null
        private set

    var midrollSlotDurationBehaviour: MidrollSlotDurationBehaviour =
        MidrollSlotDurationBehaviour.END_SLOT
        private set

    var teleportConfig: TeleportConfig? = null
        private set

    /**
     * Starts with the mapper's result for a null entry, so the field is non-null before any remote
     * config is applied. populateWithRemoteConfig replaces it.
     */
    var valvoroTeleportConfiguration: ValvoroTeleportConfiguration = ValvoroTeleportConfigurationMapper.map(null)
        private set

    var hlsSessionUrl: String? = null

    var midrollOnStartTimeout = 0L
        private set

    var isUsingAdInjections = false

    var adInjectionScheduleUrl: String? = null
    var adInjectionScheduleUrls = emptyList<String>()
        private set

    var isPlayingInBackground = false

    var scheduleRefreshPeriod: Int = 0

    var isCloseActivityWhenNegative = true

    var isMidrollSkipDisabled = false

    var isUseMultiVast = false
        private set

    var valvoroSlug: String = ""
        private set

    var epgUrl: String = ""
        private set

    var epgApiRequestRepeatSec: Long = 300_000L
        private set

    var epgRefreshRepeatSec: Long = 10_000L
        private set

    var epgId: String = ""
        private set

    var srcOrder: SrcOrder = SrcOrder.completeDefaultSrcOrder()

    var oneUrlMaxTries: Int = 0

    var isAdSendCookies = false

    var adfoxGetIdUrl: String? = null

    var connectTimeout: Long = 0

    var readTimeout: Long = 0

    var clientSelectedTimezone: String? = null

    var defaultTimezone: String? = null
        private set
    var customCdnDomain: String? = null

    var timezoneApiUrl: String? = null
        private set

    var abilityToChangeTargetRegionInPartnerApp: Boolean = false
        private set


    var resLiveStreamControls: Int = 0

    var isTvPlayer = false
        private set

    var isEnableTnsHeartbeatDuringAds = false
        private set

    var videoTitle: String? = null
    var backgroundColor: Int = 0

    var errorIfNoFirstPlayOrAdAfterMsec: Int? = null

    var messageIfNoFirstPlayOrAdText: String? = null

    var isAdGoToWarningEnabled = true
        private set

    var useTvisModule = true

    var isForcedCappingEnabled: Boolean = false
    var forcedCappingMaxBitrateBps: Int? = null
    var isAestheteCappingEnabled: Boolean = false
    var aestheteCappingMaxBitrateBps: Int? = null

    var isAutoCappingEnabled: Boolean = true

    var apiUrl: String? = null
    var apiV2Url: String? = null
    var apiAdUrl: String? = null
    var tvisServerUrl: String? = null
    var pauseRollDelay: Int = 0
    var apiSecureUrl: String = ""

    var hlsSessionUrls = emptyList<String>()
        private set

    var adLoadOnQuartile: AdQuartile = AdQuartile.THIRD

    var isPlayAfterInit = true

    var restrictionsApiUrl = ""
        private set

    var restrictionsApiUrls = emptyList<String>()
        private set

    var restrictionsReplacementUrl = ""
        private set

    var restrictionsRefreshPeriod = 0L
        private set
    var allowedCountries = emptyList<String>()
        private set

    var forbiddenCountries = emptyList<String>()
        private set

    var geoRestrictionsReplacementMimeType = ""
        private set

    var geoRestrictionsReplacementUrl: String? = null
        private set

    var proxyTypeIpList = emptyList<String>()
        private set

    /**
     * -1 marks a buffer value that the remote config did not supply. populateWithRemoteConfig
     * writes -1 back whenever the matching remote field is null.
     */
    var minBufferSec: Int = -1
        private set

    var maxBufferSec: Int = -1
        private set

    var bufferForPlaybackSec: Int = -1
        private set

    var bufferAfterRebufferSec: Int = -1
        private set

    var streamsApiDvrUrl: String? = null
        private set

    var dvrAdInjectionsUrl: String? = null
        private set

    var adSkipButtonDisabledPositions = emptyList<AdType>()
        private set

    var feedback: Feedback? = null
        private set

    /**
     * Like valvoroTeleportConfiguration, this starts as the mapper's result for null, so it is
     * never null.
     */
    var socdem: Socdem = SocdemConfigMapper.map(null)
        private set

    var featureCheckerUrl: String? = null
        private set

    var featureCheckerUrlRequestPeriodSec: Int = 0
        private set

    var dvrFromPauseTimeoutSec: Int? = null
        private set

    /**
     * The default of 20 holds only until populateWithRemoteConfig runs, which overwrites it
     * unconditionally.
     */
    var liveTimelineLengthSec: Int = 20
        private set

    // Modes are named as ContentMode.modeName gives them ("dvr", "vod").
    var isDvrEnabled = false
        private set

    var isVodEnabled = false
        private set

    /**
     * Stays null until populateWithRemoteConfig copies remoteConfig.tracking, which may itself be
     * null.
     */
    var tracking = null as Tracking?
        private set

    fun populateWithRemoteConfig(remoteConfig: RemoteConfig, apiMustacheResolver: ApiMustacheResolver? = null) {
        // Falls back from the remote user agent to the JVM "http.agent" system property, then to
        // an empty string through orEmpty, so the result is never null.
        userAgent = (remoteConfig.userAgent ?: System.getProperty("http.agent")).orEmpty()
        isAdSendCookies = remoteConfig.isAdSendCookies
        adfoxGetIdUrl = remoteConfig.adfoxGetIdUrl
        orbits = remoteConfig.orbits
        videoTitle = remoteConfig.title
        apiUrl = remoteConfig.apiUrl
        apiV2Url = remoteConfig.apiV2Url
        // A null remote list becomes a fresh empty ArrayList, so readers never see null here.
        apiUrls = remoteConfig.apiUrls ?: ArrayList()
        tvisServerUrl = remoteConfig.tvisServerUrl
        // Only overwritten when the remote value is present. Otherwise the current value stays, 2
        // on a fresh object. The remote number is truncated by toInt.
        remoteConfig.tvisDisplayAtMaxGapSec?.let { tvisDisplayAtMaxGapSec = it.toInt() }
        advertStream = remoteConfig.advertStream
        // A null remote behaviour keeps the current one, END_SLOT on a fresh object.
        remoteConfig.midrollSlotDurationBehaviour?.let { midrollSlotDurationBehaviour = it }
        // Both teleport fields come from the same remote entry. Only the second mapper receives
        // the mustache resolver, which may be null.
        teleportConfig = TeleportConfigMapper.map(remoteConfig.teleportConfigEntry)
        valvoroTeleportConfiguration =
            ValvoroTeleportConfigurationMapper.map(remoteConfig.teleportConfigEntry, apiMustacheResolver)
        hlsSessionUrl = remoteConfig.hlsSessionUrl
        // null entries inside the remote list are dropped, and a null list becomes empty.
        hlsSessionUrls = remoteConfig.hlsSessionUrls?.filterNotNull() ?: ArrayList()
        apiSecureUrl = remoteConfig.apiSecureUrl ?: ""
        pauseRollDelay = remoteConfig.pauseRollDelay
        isUsingAdInjections = remoteConfig.isUsingAdInjections
        // Converts the remote seconds to milliseconds. For example, 5 becomes 5000.
        midrollOnStartTimeout = TimeUnit.SECONDS.toMillis(remoteConfig.midRollOnStartTimeoutSec.toLong())

        // When ad injections are off, the three schedule fields are not touched. Values from an
        // earlier populate call or from a caller therefore remain.
        if (isUsingAdInjections) {
            adInjectionScheduleUrl = remoteConfig.adInjectionScheduleUrl
            adInjectionScheduleUrls = remoteConfig.adInjectionScheduleUrls ?: ArrayList()
            // A remote value of 0 counts as unset and becomes 20_000. For example, 0 gives 20000
            // and 30000 stays 30000.
            scheduleRefreshPeriod =
                if (remoteConfig.scheduleRefreshPeriod != 0) {
                    remoteConfig.scheduleRefreshPeriod
                } else {
                    20_000
                }
        }
        // A zero timeout becomes 10_000 for connect and 15_000 for read before widening to Long.
        // Non-zero values, negative ones included, are copied as they are.
        connectTimeout = (if (remoteConfig.connectTimeout != 0) remoteConfig.connectTimeout else 10_000).toLong()
        readTimeout = (if (remoteConfig.readTimeout != 0) remoteConfig.readTimeout else 15_000).toLong()
        tracking = remoteConfig.tracking
        srcOrder = remoteConfig.srcOrder
        restrictionsApiUrl = remoteConfig.restrictionsApiUrl
        restrictionsApiUrls = remoteConfig.restrictionsApiUrls
        restrictionsReplacementUrl = remoteConfig.restrictionsReplacementUrl
        restrictionsRefreshPeriod = remoteConfig.restrictionsRefreshPeriod
        allowedCountries = remoteConfig.allowedCountries
        // null entries are filtered out of forbiddenCountries, while allowedCountries is assigned
        // without filtering.
        forbiddenCountries = remoteConfig.forbiddenCountries.filterNotNull()
        geoRestrictionsReplacementMimeType = remoteConfig.geoRestrictionsReplacementMimeType
        geoRestrictionsReplacementUrl = remoteConfig.getGeoRestrictionsReplacementUrl()
        // Remote buffer values are nullable. Each null becomes -1, and present values are
        // truncated with toInt.
        minBufferSec = remoteConfig.minBufferSec?.toInt() ?: -1
        maxBufferSec = remoteConfig.maxBufferSec?.toInt() ?: -1
        bufferForPlaybackSec = remoteConfig.bufferForPlayback?.toInt() ?: -1
        bufferAfterRebufferSec = remoteConfig.bufferForPlaybackAfterRebuffer?.toInt() ?: -1
        isEnableTnsHeartbeatDuringAds = remoteConfig.isEnableTnsHeartbeatDuringAds
        timezoneApiUrl = remoteConfig.timeZoneApiUrl
        defaultTimezone = remoteConfig.defaultTimezone
        epgUrl = remoteConfig.epgUrl
        errorIfNoFirstPlayOrAdAfterMsec = remoteConfig.errorIfNoFirstPlayOrAdAfterMsec
        messageIfNoFirstPlayOrAdText = remoteConfig.messageIfNoFirstPlayOrAdText
        isAdGoToWarningEnabled = remoteConfig.isAdGoToWarningEnabled
        abilityToChangeTargetRegionInPartnerApp = remoteConfig.abilityToChangeTargetRegionInPartnerApp
        epgRefreshRepeatSec = remoteConfig.epgRefreshRepeatSec
        epgApiRequestRepeatSec = remoteConfig.epgApiRequestRepeatSec
        epgId = remoteConfig.masterEpgId
        useTvisModule = remoteConfig.useTvisModule
        // The numeric quartile from the remote config is turned into an AdQuartile by
        // AdQuartile.getQuartileByNumber.
        adLoadOnQuartile = AdQuartile.getQuartileByNumber(remoteConfig.adLoadOnQuartile)
        isForcedCappingEnabled = remoteConfig.isForcedCappingEnabled
        forcedCappingMaxBitrateBps = remoteConfig.forcedCappingMaxBitrateBps
        isAestheteCappingEnabled = remoteConfig.isAestheteCappingEnabled
        aestheteCappingMaxBitrateBps = remoteConfig.aestheteCappingMaxBitrateBps
        // A null remote flag leaves the current value in place, so the default true or a value a
        // caller set survives.
        isAutoCappingEnabled = remoteConfig.autoCappingEnabled ?: isAutoCappingEnabled
        isUseMultiVast = remoteConfig.isUseMultiVast
        valvoroSlug = remoteConfig.valvoroSlug
        streamsApiDvrUrl = remoteConfig.streamsApiDvrUrl
        dvrAdInjectionsUrl = remoteConfig.dvrAdInjectionsUrl
        adSkipButtonDisabledPositions = remoteConfig.adSkipButtonDisabledPositions
        feedback = remoteConfig.feedback
        socdem = SocdemConfigMapper.map(remoteConfig.socdem)
        featureCheckerUrl = remoteConfig.featureCheckerUrl
        featureCheckerUrlRequestPeriodSec = remoteConfig.featureCheckerUrlRequestPeriodSec
        dvrFromPauseTimeoutSec = remoteConfig.dvrFromPauseTimeoutSec
        liveTimelineLengthSec = remoteConfig.liveTimelineLengthSec
        // Both flags come from plain membership tests on availableModes. They match only the exact
        // strings "dvr" and "vod", and either, both or neither may be set.
        isDvrEnabled = "dvr" in remoteConfig.availableModes
        isVodEnabled = "vod" in remoteConfig.availableModes
    }

    /**
     * Only changes the state flag. It does not check whether populateWithRemoteConfig has run.
     */
    fun setConfigurationComplete() {
        configurationState = ConfigurationState.COMPLETE
    }

    /**
     * Because isTvPlayer has a private setter, this method is the only way to change it from
     * outside the class.
     */
    fun isTv(value: Boolean) {
        isTvPlayer = value
    }

    companion object {
        /**
         * Returns a new instance on every call, starting with the field defaults above.
         */
        fun createConfiguration(): PlayerConfiguration = PlayerConfiguration()
    }
}
