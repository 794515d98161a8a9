package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod

/**
 * Результат получения рекламы.
 */
internal sealed class AdvertResult {

    /**
     * @param uiAdPod [UiAdPod] отображаемых рекламных данных
     */
    data class Success(
        val uiAdPod: UiAdPod
    ) : AdvertResult()

    /**
     * @param error возникшая ошибка
     */
    data class Error(
        val error: AdvertError
    ) : AdvertResult()
}
