/*
 * View contract: close the dialog, and refresh after a download is deleted.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpView

interface StoragePeriodExpiredView : MvpView {
    fun closeDialog()
    fun updateRemovedDownload()
}
