package valvovia

import kotlin.jvm.internal.Ref
import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.utils.measureAdLoadingTime

/**
 * Логика подготовки рекламы.
 *
 * @param elapsedTimeMs Доступное мс. для подготовки реклам.
 * @param sdk Инстанс [VtvAdSdk].
 */
suspend fun adLoadingLoop(elapsedTimeMs: Ref.LongRef, sdk: VtvAdSdk) {
    if (elapsedTimeMs.element < 0L) {
        // no time left: drop the queued ads
        sdk.v.a.clear()
        return
    }

    sdk.v.a()?.prepareAd()

    val allAds = sdk.v.a()?.getAllViews() ?: emptyList()
    // A view is prepared only while its duration fits the remaining budget; a later, shorter view
    // can still fit after a longer one is skipped.
    allAds.forEachIndexed { index, ad ->
        if (elapsedTimeMs.element >= ad.getAdDuration()) {
            // The measured loading time of each prepared view is taken from the shared budget.
            elapsedTimeMs.element -= measureAdLoadingTime { ad.prepareView(index) }
        }
    }

    // The head entry is removed even when none of its views fit.
    sdk.v.a.removeFirstOrNull()
}
