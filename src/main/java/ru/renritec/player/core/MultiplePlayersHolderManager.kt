/*
 * Wraps one or more media3 Player instances behind a single Player and forwards each playback,
 * playlist, surface and volume call to whichever one is currently selected. The first constructor
 * argument starts out selected, and only selectPlayerByIndex changes that. Listeners registered
 * through the wrapper are also kept in a set, so on a switch each one is detached from the old
 * player and attached to the new one. Nothing else carries over on a switch: media items,
 * position, surfaces and play state stay with the player that received them. Unlike the other
 * forwarding methods, release acts on all wrapped players.
 */
package ru.renritec.player.core

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView

import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Player.Commands
import androidx.media3.common.Player.Listener
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi

import kotlin.ReplaceWith

/**
 * This class allows to manage different player's instances
 */
@OptIn(UnstableApi::class)
class MultiplePlayersHolderManager(vararg player: Player) : MultiplePlayersHolder {

    /**
     * Fixed at construction. Its order defines the indexes used by selectPlayerByIndex and
     * getCurrentPlayerIndex, and the same instance may appear at more than one index.
     */
    private val players: Array<out Player>
    /**
     * Returns the same array as players, not a snapshot. A listener added directly to one of these
     * players bypasses the listeners set, so a switch does not move it.
     */
    val player: Array<out Player>
        get() = players

    /**
     * Holds each listener registered through this wrapper so selectPlayerByIndex can move it
     * between players. Being a set, it stores a listener added twice only once, and one
     * removeListener call drops it. Its insertion order is the order in which listeners are
     * re-added after a switch.
     */
    private val listeners = mutableSetOf<Listener>()

    /**
     * Target of every forwarded call. It always holds one of the elements of players, starting
     * with the first.
     */
    private var currentPlayer: Player

    init {
        // Calling the constructor with no arguments gives an empty vararg and throws
        // IllegalStateException. So after init, players has at least one element and currentPlayer
        // is always initialised.
        if (player.isNotEmpty()) {
            players = player
            currentPlayer = players.first()
        } else {
            throw IllegalStateException("Please provide at least one player instance")
        }
    }

    /**
     * The set is what lets the listener follow a later switch. Only the selected player gets the
     * listener now; the others get it only when they become selected.
     */
    override fun addListener(listener: Listener) {
        listeners.add(listener)
        currentPlayer.addListener(listener)
    }

    override fun addMediaItem(mediaItem: MediaItem) {
        // Media added here goes only to the selected player's playlist. After a switch, the new
        // player does not have it.
        currentPlayer.addMediaItem(mediaItem)
    }

    override fun addMediaItems(mediaItems: MutableList<MediaItem>) {
        currentPlayer.addMediaItems(mediaItems)
    }

    override fun canAdvertiseSession(): Boolean {
        return currentPlayer.canAdvertiseSession()
    }

    override fun clearMediaItems() {
        currentPlayer.clearMediaItems()
    }

    override fun clearVideoSurface() {
        currentPlayer.clearVideoSurface()
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        currentPlayer.clearVideoSurfaceHolder(surfaceHolder)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        currentPlayer.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        currentPlayer.clearVideoTextureView(textureView)
    }

    override fun decreaseDeviceVolume() {
        currentPlayer.decreaseDeviceVolume()
    }

    /**
     * Comes from the selected player. If the wrapped players were built on different loopers, the
     * value changes with the selection.
     */
    override fun getApplicationLooper(): Looper {
        return currentPlayer.applicationLooper
    }

    override fun getAudioAttributes(): AudioAttributes {
        return currentPlayer.audioAttributes
    }

    /**
     * Reflects only the selected player, so the available commands can change after
     * selectPlayerByIndex without any command-change event from this wrapper itself.
     */
    override fun getAvailableCommands(): Commands {
        return currentPlayer.availableCommands
    }

    override fun getBufferedPercentage(): Int {
        return currentPlayer.bufferedPercentage
    }

    override fun getBufferedPosition(): Long {
        return currentPlayer.bufferedPosition
    }

    override fun getContentBufferedPosition(): Long {
        return currentPlayer.contentBufferedPosition
    }

    override fun getContentDuration(): Long {
        return currentPlayer.contentDuration
    }

    override fun getContentPosition(): Long {
        return currentPlayer.contentPosition
    }

    override fun getCurrentAdGroupIndex(): Int {
        return currentPlayer.currentAdGroupIndex
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        return currentPlayer.currentAdIndexInAdGroup
    }

    override fun getCurrentCues(): CueGroup {
        return currentPlayer.currentCues
    }

