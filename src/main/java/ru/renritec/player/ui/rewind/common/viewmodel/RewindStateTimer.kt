/*
 * Sets the rewind process to Playing, suspends for rewindVisibleTimeMs, then resets it to Idle,
 * keeping other state fields.
 */
package ru.renritec.player.ui.rewind.common.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Покажем состояние playing и очистим через this.rewindVisibleTimeMs миллисекунд
 */
internal suspend fun RewindViewModel.runRewindStateTimer() {
    mutableRewindState.update {
        it.copy(
            process = RewindViewModel.RewindProcess.Playing,
        )
    }
    // If the coroutine is cancelled during this delay, the reset below never runs and Playing
    // remains.
    delay(rewindVisibleTimeMs)
    mutableRewindState.update {
        it.copy(
            process = RewindViewModel.RewindProcess.Idle
        )
    }
}
