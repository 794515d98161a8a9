/*
 * Wraps a set of switchable player targets as one Media3 player that forwards each call to the
 * selected target's player. Every playlist change is first passed to the plugins manager and only
 * then forwarded. Forced buffering and a held exception override what the player reports as its
 * state, loading flag and error. Prepare, seek and reload calls go through one prepare path, which
 * initializes the current target, notifies the listeners manager and loads media only when the
 * current item needs no fetching. The coroutine scope feeds the target-info flow and is cancelled
 * on release.
 */
package ru.renritec.player.merging

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.delegates.ProgressUpdaterDelegate
import ru.renritec.player.core.delegates.VideoAspectRatioDelegate
import ru.renritec.player.core.players.MutableForwardingPlayer
import ru.renritec.player.merging.exceptions.MergingPlayerException
import ru.renritec.player.merging.listener.PlayerListenersManager
import ru.renritec.player.merging.listener.helpers.PlayerBufferingStateHolder
import ru.renritec.player.merging.listener.helpers.PlayerExceptionStateHolder
import ru.renritec.player.merging.listener.helpers.PlayerPrepareStateHolder
import ru.renritec.player.merging.plugins.MergingPlayerPlugin
import ru.renritec.player.merging.plugins.MergingPlayerPluginsManager
import ru.renritec.player.merging.plugins.utils.isRequireFetchingSource
import ru.renritec.player.merging.targets.PlayerTarget
import ru.renritec.player.merging.targets.PlayerTargetsManager
import ru.renritec.player.merging.utils.copyWithReloadFlag

