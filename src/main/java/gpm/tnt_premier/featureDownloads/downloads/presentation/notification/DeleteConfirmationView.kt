/*
 * The two callbacks the presenter uses to close the delete dialog on cancel or to report one
 * deleted download id.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpView

interface DeleteConfirmationView : MvpView {
    fun cancel()
    fun notifyDeleted(id: String)
}
