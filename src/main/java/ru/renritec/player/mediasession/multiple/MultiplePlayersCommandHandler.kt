/*
 * Handles the merging player's custom media session commands and keeps clients informed about
 * which player is current and which players are available. Incoming actions go to
 * handleReceiveCustomCommand. It queues the work on the service scope and answers success at once;
 * unknown actions return null. onPlayerCreated starts two collectors that resend the current
 * player info and the full player list whenever either changes.
 */
package ru.renritec.player.mediasession.multiple

import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.renritec.player.core.PlaybackProvider.PlayerInfo
import ru.renritec.player.mediasession.PlaybackService
import ru.renritec.player.mediasession.utils.SessionCommand
import ru.renritec.player.merging.MergingPlayer
import ru.renritec.player.merging.targets.PlayerTarget

class MultiplePlayersCommandHandler(
    private val playbackService: PlaybackService,
) {

    /**
     * A getter, not a stored field, so each use reads whatever player the service holds at that
     * moment.
     */
    private val player: MergingPlayer
        get() = playbackService.player

    fun getSupportedCommands(): List<SessionCommand> {
        return listOf(
            SessionCommand(COMMAND_RELOAD_CURRENT_PLAYER),
            SessionCommand(COMMAND_INVALIDATE_PLAYERS_INFOS)
        )
    }

    fun handleReceiveCustomCommand(command: SessionCommand): ListenableFuture<SessionResult>? =
        when (command.customAction) {
            COMMAND_RELOAD_CURRENT_PLAYER -> getSuccessResultAndPost {
                player.reloadCurrentPlayer(command.hasPlayerForceReloadFlag())
            }

            // A one-off snapshot of what the collectors in onPlayerCreated send. The current info
            // is skipped while it is null, but the list is always sent.
            COMMAND_INVALIDATE_PLAYERS_INFOS -> getSuccessResultAndPost {
                val currentInfo = player.currentPlayerInfo.value
                if (currentInfo != null) {
                    playbackService.sendCurrentPlayerChangedCommand(currentInfo)
                }

                val infos = player.targets.mapIndexed { index: Int, target: PlayerTarget<*> ->
                    createPlayerInfo(index, target)
                }
                playbackService.sendAvailablePlayersChangedCommand(infos.toArrayList())
            }

            else -> null
        }

    /**
     * Запускает [block] на главном потоке и сразу возвращает успешный результат.
     */
    private inline fun getSuccessResultAndPost(
        crossinline block: () -> Unit,
    ): ListenableFuture<SessionResult> {
        // The result is returned before block runs. Failures inside block never reach the caller
        // of the command.
        playbackService.serviceScope.launch(Dispatchers.Main.immediate) {
            block()
        }
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    private fun createPlayerInfo(index: Int, target: PlayerTarget<*>): PlayerInfo {
        return PlayerInfo(
            target.tag,
            index,
            when (target.status.value) {
                is PlayerTarget.Status.Initialized -> PlayerInfo.PlayerState.Initialized
                PlayerTarget.Status.Initializing -> PlayerInfo.PlayerState.Initializing
                PlayerTarget.Status.InitializeFailed -> PlayerInfo.PlayerState.InitializedFailed
                PlayerTarget.Status.InitializingNotAvailable -> PlayerInfo.PlayerState.NotAvailable
                PlayerTarget.Status.NotInitialized -> PlayerInfo.PlayerState.Initializing
            },
        )
    }

    private fun <T> Iterable<T>.toArrayList(): ArrayList<T> =
        ArrayList<T>().apply { addAll(this@toArrayList) }

    /**
     * This overload serves the combine in onPlayerCreated, which hands its latest values over as
     * an array.
     */
    private fun <T> Array<T>.toArrayList(): ArrayList<T> =
        ArrayList<T>().apply { addAll(this@toArrayList) }

    /**
     * Each call launches two more collectors that live until serviceScope is cancelled, so a
     * second call would send every update twice.
     */
    fun onPlayerCreated() {
        playbackService.serviceScope.launch {
            player.currentPlayerInfo
                .collectLatest { currentInfo ->
                    if (currentInfo != null) {
                        playbackService.sendCurrentPlayerChangedCommand(currentInfo)
                    }
                }
        }
        playbackService.serviceScope.launch {
            player.targets
                .mapIndexed { index, target ->
                    target.status.map { createPlayerInfo(index, target) }
                }
                .let { flows -> combine(flows) { infos -> infos.toArrayList() } }
                .collect { infos ->
                    playbackService.sendAvailablePlayersChangedCommand(infos)
                }
        }
    }

    /**
     * A new playing session may be started by a client that has not seen the current player yet,
     * so the current player info is sent again; nothing is sent while it is unknown.
     */
    fun onPlayingSessionIdRefresh(playingSessionId: String?) {
        player.currentPlayerInfo.value?.let { playbackService.sendCurrentPlayerChangedCommand(it) }
    }

    companion object {
        /**
         * These strings are compared exactly with customAction in handleReceiveCustomCommand and
         * advertised by getSupportedCommands.
         */
        const val COMMAND_RELOAD_CURRENT_PLAYER = "COMMAND_RELOAD_CURRENT_PLAYER"
        const val COMMAND_INVALIDATE_PLAYERS_INFOS = "COMMAND_INVALIDATE_PLAYERS_INFOS"
    }
}
