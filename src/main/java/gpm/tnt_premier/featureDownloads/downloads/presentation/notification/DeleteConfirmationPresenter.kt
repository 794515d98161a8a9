/*
 * Handles the delete dialog's two actions. Cancel goes straight to the view. Delete removes the
 * download through DownloadHelper and then tells the view which id was removed. Construction first
 * points the helper at the signed-in profile.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper

import javax.inject.Inject

@InjectViewState
class DeleteConfirmationPresenter @Inject constructor(
    private val downloadHelper: DownloadHelper,
    credentialHolder: CredentialHolder,
) : BasePresenter<DeleteConfirmationView>() {

    init {
        // When there is no profile id, the helper keeps whatever currentProfileId it already held.
        credentialHolder.profileID?.let {
            downloadHelper.currentProfileId = it
        }
    }

    fun onCancelPressed() {
        viewState.cancel()
    }

    fun onVideoDeletePressed(downloadId: String) {
        // The delete call comes before the view callback, so the activity hears of a removal only
        // after the helper was asked to delete.
        downloadHelper.delete(downloadId)
        viewState.notifyDeleted(downloadId)
    }
}
