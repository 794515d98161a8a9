/*
 * Watches a MergingPlayer and starts fetch transactions for media items whose source must be
 * fetched first. On each item change it cancels the progress watcher, starts a transaction for the
 * new current item, then checks the next item again. Timeline changes only repeat that check. For
 * the next item, a live current item starts the fetch at once. Otherwise the fetch starts once the
 * remaining content time is within positionDeltaForStartFetchingMs, either right away or through a
 * watcher on the player's scope. Nothing is attached unless initialize is called with isEnabled
 * true.
 */
package ru.renritec.player.merging.plugins.transactions

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.renritec.player.merging.MergingPlayer
import ru.renritec.player.merging.plugins.utils.isRequireFetchingSource
import ru.renritec.player.merging.utils.hasReloadFlag

@OptIn(UnstableApi::class)
internal class MediaTransactionsScheduler(
    private val isEnabled: Boolean,
    private val positionDeltaForStartFetchingMs: Long,
    private val transactionProvider: (MediaItem) -> MediaItemTransaction?,
) : Player.Listener {

    /**
     * Set only by initialize when enabled; while null, updateNextTransaction returns at once.
     */
    private var player: MergingPlayer? = null
    /**
     * The progress watcher for the next item. While it is active, no second watcher is launched.
     * It is cancelled on every item transition, when there is no next item, and on release.
     */
    private var fetchJob: Job? = null

    /**
     * A null from transactionProvider means the item gets no transaction and nothing starts.
     */
    private fun startTransaction(mediaItem: MediaItem) {
        transactionProvider(mediaItem)?.start()
    }

    // The next item is taken from the attached player by the index reported by this one
    private fun Player.getNextMediaItem(): MediaItem? =
        takeIf { it.hasNextMediaItem() }
            ?.nextMediaItemIndex
            ?.let { player?.getMediaItemAt(it) }

    /**
     * Example: duration 60000, position 55000, delta 10000 gives 5000 <= 10000, so true. Callers
     * check for C.TIME_UNSET before this.
     */
    private fun Player.isTimeForRunNextTransaction(): Boolean =
        contentDuration - contentPosition <= positionDeltaForStartFetchingMs

    private fun updateNextTransaction() {
        val player = player ?: return
        // An empty timeline has no next index to read, so the check stops here.
        if (player.currentTimeline.isEmpty()) {
            return
        }
        val nextMediaItem = if (player.hasNextMediaItem()) {
            player.getMediaItemAt(player.nextMediaItemIndex)
        } else {
            null
        }
        when {
            nextMediaItem == null -> {
                fetchJob?.cancel()
            }

            // Items that neither need fetching nor carry the reload flag match no branch, and the
            // current watcher is left as it is.
            nextMediaItem.isRequireFetchingSource || nextMediaItem.hasReloadFlag() -> {
                val isOnlineMode = player.isCurrentMediaItemLive()
                if (isOnlineMode) {
                    // В онлайне вызываем немедленно
                    startTransaction(nextMediaItem)
                } else if ((fetchJob?.isActive != true)
                    && player.contentDuration != C.TIME_UNSET
                    && player.contentPosition != C.TIME_UNSET
                ) {
                    // Example: duration 120000 and position 100000 give 20000. With a delta of
                    // 15000 the watcher is launched, and it fires once the position reaches
                    // 105000.
                    val positionDiff = player.contentDuration - player.contentPosition

                    if (positionDiff <= positionDeltaForStartFetchingMs) {
                        // До конца трека осталось так мало, что начинаем сразу запрос
                        startTransaction(nextMediaItem)
                    } else {
                        // The watcher reruns on every progress update of the player. It calls
                        // startTransaction on each update inside the window, not just the first.
                        // It stays active until cancelled, which blocks a second watcher.
                        fetchJob = player.scope.launch {
                            player.progressStateChanged
                                .map { player.contentDuration to player.contentPosition }
                                .collectLatest { (duration, position) ->
                                    if (duration == C.TIME_UNSET || position == C.TIME_UNSET) {
                                        return@collectLatest
                                    }
                                    // Duration and position are read again from the player here,
                                    // not taken from the mapped pair.
                                    if (player.isTimeForRunNextTransaction()) {
                                        // The next item is looked up on each emission, so this
                                        // follows playlist changes made after the watcher was
                                        // launched.
                                        player.getNextMediaItem()?.let { startTransaction(it) }
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    fun initialize(player: MergingPlayer) {
        if (isEnabled) {
            this.player = player
            player.addListener(this)
        }
    }

    /**
     * The watcher is cancelled first so it cannot start the old next item. Then the new current
     * item is offered to transactionProvider, and only after that is the next item scheduled.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        fetchJob?.cancel()
        mediaItem?.let { startTransaction(it) }
        updateNextTransaction()
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        updateNextTransaction()
    }

    fun release() {
        fetchJob?.cancel()
        player?.removeListener(this)
    }
}
