/*
 * A Media3 Player that keeps a playlist, a current item index, a position and playback settings,
 * but never plays anything: its playback state is always idle, its tracks are empty, its duration
 * is unset, and the position changes only when setMediaItems, seekTo or clearMediaItems store a
 * new one. Each playlist mutator follows the same path. It snapshots the timeline, item index,
 * metadata and position info, swaps in a new ItemTimeline, takes a second snapshot, and queues
 * timeline, discontinuity, item-transition and metadata events for whatever differs.
 * updateAvailableCommands has to run last in every mutator, because it recomputes the command set
 * and flushes every queued event to the listeners as one onEvents batch. The class also acts as
 * its own PlaybackProvider, handing out itself as the player along with fixed flows.
 */
package ru.renritec.player.core.players

import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

import valvovia.ItemTimeline
import valvovia.QueueItem

import ru.renritec.player.core.PlaybackProvider

/**
 * The class is opted in because ListenerSet, Assertions and Util, which it relies on, are Media3
 * unstable APIs.
 */
@UnstableApi
class StubPlayer : ImprovedBasePlayer(), PlaybackProvider {

    /**
     * Callbacks queued with queueEvent wait here until flushEvents, which runs them in order on
     * the application looper. After each flush, the lambda sends one onEvents call carrying the
     * flags of every event in that batch.
     */
    private val listeners = ListenerSet(
        applicationLooper,
        Clock.DEFAULT
    ) { listener: Player.Listener, flags: FlagSet ->
        listener.onEvents(this, Player.Events(flags))
    }

    /**
     * Holds the playlist. Mutators never edit it in place; each one assigns a new ItemTimeline,
     * which lets old and new timelines be compared.
     */
    private var stubTimeline: ItemTimeline = StubTimeline.EMPTY

    private var playlistMetadata: MediaMetadata = MediaMetadata.EMPTY

    /**
     * Only setPlayWhenReady changes this; play and pause leave it as it is.
     */
    private var playWhenReady = false
    /**
     * setMediaItems clamps this into range. On an empty timeline, seekTo can store any
     * non-negative value, and clearMediaItems resets it to 0.
     */
    private var currentMediaItemIndex = 0
    /**
     * Nothing advances this as time passes. It stays C.TIME_UNSET until setMediaItems or seekTo
     * store a value, and clearMediaItems puts it back to C.TIME_UNSET.
     */
    private var currentPositionMs: Long = C.TIME_UNSET
    private var playbackParameters: PlaybackParameters = PlaybackParameters.DEFAULT
    private var shuffleModeEnabled = false
    private var repeatMode = Player.REPEAT_MODE_OFF
    /**
     * Starts as the permanent set. updateAvailableCommands replaces it after every state change.
     */
    private var availableCommands: Player.Commands = PERMANENT_AVAILABLE_COMMANDS

    /**
     * Nothing in this class updates the value, so readers always see 0.
     */
    private val videoAspectRatioFlow = MutableStateFlow(0F)
    /**
     * An empty flow completes at once and emits nothing, so progress collectors never get an
     * update.
     */
    private val progressStateChangedFlow = emptyFlow<Unit>()

    /**
     * Each read builds a new flow that holds null, so two reads never share one instance.
     */
    override val currentPlayerInfo: StateFlow<PlaybackProvider.PlayerInfo?>
        get() = MutableStateFlow(null)

    override val player: Player
        get() = this

    override val progressStateChanged: Flow<Unit>
        get() = progressStateChangedFlow

    override val videoAspectRatio: StateFlow<Float>
        get() = videoAspectRatioFlow

    /**
     * A newly added listener gets only the events flushed after it was added. It receives no
     * replay of the current state.
     */
    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        // An empty list clears the playlist, and startIndex and startPositionMs are ignored.
        if (mediaItems.isEmpty()) {
            clearMediaItems()
            return
        }

        // These snapshots must be taken before stubTimeline changes, because the getters read the
        // live fields.
        val oldTimeline = currentTimeline
        val oldMediaItemIndex = currentMediaItemIndex
        val oldMetaData = mediaMetadata
        // createPositionInfo fills the shared period and window objects. That is why it runs once
        // before the swap and once after.
        val oldPositionInfo = createPositionInfo(this, period, window)

