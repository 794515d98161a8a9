/*
 * Wraps a media3 Player and passes every call on to a forwarded player that can be replaced while
 * the wrapper is in use. Callers hold one stable Player object while the engine behind it changes.
 * Every playback, playlist, volume and surface call reads or writes whichever player is current at
 * that moment. Listeners registered on the wrapper are kept by a ListenersManager, which attaches
 * them to the current player and moves them whenever forwardedPlayer is reassigned. release clears
 * that manager before releasing the current player.
 */
package ru.renritec.player.core.players

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.annotation.CallSuper
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import java.util.LinkedHashSet

/**
 * Keeps no playback state of its own: playlist, position, volume, surfaces and track choices all
 * live in the forwarded player. Only the listener set is owned here, through listenersManager, and
 * that is the only thing carried over when the forwarded player changes.
 */
@OptIn(UnstableApi::class)
open class MutableForwardingPlayer(
    initialForwardedPlayer: Player,
    val listenersManager: ListenersManager = ListenersManager(),
) : Player {

    /**
     * Reassigning this moves listeners but nothing else. If A holds three media items and B is
     * assigned, the wrapper then reports B's item count and position, and A keeps its playlist and
     * keeps running until the caller stops or releases it.
     */
    var forwardedPlayer: Player = initialForwardedPlayer
        set(value) {
            // Forwarding to the wrapper itself would make every call recurse into itself. The
            // message lambda throws IllegalStateException directly, so callers get that type
            // rather than the IllegalArgumentException that require would otherwise raise.
            require(value != this) {
                throw IllegalStateException("Current player instance must not be forward")
            }
            // The field is set before attachToPlayer, but the manager keeps its own reference to
            // the old player, so detaching still targets the old one. With listeners {L1, L2} on
            // A, assigning B removes L1 and L2 from A, then adds L1 and L2 to B in that order.
            field = value
            listenersManager.attachToPlayer(value)
        }

    /**
     * The property setter does not run for the constructor value, so the initial player is
     * attached here by hand. initialize comes first so a custom manager can capture the wrapper
     * before any listener is attached.
     */
    init {
        listenersManager.initialize(this)
        listenersManager.attachToPlayer(initialForwardedPlayer)
    }

    /**
     * Overrides must call super. Otherwise the manager never records the listener, it is not added
     * to the current player, and it would not follow a swap.
     */
    @CallSuper
    override fun addListener(listener: Player.Listener) {
        listenersManager.addListener(listener)
    }

    /**
     * Playlist edits apply only to the player current at call time. Items added before a swap stay
     * in the old player and do not appear in the new one.
     */
    override fun addMediaItem(mediaItem: MediaItem) {
        forwardedPlayer.addMediaItem(mediaItem)
    }

    override fun addMediaItems(mediaItems: List<MediaItem>) {
        forwardedPlayer.addMediaItems(mediaItems)
    }

    /**
     * Getters such as this one are read live on every call. Their values can jump when
     * forwardedPlayer is replaced, with no change event from the wrapper itself.
     */
    override fun canAdvertiseSession() = forwardedPlayer.canAdvertiseSession()

    override fun clearMediaItems() {
        forwardedPlayer.clearMediaItems()
    }

    override fun clearVideoSurface() {
        forwardedPlayer.clearVideoSurface()
    }

    override fun clearVideoSurface(surface: Surface?) {
        forwardedPlayer.clearVideoSurface(surface)
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        forwardedPlayer.clearVideoSurfaceHolder(surfaceHolder)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        forwardedPlayer.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        forwardedPlayer.clearVideoTextureView(textureView)
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("currentPlayer.decreaseDeviceVolume()")
    )
    override fun decreaseDeviceVolume() {
        forwardedPlayer.decreaseDeviceVolume()
    }

    override fun decreaseDeviceVolume(flags: Int) {
        forwardedPlayer.decreaseDeviceVolume(flags)
    }

    /**
     * The looper belongs to the current player. If a new player uses a different looper, this
     * result changes after the swap, so any thread check built on it has to be redone.
     */
    override fun getApplicationLooper(): Looper = forwardedPlayer.applicationLooper

    override fun getAudioAttributes(): AudioAttributes = forwardedPlayer.audioAttributes

    override fun getAvailableCommands(): Player.Commands = forwardedPlayer.availableCommands

    override fun getBufferedPercentage() = forwardedPlayer.bufferedPercentage

    override fun getBufferedPosition() = forwardedPlayer.bufferedPosition

    override fun getContentBufferedPosition() = forwardedPlayer.contentBufferedPosition

    override fun getContentDuration() = forwardedPlayer.contentDuration

    override fun getContentPosition() = forwardedPlayer.contentPosition

    override fun getCurrentAdGroupIndex() = forwardedPlayer.currentAdGroupIndex

    override fun getCurrentAdIndexInAdGroup() = forwardedPlayer.currentAdIndexInAdGroup

    override fun getCurrentCues(): CueGroup = forwardedPlayer.currentCues

    override fun getCurrentLiveOffset() = forwardedPlayer.currentLiveOffset

    override fun getCurrentManifest(): Any? = forwardedPlayer.currentManifest

    override fun getCurrentMediaItem(): MediaItem? = forwardedPlayer.currentMediaItem

    override fun getCurrentMediaItemIndex() = forwardedPlayer.currentMediaItemIndex

    override fun getCurrentPeriodIndex() = forwardedPlayer.currentPeriodIndex

    override fun getCurrentPosition() = forwardedPlayer.currentPosition

    override fun getCurrentTimeline(): Timeline = forwardedPlayer.currentTimeline

    override fun getCurrentTracks(): Tracks = forwardedPlayer.currentTracks

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("currentMediaItemIndex")
    )
    override fun getCurrentWindowIndex(): Int = forwardedPlayer.currentWindowIndex

    override fun getDeviceInfo(): DeviceInfo = forwardedPlayer.deviceInfo

    override fun getDeviceVolume() = forwardedPlayer.deviceVolume

    override fun getDuration() = forwardedPlayer.duration

    override fun getMaxSeekToPreviousPosition() = forwardedPlayer.maxSeekToPreviousPosition

    /**
     * Index bounds are checked against the current player's timeline, not one seen before a swap.
     */
    override fun getMediaItemAt(index: Int): MediaItem = forwardedPlayer.getMediaItemAt(index)

    override fun getMediaItemCount() = forwardedPlayer.mediaItemCount

    override fun getMediaMetadata(): MediaMetadata = forwardedPlayer.mediaMetadata

    override fun getNextMediaItemIndex() = forwardedPlayer.nextMediaItemIndex

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("nextMediaItemIndex")
    )
    override fun getNextWindowIndex(): Int = forwardedPlayer.nextWindowIndex

    override fun getPlayWhenReady() = forwardedPlayer.playWhenReady

    override fun getPlaybackParameters(): PlaybackParameters = forwardedPlayer.playbackParameters

    override fun getPlaybackState() = forwardedPlayer.playbackState

    override fun getPlaybackSuppressionReason() = forwardedPlayer.playbackSuppressionReason

    override fun getPlayerError(): PlaybackException? = forwardedPlayer.playerError

    override fun getPlaylistMetadata(): MediaMetadata = forwardedPlayer.playlistMetadata

    override fun getPreviousMediaItemIndex() = forwardedPlayer.previousMediaItemIndex

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("previousMediaItemIndex")
    )
    override fun getPreviousWindowIndex(): Int = forwardedPlayer.previousWindowIndex

    override fun getRepeatMode() = forwardedPlayer.repeatMode

    override fun getSeekBackIncrement() = forwardedPlayer.seekBackIncrement

    override fun getSeekForwardIncrement() = forwardedPlayer.seekForwardIncrement

    override fun getShuffleModeEnabled() = forwardedPlayer.shuffleModeEnabled

    override fun getSurfaceSize(): Size = forwardedPlayer.surfaceSize

    override fun getTotalBufferedDuration() = forwardedPlayer.totalBufferedDuration

    override fun getTrackSelectionParameters(): TrackSelectionParameters = forwardedPlayer.trackSelectionParameters

    override fun getVideoSize(): VideoSize = forwardedPlayer.videoSize

    override fun getVolume(): Float =  forwardedPlayer.volume

    override fun hasNextMediaItem() = forwardedPlayer.hasNextMediaItem()

    override fun hasPreviousMediaItem() = forwardedPlayer.hasPreviousMediaItem()

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("currentPlayer.increaseDeviceVolume()")
    )
    override fun increaseDeviceVolume() {
        forwardedPlayer.increaseDeviceVolume()
    }

    override fun increaseDeviceVolume(flags: Int) {
        forwardedPlayer.increaseDeviceVolume(flags)
    }

    /**
     * Command availability is that of the current player. A check made before a swap may not hold
     * after it.
     */
    override fun isCommandAvailable(command: Int): Boolean = forwardedPlayer.isCommandAvailable(command)

    override fun isCurrentMediaItemDynamic() = forwardedPlayer.isCurrentMediaItemDynamic

    override fun isCurrentMediaItemLive() = forwardedPlayer.isCurrentMediaItemLive

    override fun isCurrentMediaItemSeekable() = forwardedPlayer.isCurrentMediaItemSeekable

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("isCurrentMediaItemDynamic")
    )
    override fun isCurrentWindowDynamic(): Boolean = forwardedPlayer.isCurrentWindowDynamic

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("isCurrentMediaItemLive")
    )
    override fun isCurrentWindowLive(): Boolean = forwardedPlayer.isCurrentWindowLive

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("isCurrentMediaItemSeekable")
    )
    override fun isCurrentWindowSeekable(): Boolean = forwardedPlayer.isCurrentWindowSeekable

    override fun isDeviceMuted() = forwardedPlayer.isDeviceMuted

    override fun isLoading() = forwardedPlayer.isLoading

    override fun isPlaying() = forwardedPlayer.isPlaying

    override fun isPlayingAd() = forwardedPlayer.isPlayingAd

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        forwardedPlayer.addMediaItem(index, mediaItem)
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        forwardedPlayer.addMediaItems(index, mediaItems)
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        forwardedPlayer.moveMediaItem(currentIndex, newIndex)
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        forwardedPlayer.moveMediaItems(fromIndex, toIndex, newIndex)
    }

    override fun mute() {
        forwardedPlayer.mute()
    }

    override fun pause() {
        forwardedPlayer.pause()
    }

    override fun play() {
        forwardedPlayer.play()
    }

    override fun prepare() {
        forwardedPlayer.prepare()
    }

    /**
     * reset runs first, so listeners are removed from the forwarded player before it is released
     * and the stored set is emptied. Listeners added after release are only stored until a new
     * forwardedPlayer is assigned.
     */
    override fun release() {
        listenersManager.reset()
        forwardedPlayer.release()
    }

    /**
     * As with addListener, overrides must call super, or the listener stays in the manager and is
     * reattached on the next swap.
     */
    @CallSuper
    override fun removeListener(listener: Player.Listener) {
        listenersManager.removeListener(listener)
    }

    override fun removeMediaItem(index: Int) {
        forwardedPlayer.removeMediaItem(index)
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        forwardedPlayer.removeMediaItems(fromIndex, toIndex)
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        forwardedPlayer.replaceMediaItem(index, mediaItem)
    }

    override fun replaceMediaItems(
        fromIndex: Int,
        toIndex: Int,
        mediaItems: List<MediaItem>
    ) {
        forwardedPlayer.replaceMediaItems(fromIndex, toIndex, mediaItems)
    }

    override fun seekBack() {
        forwardedPlayer.seekBack()
    }

    override fun seekForward() {
        forwardedPlayer.seekForward()
    }

    /**
     * Seeks act on the current player's timeline. A position taken from the old player is not
     * translated when players differ.
     */
    override fun seekTo(positionMs: Long) {
        forwardedPlayer.seekTo(positionMs)
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        forwardedPlayer.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToDefaultPosition() {
        forwardedPlayer.seekToDefaultPosition()
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        forwardedPlayer.seekToDefaultPosition(mediaItemIndex)
    }

    override fun seekToNext() {
        forwardedPlayer.seekToNext()
    }

    override fun seekToNextMediaItem() {
        forwardedPlayer.seekToNextMediaItem()
    }

    override fun seekToPrevious() {
        forwardedPlayer.seekToPrevious()
    }

    override fun seekToPreviousMediaItem() {
        forwardedPlayer.seekToPreviousMediaItem()
    }

    /**
     * Audio attributes and the focus flag are applied only to the current player. A later
     * forwarded player does not inherit them.
     */
    override fun setAudioAttributes(
        audioAttributes: AudioAttributes,
        handleAudioFocus: Boolean
    ) {
        forwardedPlayer.setAudioAttributes(audioAttributes, handleAudioFocus)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("currentPlayer.isDeviceMuted = muted"))
    override fun setDeviceMuted(muted: Boolean) {
        forwardedPlayer.setDeviceMuted(muted)
    }

    override fun setDeviceMuted(muted: Boolean, flags: Int) {
        forwardedPlayer.setDeviceMuted(muted, flags)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("currentPlayer.deviceVolume = volume"))
    override fun setDeviceVolume(volume: Int) {
        forwardedPlayer.setDeviceVolume(volume)
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
        forwardedPlayer.setDeviceVolume(volume, flags)
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        forwardedPlayer.setMediaItem(mediaItem)
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        forwardedPlayer.setMediaItem(mediaItem, startPositionMs)
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        forwardedPlayer.setMediaItem(mediaItem, resetPosition)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        forwardedPlayer.setMediaItems(mediaItems)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, resetPosition: Boolean) {
        forwardedPlayer.setMediaItems(mediaItems, resetPosition)
    }

    override fun setMediaItems(
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        forwardedPlayer.setMediaItems(mediaItems, startIndex, startPositionMs)
    }

    /**
     * The play/pause intent is not remembered. After a swap, the new player keeps its own
     * playWhenReady value.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        forwardedPlayer.setPlayWhenReady(playWhenReady)
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        forwardedPlayer.setPlaybackParameters(playbackParameters)
    }

    override fun setPlaybackSpeed(speed: Float) {
        forwardedPlayer.setPlaybackSpeed(speed)
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
        forwardedPlayer.setPlaylistMetadata(mediaMetadata)
    }

    override fun setRepeatMode(repeatMode: Int) {
        forwardedPlayer.setRepeatMode(repeatMode)
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        forwardedPlayer.setShuffleModeEnabled(shuffleModeEnabled)
    }

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        forwardedPlayer.setTrackSelectionParameters(parameters)
    }

    /**
     * Video surfaces are not tracked here. A surface set before a swap stays bound to the old
     * player, so the caller must set it again on the wrapper after assigning a new player.
     */
    override fun setVideoSurface(surface: Surface?) {
        forwardedPlayer.setVideoSurface(surface)
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        forwardedPlayer.setVideoSurfaceHolder(surfaceHolder)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        forwardedPlayer.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        forwardedPlayer.setVideoTextureView(textureView)
    }

    /**
     * Volume is passed straight through and stays with the player that received it.
     */
    override fun setVolume(volume: Float) {
        forwardedPlayer.setVolume(volume)
    }

    override fun stop() {
        forwardedPlayer.stop()
    }

    override fun unmute() {
        forwardedPlayer.unmute()
    }

    /**
     * Contract for the object that owns the wrapper's listeners and moves them between forwarded
     * players. The wrapper calls initialize once, attachToPlayer on construction and on every
     * reassignment, and reset on release.
     */
    @OptIn(UnstableApi::class)
    interface ListenersManager {

        companion object {
            /**
             * The operator lets callers write ListenersManager() as if calling a constructor; the
             * wrapper's default parameter uses this.
             */
            operator fun invoke(): ListenersManager {
                return object : ListenersManager {
                    /**
                     * This is the player the stored listeners are currently registered on, or null
                     * before the first attach and after reset.
                     */
                    private var player: Player? = null

                    /**
                     * The set ignores duplicates and keeps insertion order, so reattaching re-adds
                     * listeners in the order they were first registered.
                     */
                    private val listeners = LinkedHashSet<Player.Listener>()

                    /**
                     * The listener is stored even when no player is attached yet, so it reaches
                     * the next player passed to attachToPlayer.
                     */
                    override fun addListener(listener: Player.Listener) {
                        listeners.add(listener)
                        player?.addListener(listener)
                    }

                    /**
                     * Removing a listener that was never added leaves the set unchanged and still
                     * calls removeListener on the current player.
                     */
                    override fun removeListener(listener: Player.Listener) {
                        listeners.remove(listener)
                        player?.removeListener(listener)
                    }

                    /**
                     * Detaching before taking the new reference keeps a listener from staying on
                     * two players. Passing the player that is already attached removes and re-adds
                     * each listener, leaving the net registration unchanged.
                     */
                    override fun attachToPlayer(player: Player) {
                        detachFromPlayer()
                        this.player = player

                        for (listener in listeners) {
                            player.addListener(listener)
                        }
                    }

                    /**
                     * Only removes listeners from the previous player. It leaves this.player set,
                     * so callers must replace or clear it afterward, as attachToPlayer and reset
                     * do. Until then, addListener would still register on the old player.
                     */
                    override fun detachFromPlayer() {
                        val prevPlayer = player

                        if (prevPlayer != null) {
                            for (listener in listeners) {
                                prevPlayer.removeListener(listener)
                            }
                        }
                    }

                    /**
                     * The order matters: detaching needs the old reference, so player is cleared
                     * only afterwards, and the listener set last.
                     */
                    override fun reset() {
                        detachFromPlayer()
                        player = null
                        listeners.clear()
                    }

                    override fun initialize(player: MutableForwardingPlayer) {
                        // The default manager needs no reference to the owning player.
                    }
                }
            }

        }

        /**
         * Records the listener and registers it on the attached player, if there is one.
         */
        fun addListener(listener: Player.Listener)

        /**
         * Drops the listener and unregisters it from the attached player.
         */
        fun removeListener(listener: Player.Listener)

        /**
         * Moves every stored listener onto the given player. Called on construction and on every
         * forwardedPlayer assignment.
         */
        fun attachToPlayer(player: Player)

        /**
         * Unregisters stored listeners from the attached player without forgetting them.
         */
        fun detachFromPlayer()

        /**
         * Called from release: detaches and forgets both the player and all listeners.
         */
        fun reset()

        /**
         * Receives the owning wrapper once, before the first attachToPlayer.
         */
        fun initialize(player: MutableForwardingPlayer)
    }
}
