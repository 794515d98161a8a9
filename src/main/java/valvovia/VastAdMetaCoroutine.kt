/*
 * Runs one of two suspend jobs on a VAST holder, chosen by kind.
 */
package valvovia

import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.adstate.NoBannerMeta
import ru.valvoro.tvis.pipeAsync
import ru.valvoro.tvis.views.VASTHolderView

// kind 0 resolves the ad meta of the VAST holder; otherwise releases the prepared VPAID views.
class VastAdMetaCoroutine(private val view: VASTHolderView, private val kind: Int) {
    suspend operator fun invoke(): Any {
        when (kind) {
            0 -> {
                // A null meta becomes NoBannerMeta, so kind 0 never returns null.
                return (pipeAsync(view.vastMetas, VastMetaTransform(2, 21, null)).await() as AdMeta?) ?: NoBannerMeta
            }
            else -> {
                // An unfinished preparation is not waited for and nothing is released; past this
                // check, await returns at once.
                if (!view.prepareAd.isCompleted) {
                    return Unit
                }
                for (entry in view.prepareAd.await().entries) {
                    entry.key.release()
                }
                return Unit
            }
        }
    }
}
