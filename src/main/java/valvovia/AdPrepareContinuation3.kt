/*
 * Wraps one suspending call to prepareAd on the given sync object.
 */
package valvovia

import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync

class AdPrepareContinuation3(
    private val sync: VtvAdSdkSync,
) {
    suspend fun run() = sync.prepareAd()
}
