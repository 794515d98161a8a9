/*
 * Calls the interactor's updateDownloadSize with null and zero, suspending until it returns.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor

suspend fun DownloadContentInteractor.downloadSizeContinuation() {
    updateDownloadSize(null, 0L)
}
