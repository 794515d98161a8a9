package valvovia

import ru.valvoro.ctc_android_adsdk.view.VASTHolderView
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.Ad

class AdStateCollector(
    val adView: AdView,
    val vastView: VASTHolderView,
    val inLine: Ad.InLine,
) {

    // Collects the ad view state until cancelled; never returns normally.
    suspend fun collectState(): Nothing {
        // Each call builds a new collector for this vast view and in-line ad.
        adView.state.collect(AdViewStateCollector(vastView, inLine))
    }
}
