package tech.galvatix.player.components.advert.domain.interactor

import tech.galvatix.player.components.advert.domain.model.AdvertError

/**
 * Interactor for error senders
 */
internal interface VastErrorInteractor {
    /**
     * Sends error from ad to backend for statistic
     * @param error type of error
     */
    fun sendError(error: AdvertError)

    /**
     * Sets urls for sending
     * @param urls list of urls
     */
    fun setUrls(urls: List<String>)
}
