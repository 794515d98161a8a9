/*
 * Wraps a MediaController in a Player that forwards almost every call to it unchanged, and adds
 * playing-session management, media-item reloads and plugin support on top. The constructor starts
 * a coroutine on the given scope that passes each currentPlayerInfo value to
 * PlayingSessionManager. It then sends the invalidate-players command, initialises the plugins
 * with this player, and attaches the progress and aspect-ratio delegates. release() undoes this
 * setup: it releases the controller, cancels the scope, releases the plugins and detaches both
 * delegates. The communicator and lifecycle interfaces are implemented by delegating to the
 * constructor arguments.
 */
package ru.renritec.player.mediasession

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.annotation.CallSuper
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.annotation.OptIn
import androidx.compose.runtime.Stable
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
import androidx.media3.session.MediaController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.delegates.ProgressUpdaterDelegate
import ru.renritec.player.core.delegates.VideoAspectRatioDelegate
import ru.renritec.player.mediasession.communicator.MediaControllerCommunicator
import ru.renritec.player.mediasession.lifecycle.ComponentLifecycleOwner
import ru.renritec.player.mediasession.lifecycle.ComponentLifecycleSender
import ru.renritec.player.mediasession.multiple.sendInvalidatePlayersInfosCommand
import ru.renritec.player.mediasession.multiple.sendReloadCurrentPlayerCommand
import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin
import ru.renritec.player.mediasession.plugins.utils.PlayerPluginsManagerForClient
import ru.renritec.player.mediasession.session.PlayingSessionManager
import ru.renritec.player.mediasession.utils.copyWithReloadFlag

/**
 * Плеер клиент, позволяющий упралять контроллером
 */
