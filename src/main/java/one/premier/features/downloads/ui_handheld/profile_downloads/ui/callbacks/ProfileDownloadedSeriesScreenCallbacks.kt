/*
 * Screen callbacks for downloaded series: list actions go to the view model, plus back navigation.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks

import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.VmDownloadsListViewCallbacks

internal interface ProfileDownloadedSeriesScreenCallbacks : VmDownloadsListViewCallbacks {

    fun onBackPressed()
}
