/*
 * Runs target initialization as a main-thread coroutine: initializeInternal reports Initializing
 * at once, and the status returned by initializeAsync is set when it completes.
 */
package ru.renritec.player.merging.targets.base

import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.renritec.player.merging.targets.PlayerTarget

/**
 * Базовый класс для асинхронной инициализации таргета плеера
 */
abstract class AsyncPlayerTarget<T : Player> : BasePlayerTarget<T>() {

    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null

    abstract suspend fun initializeAsync(): PlayerTarget.Status<T>

    final override fun initializeInternal(): PlayerTarget.Status<T> {
        job?.cancel()
        job = scope.launch {
            setStatus(initializeAsync())
        }

        return PlayerTarget.Status.Initializing
    }

    override fun release() {
        // Cancelling the scope before the base release cancels a pending run instead of leaving it
        // to set a status afterwards.
        scope.cancel()
        super.release()
    }
}
