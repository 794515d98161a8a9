/*
 * Presenter for the network-lost notification. Dagger builds it through an argument-free
 * constructor, and @InjectViewState gives it its view state.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import javax.inject.Inject

@InjectViewState
class NetworkLostNotificationPresenter @Inject constructor() : BasePresenter<NetworkLostNotificationView>() {
    fun onTryAgainPressed() {
    }
}
