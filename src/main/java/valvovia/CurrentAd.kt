/*
 * Data holder pairing a VtvAdSdkSync viewer with an AdType value.
 */
package valvovia

import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync
import ru.welsavia.channelone.tv1player.player.model.AdType

data class CurrentAd(
    val viewer: VtvAdSdkSync,
    val type: AdType,
)
