/*
 * Stores the result of the ad SDK's prepareAd call into a shared boolean holder.
 */
package valvovia

import kotlin.jvm.internal.Ref
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync

internal suspend fun prepareAdInto(prepared: Ref.BooleanRef, adSdkSync: VtvAdSdkSync) {
  prepared.element = adSdkSync.prepareAd()
}
