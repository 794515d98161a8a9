/*
 * Sits between one underlying player and the app's listeners. attachToPlayer registers this object
 * on that player, and each callback it receives is passed on to the stored set, with some
 * callbacks checked against the buffering and exception holders first. The three state holders
 * come in through the constructor. handlePrepare, handleStop, invalidate and onPlayerInitialized
 * drive them, and onEvents feeds each raw event batch to the prepare holder. initialize must run
 * before onPlayerInitialized, because player has no value until initialize assigns it.
 */
package ru.renritec.player.merging.listener

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.renritec.player.core.players.MutableForwardingPlayer
import ru.renritec.player.merging.MergingPlayerImpl
import ru.renritec.player.merging.listener.helpers.PlayerBufferingStateHolder
import ru.renritec.player.merging.listener.helpers.PlayerExceptionStateHolder
import ru.renritec.player.merging.listener.helpers.PlayerPrepareStateHolder
import ru.renritec.player.merging.utils.copyWithRemoveEvents

/**
 * Fans one Player.Listener registration out to every listener in the set, and hides some callbacks
 * while forced buffering is on or an exception is held. The default CopyOnWriteArraySet keeps
 * listeners in the order they were added and ignores duplicates.
 */
@UnstableApi
internal class PlayerListenersManager constructor(
    private val listeners: MutableSet<Player.Listener> = CopyOnWriteArraySet(),
    private val playerScope: CoroutineScope,
    private val prepareStateHolder: PlayerPrepareStateHolder,
    private val bufferingStateHolder: PlayerBufferingStateHolder,
    private val exceptionStateHolder: PlayerExceptionStateHolder,
) : MutableForwardingPlayer.ListenersManager, Player.Listener {

    /**
     * The player this object is currently registered on, or null before the first attachToPlayer
     * and after reset. detachFromPlayer leaves it set, so only attachToPlayer and reset change it.
     */
    var forwardingPlayer: Player? = null
        private set

    /**
     * Delegates.notNull throws IllegalStateException if this is read before initialize assigns it.
     * onPlayerInitialized reads it, so that call order matters.
     */
    var player: MergingPlayerImpl by Delegates.notNull()
        private set

    override fun initialize(player: MutableForwardingPlayer) {
        // The cast throws ClassCastException for any MutableForwardingPlayer that is not a
        // MergingPlayerImpl, so this manager works only with that implementation.
        this.player = player as MergingPlayerImpl
    }

    /**
     * With the default CopyOnWriteArraySet, each forEach below iterates over a snapshot. A
     * listener added or removed during a dispatch is not seen by that dispatch.
     */
    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    /**
     * Clears the registered listeners, unregisters from the current player and forgets it. The
     * three holders are not touched here.
     */
    override fun reset() {
        listeners.clear()
        detachFromPlayer()
        forwardingPlayer = null
    }

    /**
     * Detaching first means callbacks from a previous player stop before the new player is stored,
     * so this object is never registered on two players at once through this path.
     */
    override fun attachToPlayer(player: Player) {
        detachFromPlayer()
        player.addListener(this)
        forwardingPlayer = player
    }

    /**
     * Does nothing when no player was attached. Because forwardingPlayer is not cleared, a second
     * call asks the same player to remove this listener again.
     */
    override fun detachFromPlayer() {
        forwardingPlayer?.removeListener(this)
    }

    /**
     * Resets all three holders synchronously on the caller's thread, unlike invalidate, which
     * defers its work to playerScope.
     */
    fun handleStop() {
        prepareStateHolder.handleStop()
        bufferingStateHolder.reset()
        exceptionStateHolder.reset()
    }

    /**
     * Асинхронно сбрасывает состояние вспомогательных холдеров в скоупе плеера.
     */
    fun invalidate() {
        // The holders are refreshed only when this coroutine runs in playerScope, after invalidate
        // has returned. Callbacks delivered in between still see the old holder state.
        playerScope.launch {
            prepareStateHolder.invalidate()
            bufferingStateHolder.invalidate()
            exceptionStateHolder.invalidate()
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        listeners.forEach { listener ->
            listener.onTimelineChanged(timeline, reason)
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // The buffering holder is refreshed before listeners hear of the transition, so the
        // forced-buffering checks in callbacks that follow see its refreshed state.
        bufferingStateHolder.invalidate()
        listeners.forEach { listener ->
            listener.onMediaItemTransition(mediaItem, reason)
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        listeners.forEach { listener ->
            listener.onTracksChanged(tracks)
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        listeners.forEach { listener ->
            listener.onMediaMetadataChanged(mediaMetadata)
        }
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        listeners.forEach { listener ->
            listener.onPlaylistMetadataChanged(mediaMetadata)
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // Example: while forced buffering is on, a change of isLoading from true to false reaches
        // no listener.
        if (bufferingStateHolder.isForcedBufferingEnabled.not()) {
            listeners.forEach { listener ->
                listener.onIsLoadingChanged(isLoading)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onLoadingChanged(isLoading: Boolean) {
        // The deprecated twin of onIsLoadingChanged, filtered by the same check so both forms
        // agree on what listeners see.
        if (bufferingStateHolder.isForcedBufferingEnabled.not()) {
            listeners.forEach { listener ->
                listener.onLoadingChanged(isLoading)
            }
        }
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        listeners.forEach { listener ->
            listener.onAvailableCommandsChanged(availableCommands)
        }
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        listeners.forEach { listener ->
            listener.onTrackSelectionParametersChanged(parameters)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Uses the same check as onPlaybackStateChanged, so the deprecated combined callback is
        // hidden whenever the newer one is.
        if (bufferingStateHolder.isForcedBufferingEnabled.not()) {
            listeners.forEach { listener ->
                listener.onPlayerStateChanged(playWhenReady, playbackState)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Playback-state changes raised while forced buffering is on are dropped here, and their
        // flag is also passed for removal in onEvents.
        if (bufferingStateHolder.isForcedBufferingEnabled.not()) {
            listeners.forEach { listener ->
                listener.onPlaybackStateChanged(playbackState)
            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        listeners.forEach { listener ->
            listener.onPlayWhenReadyChanged(playWhenReady, reason)
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        listeners.forEach { listener ->
            listener.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        listeners.forEach { listener ->
            listener.onIsPlayingChanged(isPlaying)
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        listeners.forEach { listener ->
            listener.onRepeatModeChanged(repeatMode)
        }
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        listeners.forEach { listener ->
            listener.onShuffleModeEnabledChanged(shuffleModeEnabled)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // An error is forwarded only when both holders are clear. For example, with forced
        // buffering off but an exception held, listeners get no onPlayerError.
        if (bufferingStateHolder.isForcedBufferingEnabled.not() && !exceptionStateHolder.hasException) {
            listeners.forEach { listener ->
                listener.onPlayerError(error)
            }
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // A null error, meaning the error was cleared, is filtered by the same condition, so a
        // clear that happens during forced buffering or while an exception is held is hidden as
        // well.
        if (bufferingStateHolder.isForcedBufferingEnabled.not() && !exceptionStateHolder.hasException) {
            listeners.forEach { listener ->
                listener.onPlayerErrorChanged(error)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        // The suppression sits inside the loop because the deprecated member is used on each
        // listener's call.
        listeners.forEach { listener ->
            @Suppress("DEPRECATION")
            listener.onPositionDiscontinuity(reason)
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        listeners.forEach { listener ->
            listener.onPlaybackParametersChanged(playbackParameters)
        }
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        listeners.forEach { listener ->
            listener.onSeekBackIncrementChanged(seekBackIncrementMs)
        }
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        listeners.forEach { listener ->
            listener.onSeekForwardIncrementChanged(seekForwardIncrementMs)
        }
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        listeners.forEach { listener ->
            listener.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
        }
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        listeners.forEach { listener ->
            listener.onAudioSessionIdChanged(audioSessionId)
        }
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        listeners.forEach { listener ->
            listener.onAudioAttributesChanged(audioAttributes)
        }
    }

    override fun onVolumeChanged(volume: Float) {
        listeners.forEach { listener ->
            listener.onVolumeChanged(volume)
        }
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        listeners.forEach { listener ->
            listener.onSkipSilenceEnabledChanged(skipSilenceEnabled)
        }
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        listeners.forEach { listener ->
            listener.onDeviceInfoChanged(deviceInfo)
        }
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        listeners.forEach { listener ->
            listener.onDeviceVolumeChanged(volume, muted)
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        listeners.forEach { listener ->
            listener.onVideoSizeChanged(videoSize)
        }
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        listeners.forEach { listener ->
            listener.onSurfaceSizeChanged(width, height)
        }
    }

    override fun onRenderedFirstFrame() {
        listeners.forEach { listener ->
            listener.onRenderedFirstFrame()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onCues(cues: MutableList<Cue>) {
        // The deprecated list form is forwarded alongside the CueGroup form, so a listener that
        // overrides both receives both.
        listeners.forEach { listener ->
            listener.onCues(cues)
        }
    }

    override fun onCues(cueGroup: CueGroup) {
        listeners.forEach { listener ->
            listener.onCues(cueGroup)
        }
    }

    override fun onMetadata(metadata: Metadata) {
        listeners.forEach { listener ->
            listener.onMetadata(metadata)
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // The flags passed to copyWithRemoveEvents match the callbacks filtered above. With forced
        // buffering they are error, loading and playback state. With only an exception held, just
        // the error flag is passed. Forced buffering takes precedence when both are active.
        val adjustedEvents = if (bufferingStateHolder.isForcedBufferingEnabled) {
            events.copyWithRemoveEvents(
                Player.EVENT_PLAYER_ERROR,
                Player.EVENT_IS_LOADING_CHANGED,
                Player.EVENT_PLAYBACK_STATE_CHANGED,
            )
        } else if (exceptionStateHolder.hasException) {
            events.copyWithRemoveEvents(Player.EVENT_PLAYER_ERROR)
        } else {
            events
        }
        // The prepare holder gets the unadjusted events, so it sees playback-state and error
        // changes that listeners do not. It is called before any listener receives the batch.
        prepareStateHolder.handleOnEvents(events)
        // The player argument is passed through unchanged. Only the event set is adjusted.
        listeners.forEach { listener ->
            listener.onEvents(player, adjustedEvents)
        }
    }

    fun handlePrepare() {
        // The prepare holder handles the prepare before the three invalidations, and it is
        // invalidated last. Unlike invalidate(), all of this runs synchronously on the caller's
        // thread.
        prepareStateHolder.handlePrepare()
        bufferingStateHolder.invalidate()
        exceptionStateHolder.invalidate()
        prepareStateHolder.invalidate()
    }

    fun onPlayerInitialized() {
        // Hands the stored MergingPlayerImpl to each holder. This throws if initialize has not set
        // player yet.
        prepareStateHolder.initialize(player)
        exceptionStateHolder.initialize(player)
        bufferingStateHolder.initialize(player)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Like the deprecated single-argument version, this three-argument form reaches every
        // listener without any holder check.
        listeners.forEach { listener ->
            listener.onPositionDiscontinuity(oldPosition, newPosition, reason)
        }
    }
}
