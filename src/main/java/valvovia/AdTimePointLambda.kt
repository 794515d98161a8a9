/*
 * Takes a parsed in-line ad, or null, and adds two timing points to the SDK: when the given viewer
 * should start the ad, and when the next ad fetch should run. Each value comes from the first
 * matching extension on the ad, or from the constructor's time if the ad or extension is missing.
 */
package valvovia

import ru.valvoro.tvis.AdViewer
import ru.valvoro.tvis.TvisSDK
import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.models.Extension

class AdTimePointLambda(
    @JvmField val timeMs: Long,
    @JvmField val valvoroSDK: TvisSDK,
    @JvmField val viewController: AdViewer
) : Function1<Any?, Any?> {

    override fun invoke(adInLineVast: Any?): Any? {
        val ad = adInLineVast as Ad.InLine?
        val displayAt = ad?.extensions?.filterIsInstance<Extension.TVISDisplayAt>()?.firstOrNull()?.value ?: timeMs
        valvoroSDK.startAdTimePoints.add(TvisSDK.StartAdTimePoint(viewController, displayAt))

        // Example: with timeMs 10000 and no extension, the next fetch is queued at 40000.
        val nextRequestAt = ad?.extensions?.filterIsInstance<Extension.TVISNextRequestAt>()?.firstOrNull()?.value
            ?: (timeMs + 30000L)
        // A next request point before the current time falls back to 30 s after it
        if (nextRequestAt < timeMs) {
            valvoroSDK.fetchTimes.add(timeMs + 30000L)
        } else {
            valvoroSDK.fetchTimes.add(nextRequestAt)
        }
        return Unit
    }
}
