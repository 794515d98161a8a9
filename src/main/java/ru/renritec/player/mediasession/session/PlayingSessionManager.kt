/*
 * Tags asynchronous media item loads with a playing session id and cancels them when the session
 * or player changes. Loads run as transactions in playerScope. Each one ends by checking that the
 * item's session id still matches the current id, and while enabled the manager holds every
 * transaction until it terminates. A new or reset id is published through a state flow and sent to
 * the player as a custom command. Receiving that command replaces the id, stops and clears the
 * player, and cancels pending transactions.
 */
package ru.renritec.player.mediasession.session

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.mediasession.session.transaction.MediaItemsTransaction
import ru.renritec.player.mediasession.session.transaction.MediaItemsTransactionImmediate
import ru.renritec.player.mediasession.session.transaction.mediaItemsTransaction

class PlayingSessionManager(private val playerScope: CoroutineScope) {

    /**
     * Holds transactions created while enabled; each one removes itself on termination, and
     * cancelTransactions drops whatever remains.
     */
    private val transactions: MutableList<MediaItemsTransaction> = mutableListOf()
    private val playingSessionIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    private val playingSessionIdState: StateFlow<String?> = playingSessionIdFlow.asStateFlow()

    /**
     * When false, sessions are not created or validated, and new transactions are not tracked, so
     * no session change can cancel them.
     */
    var isEnabled: Boolean = true

    /**
     * Lets items with no session id pass validation; otherwise such an item fails unless the
     * current id is also null.
     */
    var isNeedSkipItemsWithoutPlayingSession: Boolean = false

    private var currentPlayerTag: String? = null

    @MainThread
    fun createMediaItemsTransaction(
        mediaItems: List<MediaItem>,
        getMediaItems: suspend (mediaItem: MediaItem) -> List<MediaItem>,
    ): MediaItemsTransaction {
        // With no items, returns an already finished empty transaction that is never tracked.
        if (mediaItems.isEmpty()) {
            return MediaItemsTransactionImmediate(emptyList())
        }
        // One item loads directly; several load in parallel and are joined in input order, so
        // items A and B returning [a1] and [b1, b2] give [a1, b1, b2].
        val mediaItemsTransaction = if (mediaItems.size == 1) {
            playerScope.mediaItemsTransaction {
                val mediaItem = mediaItems.first()
                // The check runs after loading, so a session change during the load makes the
                // block throw instead of returning items from the old session.
                getMediaItems(mediaItem).also { validateMediaItemSession(mediaItem) }
            }
        } else {
            playerScope.mediaItemsTransaction {
                mediaItems.mapAsync { mediaItem ->
                    getMediaItems(mediaItem).also { validateMediaItemSession(mediaItem) }
                }.flatten()
            }
        }
        if (isEnabled) {
            transactions += mediaItemsTransaction
            mediaItemsTransaction.onTerminate(transactions::remove)
        }
        return mediaItemsTransaction
    }

    fun createNewPlayingSession(player: MediaSessionPlayer) {
        if (isEnabled) {
            val newPlayingSessionId: String = UUID.randomUUID().toString()
            playingSessionIdFlow.value = newPlayingSessionId
            // The id changes locally at once, but the command reaches the player later, from a
            // coroutine.
            playerScope.launch {
                player.sendCommand(PLAYING_SESSION_CHANGE_COMMAND, createSessionIdArgs(newPlayingSessionId))
            }
        }
    }

    fun getCurrentPlayingSessionId(): StateFlow<String?> = playingSessionIdState

    fun getServicePlayingSessionChangeCommand(): SessionCommand =
        SessionCommand(PLAYING_SESSION_CHANGE_COMMAND, Bundle.EMPTY)

    @MainThread
    fun handleReceiveCustomCommand(
        customCommand: SessionCommand,
        player: Player?,
    ): ListenableFuture<SessionResult>? {
        // Returning null leaves any other command for other handlers.
        if (!isEnabled || customCommand.customAction != PLAYING_SESSION_CHANGE_COMMAND) {
            return null
        }
        // Extras without the id key set the current id to null.
        val sessionId = customCommand.customExtras.getPlayingSessionId()
        playingSessionIdFlow.value = sessionId
        player?.stop()
        player?.clearMediaItems()
        // Pending loads belong to the old session, so they are cancelled rather than left to fail
        // validation.
        cancelTransactions()
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    @MainThread
    fun release() {
        isEnabled = false
        playingSessionIdFlow.value = null
        cancelTransactions()
    }

    /**
     * Pending transactions fetch items for the player that was current when they started, so a
     * switch to another player cancels them; the first known player, or the same one again, keeps
     * them.
     */
    fun onPlayerInfoChanged(playerInfo: PlaybackProvider.PlayerInfo?) {
        val previousTag = currentPlayerTag
        // Returning on a null info keeps the stored tag, so a later known player is still compared
        // with the last known one.
        if (playerInfo == null) return
        currentPlayerTag = playerInfo.tag
        if (previousTag != null && previousTag != playerInfo.tag) {
            cancelTransactions()
        }
    }

    private fun cancelTransactions() {
        transactions.forEach { it.cancel() }
        transactions.clear()
    }

    fun resetPlayingSession(player: MediaSessionPlayer) {
        if (isEnabled) {
            playingSessionIdFlow.value = null
            playerScope.launch {
                player.sendCommand(PLAYING_SESSION_CHANGE_COMMAND, createSessionIdArgs(null))
            }
        }
    }

    internal suspend fun <T, R> Iterable<T>.mapAsync(
        transform: suspend (T) -> R,
    ): List<R> = coroutineScope {
        // All transforms start before any is awaited; a failure in one cancels the rest through
        // coroutineScope.
        map { async { transform(it) } }.awaitAll()
    }

    // Fails if the item belongs to a playing session other than the current one;
    // items without a session pass when they are allowed to be skipped.
    internal fun validateMediaItemSession(mediaItem: MediaItem) {
        if (!isEnabled) return
        val playingSessionId = mediaItem.getPlayingSessionId()
        val currentPlayingSessionId = playingSessionIdState.value
        // Example: with current id S, an item tagged S passes, while an item tagged T throws
        // IllegalStateException inside the transaction block.
        check(
            (isNeedSkipItemsWithoutPlayingSession && playingSessionId == null) ||
                playingSessionId == currentPlayingSessionId
        ) { "Playing session $playingSessionId is ended" }
    }

    companion object {

        @Deprecated("")
        const val PLAYING_SESSION_CHANGE_COMMAND = "PLAYING_SESSION_CHANGE_COMMAND"
    }
}
