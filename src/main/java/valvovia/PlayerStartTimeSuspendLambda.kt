/*
 * Emits a progress-bar event and clears catch-up positions, then passes the current period's start
 * time to Y and M0; f() runs first only when Y is null.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

internal suspend fun ValvoroTVPlayerViewModel.playerStartTime() {
    if (Y == null) {
        f()
    }
    h0.emit(PlayerUiEvent.ShowProgressBar)
    catchUpPositionManager.clear()
    n()
    val startTime = s0.value.period.startTime
    Y?.setVodProgramStartTime(startTime)
    M0?.setBaseTimestamp(startTime)
}