@OptIn(UnstableApi::class)
@Stable
class MediaSessionPlayer(
    scope: CoroutineScope,
    player: MediaController,
    private val playerPlugins: Set<MediaSessionPlayerPlugin>,
    private val playerCommunicator: MediaControllerCommunicator,
    private val componentLifecycleSender: ComponentLifecycleSender,
) : Player,
    MediaControllerCommunicator by playerCommunicator,
    ComponentLifecycleOwner by componentLifecycleSender,
    PlaybackProvider {

    /**
     * The constructor scope is kept as is and exposed through playerScope, and release() cancels
     * it. Any other work launched on the same scope by the caller stops at release too, so pass a
     * scope that belongs to this player alone.
     */
    private val coroutineScope: CoroutineScope = scope
    /**
     * Every Player override below forwards to this controller. Calling it directly skips the extra
     * steps added here; for example, mediaController.clearMediaItems() does not reset the playing
     * session.
     */
    val mediaController: MediaController = player
    /**
     * Starts as an empty list and is handed out only as a read-only StateFlow by
     * getAvailablePlayers.
     */
    private val availablePlayers: MutableStateFlow<List<PlaybackProvider.PlayerInfo>> =
        MutableStateFlow(emptyList())
    /**
     * Starts as null. Because it is a StateFlow, the collector in init receives this null first,
     * so PlayingSessionManager.onPlayerInfoChanged must accept a null info.
     */
    private val currentPlayerInfoState: MutableStateFlow<PlaybackProvider.PlayerInfo?> =
        MutableStateFlow(null)

    /**
     * Built once from the constructor plugin set; init hands this player to it, and the plugins
     * property reads the client plugins back from it on each access.
     */
    private val pluginsManager =
        PlayerPluginsManagerForClient(playerPlugins = playerPlugins)

    /**
     * Shares the player scope, so release() cancelling that scope also ends any coroutines the
     * session manager launches on it.
     */
    private val playingSessionManager = PlayingSessionManager(scope)
    private val progressUpdater = ProgressUpdaterDelegate()
    private val aspectRatioDelegate = VideoAspectRatioDelegate()
    /**
     * Both flows come from delegates that init attaches to this player and release() detaches.
     */
    override val videoAspectRatio: StateFlow<Float> = aspectRatioDelegate.aspectRatioAsStateFlow
    override val progressStateChanged: Flow<Unit> = progressUpdater.progressUpdater

    val playerScope: CoroutineScope get() = coroutineScope
    /**
     * Reads the session id at call time, so it is a snapshot that can be null when the manager
     * holds none; both reload methods pass it to copyWithReloadFlag.
     */
    val currentSessionId: String? get() = playingSessionManager.getCurrentPlayingSessionId().value
    val plugins: Set<MediaSessionPlayerClientPlugin> get() = pluginsManager.getClientPlugins()

    /**
     * Every property with a backing field is declared above this block and is therefore set before
     * this is handed to plugins and delegates. A field declared below init would still be unset
     * when they first see this player.
     */
    init {
        playerScope.launch {
            // collectLatest cancels the handling of a value if a newer player info arrives before
            // onPlayerInfoChanged returns. Cancelling playerScope in release() ends this
            // collection.
            currentPlayerInfo.collectLatest {
                playingSessionManager.onPlayerInfoChanged(it)
            }
        }

        // Sent once per instance, before the plugins are initialised and before the delegates
        // attach.
        sendInvalidatePlayersInfosCommand()
        pluginsManager.initPlugins(this)
        progressUpdater.attach(this)
        aspectRatioDelegate.attach(this)
    }

    /**
     * Each call wraps the same backing flow, so all callers observe the same list.
     */
    fun getAvailablePlayers(): StateFlow<List<PlaybackProvider.PlayerInfo>> =
        availablePlayers.asStateFlow()

    override val currentPlayerInfo: StateFlow<PlaybackProvider.PlayerInfo?>
        get() = currentPlayerInfoState.asStateFlow()

    /**
     * Hands this player to the session manager, which starts a new session for it.
     */
    fun startPlayingSession() {
        playingSessionManager.createNewPlayingSession(this)
    }

    /**
     * clearMediaItems here is the override below, so stopping also resets the playing session; no
     * separate resetPlayingSession call is needed.
     */
    fun stopPlayingSession() {
        stop()
        clearMediaItems()
    }

    /**
     * Runs the same reset that clearMediaItems triggers, but leaves the playlist and playback
     * untouched.
     */
    fun resetPlayingSession() {
        playingSessionManager.resetPlayingSession(this)
    }

    /**
     * Only sets the manager's flag; how the flag affects session handling is decided inside
     * PlayingSessionManager.
     */
    fun setSessionManagerEnabling(isEnabled: Boolean) {
        playingSessionManager.isEnabled = isEnabled
    }

    /**
     * Does nothing when the playlist has no current item or when copyWithReloadFlag returns null.
     * Otherwise it swaps in the copy at the current index and calls prepare so that playback
     * reloads it.
     */
    fun reloadCurrentMediaItem() {
        currentMediaItem?.let {
            it.copyWithReloadFlag(currentSessionId)?.let { newItem ->
                replaceMediaItem(currentMediaItemIndex, newItem)
                prepare()
            }
        }
    }

    /**
     * forceReload defaults to false and is passed unchanged to the reload command.
     */
    fun reloadCurrentPlayer(forceReload: Boolean = false) {
        sendReloadCurrentPlayerCommand(forceReload)
    }

    /**
     * Unlike reloadCurrentMediaItem, this does not call prepare, and index must be a valid
     * playlist index for getMediaItemAt.
     */
    fun reloadMediaItemAt(index: Int) {
        val mediaItemAt = getMediaItemAt(index)
        val newItem = mediaItemAt.copyWithReloadFlag(currentSessionId)
        replaceMediaItem(index, newItem)
    }


    /**
     * The lifecycle sender is released first, then the controller, and then the scope is
     * cancelled, which stops the player-info collector. After that the plugins are released, the
     * communicator extras are cleared and both delegates are detached.
     */
    @CallSuper
    override fun release() {
        componentLifecycleSender.release()
        mediaController.release()
        playerScope.cancel()
        pluginsManager.release()
        playerCommunicator.clearExtras()
        progressUpdater.detach()
        aspectRatioDelegate.detach()
    }

    //region delegated operations
    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        // Arguments go to the controller unchanged. This holds for every override in this region
        // except clearMediaItems, which also resets the playing session.
        mediaController.setMediaItem(mediaItem, startPositionMs)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        mediaController.setMediaItems(mediaItems, startIndex, startPositionMs)
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        mediaController.setMediaItem(mediaItem, resetPosition)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, resetPosition: Boolean) {
        mediaController.setMediaItems(mediaItems, resetPosition)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        mediaController.setMediaItems(mediaItems)
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        mediaController.setMediaItem(mediaItem)
    }

    override fun seekTo(positionMs: Long) {
        mediaController.seekTo(positionMs)
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        mediaController.addMediaItem(index, mediaItem)
    }

    override fun addMediaItem(mediaItem: MediaItem) {
        mediaController.addMediaItem(mediaItem)
    }

    override fun addMediaItems(mediaItems: List<MediaItem>) {
        mediaController.addMediaItems(mediaItems)
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        mediaController.addMediaItems(index, mediaItems)
    }

    override fun removeMediaItem(index: Int) {
        mediaController.removeMediaItem(index)
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        mediaController.removeMediaItems(fromIndex, toIndex)
    }

    /**
     * Any path that empties the playlist through this wrapper, including stopPlayingSession,
     * resets the playing session right after the controller clears it.
     */
    override fun clearMediaItems() {
        mediaController.clearMediaItems()
        playingSessionManager.resetPlayingSession(this)
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        mediaController.moveMediaItem(currentIndex, newIndex)
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        mediaController.moveMediaItems(fromIndex, toIndex, newIndex)
    }

    /**
     * Both reload methods use this to put the flagged copy in place at the given index.
     */
    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        mediaController.replaceMediaItem(index, mediaItem)
    }

    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<MediaItem>) {
        mediaController.replaceMediaItems(fromIndex, toIndex, mediaItems)
    }

    override fun setVideoSurface(surface: Surface?) {
        mediaController.setVideoSurface(surface)
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        mediaController.setVideoSurfaceHolder(surfaceHolder)
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        mediaController.clearVideoSurfaceHolder(surfaceHolder)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        mediaController.setVideoSurfaceView(surfaceView)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        mediaController.clearVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        mediaController.setVideoTextureView(textureView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        mediaController.clearVideoTextureView(textureView)
    }

    override fun clearVideoSurface() {
        mediaController.clearVideoSurface()
    }

    override fun clearVideoSurface(surface: Surface?) {
        mediaController.clearVideoSurface(surface)
    }

    override fun seekBack() {
        mediaController.seekBack()
    }

    override fun seekForward() {
        mediaController.seekForward()
    }

    override fun seekToDefaultPosition() {
        mediaController.seekToDefaultPosition()
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        mediaController.seekToDefaultPosition(mediaItemIndex)
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        mediaController.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToNext() {
        mediaController.seekToNext()
    }

    override fun seekToNextMediaItem() {
        mediaController.seekToNextMediaItem()
    }

    override fun seekToPrevious() {
        mediaController.seekToPrevious()
    }

    override fun seekToPreviousMediaItem() {
        mediaController.seekToPreviousMediaItem()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        // Kotlin property syntax here calls the controller's setPlayWhenReady, so behaviour
        // matches the other forwards.
        mediaController.playWhenReady = playWhenReady
    }

    override fun setRepeatMode(@Player.RepeatMode repeatMode: Int) {
        mediaController.repeatMode = repeatMode
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        mediaController.shuffleModeEnabled = shuffleModeEnabled
    }

    override fun stop() {
        mediaController.stop()
    }

    /**
     * The annotation requires a speed above zero; the value is not checked here and goes to the
     * controller as given.
     */
    override fun setPlaybackSpeed(@FloatRange(from = 0.0, fromInclusive = false) speed: Float) {
        mediaController.setPlaybackSpeed(speed)
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        mediaController.playbackParameters = playbackParameters
    }

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        mediaController.trackSelectionParameters = parameters
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
        mediaController.playlistMetadata = mediaMetadata
    }

    @Deprecated("Deprecated in Java")
    override fun increaseDeviceVolume() {
        mediaController.increaseDeviceVolume()
    }

    override fun increaseDeviceVolume(flags: Int) {
        mediaController.increaseDeviceVolume(flags)
    }

    @Deprecated("Deprecated in Java")
    override fun decreaseDeviceVolume() {
        mediaController.decreaseDeviceVolume()
    }

    override fun decreaseDeviceVolume(flags: Int) {
        mediaController.decreaseDeviceVolume(flags)
    }

    @Deprecated("Deprecated in Java")
    override fun setDeviceVolume(@IntRange(from = 0) volume: Int) {
        mediaController.setDeviceVolume(volume)
    }

    override fun setDeviceVolume(@IntRange(from = 0) volume: Int, flags: Int) {
        mediaController.setDeviceVolume(volume, flags)
    }

    @Deprecated("Deprecated in Java")
    override fun setDeviceMuted(muted: Boolean) {
        mediaController.setDeviceMuted(muted)
    }

    override fun setDeviceMuted(muted: Boolean, flags: Int) {
        mediaController.setDeviceMuted(muted, flags)
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        mediaController.setAudioAttributes(audioAttributes, handleAudioFocus)
    }

    override fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        mediaController.volume = volume
    }

    override fun prepare() {
        // reloadCurrentMediaItem calls this after replacing the item, so the replacement is loaded
        // without a separate prepare call.
        mediaController.prepare()
    }
    //endregion

    //region exposed PlayerApi
    override fun getApplicationLooper(): Looper = mediaController.applicationLooper

    /**
     * Listeners are registered on the controller itself, so the Player that Media3 passes to
     * onEvents is the controller and not this wrapper.
     */
    override fun addListener(listener: Player.Listener) {
        mediaController.addListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        mediaController.removeListener(listener)
    }

    /**
     * The getters in this region read the controller's current state on each call; nothing is
     * cached here.
     */
    override fun getAudioAttributes(): AudioAttributes = mediaController.audioAttributes

    override fun getAvailableCommands(): Player.Commands = mediaController.availableCommands

    @IntRange(from = 0, to = 100)
    override fun getBufferedPercentage(): Int = mediaController.bufferedPercentage

    override fun getBufferedPosition(): Long = mediaController.bufferedPosition

    override fun getContentBufferedPosition(): Long = mediaController.contentBufferedPosition

    override fun getContentDuration(): Long = mediaController.contentDuration

    override fun getContentPosition(): Long = mediaController.contentPosition

    override fun getCurrentAdGroupIndex(): Int = mediaController.currentAdGroupIndex

    override fun getCurrentAdIndexInAdGroup(): Int = mediaController.currentAdIndexInAdGroup

    override fun getCurrentCues(): CueGroup = mediaController.currentCues

    override fun getCurrentLiveOffset(): Long = mediaController.currentLiveOffset

    @UnstableApi
    override fun getCurrentManifest(): Any? = mediaController.currentManifest

    /**
     * Returns null when the timeline is empty. reloadCurrentMediaItem reads it through Kotlin
     * property syntax and relies on that null to skip reloading.
     */
    override fun getCurrentMediaItem(): MediaItem? = mediaController.currentMediaItem

    /**
     * reloadCurrentMediaItem uses this index as the replacement slot, so the item and the index
     * are read from the same controller.
     */
    override fun getCurrentMediaItemIndex(): Int = mediaController.currentMediaItemIndex

    override fun getCurrentPeriodIndex(): Int = mediaController.currentPeriodIndex

    override fun getCurrentPosition(): Long = mediaController.currentPosition

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun getCurrentWindowIndex(): Int = mediaController.currentWindowIndex

    override fun getCurrentTimeline(): Timeline = mediaController.currentTimeline

    override fun getCurrentTracks(): Tracks = mediaController.currentTracks

    override fun getDeviceInfo(): DeviceInfo = mediaController.deviceInfo

    @IntRange(from = 0)
    override fun getDeviceVolume(): Int = mediaController.deviceVolume

    override fun getDuration(): Long = mediaController.duration

    override fun getMaxSeekToPreviousPosition(): Long = mediaController.maxSeekToPreviousPosition

    /**
     * reloadMediaItemAt reads its source item here before flagging a copy of it.
     */
    override fun getMediaItemAt(index: Int): MediaItem = mediaController.getMediaItemAt(index)

    override fun getMediaItemCount(): Int = mediaController.mediaItemCount

    override fun getMediaMetadata(): MediaMetadata = mediaController.mediaMetadata

    override fun getNextMediaItemIndex(): Int = mediaController.nextMediaItemIndex

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun getNextWindowIndex(): Int = mediaController.nextWindowIndex

    override fun getPlaybackState(): Int = mediaController.playbackState

    override fun getPlaybackParameters(): PlaybackParameters = mediaController.playbackParameters

    override fun getPlaybackSuppressionReason(): Int = mediaController.playbackSuppressionReason

    override fun getPlayerError(): PlaybackException? = mediaController.playerError

    override fun getPlaylistMetadata(): MediaMetadata = mediaController.playlistMetadata

    override fun getPreviousMediaItemIndex(): Int = mediaController.previousMediaItemIndex

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun getPreviousWindowIndex(): Int = mediaController.previousWindowIndex

    override fun getRepeatMode(): Int = mediaController.repeatMode

    override fun getSeekBackIncrement(): Long = mediaController.seekBackIncrement

    override fun getSeekForwardIncrement(): Long = mediaController.seekForwardIncrement

    override fun getShuffleModeEnabled(): Boolean = mediaController.shuffleModeEnabled

    @UnstableApi
    override fun getSurfaceSize(): Size = mediaController.surfaceSize

    override fun getTrackSelectionParameters(): TrackSelectionParameters = mediaController.trackSelectionParameters

    override fun getTotalBufferedDuration(): Long = mediaController.totalBufferedDuration

    override fun getVideoSize(): VideoSize = mediaController.videoSize

    @FloatRange(from = 0.0, to = 1.0)
    override fun getVolume(): Float = mediaController.volume

    /**
     * Answers from the controller's available commands, so the result follows what the connected
     * session currently allows.
     */
    override fun isCommandAvailable(command: Int): Boolean = mediaController.isCommandAvailable(command)

    override fun isCurrentMediaItemDynamic(): Boolean = mediaController.isCurrentMediaItemDynamic

    override fun isCurrentMediaItemLive(): Boolean = mediaController.isCurrentMediaItemLive

    override fun isCurrentMediaItemSeekable(): Boolean = mediaController.isCurrentMediaItemSeekable

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun isCurrentWindowDynamic(): Boolean = mediaController.isCurrentWindowDynamic

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun isCurrentWindowLive(): Boolean = mediaController.isCurrentWindowLive

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun isCurrentWindowSeekable(): Boolean = mediaController.isCurrentWindowSeekable

    override fun isDeviceMuted(): Boolean = mediaController.isDeviceMuted

    override fun isLoading(): Boolean = mediaController.isLoading

    override fun isPlaying(): Boolean = mediaController.isPlaying

    override fun isPlayingAd(): Boolean = mediaController.isPlayingAd

    override fun hasNextMediaItem(): Boolean = mediaController.hasNextMediaItem()

    override fun canAdvertiseSession(): Boolean = mediaController.canAdvertiseSession()

    override fun play() {
        mediaController.play()
    }

    override fun pause() {
        mediaController.pause()
    }

    @UnstableApi
    override fun unmute() {
        mediaController.unmute()
    }

    @UnstableApi
    override fun mute() {
        mediaController.mute()
    }

    /**
     * Reads the flag that setPlayWhenReady writes; together with the playback state this
     * determines whether isPlaying reports true.
     */
    override fun getPlayWhenReady(): Boolean = mediaController.playWhenReady

    override fun hasPreviousMediaItem(): Boolean = mediaController.hasPreviousMediaItem()

    //endregion

    override val player: Player get() = this
}
