/*
 * Fetches an advert on the main thread and reports the outcome through a callback. prepareAdvert
 * starts a coroutine that asks AdvertInteractor for the advert and passes a success list or an
 * error to AdvertisementPrepareCallback.
 */
package tech.galvatix.player.components.advert

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.galvatix.player.components.advert.domain.interactor.AdvertInteractor
import tech.galvatix.player.components.advert.domain.interactor.AdvertResult
import tech.galvatix.player.components.advert.domain.model.AdvertError
import tech.galvatix.player.components.advert.presentation.model.UiAdvert
import tech.galvatix.player.pub.component.advert.Advert

internal class AdvertisementImpl(
    private val interactor: AdvertInteractor,
    private val callback: AdvertisementPrepareCallback
) : Advertisement {

    /**
     * A SupervisorJob keeps the scope alive when one launched fetch fails, so later prepareAdvert
     * calls can still launch.
     */
    private val job: CompletableJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    override fun prepareAdvert(advert: Advert) {
        // Each call starts its own coroutine, so overlapping calls can each invoke the callback.
        uiScope.launch {
            when (val result = interactor.fetchAdvert(advert)) {
                is AdvertResult.Success -> callback.onSuccess(result.adverts)
                is AdvertResult.Error -> callback.onError(result.error)
                // A null result invokes neither callback method, so the receiver hears nothing for
                // this request.
                null -> Unit
            }
        }
    }

    /**
     * Both methods run on Dispatchers.Main because they are called from inside the launched
     * coroutine.
     */
    interface AdvertisementPrepareCallback {
        fun onSuccess(uiAdverts: List<UiAdvert>)
        fun onError(error: AdvertError)
    }
}
