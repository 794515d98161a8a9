/*
 * Renders one short-video page (the player surface, a control overlay and the main UI) and turns
 * player callbacks and user gestures into playback analytics. A single remembered Player.Listener
 * is handed to PlayerMolecule and writes playback state, duration and per-transition event ids
 * into Compose state. Because that listener is created once, it reaches the state through
 * rememberUpdatedState holders that follow the entity-keyed state objects. Position updates from
 * PlayerMolecule feed a watched-time counter, and drag stops on the shared interaction source send
 * rewind events. PlayEnd events go out when the page starts playing, on each new event id, and
 * when the composable leaves composition.
 */
package one.premier.handheld.presentationlayer.compose.organisms.shorts

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import gpm.tnt_premier.feature.analytics.events.shorts.AbstractPremsPlayerEvent
import gpm.tnt_premier.feature.analytics.events.shorts.ErrorRefreshPremsEvent
import gpm.tnt_premier.feature.analytics.events.shorts.PlayEndPremsPlayerEvent
import gpm.tnt_premier.feature.analytics.events.shorts.RewindPremsPlayerEvent
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.ShortVideo
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import kotlinx.coroutines.delay

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.shorts.businesslayer.objects.ShortVideoEntity
import one.premier.features.shorts.businesslayer.player.Media3Player
import one.premier.handheld.presentationlayer.compose.molecules.shorts.ControlMolecule
import one.premier.handheld.presentationlayer.compose.molecules.shorts.PlayerMolecule
import one.premier.handheld.util.disableKeepScreenOn
import one.premier.handheld.util.enableKeepScreenOn
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

import java.util.UUID

