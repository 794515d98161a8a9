/*
 * Loads ad content for an AdViewer and passes the loaded data to a task that runs on the main
 * dispatcher. It then reports the summed ad duration as the slot length and sets the viewer's
 * state from the ad's metadata. The content provider is stored on the viewer before anything is
 * awaited, and the final state step reads it back from the viewer instead of using the local.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerMeta

class AdViewerLoadLambda(
    @JvmField val viewer: AdViewer,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val preprocess = viewer.preprocessDeferred
        val contentProvider = preprocess()
        viewer.adContentProvider = contentProvider
        // A null provider gives null data; otherwise the provider's deferred data is awaited.
        val data = when (contentProvider) {
            null -> contentProvider
            else -> contentProvider.getData()
        }?.await()

        withContext(Dispatchers.Main, SuspendTaskLambda(viewer, data))

        // Adds getAdDuration over all views, then divides the total by 1000 for updateSlotLength,
        // so durations 15000 and 30000 give 45.
        val settingsEnd = Ref.IntRef()
        val adView = viewer.adView
        if (adView != null) {
            val allViews = adView.getAllViews()
            if (allViews != null) {
                for (it in allViews) {
                    settingsEnd.element += it.getAdDuration().toInt()
                }
            }
        }
        val adSettingsHolder = viewer.adSettings
        val slotLengthInterface = adSettingsHolder.slotLengthInterface
        slotLengthInterface?.updateSlotLength(settingsEnd.element.toLong() / 1000)

        when (val adContentProvider = viewer.adContentProvider) {
            null -> viewer.setState(NoBannerMeta)
            else -> {
                // Missing metadata falls back to NoBannerMeta, so setState gets a non-null meta.
                var meta = adContentProvider.getMeta()?.await() as AdMeta?
                if (meta == null) {
                    meta = NoBannerMeta
                }
                viewer.setState(meta)
            }
        }
    }
}
