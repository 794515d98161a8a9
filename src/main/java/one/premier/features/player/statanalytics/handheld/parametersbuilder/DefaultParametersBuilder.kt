/*
 * Builds the flat string map of playback, user and session parameters returned by getParams.
 * Playback state comes from the constructor providers, and user data comes from CredentialHolder
 * and INetworkMetadata, both fetched lazily through Injector on first use. Each call reads the
 * clock once, so the timestamp, time zone, vision timestamp and session check all use one instant.
 * Between calls the instance keeps sessionStartMs and lastEventMs, so calls share one session_id
 * until a gap longer than 30 minutes.
 */
package one.premier.features.player.statanalytics.handheld.parametersbuilder

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.server.datalayer.INetworkMetadata

import java.util.Calendar
import java.util.UUID

import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

import one.premier.base.injector.Injector
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.handheld.providers.AbNameProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerCarrierProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerViewIdHolder
import one.premier.features.player.statanalytics.handheld.providers.TimeLoadHolder
import one.premier.features.player.statanalytics.handheld.providers.TouchPointProvider
import one.premier.features.player.statanalytics.handheld.providers.VideoIdProvider

internal class DefaultParametersBuilder(
    private val abNameProvider: AbNameProvider,
    private val timeLoadHolder: TimeLoadHolder,
    private val videoIdProvider: VideoIdProvider,
    private val touchPointProvider: TouchPointProvider,
    private val playerViewIdHolder: PlayerViewIdHolder,
    private val playbackInfoProvider: PlaybackInfoProvider,
    private val playerCarrierProvider: PlayerCarrierProvider,
    private val playbackIdProvider: PlaybackIdProvider,
    private val playerEventProvider: PlayerEventProvider,
) : ParametersBuilder {
    /**
     * Created on first use and then reused as cid and as the prefix of session_id; NONE mode skips
     * the lazy lock.
     */
    private val clientId: String by lazy(LazyThreadSafetyMode.NONE) { UUID.randomUUID().toString() }
    /**
     * Resolved on first access rather than at construction, so Injector must be able to supply it
     * by the first getParams call.
     */
    private val credentialHolder: CredentialHolder by lazy {
        Injector.inject(null, CredentialHolder::class.java)
    }
    private val networkMetadata: INetworkMetadata by lazy {
        Injector.inject(null, INetworkMetadata::class.java)
    }

    /**
     * Created at construction, unlike the lazy clientId, and sent under the UUID key.
     */
    private val uuid: String = UUID.randomUUID().toString()

    /**
     * Both start at zero, so the first call always sees a gap over the timeout and opens a session
     * at its own time.
     */
    private var sessionStartMs = 0L
    private var lastEventMs = 0L

    override suspend fun getParams(): Map<String, String> {
        // A single Calendar read gives every time field in this map the same instant.
        val calendar = Calendar.getInstance()
        // Previous call's time, captured before this call overwrites lastEventMs below.
        val lastEvent = lastEventMs
        return mutableMapOf<String, String>().apply {
            put("page_url", "")
            put("player_version", PLAYER_VERSION)
            val options = playbackInfoProvider.getInfo()
            put("content_id", videoIdProvider.getId())
            put("player_view_id", playerViewIdHolder.get())
            put("video_watchtime", options.watchTime.toString())
            put("content_duration", options.contentDuration.toString())
            put("video_current_position", options.currentPosition.toString())
            put("time_load", timeLoadHolder.loadTimeSeconds.toString())
            put("channel_id", "")
            put("touch_point", touchPointProvider.touchPoint)
            put("player_carrier", playerCarrierProvider.carrier)
            put("content_next_item_id", "")
            put("content_in_list_position", "")

            // A new session starts when no event was built for longer than the timeout
            if (lastEvent + SESSION_TIMEOUT_MS < calendar.timeInMillis) {
                // With the 1_800_000 ms timeout and a previous call at 1_000_000, a call at
                // 2_700_000 keeps the session while one at 2_900_000 starts a new one.
                sessionStartMs = calendar.timeInMillis
            }
            // Updated on every call, so the gap is measured from the latest call, not from the
            // session start.
            lastEventMs = calendar.timeInMillis

            put("session_id", "${clientId}_${sessionStartMs}")
            put("event_timestamp", calendar.timeInMillis.toString())
            // rawOffset excludes daylight saving, and inWholeHours truncates: a +5:30 offset of
            // 19_800_000 ms is sent as 5.
            val zoneOffset = calendar.timeZone.rawOffset.milliseconds
            put("event_timezone", zoneOffset.inWholeHours.toString())
            put("cid", clientId)
            put("sso_id", credentialHolder.passMediaId)
            put("user_id", credentialHolder.passMediaId)
            put("user_auth", if (credentialHolder.isAuthorized) "1" else "0")
            put("sso_source", if (credentialHolder.isAuthorized) SSO_SOURCE else "")
            put("user_agent", networkMetadata.userAgent())
            put("user_profile_id", credentialHolder.profileID.orEmpty())
            put("ab_name", abNameProvider.name)
            put("ab_variant", "")
            // Epoch time in whole seconds, e.g. 1_234_567 ms gives 1234.
            val visionTimeStamp = calendar.timeInMillis.milliseconds.inWholeSeconds.toString()
            // For live streams this key carries the wall-clock seconds instead of the player
            // position.
            put("playback.position", if (options.isLive) visionTimeStamp else options.currentPosition.toString())
            put("vision_time_stamp", visionTimeStamp)
            // The range includes both ends, 0 and Int.MAX_VALUE.
            put("random_int", (0..Int.MAX_VALUE).random().toString())
            put("dvtp", DVTP)
            put("video_type", if (options.isLive) "1" else "2")
            put("viewer", options.viewer.toString())
            put("playback.live", options.isLive.toString())
            put("profile", credentialHolder.profileID.orEmpty())
            put("playback_id", playbackIdProvider.getId())
            put("playback.state", playerEventProvider.eventState)
            put("UUID", uuid)
            put("watched", if (playbackInfoProvider.getInfo().isWatched) "1" else "0")
        }
    }

    private companion object {
        const val PLAYER_VERSION = "1.0.28"
        const val SSO_SOURCE = "premier"
        const val DVTP = "3"
        val SESSION_TIMEOUT_MS = 30.minutes.inWholeMilliseconds
    }
}