        stubTimeline = StubTimeline.StubTimeline(mediaItems)
        // The start index is clamped to a valid item. For example, with 3 items, 7 becomes 2 and
        // -1 becomes 0.
        currentMediaItemIndex =
            startIndex.coerceIn(0, mediaItems.size - 1)
        currentPositionMs = startPositionMs

        val newTimeline = currentTimeline
        val newMediaItemIndex = currentMediaItemIndex
        val newMediaMetaData = mediaMetadata
        val newPositionInfo = createPositionInfo(this, period, window)

        val timeLineReason = Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED
        val mediaItemTransitionReason = Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED
        val positionDiscontinuityReason = Player.DISCONTINUITY_REASON_REMOVE

        // An empty old timeline had no current item, so no discontinuity can be reported from it.
        val oldTimeLine = oldTimeline
            .takeUnless(Timeline::isEmpty)
        val oldPeriod = oldTimeLine
            ?.getPeriod(oldMediaItemIndex, period, true)
        val periodUid = oldPeriod?.uid

        // This is true only when the uid of the old current period is missing from the new
        // timeline, meaning the item that was current has gone.
        val positionDiscontinuity = oldTimeLine != null
                && oldPeriod != null && periodUid != null
                && newTimeline.getIndexOfPeriod(periodUid) == C.INDEX_UNSET
        // Compared with equals, not by identity.
        val timelineChanged: Boolean = newTimeline != oldTimeline
        if (timelineChanged) {
            listeners.queueEvent(Player.EVENT_TIMELINE_CHANGED) { listener ->
                listener.onTimelineChanged(newTimeline, timeLineReason)
            }
        }
        if (positionDiscontinuity) {
            listeners.queueEvent(Player.EVENT_POSITION_DISCONTINUITY) { listener ->
                listener.onPositionDiscontinuity(positionDiscontinuityReason)
                // Both overloads are called in one callback, so listeners that override either the
                // old form or the new form are notified.
                listener.onPositionDiscontinuity(oldPositionInfo, newPositionInfo, positionDiscontinuityReason)
            }
        }
        // The reported item is the new current one, read when the callback runs.
        if (positionDiscontinuity || oldMediaItemIndex != newMediaItemIndex) {
            listeners.queueEvent(Player.EVENT_MEDIA_ITEM_TRANSITION) { listener ->
                listener.onMediaItemTransition(currentMediaItem, mediaItemTransitionReason)
            }
        }
        if (oldMetaData != newMediaMetaData) {
            listeners.queueEvent(Player.EVENT_MEDIA_METADATA_CHANGED) { listener ->
                listener.onMediaMetadataChanged(newMediaMetaData)
            }
        }
        // This must stay last. It flushes everything queued above, and without it listeners would
        // not hear of the change until some later flush.
        updateAvailableCommands()
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newFromIndex: Int) {
        val size = stubTimeline.items.size
        val endIndex = toIndex.coerceAtMost(size)
        // The target is clamped so the moved block still fits. For example, with 5 items, moving
        // [1,3) to 4 gives endIndex 3, block length 2 and newIndex min(4, 5-2)=3, so the list
        // becomes [0,3,4,1,2].
        val newIndex = newFromIndex.coerceAtMost(size - (endIndex - fromIndex))
        // Remembered so the current item's index can be restored after the move
        val currentItemId = stubTimeline.getPeriodIdOrNull(currentPeriodIndex)
        // Returns with no events and no flush when the range starts past the end, is empty, or
        // already sits at the target.
        if (fromIndex >= size || fromIndex == toIndex || fromIndex == newFromIndex) {
            return
        }

        val oldTimeline = currentTimeline
        val oldMediaItemIndex = currentMediaItemIndex
        val oldMetaData = mediaMetadata
        val oldPositionInfo = createPositionInfo(this, period, window)

        val newItems = stubTimeline.items.toMutableList()
        // Util.moveItems moves [fromIndex, endIndex) so that its first element lands at newIndex.
        Util.moveItems(newItems, fromIndex, endIndex, newIndex)

        // The items are already queue items, so they are wrapped again without conversion.
        stubTimeline = ItemTimeline(newItems)
        // The current index follows the item itself, so the same item stays current wherever it
        // moved.
        currentMediaItemIndex = stubTimeline.indexOfUid(currentItemId)

        val newTimeline = currentTimeline
        val newMediaItemIndex = currentMediaItemIndex
        val newMediaMetaData = mediaMetadata
        val newPositionInfo = createPositionInfo(this, period, window)

        val timeLineReason = Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED
        val mediaItemTransitionReason = Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED
        val positionDiscontinuityReason = Player.DISCONTINUITY_REASON_REMOVE

        val oldTimeLine = oldTimeline.takeUnless(Timeline::isEmpty)
        val oldPeriod = oldTimeLine?.getPeriod(oldMediaItemIndex, period, true)
        val periodUid = oldPeriod?.uid

        // A move keeps every item, so the old current uid is normally still found and this is
        // false. A transition then fires only when the current item's index changed.
        val positionDiscontinuity = oldTimeLine != null
                && oldPeriod != null && periodUid != null
                && newTimeline.getIndexOfPeriod(periodUid) == C.INDEX_UNSET
        val timelineChanged: Boolean = newTimeline != oldTimeline
        if (timelineChanged) {
            listeners.queueEvent(Player.EVENT_TIMELINE_CHANGED) { listener ->
                listener.onTimelineChanged(newTimeline, timeLineReason)
            }
        }
        if (positionDiscontinuity) {
            listeners.queueEvent(Player.EVENT_POSITION_DISCONTINUITY) { listener ->
                listener.onPositionDiscontinuity(positionDiscontinuityReason)
                listener.onPositionDiscontinuity(oldPositionInfo, newPositionInfo, positionDiscontinuityReason)
            }
        }
        if (positionDiscontinuity || oldMediaItemIndex != newMediaItemIndex) {
            listeners.queueEvent(Player.EVENT_MEDIA_ITEM_TRANSITION) { listener ->
                listener.onMediaItemTransition(currentMediaItem, mediaItemTransitionReason)
            }
        }
        if (oldMetaData != newMediaMetaData) {
            listeners.queueEvent(Player.EVENT_MEDIA_METADATA_CHANGED) { listener ->
                listener.onMediaMetadataChanged(newMediaMetaData)
            }
        }
        updateAvailableCommands()
    }

    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
        // Adding nothing returns before any snapshot, so no events are queued and nothing is
        // flushed.
        if (mediaItems.isEmpty()) {
            return
        }
        // An index past the end appends. For example, with 3 items, index 10 becomes 3.
        val insertIndex = index.coerceIn(0, stubTimeline.items.size)

        val currentItemId = stubTimeline.getPeriodIdOrNull(currentPeriodIndex)
        val oldTimeline = currentTimeline
        val oldMediaItemIndex = currentMediaItemIndex
        val oldMetaData = mediaMetadata
        val oldPositionInfo = createPositionInfo(this, period, window)

        val newItems = stubTimeline.items.toMutableList()
            .apply {
                // Incoming MediaItems are wrapped as queue items before they are inserted.
                addAll(insertIndex, StubTimeline.toQueueMediaItems(mediaItems))
            }

        stubTimeline = ItemTimeline(newItems)
        // Inserting before the current item shifts its index. For example, with the current item
        // at 2, adding two items at 0 moves it to 4. That fires a PLAYLIST_CHANGED transition even
        // though the same item is still current.
        currentMediaItemIndex = stubTimeline.indexOfUid(currentItemId)

        val newTimeline = currentTimeline
        val newMediaItemIndex = currentMediaItemIndex
        val newMediaMetaData = mediaMetadata
        val newPositionInfo = createPositionInfo(this, period, window)

        val timeLineReason = Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED
        val mediaItemTransitionReason = Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED
        val positionDiscontinuityReason = Player.DISCONTINUITY_REASON_REMOVE

        val oldTimeLine = oldTimeline.takeUnless(Timeline::isEmpty)
        val oldPeriod = oldTimeLine?.getPeriod(oldMediaItemIndex, period, true)
        val periodUid = oldPeriod?.uid

        val positionDiscontinuity = oldTimeLine != null
                && oldPeriod != null && periodUid != null
                && newTimeline.getIndexOfPeriod(periodUid) == C.INDEX_UNSET

        val timelineChanged: Boolean = newTimeline != oldTimeline
        if (timelineChanged) {
            listeners.queueEvent(Player.EVENT_TIMELINE_CHANGED) { listener ->
                listener.onTimelineChanged(newTimeline, timeLineReason)
            }
        }
        if (positionDiscontinuity) {
            listeners.queueEvent(Player.EVENT_POSITION_DISCONTINUITY) { listener ->
                listener.onPositionDiscontinuity(positionDiscontinuityReason)
                listener.onPositionDiscontinuity(oldPositionInfo, newPositionInfo, positionDiscontinuityReason)
            }
        }
        if (positionDiscontinuity || oldMediaItemIndex != newMediaItemIndex) {
            listeners.queueEvent(Player.EVENT_MEDIA_ITEM_TRANSITION) { listener ->
                listener.onMediaItemTransition(currentMediaItem, mediaItemTransitionReason)
            }
        }
        if (oldMetaData != newMediaMetaData) {
            listeners.queueEvent(Player.EVENT_MEDIA_METADATA_CHANGED) { listener ->
                listener.onMediaMetadataChanged(newMediaMetaData)
            }
        }
        updateAvailableCommands()
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        // Throws IllegalArgumentException when fromIndex is negative or greater than toIndex.
        Assertions.checkArgument(fromIndex >= 0 && fromIndex <= toIndex)
        if (stubTimeline.isEmpty) return
        val count = stubTimeline.items.size
        // A toIndex past the end is clamped. For example, with 4 items, removeMediaItems(2, 10)
        // removes items 2 and 3.
        val endIndex = toIndex.coerceAtMost(count)

        val currentItemId = stubTimeline.getPeriodIdOrNull(currentPeriodIndex)
        // Nothing is removed, and nothing is flushed, when the range starts past the end or is
        // empty after clamping.
        if (fromIndex >= count || fromIndex == endIndex) return

        val oldTimeline = currentTimeline
        val oldMediaItemIndex = currentMediaItemIndex
        val oldMetaData = mediaMetadata
        val oldPositionInfo = createPositionInfo(this, period, window)

        val newItems = stubTimeline.items.toMutableList()
            .apply {
                // The copy is emptied and rebuilt from the untouched original list: first the part
                // before fromIndex, then the part from endIndex onward. For example, removing
                // [1,3) from [A,B,C,D] gives [A,D].
                clear()
                addAll(stubTimeline.items.subList(0, fromIndex))
                addAll(stubTimeline.items.subList(endIndex, stubTimeline.items.size))
            }

        stubTimeline = ItemTimeline(newItems)
        currentMediaItemIndex = stubTimeline.indexOfUid(currentItemId)

        val newTimeline = currentTimeline
        val newMediaItemIndex = currentMediaItemIndex
        val newMediaMetaData = mediaMetadata
        val newPositionInfo = createPositionInfo(this, period, window)

        val timeLineReason = Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED
        val mediaItemTransitionReason = Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED
        val positionDiscontinuityReason = Player.DISCONTINUITY_REASON_REMOVE

        val oldTimeLine = oldTimeline.takeUnless(Timeline::isEmpty)
        val oldPeriod = oldTimeLine?.getPeriod(oldMediaItemIndex, period, true)
        val periodUid = oldPeriod?.uid

        // This becomes true when the removed range included the current item, so listeners get a
        // REMOVE discontinuity and then a transition.
        val positionDiscontinuity = oldTimeLine != null
                && oldPeriod != null && periodUid != null
                && newTimeline.getIndexOfPeriod(periodUid) == C.INDEX_UNSET

        val timelineChanged: Boolean = newTimeline != oldTimeline
        if (timelineChanged) {
            listeners.queueEvent(Player.EVENT_TIMELINE_CHANGED) { listener ->
                listener.onTimelineChanged(newTimeline, timeLineReason)
            }
        }
        if (positionDiscontinuity) {
            listeners.queueEvent(Player.EVENT_POSITION_DISCONTINUITY) { listener ->
                listener.onPositionDiscontinuity(positionDiscontinuityReason)
                listener.onPositionDiscontinuity(oldPositionInfo, newPositionInfo, positionDiscontinuityReason)
            }
        }
        if (positionDiscontinuity || oldMediaItemIndex != newMediaItemIndex) {
            listeners.queueEvent(Player.EVENT_MEDIA_ITEM_TRANSITION) { listener ->
                listener.onMediaItemTransition(currentMediaItem, mediaItemTransitionReason)
            }
        }
        if (oldMetaData != newMediaMetaData) {
            listeners.queueEvent(Player.EVENT_MEDIA_METADATA_CHANGED) { listener ->
                listener.onMediaMetadataChanged(newMediaMetaData)
            }
        }
        updateAvailableCommands()
    }

    override fun replaceMediaItems(
        fromIndex: Int,
        toIndex: Int,
        mediaItems: MutableList<MediaItem>
    ) {
        // Throws IllegalArgumentException for a negative fromIndex or one greater than toIndex. A
        // fromIndex past the end returns without changes.
        Assertions.checkArgument(0 <= fromIndex && fromIndex <= toIndex)
        var currentTimelineSize = currentTimeline.windowCount
        if (fromIndex > currentTimelineSize) {
            return
        }
        val endIndex = toIndex.coerceAtMost(currentTimelineSize)
        // Inserting at endIndex first leaves the old range at the same indices, so the removal
        // that follows still targets the old items. For example, replacing [1,2) of [A,B,C] with
        // [X] gives [A,B,X,C] and then [A,X,C]. Each step flushes its own batch of events.
        addMediaItems(endIndex, mediaItems)
        removeMediaItems(fromIndex, endIndex)
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
        // Equal metadata produces no event and no flush.
        if (getPlaylistMetadata() != mediaMetadata) {
            this.playlistMetadata = mediaMetadata
            listeners.queueEvent(Player.EVENT_PLAYLIST_METADATA_CHANGED) { listener ->
                listener.onPlaylistMetadataChanged(mediaMetadata)
            }
            updateAvailableCommands()
        }
    }

    override fun getPlaylistMetadata(): MediaMetadata {
        return playlistMetadata
    }

    /**
     * Re-announces the current state without changing playWhenReady or the playback state.
     */
    override fun play() {
        notifyPlayerStateChanged()
    }

    /**
     * Both setters below follow one rule: they queue an event only on a real change, and flush
     * through updateAvailableCommands.
     */
    override fun setPlayWhenReady(value: Boolean) {
        if (playWhenReady != value) {
            playWhenReady = value
            listeners.queueEvent(Player.EVENT_PLAY_WHEN_READY_CHANGED) { listener ->
                listener.onPlayWhenReadyChanged(value, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            }
            updateAvailableCommands()
        }
    }

    override fun getPlayWhenReady(): Boolean = playWhenReady

    override fun setRepeatMode(value: Int) {
        if (repeatMode != value) {
            repeatMode = value
            listeners.queueEvent(Player.EVENT_REPEAT_MODE_CHANGED) { listener ->
                listener.onRepeatModeChanged(value)
            }
            updateAvailableCommands()
        }
    }

    override fun getRepeatMode(): Int = repeatMode

    override fun setShuffleModeEnabled(value: Boolean) {
        if (shuffleModeEnabled != value) {
            shuffleModeEnabled = value
            listeners.queueEvent(Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED) { listener ->
                listener.onShuffleModeEnabledChanged(value)
            }
            updateAvailableCommands()
        }
    }

    override fun getShuffleModeEnabled(): Boolean = shuffleModeEnabled

    /**
     * These fixed values make the player look idle, with no tracks and no error, whatever the
     * playlist holds.
     */
    override fun getCurrentTracks(): Tracks = Tracks.EMPTY

    override fun getPlaybackState(): Int = Player.STATE_IDLE

    override fun getPlayerError(): PlaybackException? = null

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        if (this.playbackParameters != playbackParameters) {
            this.playbackParameters = playbackParameters
            listeners.queueEvent(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED) { listener ->
                listener.onPlaybackParametersChanged(playbackParameters)
            }
            updateAvailableCommands()
        }
    }

    override fun getPlaybackParameters(): PlaybackParameters = playbackParameters

    override fun prepare() {
        notifyPlayerStateChanged()
    }

    override fun seekTo(
        mediaItemIndex: Int,
        positionMs: Long,
        @Player.Command seekCommand: Int,
        isRepeatingCurrentItem: Boolean
    ) {
        // An unset index returns with no events and no flush.
        if (mediaItemIndex == C.INDEX_UNSET) {
            // do nothing
            return
        }
        // Any other negative index throws IllegalArgumentException.
        Assertions.checkArgument(mediaItemIndex >= 0)

        // An index past the end of a non-empty timeline is rejected. Pending events are still
        // flushed before returning. On an empty timeline, any non-negative index is accepted and
        // stored.
        val outOfTimeline = !currentTimeline.isEmpty && mediaItemIndex >= currentTimeline.windowCount
        if (outOfTimeline) {
            listeners.flushEvents()
            return
        }

        // On an empty timeline, both position snapshots fall back to the unset form. Their indexes
        // are then equal, so no transition fires and getWindow below is never reached.
        val oldPositionInfo = createPositionInfo(this, period, window)

        currentMediaItemIndex = mediaItemIndex
        currentPositionMs = positionMs

        val newPositionInfo = createPositionInfo(this, period, window)

        // A SEEK discontinuity is queued on every accepted seek, even one to the current item and
        // position.
        listeners.queueEvent(Player.EVENT_POSITION_DISCONTINUITY) { listener ->
            listener.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK)
            listener.onPositionDiscontinuity(oldPositionInfo, newPositionInfo, Player.DISCONTINUITY_REASON_SEEK)
        }

        // The transition fires only when the item changes. For example, seekTo(2, 0) from item 0
        // reports item 2 with reason SEEK.
        if (oldPositionInfo.mediaItemIndex != newPositionInfo.mediaItemIndex) {
            val mediaItem = currentTimeline.getWindow(mediaItemIndex, window).mediaItem
            listeners.queueEvent(Player.EVENT_MEDIA_ITEM_TRANSITION) { listener ->
                listener.onMediaItemTransition(mediaItem, Player.MEDIA_ITEM_TRANSITION_REASON_SEEK)
            }
        }

        updateAvailableCommands()
    }

    /**
     * Returns the stored position as is, so it can be C.TIME_UNSET.
     */
    override fun getCurrentPosition(): Long = currentPositionMs

    override fun getDeviceInfo(): DeviceInfo = DeviceInfo.UNKNOWN

    override fun getDuration(): Long = C.TIME_UNSET

    /**
     * Uses the same before/after comparison as setMediaItems. Because the new timeline is empty, a
     * non-empty old timeline always yields a discontinuity.
     */
    override fun clearMediaItems() {
        val oldTimeline = currentTimeline
        val oldMediaItemIndex = currentMediaItemIndex
        val oldMetaData = mediaMetadata
        val oldPositionInfo = createPositionInfo(this, period, window)

        // Reuses the shared EMPTY timeline and resets the index to 0 and the position to
        // C.TIME_UNSET.
        stubTimeline = StubTimeline.EMPTY
        currentMediaItemIndex = 0
        currentPositionMs = C.TIME_UNSET

        val newTimeline = currentTimeline
        val newMediaItemIndex = currentMediaItemIndex
        val newMediaMetaData = mediaMetadata
        val newPositionInfo = createPositionInfo(this, period, window)

        val timeLineReason = Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED
        val mediaItemTransitionReason = Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED
        val positionDiscontinuityReason = Player.DISCONTINUITY_REASON_REMOVE

        val oldTimeLine = oldTimeline.takeUnless(Timeline::isEmpty)
        val oldPeriod = oldTimeLine?.getPeriod(oldMediaItemIndex, period, true)
        val periodUid = oldPeriod?.uid

        val positionDiscontinuity = oldTimeLine != null
                && oldPeriod != null && periodUid != null
                && newTimeline.getIndexOfPeriod(periodUid) == C.INDEX_UNSET

        val timelineChanged: Boolean = newTimeline != oldTimeline
        if (timelineChanged) {
            listeners.queueEvent(Player.EVENT_TIMELINE_CHANGED) { listener ->
                listener.onTimelineChanged(newTimeline, timeLineReason)
            }
        }
        if (positionDiscontinuity) {
            listeners.queueEvent(Player.EVENT_POSITION_DISCONTINUITY) { listener ->
                listener.onPositionDiscontinuity(positionDiscontinuityReason)
                listener.onPositionDiscontinuity(oldPositionInfo, newPositionInfo, positionDiscontinuityReason)
            }
        }
        if (positionDiscontinuity || oldMediaItemIndex != newMediaItemIndex) {
            listeners.queueEvent(Player.EVENT_MEDIA_ITEM_TRANSITION) { listener ->
                listener.onMediaItemTransition(currentMediaItem, mediaItemTransitionReason)
            }
        }
        if (oldMetaData != newMediaMetaData) {
            listeners.queueEvent(Player.EVENT_MEDIA_METADATA_CHANGED) { listener ->
                listener.onMediaMetadataChanged(newMediaMetaData)
            }
        }
        // The playlist events are flushed here. notifyPlayerStateChanged then queues and flushes
        // the state callbacks as a second batch.
        updateAvailableCommands()

        notifyPlayerStateChanged()
    }

    override fun stop() {
        notifyPlayerStateChanged()
    }

    /**
     * Releasing empties the playlist and sends the same notifications as clearMediaItems.
     */
    override fun release() {
        clearMediaItems()
    }

    /**
     * Queues all four state callbacks without checking whether anything changed, so every call
     * re-announces the state. It flushes them through updateAvailableCommands.
     */
    private fun notifyPlayerStateChanged() {
        // Passing C.INDEX_UNSET as the flag runs the callback without adding any flag to the
        // Events passed to onEvents.
        listeners.queueEvent(C.INDEX_UNSET) { listener ->
            listener.onPlayerStateChanged(playWhenReady, getPlaybackState())
        }
        listeners.queueEvent(Player.EVENT_PLAYBACK_STATE_CHANGED) { listener ->
            listener.onPlaybackStateChanged(getPlaybackState())
        }
        listeners.queueEvent(Player.EVENT_IS_PLAYING_CHANGED) { listener ->
            listener.onIsPlayingChanged(isPlaying)
        }
        listeners.queueEvent(Player.EVENT_IS_LOADING_CHANGED) { listener ->
            listener.onIsLoadingChanged(isLoading)
        }
        updateAvailableCommands()
    }

    override fun pause() {
        notifyPlayerStateChanged()
    }

    /**
     * Every path that changes state ends here. It is where queued events reach listeners.
     */
    private fun updateAvailableCommands() {
        val previousAvailableCommands = getAvailableCommands()
        // Util.getAvailableCommands adds the commands that depend on the current state, such as
        // moving between items, to the permanent set.
        availableCommands = Util.getAvailableCommands(player, PERMANENT_AVAILABLE_COMMANDS)
        val newAvailableCommands = getAvailableCommands()
        if (previousAvailableCommands != newAvailableCommands) {
            listeners.queueEvent(
                Player.EVENT_AVAILABLE_COMMANDS_CHANGED
            ) { listener -> listener.onAvailableCommandsChanged(newAvailableCommands) }
        }
        // Flushes events even when the command set is unchanged, which delivers whatever the
        // caller queued before calling this method.
        listeners.flushEvents()
    }

    override fun getCurrentMediaItemIndex(): Int = currentMediaItemIndex

    override fun getCurrentTimeline(): Timeline = stubTimeline

    override fun getAvailableCommands(): Player.Commands = availableCommands

    /**
     * A holder whose companion builds ItemTimelines. Calling StubTimeline.StubTimeline(items)
     * reads like a constructor, but it returns an ItemTimeline.
     */
    class StubTimeline {
        companion object {
            /**
             * One shared empty instance, used at start and after every clear.
             */
            val EMPTY = ItemTimeline(
                items = emptyList()
            )

            fun StubTimeline(items: List<MediaItem>): ItemTimeline = ItemTimeline(
                items = toQueueMediaItems(items)
            )

            /**
             * Wraps each MediaItem with the one-argument QueueItem constructor, keeping the list
             * order.
             */
            fun toQueueMediaItems(mediaItems: List<MediaItem>) =
                mediaItems.map(::QueueItem)
        }
    }

    companion object {
        /**
         * This base set is always available. updateAvailableCommands adds the state-dependent
         * commands on top of it.
         */
        private val PERMANENT_AVAILABLE_COMMANDS = Player.Commands.Builder()
            .addAll(
                Player.COMMAND_STOP,
                Player.COMMAND_PREPARE,
                Player.COMMAND_PLAY_PAUSE,
                Player.COMMAND_SET_REPEAT_MODE,
                Player.COMMAND_SEEK_TO_MEDIA_ITEM,
                Player.COMMAND_SEEK_TO_DEFAULT_POSITION,
                Player.COMMAND_SET_SPEED_AND_PITCH,
                Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
                Player.COMMAND_GET_TIMELINE,
                Player.COMMAND_GET_METADATA,
                Player.COMMAND_SET_PLAYLIST_METADATA,
                Player.COMMAND_SET_MEDIA_ITEM,
                Player.COMMAND_CHANGE_MEDIA_ITEMS,
                Player.COMMAND_GET_TRACKS,
                Player.COMMAND_RELEASE,
            )
            .build()

        /**
         * Builds a PositionInfo for the player's current state. It writes into the given period
         * and window, which the caller owns and reuses.
         */
        private fun createPositionInfo(
            player: StubPlayer,
            period: Timeline.Period,
            window: Timeline.Window
        ): Player.PositionInfo {
            return runCatching {
                // An empty timeline throws here on purpose, which routes to the fallback. Any
                // exception from getWindow or getPeriod, such as one from an out-of-range index,
                // also ends in the fallback.
                val currentTimeline = player.currentTimeline
                    .takeUnless(Timeline::isEmpty)
                    ?: throw IllegalStateException("Current timeline is empty")

                // getWindow fills the shared window, so window.mediaItem below refers to this same
                // item.
                val windowUid =
                    currentTimeline.getWindow(player.currentMediaItemIndex, window).uid
                // Ad indexes are unset because this player has no ads.
                Player.PositionInfo(
                    windowUid,
                    player.currentMediaItemIndex,
                    window.mediaItem,
                    player.currentTimeline
                        .getPeriod(player.currentPeriodIndex, period,  /* setIds= */true)
                        .uid,
                    player.currentPeriodIndex,
                    player.currentPosition,
                    player.contentPosition,  /* adGroupIndex= */
                    C.INDEX_UNSET,  /* adIndexInAdGroup= */
                    C.INDEX_UNSET
                )
            }.getOrElse {
                // This fallback reports no item: null uids, unset indexes and unset positions.
                Player.PositionInfo(
                    null,  /* windowIndex= */
                    C.INDEX_UNSET,  /* mediaItem= */
                    null,
                    null,  /* periodIndex= */
                    C.INDEX_UNSET,  /* positionMs= */
                    C.TIME_UNSET,  /* contentPositionMs= */
                    C.TIME_UNSET,  /* adGroupIndex= */
                    C.INDEX_UNSET,  /* adIndexInAdGroup= */
                    C.INDEX_UNSET
                )
            }
        }
    }
}
