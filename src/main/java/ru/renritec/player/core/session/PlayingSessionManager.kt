/*
 * Tags media-item conversion work with a playing-session id, so that work started for an earlier
 * session is rejected or cancelled once the id changes. createNewPlayingSession and
 * resetPlayingSession set the id locally and send it as a custom command through CorePlayer. On
 * receipt, handleReceiveCustomCommand adopts the id from the command extras, stops and clears the
 * player and cancels tracked transactions. createMediaItemsTransaction registers each transaction
 * it builds and checks every item's id before running the block. Once release clears isEnabled,
 * registration, validation, session changes and command handling return early.
 */
package ru.renritec.player.core.session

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.core.session.transaction.MediaItemsTransaction
import ru.renritec.player.core.session.transaction.MediaItemsTransactionImmediate
import ru.renritec.player.core.session.transaction.mediaItemsTransaction
import ru.renritec.player.core.utls.mapAsync

class PlayingSessionManager(
    playerScope: CoroutineScope,
) {
    private val scope: CoroutineScope = playerScope
    /**
     * Transactions not yet terminated; each removes itself through onTerminate, and a session
     * change or release cancels and clears the rest.
     */
    private val transactions = ArrayList<MediaItemsTransaction>()

    /**
     * Null means no session; items then pass validation only if they also carry no id and the skip
     * flag is off.
     */
    private val mutableCurrentPlayingSessionId: MutableStateFlow<String?> = MutableStateFlow(null)
    val currentPlayingSessionId: StateFlow<String?> = mutableCurrentPlayingSessionId.asStateFlow()

    /**
     * Cleared by release; while false, custom commands are left unhandled and transactions are
     * neither tracked nor validated.
     */
    var isEnabled: Boolean = true

    /**
     * When true, items without an id fail validation even while the current id is null.
     */
    var isNeedSkipItemsWithoutPlayingSession = false

    @MainThread
    private fun registerTransaction(transaction: MediaItemsTransaction) {
        // An untracked transaction cannot be cancelled later by a session change or by release.
        if (!isEnabled) return
        transactions.add(transaction)
        transaction.onTerminate {
            transactions.remove(it)
        }
    }

    // элемент без сессии (если такие пропускаются) или из другой сессии считается завершённым
    private fun MediaItem.validateMediaItemSession() {
        if (!isEnabled) return
        val mediaItemSessionId = this.getPlayingSessionId()
        val currentSessionId = currentPlayingSessionId.value

        val noSessionForItem = isNeedSkipItemsWithoutPlayingSession && mediaItemSessionId == null
        val correctSession = mediaItemSessionId == currentSessionId

        // Example: with current id "a", an item tagged "a" passes, while "b" or no tag fails; with
        // current id null, an untagged item passes unless the skip flag is set.
        if (noSessionForItem || !correctSession) {
            // The thrown IllegalStateException comes before block(source), so block never runs for
            // a stale item.
            error("Playing session $mediaItemSessionId is ended")
        }
    }

    @MainThread
    fun createMediaItemsTransaction(
        mediaItems: List<MediaItem>,
        block: suspend (MediaItem) -> List<MediaItem>,
    ): MediaItemsTransaction {
        // пустые списки - особый случай, возвращаем сразу пустой список
        if (mediaItems.isEmpty()) {
            return MediaItemsTransactionImmediate(listOf())
        }
        return if (mediaItems.size == 1) {
            // A single item calls block directly, without mapAsync, and its list is returned as
            // is; the transaction is registered right after it is built.
            scope.mediaItemsTransaction {
                withContext(Dispatchers.IO) {
                    val source: MediaItem = mediaItems.first()
                    // Validation runs when the work executes, not at creation, so a session change
                    // in between still rejects the item.
                    source.validateMediaItemSession()
                    block(source)
                }
            }.also { registerTransaction(it) }
        } else {
            scope.mediaItemsTransaction {
                // все преобразования выполняются в IO
                withContext(Dispatchers.IO) {
                    // результаты по каждому элементу объединяются в один список
                    mediaItems.mapAsync {
                        // Each item is validated on its own, just before its own block call.
                        it.validateMediaItemSession()
                        block(it)
                    }.flatten()
                }
            }.also { registerTransaction(it) }
        }
    }

    /**
     * Publishes a new random id locally at once, then asynchronously sends it in extras that
     * handleReceiveCustomCommand reads back with getPlayingSessionId.
     */
    fun createNewPlayingSession(player: CorePlayer) {
        if (!isEnabled) return
        val sessionId = UUID.randomUUID().toString()
        mutableCurrentPlayingSessionId.value = sessionId
        scope.launch {
            player.sendCommand(PLAYING_SESSION_CHANGE_COMMAND, createSessionIdArgs(sessionId))
        }
    }

    /**
     * Same action string as the sent and matched command, but with empty extras.
     */
    val servicePlayingSessionChangeCommand: SessionCommand
        get() = SessionCommand(PLAYING_SESSION_CHANGE_COMMAND, Bundle.EMPTY)

    @MainThread
    fun handleReceiveCustomCommand(
        customCommand: SessionCommand,
        player: Player?
    ): ListenableFuture<SessionResult>? {
        // Null means the command is not handled here, which is also the result for any other
        // action.
        if (!isEnabled) return null
        return if (customCommand.customAction == PLAYING_SESSION_CHANGE_COMMAND) {
            // обновить ид текущей сессии
            val sessionId = customCommand.customExtras.getPlayingSessionId()
            mutableCurrentPlayingSessionId.value = sessionId
            // очистить плеер
            player?.stop()
            player?.clearMediaItems()
            // отменить незавершенные транзакции
            transactions.forEach {
                it.cancel()
            }
            transactions.clear()
            Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        } else null
    }

    /**
     * Like createNewPlayingSession with a null id; items tagged with any id then fail validation.
     */
    fun resetPlayingSession(player: CorePlayer) {
        if (!isEnabled) return
        mutableCurrentPlayingSessionId.value = null
        scope.launch {
            player.sendCommand(PLAYING_SESSION_CHANGE_COMMAND, createSessionIdArgs(null))
        }
    }

    @MainThread
    fun release() {
        // Disabling first turns later registration and session calls into no-ops before pending
        // transactions are cancelled.
        isEnabled = false
        mutableCurrentPlayingSessionId.value = null
        transactions.forEach {
            it.cancel()
        }
        transactions.clear()
    }

    private companion object {
        const val PLAYING_SESSION_CHANGE_COMMAND =
            "PLAYING_SESSION_CHANGE_COMMAND"
    }
}
