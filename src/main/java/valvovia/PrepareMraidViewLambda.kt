/*
 * Builds an MraidView on the use case's context, prepares it with the ad markup, settings and
 * request number, and returns the prepared view.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.adSettings.MraidSettings
import ru.valvoro.ctc_android_adsdk.mraid.MraidData
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase

internal suspend fun prepareMraidViewLambda(
    prepareUseCase: AdPrepareUseCase,
    adm: MraidData
) = MraidView(
    context = prepareUseCase.context
).apply {
    // The settings must be MraidSettings, or the cast throws ClassCastException.
    prepare(
        adm,
        prepareUseCase.settings as MraidSettings,
        prepareUseCase.requestNum
    )
}
