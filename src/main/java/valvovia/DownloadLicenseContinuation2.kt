/*
 * Asks the download interactor to update the offline download license, passing it a null argument.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor

class DownloadLicenseContinuation2(private val interactor: DownloadContentInteractor) {
    suspend fun updateLicense() {
        interactor.updateDownloadOfflineLicense(null)
    }
}
