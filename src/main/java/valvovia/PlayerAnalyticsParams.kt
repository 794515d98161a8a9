/*
 * Builds the flat string map of player analytics parameters, reading fresh values from the
 * injected providers, credentials, network metadata, config and device info on each getParams
 * call. It also tracks a session: one random id per instance paired with a start time that moves
 * forward after more than thirty idle minutes between calls. Each call records its own time, so
 * one instance should serve a whole viewing session and calls have side effects. The method never
 * returns null.
 */
package valvovia

import gpm.tnt_premier.auth.CredentialHolder
import java.util.Calendar
import java.util.UUID
import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import one.premier.core.config.ConfigFeature
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.handheld.providers.AbNameProvider
import one.premier.features.player.statanalytics.handheld.providers.AdvertisingProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerCarrierProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerViewIdHolder
import one.premier.features.player.statanalytics.handheld.providers.TimeLoadHolder
import one.premier.features.player.statanalytics.handheld.providers.TouchPointProvider
import one.premier.features.player.statanalytics.handheld.providers.VideoIdProvider
import one.premier.features.server.businesslayer.INetworkMetadata

class PlayerAnalyticsParams(
    private val abNameProvider: AbNameProvider,
    private val timeLoadHolder: TimeLoadHolder,
    private val videoIdProvider: VideoIdProvider,
    private val touchPointProvider: TouchPointProvider,
    private val playerViewIdHolder: PlayerViewIdHolder,
    private val playbackInfoProvider: PlaybackInfoProvider,
    private val playerCarrierProvider: PlayerCarrierProvider,
    private val playbackIdProvider: PlaybackIdProvider,
    private val playerEventProvider: PlayerEventProvider,
    private val networkMetadata: INetworkMetadata,
    private val credentials: CredentialHolder,
    private val config: ConfigFeature,
    private val deviceInfo: DeviceInfoFeature,
    private val advertisingProvider: AdvertisingProvider
) : ParametersBuilder {

    companion object {
        /**
         * An idle gap of 1,800,000 ms, after which the next call opens a new session.
         */
        val SESSION_TIMEOUT_MS = 30.minutes.inWholeMilliseconds
    }

    /**
     * Starts at zero, but the first call always resets it because 0 plus the timeout is long past.
     */
    private var sessionStartTime: Long = 0
    private var lastEventTime: Long = 0

    /**
     * Created on the first getParams call and kept for the instance's life; it is sent alone as
     * cid and joined with the start time as session_id.
     */
    private val sessionId by lazy(LazyThreadSafetyMode.NONE) {
        UUID.randomUUID().toString()
    }

    /**
     * Fixed at construction and sent as both GUID and hash_uuid.
     */
    private val generatedGuid = UUID.randomUUID().toString()

    override suspend fun getParams(): Map<String, String>? {
        val map = mutableMapOf<String, String>()

        // One snapshot, so every time-derived key in a call shares the same instant.
        val now = Calendar.getInstance()

        map["page_url"] = ""
        map["player_version"] = "2.1.0"

        // Read once for most keys; watched below reads the provider a second time.
        val pbInfo = playbackInfoProvider.getInfo()
        map["content_id"] = videoIdProvider.getId()
        map["player_view_id"] = playerViewIdHolder.get()
        map["video_watchtime"] = "${pbInfo.watchTime}"
        map["content_duration"] = "${pbInfo.contentDuration}"
        map["video_current_position"] = "${pbInfo.currentPosition}"
        map["time_load"] = "${timeLoadHolder.loadTimeSeconds}"
        map["channel_id"] = ""
        map["touch_point"] = touchPointProvider.touchPoint
        map["player_carrier"] = playerCarrierProvider.carrier
        map["content_next_item_id"] = ""
        map["content_in_list_position"] = ""

        // A new session starts after 30 minutes without events
        if (lastEventTime + SESSION_TIMEOUT_MS < now.timeInMillis) {
            // Example: a previous call at 1,000,000 ms and now at 2,900,000 ms gives 2,800,000 <
            // 2,900,000, so the session restarts at 2,900,000; a gap of exactly 30 minutes keeps
            // the old start.
            sessionStartTime = now.timeInMillis
        }

        // Set on every call after the check, so each call inside the window keeps the session
        // alive.
        lastEventTime = now.timeInMillis
        map["session_id"] = "${sessionId}_$sessionStartTime"
        map["event_timestamp"] = "${now.timeInMillis}"
        // Whole hours of the raw UTC offset, truncated toward zero and ignoring daylight saving:
        // +5:30 gives 5 and -3:30 gives -3.
        map["event_timezone"] =
            now.timeZone.rawOffset.milliseconds.inWholeHours.toString()
        map["cid"] = sessionId
        map["sso_id"] = credentials.passMediaId
        map["user_id"] = credentials.passMediaId
        map["user_auth"] = if (credentials.isAuthorized) "1" else "0"
        map["sso_source"] = if (credentials.isAuthorized) "streamco" else ""
        map["user_agent"] = networkMetadata.userAgent()
        map["user_profile_id"] = credentials.profileID ?: ""
        map["ab_name"] = abNameProvider.name
        map["ab_variant"] = ""
        // Live streams report wall-clock epoch seconds; other content reports the provider's
        // position unchanged.
        map["playback.position"] = if (pbInfo.isLive) {
            now.timeInMillis.milliseconds.inWholeSeconds.toString()
        } else {
            "${pbInfo.currentPosition}"
        }
        map["vision_time_stamp"] = "${now.timeInMillis.milliseconds.inWholeSeconds}"
        // Drawn uniformly from 0 through Int.MAX_VALUE, anew on every call.
        map["random_int"] = "${(0..Int.MAX_VALUE).random()}"
        map["video_type"] = if (pbInfo.isLive) "1" else "2"
        map["viewer"] = "${pbInfo.viewer}"
        map["playback.live"] = "${pbInfo.isLive}"
        map["profile"] = credentials.profileID ?: ""
        map["playback_id"] = playbackIdProvider.getId()
        map["playback.state"] = playerEventProvider.eventState
        map["UUID"] = deviceInfo.deviceId
        map["GUID"] = generatedGuid
        map["watched"] = if (playbackInfoProvider.getInfo().isWatched) "1" else "0"
        map["hash_uuid"] = generatedGuid
        map["appn"] = config.applicationId
        map["appv"] = config.version.name
        map["os"] = config.osVersion
        map["dvid"] = "3"
        map["dvt"] = advertisingProvider.advertisingFlow.value
        map["dvtp"] = "3"

        return map
    }
}
