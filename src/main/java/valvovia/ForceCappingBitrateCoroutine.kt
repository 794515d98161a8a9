/*
 * Sets the config's forced bitrate cap on the player, and does nothing when player is null.
 */
package valvovia

import ru.welsavia.channelone.tv1player.api.entries.ForceCappingResult
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

suspend fun ValvoroTVPlayerViewModel.coroutineForceCappingBitrate(config: ForceCappingResult.Config) {
    player?.setForceCappingBitrate(config.forcedCappingMaxBitrateBps)
}
