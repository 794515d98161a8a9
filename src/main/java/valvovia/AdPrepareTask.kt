/*
 * Suspending task that stores the ad-preparation result in a shared boolean ref, which the caller
 * reads afterwards.
 */
package valvovia

import kotlin.jvm.internal.Ref
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync

class AdPrepareTask(private val flagRef: Ref.BooleanRef,
         private val adSync: VtvAdSdkSync) : suspend () -> Unit {
    override suspend fun invoke() {
        flagRef.element = adSync.prepareAd()
    }
}
