package tech.galvatix.player.components.advert.domain.interactor

import tech.galvatix.player.pub.component.advert.Advert

/**
 * Manages fetching Advert from vast.
 */
internal interface AdvertInteractor {

    /**
     * Fetch Advert according VAST specs.
     */
    suspend fun fetchAdvert(advert: Advert): AdvertResult?

    /**
     * Sets resolution of video.
     *
     * This resolution needs for getting the most suitable advert creative.
     */
    fun setVideoSize(width: Int, height: Int)
}