@UnstableApi
internal class MergingPlayerImpl(
    context: Context,
    playerScope: CoroutineScope,
    private val targetsManager: PlayerTargetsManager,
    private val pluginsManager: MergingPlayerPluginsManager,
    private val prepareStateHolder: PlayerPrepareStateHolder,
    private val exceptionStateHolder: PlayerExceptionStateHolder,
    private val playerListenerManager: PlayerListenersManager,
    private val bufferingStateHolder: PlayerBufferingStateHolder,
    attachedLifecycleOwner: LifecycleOwner,
    isRatioAndProgressUpdaterEnabled: Boolean,
) : MutableForwardingPlayer(
    targetsManager.currentTargetState.value.player,
    playerListenerManager,
), MergingPlayer {

    override val applicationContext: Context = context
    override val scope: CoroutineScope = playerScope
    override val componentLifecycleOwner: LifecycleOwner = attachedLifecycleOwner

    private val progressUpdaterDelegate = ProgressUpdaterDelegate()
    private val videoAspectRatioDelegate = VideoAspectRatioDelegate()

    /**
     * Turns each target state into the public info. NotInitialized is reported as Initializing, so
     * callers see the same value before and during setup. Because of stateIn with Eagerly and a
     * null initial value, the flow is null until the first mapped value arrives. It stops updating
     * once release cancels the scope.
     */
    override val currentPlayerInfo: StateFlow<PlaybackProvider.PlayerInfo?> =
        targetsManager.currentTargetState.map { state ->
            PlaybackProvider.PlayerInfo(
                state.target.tag,
                state.targetIndex,
                when (state.targetState) {
                    is PlayerTarget.Status.Initialized -> PlaybackProvider.PlayerInfo.PlayerState.Initialized
                    PlayerTarget.Status.Initializing -> PlaybackProvider.PlayerInfo.PlayerState.Initializing
                    PlayerTarget.Status.InitializeFailed -> PlaybackProvider.PlayerInfo.PlayerState.InitializedFailed
                    PlayerTarget.Status.InitializingNotAvailable -> PlaybackProvider.PlayerInfo.PlayerState.NotAvailable
                    PlayerTarget.Status.NotInitialized -> PlaybackProvider.PlayerInfo.PlayerState.Initializing
                }
            )
        }.stateIn(
            scope = playerScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    override val videoAspectRatio: StateFlow<Float> = videoAspectRatioDelegate.aspectRatioAsStateFlow
    override val progressStateChanged: Flow<Unit> = progressUpdaterDelegate.progressUpdater

    /**
     * The two delegates attach only when the flag is set; otherwise the aspect-ratio flow and the
     * progress flow are still exposed but nothing attaches to them. The listeners manager learns
     * of the player before the targets manager and plugins receive this instance, and invalidate
     * runs last, after both are wired.
     */
    init {
        if (isRatioAndProgressUpdaterEnabled) {
            progressUpdaterDelegate.attach(this)
            videoAspectRatioDelegate.attach(this)
        }
        playerListenerManager.onPlayerInitialized()
        targetsManager.attachToPlayer(this)
        pluginsManager.initialize(this)
        playerListenerManager.invalidate()
    }

    /**
     * Each add, set and replace overload tells the plugins about the incoming items before
     * forwarding. Plugins therefore see an item before the underlying player does. A single item
     * is wrapped in a one-element list so every overload calls the same plugin hook.
     */
    override fun addMediaItem(mediaItem: MediaItem) {
        pluginsManager.handleOnAddMediaItems(listOf(mediaItem))
        super.addMediaItem(mediaItem)
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        pluginsManager.handleOnAddMediaItems(listOf(mediaItem))
        super.addMediaItem(index, mediaItem)
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        pluginsManager.handleOnAddMediaItems(mediaItems)
        super.addMediaItems(index, mediaItems)
    }

    override fun addMediaItems(mediaItems: List<MediaItem>) {
        pluginsManager.handleOnAddMediaItems(mediaItems)
        super.addMediaItems(mediaItems)
    }

    override fun selectPlayer(tag: String) {
        targetsManager.selectPlayer(tag)
    }

    override fun selectPlayer(index: Int) {
        targetsManager.selectPlayer(index)
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        pluginsManager.handleOnSetMediaItems(listOf(mediaItem))
        super.setMediaItem(mediaItem)
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        pluginsManager.handleOnSetMediaItems(listOf(mediaItem))
        super.setMediaItem(mediaItem, resetPosition)
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        pluginsManager.handleOnSetMediaItems(listOf(mediaItem))
        super.setMediaItem(mediaItem, startPositionMs)
    }

    override fun setMediaItems(
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        pluginsManager.handleOnSetMediaItems(mediaItems)
        super.setMediaItems(mediaItems, startIndex, startPositionMs)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, resetPosition: Boolean) {
        pluginsManager.handleOnSetMediaItems(mediaItems)
        super.setMediaItems(mediaItems, resetPosition)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        pluginsManager.handleOnSetMediaItems(mediaItems)
        super.setMediaItems(mediaItems)
    }

    /**
     * Plugins are told about the clear before the forwarded player drops its items.
     */
    override fun clearMediaItems() {
        pluginsManager.handleClearMediaItems()
        super.clearMediaItems()
    }

    /**
     * While forced buffering is on, the player reports STATE_BUFFERING whatever the underlying
     * state is. isLoading below follows the same rule, so the two calls agree.
     */
    override fun getPlaybackState(): Int =
        if (bufferingStateHolder.isForcedBufferingEnabled) {
            Player.STATE_BUFFERING
        } else {
            super.getPlaybackState()
        }

    override val player: Player get() = this

    override fun getPlayerByIndex(index: Int): Player? = super.getPlayerByIndex(index)

    override fun getPlayerByTag(tag: String): Player? = super.getPlayerByTag(tag)

    /**
     * A held exception takes priority even during forced buffering. If there is none, forced
     * buffering hides the player's own error. Only when neither applies is the forwarded error
     * returned.
     */
    override fun getPlayerError(): PlaybackException? {
        return when {
            exceptionStateHolder.hasException -> exceptionStateHolder.exception

            bufferingStateHolder.isForcedBufferingEnabled -> {
                // Заглушаем ошибку из плеера, пока включен forced buffering
                null
            }

            else -> super.getPlayerError()
        }
    }

    override fun getPlayerTargetByIndex(index: Int): PlayerTarget<*>? =
        super.getPlayerTargetByIndex(index)

    override fun getPlayerTargetByTag(tag: String): PlayerTarget<*>? =
        super.getPlayerTargetByTag(tag)

    override val plugins: Set<MergingPlayerPlugin>
        get() = pluginsManager.plugins

    /**
     * Returns whichever player is currently forwarded to. This can differ from player, which is
     * always this wrapper.
     */
    override val selectedPlayer: Player
        get() = forwardedPlayer

    override val selectedTarget: PlayerTarget<*>
        get() = targetsManager.currentTarget

    override val targets: List<PlayerTarget<*>>
        get() = targetsManager.targets

    override fun isLoading(): Boolean =
        if (bufferingStateHolder.isForcedBufferingEnabled) {
            true
        } else {
            super.isLoading()
        }

    /**
     * The current target is initialized on every prepare, including the ones triggered by seeks
     * and reloads, before listeners are notified.
     */
    override fun prepare() {
        targetsManager.currentTarget.initialize()
        playerListenerManager.handlePrepare()
        // The build's placeholder for an item still to be fetched (toMediaItemWithPluginConfiguration) has no stream:
        // loaded, it fails, and its failure stops the player even after the fetched item has replaced it. The player
        // loads nothing until then; the fetched item's prepare (handleTransactionResult) loads it.
        if (currentMediaItem?.isRequireFetchingSource != true) super.prepare()
    }

    /**
     * Cancelling the scope first stops the currentPlayerInfo collection before the delegates
     * detach and the listeners are reset.
     */
    override fun release() {
        scope.cancel()

        progressUpdaterDelegate.detach()
        videoAspectRatioDelegate.detach()

        playerListenerManager.reset()
    }

    /**
     * Nothing happens when there is no current item. The copy goes through the overridden
     * replaceMediaItem, so the plugins see it, and prepare then loads it at the same index.
     */
    override fun reloadCurrentMedia() {
        currentMediaItem?.copyWithReloadFlag()?.let { item ->
            replaceMediaItem(currentMediaItemIndex, item)
            prepare()
        }
    }

    override fun reloadCurrentPlayer(forceReload: Boolean) {
        targetsManager.reloadCurrentPlayer(forceReload)
    }

    /**
     * Unlike reloadCurrentMedia, this only replaces the item and leaves preparing to the caller.
     */
    override fun reloadMediaAt(index: Int) {
        val newMediaItem = getMediaItemAt(index).copyWithReloadFlag()
        replaceMediaItem(index, newMediaItem)
    }

    /**
     * The plugins receive the same index as both bounds of the range.
     */
    override fun removeMediaItem(index: Int) {
        pluginsManager.handleOnRemoveMediaItems(index, index)
        super.removeMediaItem(index)
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        // The items are captured before removal so the error message can show their extras. The
        // range is inclusive and is clamped to the last index. For example, with 3 items,
        // fromIndex 1 and toIndex 10 give indices 1..2. With fromIndex 5 the range is 5..2, which
        // takeIf turns into an empty list. Any failure while capturing also yields an empty list,
        // so removal still goes ahead.
        val mediaItemsToRemove = runCatching {
            (fromIndex..minOf(toIndex, selectedPlayer.mediaItemCount - 1))
                .takeIf { it.first <= it.last }
                ?.map { selectedPlayer.getMediaItemAt(it) }
                .orEmpty()
        }.getOrNull().orEmpty()
        // A failure from either the plugins or the forwarded removal is rethrown wrapped, with the
        // requested bounds and the captured extras attached.
        runCatching {
            pluginsManager.handleOnRemoveMediaItems(fromIndex, toIndex)
            super.removeMediaItems(fromIndex, toIndex)
        }.onFailure { e ->
            throw MergingPlayerException(
                "removeMediaItems error index = ($fromIndex, $toIndex)" +
                        " bundle = ${mediaItemsToRemove.map { it.mediaMetadata.extras }}",
                e,
            )
        }
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        pluginsManager.handleOnReplaceMediaItems(index, index, listOf(mediaItem))
        super.replaceMediaItem(index, mediaItem)
    }

    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<MediaItem>) {
        pluginsManager.handleOnReplaceMediaItems(fromIndex, toIndex, mediaItems)
        super.replaceMediaItems(fromIndex, toIndex, mediaItems)
    }

    /**
     * The prepared flag is read before seeking because the seek can change it. Only a player that
     * was prepared before the seek is prepared again, so the new item goes through the fetch check
     * in prepare. The other seek overrides follow the same pattern.
     */
    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        val isPlayerPrepared = prepareStateHolder.isPlayerPrepare()
        super.seekTo(mediaItemIndex, positionMs)
        if (isPlayerPrepared) {
            prepare()
        }
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        val isPlayerPrepared = prepareStateHolder.isPlayerPrepare()
        super.seekToDefaultPosition(mediaItemIndex)
        if (isPlayerPrepared) {
            prepare()
        }
    }

    override fun seekToNext() {
        val isPlayerPrepared = prepareStateHolder.isPlayerPrepare()
        super.seekToNext()
        if (isPlayerPrepared) {
            prepare()
        }
    }

    override fun seekToNextMediaItem() {
        val isPlayerPrepared = prepareStateHolder.isPlayerPrepare()
        super.seekToNextMediaItem()
        if (isPlayerPrepared) {
            prepare()
        }
    }

    override fun seekToPreviousMediaItem() {
        val isPlayerPrepared = prepareStateHolder.isPlayerPrepare()
        super.seekToPreviousMediaItem()
        if (isPlayerPrepared) {
            prepare()
        }
    }

    /**
     * Listeners are notified of the stop before the forwarded player stops.
     */
    override fun stop() {
        playerListenerManager.handleStop()
        super.stop()
    }

}
