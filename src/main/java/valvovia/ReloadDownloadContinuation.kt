/*
 * Suspends while the interactor reloads a download with a null argument, and returns whatever
 * reloadDownload returns.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor

suspend fun ReloadDownloadContinuation(interactor: DownloadContentInteractor) =
    interactor.reloadDownload(null)