    override fun getCurrentLiveOffset(): Long {
        return currentPlayer.currentLiveOffset
    }

    override fun getCurrentManifest(): Any? {
        return currentPlayer.currentManifest
    }

    /**
     * Returns null when the selected player has no current item, for example a freshly selected
     * player that was never given media.
     */
    override fun getCurrentMediaItem(): MediaItem? {
        return currentPlayer.currentMediaItem
    }

    override fun getCurrentMediaItemIndex(): Int {
        return currentPlayer.currentMediaItemIndex
    }

    override fun getCurrentPeriodIndex(): Int {
        return currentPlayer.currentPeriodIndex
    }

    /**
     * Position, duration and buffering values all come from the selected player's own timeline.
     * After a switch they jump to whatever that player holds.
     */
    override fun getCurrentPosition(): Long {
        return currentPlayer.currentPosition
    }

    override fun getCurrentTimeline(): Timeline {
        return currentPlayer.currentTimeline
    }

    override fun getCurrentTracks(): Tracks {
        return currentPlayer.currentTracks
    }

    @Deprecated("Deprecated in Java", ReplaceWith("currentMediaItemIndex"))
    override fun getCurrentWindowIndex(): Int {
        // Forwards to the deprecated call on the selected player rather than to
        // currentMediaItemIndex.
        return currentPlayer.currentWindowIndex
    }

    override fun getDeviceInfo(): DeviceInfo {
        return currentPlayer.deviceInfo
    }

    override fun getDeviceVolume(): Int {
        return currentPlayer.deviceVolume
    }

    override fun getDuration(): Long {
        return currentPlayer.duration
    }

    override fun getMaxSeekToPreviousPosition(): Long {
        return currentPlayer.maxSeekToPreviousPosition
    }

    override fun getMediaItemAt(index: Int): MediaItem {
        // The index is resolved against the selected player's playlist. Out-of-range handling is
        // whatever that player does.
        return currentPlayer.getMediaItemAt(index)
    }

    override fun getMediaItemCount(): Int {
        return currentPlayer.mediaItemCount
    }

    override fun getMediaMetadata(): MediaMetadata {
        return currentPlayer.mediaMetadata
    }

    override fun getNextMediaItemIndex(): Int {
        return currentPlayer.nextMediaItemIndex
    }

    @Deprecated("Deprecated in Java", ReplaceWith("nextMediaItemIndex"))
    override fun getNextWindowIndex(): Int {
        return currentPlayer.nextWindowIndex
    }

    /**
     * Reads only the selected player. Another wrapped player may still be playing while this
     * returns false.
     */
    override fun getPlayWhenReady(): Boolean {
        return currentPlayer.playWhenReady
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return currentPlayer.playbackParameters
    }

    override fun getPlaybackState(): Int {
        return currentPlayer.playbackState
    }

    override fun getPlaybackSuppressionReason(): Int {
        return currentPlayer.playbackSuppressionReason
    }

    override fun getPlayerError(): PlaybackException? {
        return currentPlayer.playerError
    }

    override fun getPlaylistMetadata(): MediaMetadata {
        return currentPlayer.playlistMetadata
    }

    override fun getPreviousMediaItemIndex(): Int {
        return currentPlayer.previousMediaItemIndex
    }

    @Deprecated("Deprecated in Java", ReplaceWith("previousMediaItemIndex"))
    override fun getPreviousWindowIndex(): Int {
        return currentPlayer.previousWindowIndex
    }

    override fun getRepeatMode(): Int {
        return currentPlayer.repeatMode
    }

    override fun getSeekBackIncrement(): Long {
        return currentPlayer.seekBackIncrement
    }

    override fun getSeekForwardIncrement(): Long {
        return currentPlayer.seekForwardIncrement
    }

    override fun getShuffleModeEnabled(): Boolean {
        return currentPlayer.shuffleModeEnabled
    }

    override fun getSurfaceSize(): Size {
        return currentPlayer.surfaceSize
    }

    override fun getTotalBufferedDuration(): Long {
        return currentPlayer.totalBufferedDuration
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return currentPlayer.trackSelectionParameters
    }

    override fun getVideoSize(): VideoSize {
        return currentPlayer.videoSize
    }

    override fun getVolume(): Float {
        return currentPlayer.volume
    }


    override fun hasNextMediaItem(): Boolean {
        return currentPlayer.hasNextMediaItem()
    }


    override fun hasPreviousMediaItem(): Boolean {
        return currentPlayer.hasPreviousMediaItem()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("increaseDeviceVolume(int)"))
    override fun increaseDeviceVolume() {
        currentPlayer.increaseDeviceVolume()
    }

