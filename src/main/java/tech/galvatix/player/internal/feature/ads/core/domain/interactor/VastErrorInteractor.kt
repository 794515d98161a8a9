/*
 * Contract for collecting VAST error URLs and firing them for an error.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError

internal interface VastErrorInteractor {
    fun setUrls(urls: List<String>)
    fun sendError(error: AdvertError)
}
