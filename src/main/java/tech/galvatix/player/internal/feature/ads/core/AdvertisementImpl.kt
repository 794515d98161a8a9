package tech.galvatix.player.internal.feature.ads.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertResult
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.pub.component.advert.Advert

/**
 * Реализация контроллера показа рекламы.
 *
 * @param interactor интерактор запроса данных для рекламы.
 * @param callback полученный результат от интерактора.
 */
internal class AdvertisementImpl(
    private val interactor: AdvertInteractor,
    private val callback: AdvertisementPrepareCallback
) : Advertisement {

    /**
     * All launched fetches share this job, so cancelling it would stop every pending one.
     */
    private val job = Job()
    /**
     * Dispatchers.Main runs the fetch result and both callback methods on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun prepareAdvert(advert: Advert) {
        // Each call starts its own coroutine, so several requests can be in flight at once and
        // report in any order.
        scope.launch {
            when (val result = interactor.fetchAdvert(advert)) {
                is AdvertResult.Success -> callback.onSuccess(result.uiAdPod)
                is AdvertResult.Error -> callback.onError(result.error)
            }
        }
    }

    /** callback, сообщающий результат подготовки рекламного блока для показа */
    interface AdvertisementPrepareCallback {

        /**
         * Callback об успешной подготавке данных для рекламы.
         *
         * @param [uiAdPod] рекламные данные для показа.
         */
        fun onSuccess(uiAdPod: UiAdPod)

        /**
         * Callback об ошибке подготавке данных для рекламы.
         *
         * @param [error] ошибка при подготовке рекламных данных.
         */
        fun onError(error: AdvertError)
    }
}
