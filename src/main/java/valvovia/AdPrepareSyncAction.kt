/*
 * Suspends on the sync object's prepareAd and stores its Boolean result in the shared reference
 * for the caller to read.
 */
package valvovia

import kotlin.jvm.internal.Ref
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync

class AdPrepareSyncAction(
    private val resultRef: Ref.BooleanRef,
    private val sync: VtvAdSdkSync
) {
    suspend fun invoke() {
        this.resultRef.element = this.sync.prepareAd()
    }
}
