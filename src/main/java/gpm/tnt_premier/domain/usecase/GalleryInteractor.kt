/*
 * Only holds an injected FeedsRepo and a shared logger tagged "GalleryInteractor"; it has no
 * methods.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.repository.gpmUma.FeedsRepo
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger

import javax.inject.Inject

class GalleryInteractor @Inject constructor(
    private val feedsRepo: FeedsRepo
) {
    companion object {
        const val TAG = "GalleryInteractor"
        val logger: AbstractLog = Logger.createLogger(TAG)
    }

}
