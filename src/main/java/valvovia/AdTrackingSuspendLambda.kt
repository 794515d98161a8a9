/*
 * Sends one ad event through the object in adManager.f, passing what adManager.d returns for
 * adManager.z and the ad type: advertClick when kind is 1, creativeSkip for any other kind.
 */
package valvovia

import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerImpl
import ru.welsavia.channelone.tv1player.player.model.AdType

class AdTrackingSuspendLambda(
    private val adManager: PlayerAdManagerImpl,
    private val adType: AdType,
    private val kind: Int
) {
    suspend operator fun invoke() {
        // No event is sent when adManager.f is null.
        val tracker = adManager.f ?: return
        val adSlot = adManager.z
        val data = adManager.d(adSlot, adType)
        when (kind) {
            1 -> tracker.advertClick(data)
            else -> tracker.creativeSkip(data)
        }
    }

}
