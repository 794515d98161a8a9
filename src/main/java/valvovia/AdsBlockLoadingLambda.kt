/*
 * Runs an SDK ad block as a coroutine body. It waits for ad preparation, signals the block start,
 * then loads queued ads one after another, subtracting each measured load time from a shared time
 * budget.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.utils.AdCounter
import tv.valvoro.ads.utils.measureAdLoadingTime

class AdsBlockLoadingLambda(
    private val sdk: VtvAdSdk,
    private val timeoutMs: Long?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            sdk.prepareAd.await()
            sdk.adsBlockListener?.onAdsBlockStarted()

            val remainingTime = Ref.LongRef()
            // A null timeout means no limit; for example, a 1500 ms load then leaves
            // Long.MAX_VALUE - 1500 in the budget.
            remainingTime.element = timeoutMs ?: Long.MAX_VALUE

            while (sdk.adQueue.ads.isNotEmpty()) {
                // The time left is taken before the ad is loaded
                val timeLeft = remainingTime.element
                val loop = AdLoadingLoop(remainingTime, sdk, null)
                val duration = measureAdLoadingTime(loop)
                remainingTime.element = timeLeft - duration
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            AdCounter.resetCounters()
            // Runs after normal completion or any exception, resetting counters before the
            // completion callback.
            sdk.adsBlockListener?.onAdsBlockCompleted()
        }
    }
}
