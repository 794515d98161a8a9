/*
 * Adapts media3's Player interface into a base class where a subclass supplies the timeline,
 * position, playback state and commands, and every seek request ends in one abstract seekTo.
 * Surface, volume, mute, audio attribute, track selection and playlist metadata setters are empty,
 * and their getters return fixed defaults. Timeline-based getters look up the current item's
 * window in the shared window object, which each lookup overwrites in place. Navigation methods
 * such as seekToNext, seekToPrevious, seekBack and seekForward work out a target index and
 * position, then pass it to seekTo with the Player command that started the request.
 */
package ru.renritec.player.core.players

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.C.TIME_UNSET
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import com.google.common.collect.ImmutableList
import kotlin.math.max

/**
 * The constructor defaults give a 5 second seek back, a 15 second seek forward, and a 3 second
 * limit within which seekToPrevious jumps to the previous item instead of restarting the current
 * one.
 */
@UnstableApi
abstract class ImprovedBasePlayer(
    private val seekBackIncrementMs: Long = 5_000,
    private val seekForwardIncrementMs: Long = 15_000,
    private val maxSeekToPreviousPositionMs: Long = 3_000
) : Player {
	/**
	 * Scratch window filled in place by every getWindow call in this class, so a value read from
	 * it is only current until the next lookup.
	 */
	val window = Timeline.Window()
	val period = Timeline.Period()

	/**
	 * Surface, device volume and mute calls are accepted and ignored, so a subclass that renders
	 * video or controls volume has to override them.
	 */
	override fun clearVideoSurface(surface: Surface?) { }
	override fun clearVideoSurface() { }
	override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) { }
	override fun clearVideoSurfaceView(surfaceView: SurfaceView?) { }
	override fun clearVideoTextureView(textureView: TextureView?) { }
	override fun decreaseDeviceVolume(flags: Int) { }
	@Deprecated("Deprecated in Java")
	override fun decreaseDeviceVolume() { }
	override fun increaseDeviceVolume(flags: Int) { }
	@Deprecated("Deprecated in Java")
	override fun increaseDeviceVolume() { }
	/**
	 * Callers of this player are expected to use the main thread, since that is the looper
	 * reported here.
	 */
	override fun getApplicationLooper() = Looper.getMainLooper()
	override fun getAudioAttributes() = AudioAttributes.DEFAULT
	/**
	 * Returns 0 when duration or buffered position is unknown, and treats a zero-length item as
	 * fully buffered; for example, 50_000 buffered of 200_000 gives 25, and the clamp keeps
	 * overshoots within 0 to 100.
	 */
	override fun getBufferedPercentage(): Int {
		val duration = duration.takeIf { it != TIME_UNSET } ?: return 0
		val bufferedPosition = bufferedPosition.takeIf { it != TIME_UNSET } ?: return 0
		if (duration == 0L) return 100
		return (100L * bufferedPosition / duration).toInt().coerceIn(0, 100)
	}
	/**
	 * By default the buffered position equals the playback position, so getTotalBufferedDuration
	 * is 0 unless a subclass overrides this.
	 */
	override fun getBufferedPosition() = currentPosition
	override fun getContentBufferedPosition() = bufferedPosition
	/**
	 * Falls back to TIME_UNSET when the timeline is empty, because there is then no window to
	 * read.
	 */
	override fun getContentDuration() = currentTimelineOrNull()?.getWindow(currentMediaItemIndex, window)?.durationMs
		?: TIME_UNSET
	override fun getContentPosition() = currentPosition
	override fun getCurrentAdGroupIndex() = -1
	override fun getCurrentAdIndexInAdGroup() = -1
	override fun getCurrentCues() = CueGroup.EMPTY_TIME_ZERO
	/**
	 * The live offset is the wall-clock time minus the window start minus the position; for
	 * example, now 1_000_000, start 900_000 and position 40_000 give an offset of 60_000.
	 */
	override fun getCurrentLiveOffset(): Long {
		val windowStartTimeUnix = currentTimelineOrNull()?.getWindow(currentMediaItemIndex, window)
			?.windowStartTimeMs
			?.takeIf { it != TIME_UNSET }
			?: return TIME_UNSET
		return window.getCurrentUnixTimeMs() - windowStartTimeUnix - contentPosition
	}
	override fun getCurrentManifest() = currentTimelineOrNull()?.getWindow(currentMediaItemIndex, window)?.manifest
	override fun getCurrentMediaItem() = currentTimelineOrNull()?.getWindow(currentMediaItemIndex, window)?.mediaItem
	@Deprecated("Use {@link #getCurrentMediaItemIndex()} instead.")
	override fun getCurrentWindowIndex() = currentMediaItemIndex
	/**
	 * Each media item is treated as one period, so the period index is the media item index.
	 */
	override fun getCurrentPeriodIndex() = currentMediaItemIndex
	override fun getDeviceInfo() = DeviceInfo.UNKNOWN
	override fun getDeviceVolume() = 0
	override fun getMaxSeekToPreviousPosition() = maxSeekToPreviousPositionMs
	/**
	 * Unlike most getters here, this reads the timeline directly, so the index must lie within
	 * windowCount.
	 */
	override fun getMediaItemAt(index: Int) = currentTimeline.getWindow(index, window).mediaItem
	override fun getMediaItemCount() = currentTimeline.windowCount
	override fun getMediaMetadata() = currentMediaItem?.mediaMetadata ?: MediaMetadata.EMPTY
	/**
	 * The timeline applies repeat and shuffle modes when picking the neighbour, and INDEX_UNSET is
	 * returned for an empty timeline or for no neighbour.
	 */
	override fun getNextMediaItemIndex() = currentTimelineOrNull()?.getNextWindowIndex(currentMediaItemIndex, repeatMode, shuffleModeEnabled)
		?: C.INDEX_UNSET
	@Deprecated("Use {@link #getNextMediaItemIndex()} instead.")
	override fun getNextWindowIndex(): Int = nextMediaItemIndex
	override fun getPlaybackSuppressionReason() = Player.PLAYBACK_SUPPRESSION_REASON_NONE
	override fun getPlaylistMetadata() = MediaMetadata.EMPTY
	override fun getPreviousMediaItemIndex() = currentTimelineOrNull()?.getPreviousWindowIndex(currentMediaItemIndex, repeatMode, shuffleModeEnabled)
		?: C.INDEX_UNSET
	@Deprecated("Use {@link #getPreviousMediaItemIndex()} instead.")
	override fun getPreviousWindowIndex(): Int = previousMediaItemIndex
	override fun getSurfaceSize() = Size.UNKNOWN
	override fun getTotalBufferedDuration(): Long {
		val currentPosition = currentPosition.takeIf { it != TIME_UNSET } ?: return 0
		val bufferedPosition = bufferedPosition.takeIf { it != TIME_UNSET } ?: return 0
		
		return bufferedPosition - currentPosition
	}
	override fun getTrackSelectionParameters() = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT
	override fun getVideoSize() = VideoSize.UNKNOWN
	override fun getVolume() = 1f
	override fun hasNextMediaItem() = nextMediaItemIndex != C.INDEX_UNSET
	override fun hasPreviousMediaItem() = previousMediaItemIndex != C.INDEX_UNSET
	/**
	 * Reads the command set the subclass reports through getAvailableCommands.
	 */
	override fun isCommandAvailable(command: Int): Boolean = command in availableCommands
	override fun isCurrentMediaItemDynamic() = currentTimelineOrNull()?.getWindow(currentMediaItemIndex, window)?.isDynamic ?: false
	override fun isCurrentMediaItemLive() = currentTimelineOrNull()?.getWindow(currentMediaItemIndex, window)?.isLive() ?: false
	override fun isCurrentMediaItemSeekable() = currentTimelineOrNull()?.getWindow(currentMediaItemIndex, window)?.isSeekable ?: false
	@Deprecated("Use {@link #isCurrentMediaItemDynamic()} instead.")
	override fun isCurrentWindowDynamic(): Boolean = isCurrentMediaItemDynamic
	@Deprecated("Use {@link #isCurrentMediaItemLive()} instead.")
	override fun isCurrentWindowLive(): Boolean = isCurrentMediaItemLive
	@Deprecated("Use {@link #isCurrentMediaItemSeekable()} instead.")
	override fun isCurrentWindowSeekable(): Boolean = isCurrentMediaItemSeekable
	override fun isDeviceMuted() = false
	/**
	 * Loading is reported only while buffering, not while the player is ready and still fetching
	 * data.
	 */
	override fun isLoading() = playbackState == Player.STATE_BUFFERING
	/**
	 * Counts as playing only when play is requested, the state is ready and nothing suppresses
	 * playback.
	 */
	override fun isPlaying() = playWhenReady && playbackState == Player.STATE_READY && playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE
	override fun isPlayingAd() = false
	/**
	 * A single move becomes a one-element half-open range, and moving an item onto its own index
	 * does nothing.
	 */
	override fun moveMediaItem(currentIndex: Int, newIndex: Int) { if (currentIndex != newIndex) { moveMediaItems(currentIndex, currentIndex + 1, newIndex) } }
	override fun mute() { }
	/**
	 * Removes the half-open range from index to index + 1, which holds only that item.
	 */
	override fun removeMediaItem(index: Int) { removeMediaItems(index, index + 1) }
	override fun replaceMediaItem(index: Int, mediaItem: MediaItem) { replaceMediaItems(index, index + 1, ImmutableList.of(mediaItem)) }
	@Deprecated("Deprecated in Java")
	override fun setDeviceMuted(muted: Boolean) { }
	override fun setDeviceMuted(muted: Boolean, flags: Int) { }
	@Deprecated("Deprecated in Java")
	override fun setDeviceVolume(volume: Int) { }
	override fun setDeviceVolume(volume: Int, flags: Int) { }
	override fun setMediaItem(mediaItem: MediaItem) = setMediaItems(ImmutableList.of(mediaItem))
	override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) = setMediaItems(ImmutableList.of(mediaItem), resetPosition)
	override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) = setMediaItems(ImmutableList.of(mediaItem), 0, startPositionMs)
	override fun setMediaItems(mediaItems: MutableList<MediaItem>) { setMediaItems(mediaItems, true) }
	/**
	 * Without a reset, the current item index is kept and TIME_UNSET is passed as the position
	 * instead of 0.
	 */
	override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) {
		setMediaItems(mediaItems, if (resetPosition) 0 else currentMediaItemIndex, if (resetPosition) 0 else TIME_UNSET)
	}
	override fun addMediaItem(mediaItem: MediaItem) { addMediaItems(ImmutableList.of(mediaItem)) }
	override fun addMediaItem(index: Int, mediaItem: MediaItem) { addMediaItems(index, ImmutableList.of(mediaItem)) }
	/**
	 * Appending passes Int.MAX_VALUE as the index, so the indexed overload must clamp the index to
	 * the list size.
	 */
	override fun addMediaItems(mediaItems: MutableList<MediaItem>) { addMediaItems(Int.MAX_VALUE, mediaItems) }
	/**
	 * The public seek overloads differ only in the Player command passed on and whether the
	 * position is explicit or TIME_UNSET for the default.
	 */
	override fun seekTo(positionMs: Long) = seekTo(currentMediaItemIndex, positionMs, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, false)
	override fun seekTo(mediaItemIndex: Int, positionMs: Long) = seekTo(mediaItemIndex, positionMs, Player.COMMAND_SEEK_TO_MEDIA_ITEM, false)
	override fun seekToDefaultPosition() = seekTo(currentMediaItemIndex, TIME_UNSET, Player.COMMAND_SEEK_TO_DEFAULT_POSITION, false)
	override fun seekToDefaultPosition(mediaItemIndex: Int) = seekTo(mediaItemIndex, TIME_UNSET, Player.COMMAND_SEEK_TO_MEDIA_ITEM, false)
	override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) { }
	override fun setPlaybackSpeed(speed: Float) { setPlaybackParameters(playbackParameters.withSpeed(speed)) }
	override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) { }
	override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) { }
	override fun setVideoSurface(surface: Surface?) { }
	override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) { }
	override fun setVideoSurfaceView(surfaceView: SurfaceView?) { }
	override fun setVideoTextureView(textureView: TextureView?) { }
	override fun setVolume(volume: Float) { }
	override fun unmute() { }
	
	/**
	 * Single entry point for all seeks: the index may be INDEX_UNSET, a position of TIME_UNSET
	 * asks for the default position, and isRepeatingCurrentItem is true only when a navigation
	 * step lands back on the same item.
	 */
	abstract fun seekTo(mediaItemIndex: Int, seekPositionMs: Long, @Player.Command seekCommand: Int, isRepeatingCurrentItem: Boolean)
	
	override fun canAdvertiseSession(): Boolean {
		return true
	}
	
	/**
	 * Maps an empty timeline to null so that callers can use safe calls and fall back to a
	 * default.
	 */
	fun currentTimelineOrNull(): Timeline? {
		return currentTimeline.takeIf { !it.isEmpty }
	}
	
	override fun getSeekBackIncrement(): Long {
		return seekBackIncrementMs
	}
	
	override fun getSeekForwardIncrement(): Long {
		return seekForwardIncrementMs
	}
	
	fun repeatCurrentMediaItem(@Player.Command seekCommand: Int) =
		seekTo(currentMediaItemIndex, TIME_UNSET, seekCommand, true)
	
	/**
	 * Clamps the target to between 0 and the duration when the duration is known; for example,
	 * position 10_000 with offset -15_000 gives 0, and 55_000 + 15_000 with duration 60_000 gives
	 * 60_000.
	 */
	fun seekByOffset(@Player.Command seekCommand: Int, offsetMs: Long) {
		val targetMs = (currentPosition + offsetMs).let {
			if (duration == TIME_UNSET) max(it, 0) else max(it.coerceAtMost(duration), 0)
		}
		seekTo(currentMediaItemIndex, targetMs, seekCommand, false)
	}
	
	/**
	 * Reports a seek that has no valid target by passing INDEX_UNSET and TIME_UNSET, leaving the
	 * subclass to decide how to respond.
	 */
	fun seekToInvalidItem(@Player.Command seekCommand: Int) =
		seekTo(C.INDEX_UNSET, TIME_UNSET, seekCommand, false)
	
	/**
	 * When the previous index equals the current one, as happens with repeat-one mode, the call
	 * becomes a repeat seek rather than an ordinary item change.
	 */
	fun seekToPreviousItem(@Player.Command seekCommand: Int) {
		val previousIndex = previousMediaItemIndex
		if (previousIndex == C.INDEX_UNSET) {
			seekToInvalidItem(seekCommand)
		} else if (previousIndex == currentMediaItemIndex) {
			repeatCurrentMediaItem(seekCommand)
		} else {
			seekTo(previousIndex, TIME_UNSET, seekCommand, false)
		}
	}
	
	override fun seekBack() = seekByOffset(Player.COMMAND_SEEK_BACK, -seekBackIncrement)
	override fun seekForward() = seekByOffset(Player.COMMAND_SEEK_FORWARD, seekForwardIncrement)
	/**
	 * If there is no next item but the current item is live and dynamic, the seek goes to the
	 * current item's default position instead of reporting an invalid seek.
	 */
	override fun seekToNext() {
		if (currentTimeline.isEmpty || isPlayingAd) {
			seekToInvalidItem(Player.COMMAND_SEEK_TO_NEXT)
		} else if (hasNextMediaItem()) {
			val nextIndex = nextMediaItemIndex
			if (nextIndex == C.INDEX_UNSET) {
				seekToInvalidItem(Player.COMMAND_SEEK_TO_NEXT)
			} else if (nextIndex == currentMediaItemIndex) {
				repeatCurrentMediaItem(Player.COMMAND_SEEK_TO_NEXT)
			} else {
				seekTo(nextIndex, TIME_UNSET, Player.COMMAND_SEEK_TO_NEXT, false)
			}
		} else if (isCurrentMediaItemLive && isCurrentMediaItemDynamic) {
			seekTo(currentMediaItemIndex, TIME_UNSET, Player.COMMAND_SEEK_TO_NEXT, false)
		} else {
			seekToInvalidItem(Player.COMMAND_SEEK_TO_NEXT)
		}
	}
	/**
	 * Moves to the next item at its default position, ignoring the current position and live
	 * state.
	 */
	override fun seekToNextMediaItem() {
		val nextIndex = nextMediaItemIndex
		if (nextIndex == C.INDEX_UNSET) {
			seekToInvalidItem(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
		} else if (nextIndex == currentMediaItemIndex) {
			repeatCurrentMediaItem(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
		} else {
			seekTo(nextIndex, TIME_UNSET, Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM, false)
		}
	}
	/**
	 * For items that are not live, a seek within the first maxSeekToPreviousPosition ms goes to
	 * the previous item and a later seek restarts the current item; live items always move to the
	 * previous item.
	 */
	override fun seekToPrevious() {
		if (currentTimeline.isEmpty || isPlayingAd) {
			seekToInvalidItem(Player.COMMAND_SEEK_TO_PREVIOUS)
		} else {
			val hasContentInPast = hasPreviousMediaItem()
			val notSeekableLiveWindow = isCurrentMediaItemLive && !isCurrentMediaItemSeekable
			if (!isCurrentMediaItemLive && (!notSeekableLiveWindow || !hasContentInPast)) {
				if (notSeekableLiveWindow) {
					seekToInvalidItem(Player.COMMAND_SEEK_TO_PREVIOUS)
				} else if (hasContentInPast && currentPosition <= maxSeekToPreviousPosition) {
					seekToPreviousItem(Player.COMMAND_SEEK_TO_PREVIOUS)
				} else {
					seekTo(currentMediaItemIndex, 0, Player.COMMAND_SEEK_TO_PREVIOUS, false)
				}
			} else {
				// Live items always go to the previous media item
				seekToPreviousItem(Player.COMMAND_SEEK_TO_PREVIOUS)
			}
		}
	}
	/**
	 * Always changes item, whatever the current position.
	 */
	override fun seekToPreviousMediaItem() = seekToPreviousItem(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)
}
