/*
 * Reads an ad duration from the given view, or else from the queue's current viewer, and compares
 * it with the start time to pick an action.
 */
package valvovia

import ru.valvoro.interfaces.AdView

import tv.valvoro.ads.VtvAdSdk

class AdPlaybackTask(
    private val sdk: VtvAdSdk,
    private val startTime: Long,
    private val adView: AdView?,
    private val adIndex: Int,
) {
    suspend fun run() {
        val duration =
            if (adView != null) {
                adView.getAdDuration().toInt()
            } else {
                sdk.adQueue.currentViewer()?.getAdDuration()?.toInt() ?: 0
            }
        // Duration 30 with start 10 clears all viewers; start 30 plays the ad.
        if (duration.toLong() > startTime) {
            sdk.adQueue.viewers.clear()
        } else {
            sdk.adQueue.currentViewer()?.playAd(
                startTime,
                adIndex,
            )
        }
    }
}
