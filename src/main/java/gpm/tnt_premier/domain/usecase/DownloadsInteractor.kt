/*
 * Gates download actions behind the restriction manager's download check and hands any thrown
 * error to a caller-given callback.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.managers.RestrictionManager
import javax.inject.Inject

class DownloadsInteractor @Inject constructor(
    private val credentials: CredentialHolder,
    private val restrictionManager: RestrictionManager
) {
    /**
     * An exception from checkDownload propagates straight to the caller here.
     */
    fun checkCanDownload() {
        restrictionManager.checkDownload()
    }

    /**
     * runCatching turns a throw from the check into a call to onError, and on success nothing else
     * happens.
     */
    fun resumeAllDownloads(onError: (Throwable) -> Unit) {
        runCatching { checkCanDownload() }
            .onFailure(onError)
    }

    fun resumeDownload(downloadId: String, onError: (Throwable) -> Unit) {
        runCatching { checkCanDownload() }
            .onFailure(onError)
    }

    companion object {}
}
