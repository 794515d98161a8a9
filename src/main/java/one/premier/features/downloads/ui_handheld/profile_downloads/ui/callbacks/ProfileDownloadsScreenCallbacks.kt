/*
 * Screen callbacks for the downloads profile screen. They combine list actions, which go to the
 * downloads list view model, with the subscription and showcase view models. The implementer
 * supplies all three view models and handles only back presses and showcase clicks itself.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks

import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.VmDownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.showcases.DownloadShowcasesViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.DownloadSubscriptionViewModel
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

internal interface ProfileDownloadsScreenCallbacks : VmDownloadsListViewCallbacks {

    val downloadShowcasesViewModel: DownloadShowcasesViewModel
    val downloadSubscriptionViewModel: DownloadSubscriptionViewModel

    fun onBackPressed()

    /**
     * Starts a subscription load and then a showcase load; every call requests both again.
     */
    fun onResume() {
        downloadSubscriptionViewModel.loadSubscriptions()
        downloadShowcasesViewModel.loadShowcases()
    }

    fun onShowcasesItemClicked(item: ShowcaseItem<*>)

    /**
     * Passes the click on to the subscription view model, which decides what happens.
     */
    fun onSubscribeButtonClicked() {
        downloadSubscriptionViewModel.onSubscribeButtonClicked()
    }
}
