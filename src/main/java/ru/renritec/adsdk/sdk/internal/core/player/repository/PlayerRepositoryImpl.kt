/*
 * Holds the one ExoPlayer the SDK currently uses and exposes it read-only as a StateFlow, which
 * the data providers repository collects. setPlayer applies each change asynchronously on the
 * injected dispatcher. A bound player stays until null is set.
 */
package ru.renritec.adsdk.sdk.internal.core.player.repository

import androidx.annotation.AnyThread
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Создает хранилище плеера [ExoPlayer],
 * позволяет установить и запросить плеер.
 */
internal class PlayerRepositoryImpl(
    playerChangeEmitDispatcher: CoroutineDispatcher
) : PlayerMutableRepository {

    private companion object {
        const val TAG = "PlayerRepository"
    }

    private val mutablePlayerFlow = MutableStateFlow<ExoPlayer?>(null)

    override val currentPlayerFlow: StateFlow<ExoPlayer?>

    /**
     * SupervisorJob keeps the scope alive if one launched update fails, so later setPlayer calls
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + playerChangeEmitDispatcher)

    init {
        currentPlayerFlow = mutablePlayerFlow.asStateFlow()
    }

    /**
     * Привязывает [ExoPlayer], если плеер ещё не привязан, или отвязывает текущий при null.
     *
     * @param player новый [ExoPlayer] или null
     */
    @AnyThread
    override fun setPlayer(player: ExoPlayer?) {
        // The change happens inside a launched coroutine, so right after this returns the flow may
        // still hold the old value.
        scope.launch {
            if (player != null) {
                bindPlayer(player)
            } else {
                unbindPlayer()
            }
        }
    }

    private fun bindPlayer(player: ExoPlayer) {
        // Уже привязанный плеер не заменяется
        if (mutablePlayerFlow.value != null) {
            return
        }
        mutablePlayerFlow.value = player
    }

    private fun unbindPlayer() {
        if (mutablePlayerFlow.value == null) {
            return
        }
        mutablePlayerFlow.value = null
    }
}
