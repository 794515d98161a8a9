/*
 * Fetches VAST for an advert on the IO dispatcher and turns it into an AdvertResult. On success it
 * registers the first ad's inline error URLs, looks for a creative that fits the stored video size
 * and maps the VAST to UI adverts, falling back to NoCreative when no creative is found. On
 * failure it registers the URLs carried by the failure and returns its error. Both sizes start at
 * 0, so setVideoSize should be called before fetchAdvert.
 */
package tech.galvatix.player.components.advert.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.galvatix.player.components.advert.domain.mapper.AdvertMapper
import tech.galvatix.player.components.advert.domain.model.NoCreative
import tech.galvatix.player.pub.component.advert.Advert

internal class AdvertInteractorImpl(
    private val vastInteractor: VastInteractor,
    private val creativeInteractor: CreativeInteractor,
    private val errorInteractor: VastErrorInteractor,
) : AdvertInteractor {

    /**
     * fetchAdvert reads these sizes at call time, so the most recent setVideoSize call wins.
     */
    private var widthVideo: Int = 0
    private var heightVideo: Int = 0

    override suspend fun fetchAdvert(advert: Advert): AdvertResult? {
        return withContext(Dispatchers.IO) {
            var result: AdvertResult? = null
            when (val vast = vastInteractor.getVast(advert)) {
                is VastResult.Success -> {
                    //add urls for tracking errors according to VAST specs
                    vast.vast.ads.first().inLine?.errors?.let {
                        errorInteractor.setUrls(it)
                    }
                    //get best creative for an advert
                    creativeInteractor.getAdvertCreativeUrl(vast.vast, widthVideo, heightVideo)
                        ?.apply {
                            // Reached only when a creative URL exists. adTimeout falls back to 3.0
                            // when the advert sets none.
                            result = AdvertResult.Success(
                                AdvertMapper.getUiAdverts(
                                    vast = vast.vast,
                                    videoWidth = widthVideo,
                                    adTimeout = advert.adTimeout ?: 3.0
                                )
                            )
                        }
                    //fallback result in case result wasn't initialized in above branch
                    if (result == null) {
                        result = AdvertResult.Error(NoCreative)
                    }
                }

                is VastResult.Error -> {
                    // Error URLs, when present, are registered before the error is returned.
                    vast.urls?.let { errorInteractor.setUrls(it) }
                    result = AdvertResult.Error(vast.error)
                }
            }
            result
        }
    }

    override fun setVideoSize(width: Int, height: Int) {
        this.widthVideo = width
        this.heightVideo = height
    }
}
