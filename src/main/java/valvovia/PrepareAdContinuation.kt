/*
 * Suspending callable that returns the result of the use case's prepareAd.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase

class PrepareAdContinuation(val prepareUseCase: AdPrepareUseCase) {

    suspend operator fun invoke() =
        prepareUseCase.prepareAd()

}
