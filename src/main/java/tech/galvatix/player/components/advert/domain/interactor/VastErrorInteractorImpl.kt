/*
 * Collects error URL templates and sends them filled with an error code. setUrls appends to a
 * shared list, keeping duplicates across calls. sendError snapshots that list under its lock,
 * fills the templates on an IO coroutine and hands the result to the repository. If filling
 * returns null, nothing is sent.
 */
package tech.galvatix.player.components.advert.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.galvatix.player.components.advert.data.repository.VastErrorRepository
import tech.galvatix.player.components.advert.domain.error.AdvertErrorTemplate
import tech.galvatix.player.components.advert.domain.model.AdvertError

/**
 * Implementation of interactor for error statistic
 * @param errorRepository repository for error statistic
 */
internal class VastErrorInteractorImpl(
    private val errorRepository: VastErrorRepository
) : VastErrorInteractor {

    private val job = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + job)
    private val urls = mutableListOf<String>()

    override fun sendError(error: AdvertError) {
        ioScope.launch {
            // Copying under the lock lets setUrls keep appending while this coroutine works on its
            // own snapshot. URLs added after the copy are not used for this error.
            val finalUrls = AdvertErrorTemplate.getFilledLinksWithErrorCode(synchronized(urls) { urls.toMutableList() }, error)
            finalUrls?.let {
                errorRepository.callUrls(it)
            }
        }
    }

    override fun setUrls(urls: List<String>) {
        synchronized(this.urls) { this.urls.addAll(urls) }
    }
}
