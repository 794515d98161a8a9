/*
 * Builds the live player's PlayerDataSource from the configuration, stream and DRM info, and
 * optional orbit-dependent data. It first derives the restriction and geo-block API settings. It
 * then builds one Retrofit client and sorts the configured ad entries into six roll lists by
 * position name. Finally it assembles the data source, creating an ad-injections repository and,
 * only when the restrictions info is valid, a restrictions repository. No state is kept between
 * calls, and each call builds new ad lists.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.api.RetrofitOkHttpClient
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.api.model.GeoBlockApiInfo
import ru.welsavia.channelone.tv1player.api.model.RestrictionsApiInfo
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.OrbitDependentlyDataSource
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.AdvertInjectionsRepository
import ru.welsavia.channelone.tv1player.util.CollectionUtils
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.RestrictionsRepository

/**
 * Stateless mapper: its single method only reads its arguments and returns a newly built
 * PlayerDataSource.
 */
object PlayerDataSourceMapper {

    // Refresh periods below the minimum fall back to the default period
    private const val MIN_RESTRICTIONS_REFRESH_PERIOD = 10000L
    /**
     * Example: a configured period of 5000 ms becomes 60000 ms, while exactly 10000 ms is kept
     * because the check uses >=.
     */
    private const val DEFAULT_RESTRICTIONS_REFRESH_PERIOD = 60000L

