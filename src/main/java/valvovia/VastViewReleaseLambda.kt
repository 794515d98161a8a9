/*
 * Releases every creative held by the view's ad preparation use case. It takes the first component
 * of each entry and calls release on it, in list order.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView

class VastViewReleaseLambda(
    @JvmField val view: VASTHolderView,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val adPrepareUseCase = view.adPrepareUseCase
        for (creative in adPrepareUseCase.creatives) {
            creative.component1().release()
        }
    }
}
