/*
 * Collects VAST error URLs and, on sendError, fills them for the given error with
 * AdvertErrorTemplate, then calls them through the repository on an IO coroutine. Access to the
 * URL list is synchronized on the list itself, and sendError works on a copy, so a later setUrls
 * call does not change a send already under way.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepository
import tech.galvatix.player.internal.feature.ads.core.domain.error.AdvertErrorTemplate
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError

internal class VastErrorInteractorImpl(
    private val errorRepository: VastErrorRepository
) : VastErrorInteractor {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val urls = mutableListOf<String>()

    override fun setUrls(urls: List<String>) {
        // Appends rather than replaces, so URLs from repeated calls add up and duplicates stay.
        synchronized(this.urls) { this.urls.addAll(elements = urls) }
    }

    override fun sendError(error: AdvertError) {
        scope.launch {
            // If the template gives null, no request is made.
            AdvertErrorTemplate.getFilledLinksWithErrorCode(synchronized(urls) { urls.toList() }, error)?.let {
                errorRepository.callUrls(it)
            }
        }
    }

}