    @JvmStatic
    fun mapDataToLivePlayerDataSource(
        sourceInfo: SourceInfo,
        drmInfo: DrmInfo?,
        playerConfiguration: PlayerConfiguration,
        isAutoPlaybackMainVideo: Boolean,
        geoInfo: GeoInfo?,
        orbitDependentlyDataSource: OrbitDependentlyDataSource?,
        secondaryApiErrorListener: SecondaryApiErrorListener,
        needToShowPreRollSlot: Boolean,
        needToShowCatchupPreRollSlot: Boolean
    ): PlayerDataSource {
        // Six roll lists, split into normal and catchup playback. Each stays empty unless a
        // matching ad position fills it, and these same list objects are handed to the data
        // source.
        val preRollAds = arrayListOf<AdObject>()
        val midRollAds = arrayListOf<AdObject>()
        val pauseRollAds = arrayListOf<AdObject>()
        val catchupPreRollAds = arrayListOf<AdObject>()
        val catchupMidRollAds = arrayListOf<AdObject>()
        val catchupPauseRollAds = arrayListOf<AdObject>()

        // A missing orbit source or URL gives an empty restrictionsApiUrl, and restrictionsApiUrls
        // is always empty from this mapper. Whether a restrictions repository is created later
        // depends on isValid applied to these values.
        val restrictionsInfo = RestrictionsApiInfo(
            restrictionsApiUrl = orbitDependentlyDataSource?.adRestrictionsApiUrl ?: "",
            restrictionsApiUrls = emptyList(),
            restrictionsReplacementUrl = playerConfiguration.restrictionsReplacementUrl ?: "",
            restrictionsRefreshPeriod = if (playerConfiguration.restrictionsRefreshPeriod >= MIN_RESTRICTIONS_REFRESH_PERIOD) {
                playerConfiguration.restrictionsRefreshPeriod
            } else {
                DEFAULT_RESTRICTIONS_REFRESH_PERIOD
            }
        )

        // Geo-block settings are copied unchanged from the configuration.
        val geoBlockInfo = GeoBlockApiInfo(
            allowedCountries = playerConfiguration.allowedCountries,
            forbiddenCountries = playerConfiguration.forbiddenCountries,
            geoRestrictionsReplacementMimeType = playerConfiguration.geoRestrictionsReplacementMimeType,
            geoRestrictionsReplacementUrl = playerConfiguration.geoRestrictionsReplacementUrl
        )


        // One client, built from the SDK instance and the configured timeouts, serves both the
        // ad-injections and the restrictions repository.
        val retrofit = RetrofitOkHttpClient.getClient(
            ValvoroSDK.getInstance(),
            playerConfiguration.connectTimeout,
            playerConfiguration.readTimeout
        )

        // Null positions, positions whose type is not ad_position and null ad entries are skipped.
        // Each remaining entry is converted with AdObject's toAdObject.
        playerConfiguration.advertStream?.adPositions?.filterNotNull()
            ?.filter { it.type == "ad_position" }
            ?.forEach { adPosition ->
                val adObjects =
                    adPosition.ads.mapNotNull { adEntry ->
                        adEntry?.let { with(AdObject) { it.toAdObject() } }
                    }

                // Unknown position names fall through with no effect. Several positions with the
                // same name append to one list in configuration order; for example, two preroll
                // positions with 2 and 1 ads give a preroll list of 3.
                when (adPosition.position) {
                    "catchup_preroll" -> catchupPreRollAds.addAll(adObjects)
                    "preroll" -> preRollAds.addAll(adObjects)
                    "catchup_pauseroll" -> catchupPauseRollAds.addAll(adObjects)
                    "catchup_midroll" -> catchupMidRollAds.addAll(adObjects)
                    "pauseroll" -> pauseRollAds.addAll(adObjects)
                    "midroll" -> midRollAds.addAll(adObjects)
                }
            }

        // Inside with, bare names such as videoTitle read playerConfiguration properties, but the
        // method's own parameters, such as geoInfo, shadow any property of the same name. Missing
        // strings become empty strings and a null geoInfo becomes an empty GeoInfo.
        // adSkipButtonDisabledPositions prefers the orbit source's value over the configuration's.
        with(playerConfiguration) {
            return PlayerDataSource(
                sourceInfo = sourceInfo,
                drmInfo = drmInfo,
                valvoroTeleportConfiguration = valvoroTeleportConfiguration,
                title = videoTitle ?: "",
                tvisServerUrl = tvisServerUrl ?: "",
                tvisDisplayAtMaxGapSec = tvisDisplayAtMaxGapSec,
                adfoxGetIdUrl = adfoxGetIdUrl ?: "",
                isAutoPlaybackMainVideo = isAutoPlaybackMainVideo,
                pauseRollDelay = pauseRollDelay,
                preRollUrls = preRollAds,
                pauseRollUrls = pauseRollAds,
                midRollUrls = midRollAds,
                catchupPreRollsUrls = catchupPreRollAds,
                catchupMidRollUrls = catchupMidRollAds,
                catchupPauseRollUrls = catchupPauseRollAds,
                adInjectionsScheduleUrl = orbitDependentlyDataSource?.adInjectionsScheduleUrl,
                dvrAdInjectionsUrl = orbitDependentlyDataSource?.dvrAdInjectionsUrl,
                advertInjectionsRepository = AdvertInjectionsRepository.createInstance(
                    retrofit!!,
                    secondaryApiErrorListener
                ),
                restrictionsRepository = if (restrictionsInfo.isValid) {
                    // retrofit is smart-cast to non-null here because the !! in the earlier
                    // argument has already checked it, and that argument is evaluated first.
                    val validUrls = CollectionUtils.createValidList(
                        restrictionsInfo.restrictionsApiUrl,
                        restrictionsInfo.restrictionsApiUrls,
                    )
                    RestrictionsRepository.createInstance(
                        retrofit,
                        validUrls,
                        secondaryApiErrorListener
                    )
                } else {
                    // No restrictions repository is created when the info is not valid, though
                    // restrictionsApiInfo is still passed below.
                    null
                },
                isUsingAdInjections = isUsingAdInjections,
                isAdSendCookies = isAdSendCookies,
                adScheduleRefreshPeriod = scheduleRefreshPeriod,
                needToShowCatchupPreRollSlot = needToShowCatchupPreRollSlot,
                needToShowPreRollSlot = needToShowPreRollSlot,
                adMidrollTimeout = midrollOnStartTimeout,
                geoInfo = geoInfo ?: GeoInfo.createEmptyGeoInfo(),
                restrictionsApiInfo = restrictionsInfo,
                geoBlockApiInfo = geoBlockInfo,
                loadControlsProperties = LoadControlsProperties(
                    minBufferSec,
                    maxBufferSec,
                    bufferForPlaybackSec,
                    bufferAfterRebufferSec
                ),
                isEnableTnsHeartbeatDuringAds = isEnableTnsHeartbeatDuringAds,
                isPlayingInBackground = isPlayingInBackground,
                needToShowProgressBar = isProgressBarVisible,
                isAdGoToWarningEnabled = isAdGoToWarningEnabled,
                useTvisModule = useTvisModule,
                mustacheParams = mutableMapOf(Mustache.VALVORO_SLUG.mustacheKey to valvoroSlug).apply {
                    // The advertising ID prefers the configured googleAdId, then
                    // GaidProvider.gaid, then an empty string. The slug entry is put in the map
                    // first.
                    this[Mustache.ADV_ID.mustacheKey] = googleAdId ?: GaidProvider.gaid ?: ""
                },
                epgId = epgId,
                adSkipButtonDisabledPositions = orbitDependentlyDataSource?.adSkipButtonDisabledPositions
                    ?: adSkipButtonDisabledPositions
            )
        }
    }

}