    override fun isCommandAvailable(command: Int): Boolean {
        return currentPlayer.isCommandAvailable(command)
    }

    override fun isCurrentMediaItemDynamic(): Boolean {
        return currentPlayer.isCurrentMediaItemDynamic
    }

    override fun isCurrentMediaItemLive(): Boolean {
        return currentPlayer.isCurrentMediaItemLive
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        return currentPlayer.isCurrentMediaItemSeekable
    }

    @Deprecated("Deprecated in Java", ReplaceWith("isCurrentMediaItemDynamic"))
    override fun isCurrentWindowDynamic(): Boolean {
        return currentPlayer.isCurrentWindowDynamic
    }

    @Deprecated("Deprecated in Java", ReplaceWith("isCurrentMediaItemLive"))
    override fun isCurrentWindowLive(): Boolean {
        return currentPlayer.isCurrentWindowLive
    }

    @Deprecated("Deprecated in Java", ReplaceWith("isCurrentMediaItemSeekable"))
    override fun isCurrentWindowSeekable(): Boolean {
        return currentPlayer.isCurrentWindowSeekable
    }

    override fun isDeviceMuted(): Boolean {
        return currentPlayer.isDeviceMuted
    }

    override fun isLoading(): Boolean {
        return currentPlayer.isLoading
    }

    /**
     * Reflects the selected player only. A player deselected while playing is not paused by the
     * switch, so audio from it may continue even though this returns false.
     */
    override fun isPlaying(): Boolean {
        return currentPlayer.isPlaying
    }

    override fun isPlayingAd(): Boolean {
        return currentPlayer.isPlayingAd
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        currentPlayer.moveMediaItem(currentIndex, newIndex)
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        currentPlayer.moveMediaItems(fromIndex, toIndex, newIndex)
    }


    /**
     * Pauses only the selected player. To silence a player that is no longer selected, call it
     * through the player array.
     */
    override fun pause() {
        currentPlayer.pause()
    }

    override fun mute() {
        currentPlayer.mute()
    }

    override fun unmute() {
        currentPlayer.unmute()
    }

    override fun play() {
        currentPlayer.play()
    }

    /**
     * Only the selected player is prepared. Each wrapped player must be prepared while it is
     * selected, or reached directly through the player array.
     */
    override fun prepare() {
        currentPlayer.prepare()
    }

    /**
     * Every player in the array is released, not only the selected one.
     */
    override fun release() {
        // distinct() makes a player passed to the constructor more than once get released once.
        // For players (a, b, a), release is called on a and then on b. currentPlayer keeps
        // pointing at its released instance afterwards.
        players.distinct().forEach { it.release() }
    }

    override fun removeListener(listener: Listener) {
        // Dropping the listener from the set as well keeps a later switch from re-adding it to the
        // next player.
        listeners.remove(listener)
        currentPlayer.removeListener(listener)
    }

    override fun removeMediaItem(index: Int) {
        currentPlayer.removeMediaItem(index)
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        currentPlayer.removeMediaItems(fromIndex, toIndex)
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        currentPlayer.replaceMediaItem(index, mediaItem)
    }

    override fun replaceMediaItems(
        fromIndex: Int,
        toIndex: Int,
        mediaItems: MutableList<MediaItem>
    ) {
        currentPlayer.replaceMediaItems(fromIndex, toIndex, mediaItems)
    }

    override fun seekBack() {
        currentPlayer.seekBack()
    }

    override fun seekForward() {
        currentPlayer.seekForward()
    }

    override fun seekTo(positionMs: Long) {
        currentPlayer.seekTo(positionMs)
    }

    override fun seekToDefaultPosition() {
        currentPlayer.seekToDefaultPosition()
    }

    override fun seekToNext() {
        currentPlayer.seekToNext()
    }

    override fun seekToNextMediaItem() {
        currentPlayer.seekToNextMediaItem()
    }


    override fun seekToPrevious() {
        currentPlayer.seekToPrevious()
    }

    override fun seekToPreviousMediaItem() {
        currentPlayer.seekToPreviousMediaItem()
    }


    override fun getCurrentPlayerIndex(): Int {
        // indexOf returns the first match. With players (a, b, a) and index 2 selected, this
        // returns 0, because both positions hold the same instance.
        return players.indexOf(currentPlayer)
    }

