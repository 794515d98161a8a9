/*
 * Bundles everything needed to start playback of one video: the stream source, optional DRM and
 * P2P settings, ad lists for live and catchup rolls, ad-injection and restriction endpoints, geo
 * and load-control settings, and template parameter maps. As a data class it gets equals, hashCode
 * and a shallow copy over all constructor parameters, so copies share the same ad lists and maps.
 * Only sourceInfo and videoId can change after construction.
 */
package ru.welsavia.channelone.tv1player.player.model

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.JvmOverloads

import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.api.model.GeoBlockApiInfo
import ru.welsavia.channelone.tv1player.api.model.RestrictionsApiInfo
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.util.AdvertInjectionsRepository
import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import ru.welsavia.channelone.tv1player.util.RestrictionsRepository

/**
 * JvmOverloads gives Java callers extra constructors that leave out defaulted parameters, dropping
 * them from the last one backwards. Each instance gets its own default HashMaps. The ad lists are
 * mutable ArrayLists held by reference, so changes made elsewhere show up here.
 */
data class PlayerDataSource @JvmOverloads constructor(
    var sourceInfo: SourceInfo,
    val drmInfo: DrmInfo? = null,
    val valvoroTeleportConfiguration: ValvoroTeleportConfiguration? = null,
    var videoId: Int = 0,
    val title: String,
    val videoPlaybackPosition: PlaybackPosition = PlaybackPosition.getEmptyPlaybackPosition(),
    val isAutoPlaybackMainVideo: Boolean,
    val pauseRollDelay: Int,
    val tvisServerUrl: String,
    val tvisDisplayAtMaxGapSec: Int,
    val preRollUrls: ArrayList<AdObject>,
    val pauseRollUrls: ArrayList<AdObject>,
    val midRollUrls: ArrayList<AdObject>,
    val catchupPreRollsUrls: ArrayList<AdObject>,
    val catchupMidRollUrls: ArrayList<AdObject>,
    val catchupPauseRollUrls: ArrayList<AdObject>,
    val isUsingAdInjections: Boolean = false,
    val isAdSendCookies: Boolean,
    val isPlayingInBackground: Boolean,
    val needToShowPreRollSlot: Boolean,
    val needToShowCatchupPreRollSlot: Boolean,
    val needToShowProgressBar: Boolean,
    val adfoxGetIdUrl: String,
    val adInjectionsScheduleUrl: String?,
    val dvrAdInjectionsUrl: String?,
    val advertInjectionsRepository: AdvertInjectionsRepository? = null,
    val restrictionsRepository: RestrictionsRepository? = null,
    val adScheduleRefreshPeriod: Int = 20000,
    val adMidrollTimeout: Long = 30000L,
    val geoInfo: GeoInfo = GeoInfo.createEmptyGeoInfo(),
    val restrictionsApiInfo: RestrictionsApiInfo,
    val geoBlockApiInfo: GeoBlockApiInfo,
    val loadControlsProperties: LoadControlsProperties,
    val isEnableTnsHeartbeatDuringAds: Boolean,
    val isAdGoToWarningEnabled: Boolean = true,
    val useTvisModule: Boolean = true,
    val mustacheParams: Map<String, String> = HashMap(),
    val bracketParams: Map<String, String> = HashMap(),
    val epgId: String,
    val adSkipButtonDisabledPositions: List<AdType>
) {

    // The result comes entirely from restrictionsApiInfo.isValid, with no other fields checked.
    fun isValidRestrictionApiConfigData() = restrictionsApiInfo.isValid

}