@Composable
fun ShortPlayerOrganism(
    configuration: DeviceScreenConfiguration,
    modifier: Modifier = Modifier,
    getBookmark: () -> BookmarkEntity? = { null },
    isFavorite: Boolean,
    shortVideoEntity: ShortVideoEntity?,
    isLoadingPaging: () -> Boolean,
    player: Media3Player?,
    errorHandler: IErrorHandler,
    error: () -> Throwable?,
    onClickMute: () -> Unit,
    onClickFavorite: (video: ShortVideo) -> Unit,
    onCatchPlayerError: (Throwable) -> Unit,
    onRetry: (action: ErrorAction) -> Unit,
    shortVideo: ShortVideo? = null,
    onOpenContentCard: (filmInitData: FilmInitData) -> Unit
) {
    // Shared with MainUIOrganism, which emits drag interactions into it; the collector further
    // down sends a rewind event on every DragInteraction.Stop.
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on shortVideoEntity, so position and duration start again at 0 whenever the page is
    // bound to a different entity.
    val currentPosition = remember(shortVideoEntity) { mutableStateOf(0.0f) }
    // Not keyed, so accumulated watched time survives a change of shortVideoEntity within the same
    // composition.
    val playTime = remember { mutableStateOf(0.0f) }
    // Holds the position from just before the last position change reported by MainUIOrganism,
    // used as the rewind start point.
    val rewindPosition = remember { mutableStateOf(0.0f) }
    val duration = remember(shortVideoEntity) { mutableStateOf(0.0f) }

    // Both playback-state fields are written together by the listener; null means no state has
    // been reported yet for this entity.
    val playbackState = remember(shortVideoEntity) { mutableStateOf<Int?>(null) }
    val lastPlaybackState = remember(shortVideoEntity) { mutableStateOf<Int?>(null) }
    val playerResume = remember { mutableStateOf(true) }
    // Null until PlayerMolecule first reports a value, so ControlMolecule stays absent until then.
    val isPlayControlShown = remember { mutableStateOf<Boolean?>(null) }
    // A fresh id is generated on each media item transition; firstEventId keeps the first one seen
    // for this entity so later events can be flagged as new.
    val eventId = remember(shortVideoEntity) { mutableStateOf<String?>(null) }
    val firstEventId = remember(shortVideoEntity) { mutableStateOf<String?>(null) }

    // True unless either recorded state is STATE_ENDED, so a null (not yet reported) state also
    // counts as playing.
    val isPlaying = remember(shortVideoEntity) {
        derivedStateOf {
            lastPlaybackState.value != Player.STATE_ENDED && playbackState.value != Player.STATE_ENDED
        }
    }

    // On start, playback resumes only if it was playing when last stopped; playerResume starts as
    // true, so the first start plays.
    LifecycleStartEffect(Unit) {
        if (playerResume.value) player?.player?.play()
        onStopOrDispose {
            // Remember whether playback should resume on the next start
            playerResume.value = player?.player?.playWhenReady ?: true
            player?.player?.pause()
        }
    }

    // A missing id yields the string "null", so all entities without an id share the same key.
    val tag = shortVideoEntity?.shortsVideo?.tvData?.id.toString()
    // Reset to false whenever the tag changes and set to true by the listener once playback
    // actually starts; it drives the volume and the first PlayEnd event.
    val isLastPlayed = remember(tag) {
        mutableStateOf(false)
    }

    // These holders let the once-created listener and the Unit-keyed effects read the current
    // entity and the current entity-keyed state objects rather than those from the first
    // composition.
    val latestEntity by rememberUpdatedState(shortVideoEntity)
    val latestPlayer by rememberUpdatedState(player)
    val latestIsFavorite by rememberUpdatedState(isFavorite)
    val latestCurrentPosition by rememberUpdatedState(currentPosition)
    val latestDuration by rememberUpdatedState(duration)
    val latestPlaybackState by rememberUpdatedState(playbackState)
    val latestLastPlaybackState by rememberUpdatedState(lastPlaybackState)
    val latestIsPlaying by rememberUpdatedState(isPlaying)
    val latestEventId by rememberUpdatedState(eventId)
    val latestFirstEventId by rememberUpdatedState(firstEventId)
    val latestIsLastPlayed by rememberUpdatedState(isLastPlayed)
    val latestShortVideo by rememberUpdatedState(shortVideo)

    val context = LocalContext.current
    val activity = context as? Activity

    // Falls back to an empty string when the telephony service is unavailable; it is sent as the
    // network type in every event.
    val networkOperatorName =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty()

    val playerListener = remember {
        object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                // A new event id is issued only on media item transitions, and not when the latest
                // recorded state is STATE_ENDED.
                if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                    if (!latestIsPlaying.value && latestPlaybackState.value == Player.STATE_ENDED) {
                        return
                    }
                    val newEventId = UUID.randomUUID().toString()
                    latestEventId.value = newEventId
                    // Only the first transition for an entity sets firstEventId, so later ids
                    // compare unequal and are reported as new events.
                    if (latestFirstEventId.value == null) latestFirstEventId.value = newEventId
                }
                super.onEvents(player, events)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    // Marking the page as last played turns the volume up through the effect below
                    // and triggers the first PlayEnd event.
                    latestIsLastPlayed.value = true
                    activity?.enableKeepScreenOn()
                    PlayEndPremsPlayerEvent.videoPlay()
                } else {
                    activity?.disableKeepScreenOn()
                    PlayEndPremsPlayerEvent.videoStop()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                latestLastPlaybackState.value = playbackState
                latestPlaybackState.value = playbackState
                if (playbackState == Player.STATE_READY) {
                    // Duration is read only once the player is ready, because before that the
                    // player may not know it yet.
                    latestDuration.value = latestPlayer?.player?.duration?.toFloat() ?: 0.0f
                }
            }

            /**
             * The caller is told first; the analytics event then carries whatever ids the latest
             * entity has, with null for missing ones.
             */
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                onCatchPlayerError(error)
                val ve = latestEntity
                val videoId = ve?.shortsVideo?.videoId
                val tvDataId = ve?.shortsVideo?.tvData?.id?.toString()
                val type = ve?.shortsVideo?.tvData?.type?.name
                ErrorRefreshPremsEvent("error", tvDataId, type, videoId).send()
            }
        }
    }

    // Unmutes only the page that has started playing; all others are forced to volume 0.
    LaunchedMainEffect(isLastPlayed.value) {
        if (isLastPlayed.value) {
            player?.setVolume(1f)

            // After a short grace period the page is muted again if it has no video attached, so
            // an empty page never stays audible.
            delay(200)
            if (shortVideoEntity?.shortsVideo == null) {
                player?.setVolume(0f)
            }
        } else player?.setVolume(0f)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // With no player there is no surface and the listener is never attached, so state updates
        // come only from the UI callbacks.
        if (player != null) {
            PlayerMolecule(
                configuration,
                Modifier.align(Alignment.Center),
                player,
                playerListener,
                isFavorite,
                { currentPosition.value = it },
                { isPlayControlShown.value = it }
            )
        }

        val isVisiblePlayControl = isPlayControlShown.value

        if (isVisiblePlayControl != null) {
            ControlMolecule(
                modifier = Modifier.align(Alignment.Center),
                isPlayControlShown = isVisiblePlayControl
            )
        }

        MainUIOrganism(
            shortVideoEntity?.shortsVideo,
            error,
            errorHandler,
            isPlaying.value,
            isLoadingPaging,
            getBookmark,
            currentPosition.value,
            duration.value,
            isFavorite,
            interactionSource,
            {
                shortVideoEntity?.shortsVideo?.let { onClickFavorite(it) }
            },
            onClickMute,
            { position ->
                rewindPosition.value = currentPosition.value
                // The value saved just before this line becomes fromPosition of the rewind event
                // sent when the drag stops.
                currentPosition.value = position
            },
            onRetry,
            onOpenContentCard
        )
    }

    // Keyed on Unit, so it runs once; entity, player and event ids are read through the latest
    // holders when each drag ends, and toPosition is the player's live position.
    LaunchedMainEffect(Unit) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is DragInteraction.Stop) {
                sendRewindEvent(
                    latestEntity?.shortsVideo,
                    latestEntity?.position,
                    playTime.value,
                    rewindPosition.value,
                    (latestPlayer?.player?.currentPosition ?: 0L).toFloat(),
                    networkOperatorName,
                    latestEventId.value,
                    latestFirstEventId.value,
                    latestFirstEventId.value != latestEventId.value
                )
            }
        }
    }

    LaunchedMainEffect(Unit) {
        // Accumulates the time actually watched while the player is running
        var lastPosition = currentPosition.value
        // Reading through latestCurrentPosition makes the flow follow the new state object after
        // an entity change. For example, moving from 1000 to 1500 while playing adds 500, while a
        // backward jump from 1500 to 200 adds nothing and only moves lastPosition to 200.
        snapshotFlow { latestCurrentPosition.value }
            .collect { position ->
                if (player?.player?.isPlaying == true && position > lastPosition) {
                    playTime.value += position - lastPosition
                }
                lastPosition = position
            }
    }

    // When playback has ended, the shown position is reset to 0; this is re-checked when the
    // entity position, the player or the last state changes.
    LaunchedMainEffect(shortVideoEntity?.position, player, lastPlaybackState.value) {
        if (lastPlaybackState.value == Player.STATE_ENDED) {
            currentPosition.value = 0.0f
        }
    }

    // Re-runs when this page becomes last played, when the player view id changes or when the
    // video changes. The not-favorite flag is sent as "1", and positions are divided by 1000, so
    // 12500 becomes "12.5".
    LaunchedMainEffect(
        isLastPlayed.value,
        AbstractPremsPlayerEvent.playerViewId,
        shortVideoEntity?.shortsVideo?.videoId
    ) {
        if (!isLastPlayed.value) return@LaunchedMainEffect
        val event = PlayEndPremsPlayerEvent(
            shortVideoEntity?.shortsVideo?.tvData?.id.toString(),
            shortVideoEntity?.shortsVideo?.videoId.orEmpty(),
            (if (!isFavorite) 1 else 0).toString(),
            (currentPosition.value / 1000).toString(),
            (duration.value / 1000).toString(),
            shortVideo?.videoId,
            ((shortVideoEntity?.position ?: 0) + 1).toString(),
            false,
            networkOperatorName,
            "1.9.2"
        )
        if (event.canSend()) {
            event.send()
        }
    }

    // Fires once per issued event id; firstEventId != eventId marks every id after the first for
    // this entity as a new event.
    LaunchedMainEffect(shortVideoEntity?.shortsVideo?.videoId, eventId.value) {
        if (eventId.value == null) return@LaunchedMainEffect
        val event = PlayEndPremsPlayerEvent(
            shortVideoEntity?.shortsVideo?.tvData?.id.toString(),
            shortVideoEntity?.shortsVideo?.videoId.orEmpty(),
            (if (!isFavorite) 1 else 0).toString(),
            (currentPosition.value / 1000).toString(),
            (duration.value / 1000).toString(),
            shortVideo?.videoId,
            ((shortVideoEntity?.position ?: 0) + 1).toString(),
            firstEventId.value != eventId.value,
            networkOperatorName,
            "1.9.2"
        )
        if (event.canSend()) {
            event.send()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Sends the closing PlayEnd event when the composable leaves composition or the lifecycle
    // owner changes. It reads only the latest holders, since the dispose lambda would otherwise
    // see first-composition values.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            val event = PlayEndPremsPlayerEvent(
                latestEntity?.shortsVideo?.tvData?.id.toString(),
                latestEntity?.shortsVideo?.videoId.orEmpty(),
                (if (!latestIsFavorite) 1 else 0).toString(),
                (playTime.value / 1000).toString(),
                (latestDuration.value / 1000).toString(),
                latestShortVideo?.videoId,
                ((latestEntity?.position ?: 0) + 1).toString(),
                latestFirstEventId.value != latestEventId.value,
                networkOperatorName,
                "1.9.2"
            )
            if (event.canSend()) {
                event.send()
            }
        }
    }
}

private fun sendRewindEvent(
    video: ShortVideo?,
    position: Int?,
    timeVideo: Float,
    fromPosition: Float,
    toPosition: Float,
    networkType: String,
    eventId: String?,
    firstEventId: String?,
    isNewEvent: Boolean
) {
    // No event is sent for a page without a video.
    if (video == null) return
    val videoId = video.videoId.toString()
    val tvDataId = video.tvData?.id.toString()
    // Watched time is divided by 1000, so 4500 is sent as "4.5"; a null list position is sent as
    // the string "null".
    val time = (timeVideo / 1000).toString()
    // Positions are truncated to whole numbers: 1234.9 becomes "1234".
    val from = fromPosition.toLong().toString()
    val to = toPosition.toLong().toString()
    RewindPremsPlayerEvent(
        tvDataId,
        videoId,
        position.toString(),
        from,
        to,
        "1.9.2",
        isNewEvent,
        time,
        networkType,
        eventId,
        firstEventId
    ).send()
}
