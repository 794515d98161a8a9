/*
 * Turns the caller's advert into a UiAdPod for display, or into an AdvertResult.Error. fetchAdvert
 * gets the VAST from VastInteractor and asks CreativeInteractor for a media file that fits the
 * stored video size. If one exists it builds the pod, and on a VAST error it passes any error URLs
 * to VastErrorInteractor. Call setVideoSize before fetchAdvert, because both the creative check
 * and the pod read the stored size.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdPod
import tech.galvatix.player.internal.feature.ads.core.domain.model.NoCreative
import tech.galvatix.player.internal.feature.ads.core.domain.model.Vast
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.pub.component.advert.Advert

internal class AdvertInteractorImpl(
    private val vastInteractor: VastInteractor,
    private val creativeInteractor: CreativeInteractor,
    private val errorInteractor: VastErrorInteractor,
) : AdvertInteractor {

    /**
     * Stays 0 until setVideoSize is called, so the creative lookup then runs against a 0x0 size.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0

    override suspend fun fetchAdvert(advert: Advert): AdvertResult {
        return withContext(Dispatchers.Default) {
            when (val result = vastInteractor.getVast(advert)) {
                is VastResult.Success -> {
                    // A null URL means no creative fits the stored size, so the result is
                    // NoCreative even though the VAST was fetched.
                    if (creativeInteractor.getAdvertCreativeUrl(result.vast, videoWidth, videoHeight) == null) {
                        AdvertResult.Error(NoCreative)
                    } else {
                        // When the advert gives no adTimeout, DEFAULT_TIMEOUT (3.0) is used.
                        AdvertResult.Success(extractAdPod(
                            vast = result.vast,
                            timeout = advert.adTimeout ?: DEFAULT_TIMEOUT
                        ))
                    }
                }
                is VastResult.Error -> {
                    // присвоить ссылки лога ошибок
                    result.urls?.let {
                        // URLs are passed on only when the VAST error carries them, and the error
                        // is returned either way.
                        errorInteractor.setUrls(it)
                    }
                    AdvertResult.Error(result.error)
                }
            }
        }
    }

    override fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    /**
     * Builds the pod from the ads of vast.jointVast(). Only the width goes into UiAdPod; the
     * height is not passed.
     */
    private fun extractAdPod(vast: Vast, timeout: Double): UiAdPod =
        UiAdPod.fromAdPod(
            adPod = AdPod.fromAdCollection(vast.jointVast().ads),
            videoWidth = videoWidth,
            adTimeout = timeout
        )

    companion object {
        private const val DEFAULT_TIMEOUT = 3.0
    }
}
