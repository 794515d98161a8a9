package ru.valvoro.ctc_android_adsdk.useCases

import ru.valvoro.models.Ad

class PodInlineResolver(
    val useCase: AdPrepareUseCase
) {

    // Unwraps every pod to its inline ad and reports the end of processing for the first one.
    suspend fun resolve(): List<Ad.InLine> {
        return useCase.vast.pods.map {
            useCase.unwrapAd(it, 0)
        }.also {
            // With no pods, resultState stays unchanged; otherwise it is set only after every pod
            // is unwrapped, in pod order.
            it.firstOrNull()?.let { line ->
                useCase.resultState.value = AdPrepareResult.EndProcessingAd(
                    adData = useCase.mapAdToAdData(
                        line,
                        useCase.settings.sessionId,
                        useCase.vast.url
                    )
                )
            }
        }
    }
}
