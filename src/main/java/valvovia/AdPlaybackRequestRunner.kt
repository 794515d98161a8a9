/*
 * Sends an ad request to the ad manager, with the playback position converted from milliseconds to
 * whole seconds.
 */
package valvovia

import kotlin.math.floor
import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerImpl
import ru.welsavia.channelone.tv1player.player.model.AdType

internal class AdPlaybackRequestRunner(
    private val adManager: PlayerAdManagerImpl,
    private val adType: AdType,
    private val adIds: List<String>,
    private val positionMs: Long,
    private val podIndex: Int?
) {

    suspend fun invoke() {
        // Rounds down, so 12999 ms gives 12.
        val position = floor(positionMs / 1000.0).toLong()

        adManager.a(adType, adIds, position, podIndex)
    }
}
