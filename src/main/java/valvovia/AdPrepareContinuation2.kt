/*
 * Exposes prepareAd as a suspend extension that calls unwrapAd with null and 0.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase

public suspend fun AdPrepareUseCase.prepareAd() =
    unwrapAd(null, 0)