    override fun selectPlayerByIndex(index: Int) {
        // Checks only the upper bound, and require throws IllegalArgumentException. With two
        // players and index 2, the message reads "Can't find player at index: 2. Current size: 2".
        // A negative index passes this check and fails at the array access with
        // ArrayIndexOutOfBoundsException.
        require(players.size > index) { "Can't find player at index: $index. Current size: ${players.size}" }
        val newPlayer = players[index]
        // Listeners must be removed while currentPlayer still names the old player. Reassigning
        // first would leave them on the old player, where they would keep receiving its events.
        listeners.forEach {
            currentPlayer.removeListener(it)
        }
        // Only the reference changes. The old player is not paused or stopped, and its media,
        // surface and settings are not copied to the new one. Selecting the already selected index
        // just removes and re-adds the same listeners.
        currentPlayer = newPlayer
        listeners.forEach {
            // Listeners get no event for the switch itself. They only start receiving the new
            // player's later callbacks, so state they cached from the old player may be stale
            // until then.
            currentPlayer.addListener(it)
        }
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        // Audio attributes and focus handling are applied to the selected player only. Each player
        // that should keep them needs its own call while selected.
        currentPlayer.setAudioAttributes(audioAttributes, handleAudioFocus)
    }

    override fun setDeviceMuted(muted: Boolean) {
        currentPlayer.setDeviceMuted(muted)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("setDeviceVolume(int, int)"))
    override fun setDeviceVolume(volume: Int) {
        // The Kotlin property assignment calls the single-argument, deprecated setDeviceVolume on
        // the selected player.
        currentPlayer.deviceVolume = volume
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        currentPlayer.setMediaItem(mediaItem)
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>) {
        currentPlayer.setMediaItems(mediaItems)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        // Assigning the property calls the player's setter. The flag stays with this player after
        // a switch, so a player selected later keeps its own playWhenReady value.
        currentPlayer.playWhenReady = playWhenReady
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        currentPlayer.playbackParameters = playbackParameters
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Speed set here affects the selected player alone. Other wrapped players keep their own
        // playback parameters.
        currentPlayer.setPlaybackSpeed(speed)
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
        currentPlayer.playlistMetadata = mediaMetadata
    }

    override fun setRepeatMode(repeatMode: Int) {
        // Repeat and shuffle modes are per player. After a switch, the values read back come from
        // the newly selected player.
        currentPlayer.repeatMode = repeatMode
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        currentPlayer.shuffleModeEnabled = shuffleModeEnabled
    }

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        currentPlayer.trackSelectionParameters = parameters
    }

    override fun setVideoSurface(surface: Surface?) {
        // The surface is attached to the selected player only. selectPlayerByIndex does not move
        // it, so video from a newly selected player needs its own setVideoSurface call.
        currentPlayer.setVideoSurface(surface)
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        currentPlayer.setVideoSurfaceHolder(surfaceHolder)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        currentPlayer.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        // As with the other surface setters, the texture view stays bound to the player that was
        // selected at the time of the call.
        currentPlayer.setVideoTextureView(textureView)
    }

    override fun setVolume(volume: Float) {
        currentPlayer.volume = volume
    }

    override fun stop() {
        // Stops only the selected player, which keeps its playlist. Players that are not selected
        // are left running.
        currentPlayer.stop()
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        // The index is a position in the selected player's playlist and is checked by that player,
        // not by this wrapper.
        currentPlayer.addMediaItem(index, mediaItem)
    }

    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
        currentPlayer.addMediaItems(index, mediaItems)
    }

    override fun clearVideoSurface(surface: Surface?) {
        currentPlayer.clearVideoSurface(surface)
    }

    override fun decreaseDeviceVolume(flags: Int) {
        // The flags value is passed through unchanged to the selected player's volume call.
        currentPlayer.decreaseDeviceVolume(flags)
    }

    override fun increaseDeviceVolume(flags: Int) {
        currentPlayer.increaseDeviceVolume(flags)
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        // The item index and position refer to the selected player's timeline. The same call
        // before and after a switch can land on different media.
        currentPlayer.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        currentPlayer.seekToDefaultPosition(mediaItemIndex)
    }

    override fun setDeviceMuted(muted: Boolean, flags: Int) {
        currentPlayer.setDeviceMuted(muted, flags)
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
        currentPlayer.setDeviceVolume(volume, flags)
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        currentPlayer.setMediaItem(mediaItem, startPositionMs)
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) {
        // When resetPosition is false, the selected player may keep its current item and position
        // across the replacement. Other wrapped players are unaffected.
        currentPlayer.setMediaItems(mediaItems, resetPosition)
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        currentPlayer.setMediaItem(mediaItem, resetPosition)
    }

    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        // The start index and position are interpreted by the selected player against the new list
        // it receives here.
        currentPlayer.setMediaItems(mediaItems, startIndex, startPositionMs)
    }
}
